/*
 * Static holder that must be initialised before getContext returns anything.
 */
package com.realsil.sdk.support.utilities;

import android.content.Context;

/**
 * Holds the application context that the support library's dialogs are built with.
 */
public final class DialogUtils {
    /**
     * Null until initialize has run.
     */
    private static Context sContext;

    private DialogUtils() {
    }

    /**
     * Keeps the application context of the given one.
     */
    public static void initialize(Context context) {
        // Keeping the application context keeps no activity alive through this static field.
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}
