package com.realsil.sdk.support;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.realsil.sdk.support";
    public static final String BUILD_TYPE = "release";

    public static final String GROUP_ID = "com.realsil.sdk";
    public static final String ARTIFACT_ID = "rtk-support";
    public static final String VERSION_NAME = "1.3.10";

    public static final String SDK_BUILD_TIME = "2021-03-16 14:24:35";

    public static final String SDK_BUILD_HOST = "build-host";

    public static final String SDK_BUILD_OS = "Mac OS X";

    public static final String SDK_ARCHIVE_NAME = "rtk-support";
}
