/*
 * Stand-in for RtkDfu of the Realtek DFU SDK (com.realsil.sdk.dfu, which no registry serves):
 * only the members this app calls.
 */
package com.realsil.sdk.dfu;

import android.content.Context;

/**
 * Entry point of the DFU library: keeps the application context and the debug flag.
 */
public final class RtkDfu {
    public static boolean DEBUG_ENABLE = false;

    private static Context sContext;

    private RtkDfu() {
    }

    public static void initialize(Context context, boolean debugEnabled) {
        sContext = context.getApplicationContext();
        DEBUG_ENABLE = debugEnabled;
    }

    public static Context getContext() {
        return sContext;
    }
}
