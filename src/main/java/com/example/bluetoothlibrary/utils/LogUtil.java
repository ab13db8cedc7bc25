/*
 * A thin wrapper over android.util.Log whose warning and error calls all pass through one global
 * switch.
 */
package com.example.bluetoothlibrary.utils;

import android.util.Log;

/**
 * The library's log, switched off with {@link #isShowLog}.
 */
public class LogUtil {
    /**
     * Public and static, so setting it to false anywhere silences the library's log for every tag
     * at once.
     */
    public static boolean isShowLog = true;

    public static void showLogW(String tag, String msg) {
        if (isShowLog) {
            Log.w(tag, msg);
        }
    }

    public static void showLogE(String tag, String msg) {
        if (isShowLog) {
            Log.e(tag, msg);
        }
    }
}
