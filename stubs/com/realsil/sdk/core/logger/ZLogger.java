/*
 * Stand-in for ZLogger of the Realtek SDK (com.realsil.sdk.core, which no registry serves): only
 * the members this app calls. Lines go to logcat and, while a WriteLog is installed and running,
 * to its log file.
 */
package com.realsil.sdk.core.logger;

import android.util.Log;

/**
 * Static logger of the Realtek code. A line is written when its priority (android.util.Log's
 * VERBOSE 2 .. ERROR 6) is at least GLOBAL_LOG_LEVEL; the forms with a boolean write only when it
 * is true.
 */
public final class ZLogger {
    public static String TAG = "Realtek";
    public static int GLOBAL_LOG_LEVEL = Log.VERBOSE;

    private ZLogger() {
    }

    public static void v(String msg) {
        print(Log.VERBOSE, msg);
    }

    public static void v(boolean enabled, String msg) {
        if (enabled) {
            print(Log.VERBOSE, msg);
        }
    }

    public static void d(String msg) {
        print(Log.DEBUG, msg);
    }

    public static void d(boolean enabled, String msg) {
        if (enabled) {
            print(Log.DEBUG, msg);
        }
    }

    public static void i(String msg) {
        print(Log.INFO, msg);
    }

    public static void i(boolean enabled, String msg) {
        if (enabled) {
            print(Log.INFO, msg);
        }
    }

    public static void w(String msg) {
        print(Log.WARN, msg);
    }

    public static void w(boolean enabled, String msg) {
        if (enabled) {
            print(Log.WARN, msg);
        }
    }

    public static void e(String msg) {
        print(Log.ERROR, msg);
    }

    public static void e(boolean enabled, String msg) {
        if (enabled) {
            print(Log.ERROR, msg);
        }
    }

    private static void print(int priority, String msg) {
        if (priority < GLOBAL_LOG_LEVEL) {
            return;
        }
        String line = msg == null ? "null" : msg;
        Log.println(priority, TAG, line);
        WriteLog writeLog = WriteLog.getInstance();
        if (writeLog != null) {
            writeLog.write(priority, line);
        }
    }
}
