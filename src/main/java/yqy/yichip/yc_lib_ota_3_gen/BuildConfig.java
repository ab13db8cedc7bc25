package yqy.yichip.yc_lib_ota_3_gen;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String LIBRARY_PACKAGE_NAME = "yqy.yichip.yc_lib_ota_3_gen";
  public static final String BUILD_TYPE = "debug";
}
