/*
 * Stand-in for RtkCore of the Realtek SDK (com.realsil.sdk.core, which no registry serves): only
 * the members this app calls.
 */
package com.realsil.sdk.core;

import android.content.Context;
import android.util.Log;

import com.realsil.sdk.core.logger.ZLogger;

/**
 * Entry point of the core library: keeps the application context and applies the logging options.
 */
public final class RtkCore {
    public static boolean DEBUG = false;
    public static boolean VDBG = false;

    private static Context sContext;

    private RtkCore() {
    }

    public static void initialize(Context context, RtkConfigure configure) {
        sContext = context.getApplicationContext();
        DEBUG = configure.isDebugEnabled();
        ZLogger.TAG = configure.getLogTag();
        // Without printing only errors reach the log.
        ZLogger.GLOBAL_LOG_LEVEL = configure.isPrintLog() ? configure.getGlobalLogLevel() : Log.ERROR;
    }

    public static Context getContext() {
        return sContext;
    }
}
