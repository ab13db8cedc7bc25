/*
 * Checks once per call with no caching: first the build tags, then the file system.
 */
package com.realsil.sdk.support.utilities;

import android.os.Build;

import java.io.File;

/**
 * Whether the phone looks rooted: a test-keys build, or an su binary in one of the usual places.
 */
public final class RootHelper {
    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/su",
            "/system/bin/.ext/su", "/system/sd/xbin/su", "/data/local/xbin/su", "/data/local/bin/su",
            "/data/local/su", "/su/bin/su"};

    private RootHelper() {
    }

    public static boolean isRooted() {
        String tags = Build.TAGS;
        // A build signed with test keys counts as rooted without looking at the files.
        if (tags != null && tags.contains("test-keys")) {
            return true;
        }
        for (String path : SU_PATHS) {
            // Any one existing path is enough; only existence is checked, not whether the file can
            // run.
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
