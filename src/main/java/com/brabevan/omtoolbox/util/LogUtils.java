/*
 * Wraps android.util.Log behind a single global DE_BUG switch; when it is false, every method logs
 * nothing. The String overloads pass straight to the matching Log call. The varargs overloads go
 * through log(), which joins the pieces or formats a throwable's message and stack trace with
 * LOG_FORMAT.
 */
package com.brabevan.omtoolbox.util;

import android.util.Log;

/**
 * 日志调试工具类
 */
public class LogUtils {
    /**
     * Public and mutable, so it can be changed directly or through setDebug; it starts as true, so
     * logging is on until something turns it off.
     */
    public static boolean DE_BUG = true;
    /**
     * 格式化输出
     */
    private static final String LOG_FORMAT = "%1$s\n%2$s";

    /**
     * 设置是否为调试模式
     */
    public static void setDebug(boolean de) {
        DE_BUG = de;
    }

    /**
     * 是否为调试模式
     */
    public static boolean isDebug() {
        return DE_BUG;
    }

    public static void e(String tag, String msg) {
        if (DE_BUG) {
            Log.e(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (DE_BUG) {
            Log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (DE_BUG) {
            Log.i(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (DE_BUG) {
            Log.w(tag, msg);
        }
    }

    public static void v(String tag, String msg) {
        if (DE_BUG) {
            Log.v(tag, msg);
        }
    }

    /**
     * 根据tag, msg和等级，输出日志
     *
     * @param tag
     * @param msg
     */
    public static void d(String tag, Object... msg) {
        // A call with exactly one String message resolves to d(String, String); any other argument
        // list lands here.
        log(Log.DEBUG, null, tag, msg);
    }

    /**
     * 根据tag, msg和等级，输出日志
     *
     * @param tag
     * @param msg
     */
    public static void i(String tag, Object... msg) {
        log(Log.INFO, null, tag, msg);
    }

    /**
     * 根据tag, msg和等级，输出日志
     *
     * @param tag
     * @param msg
     */
    public static void w(String tag, Object... msg) {
        log(Log.WARN, null, tag, msg);
    }

    /**
     * 输出异常日志
     *
     * @param tr
     */
    public static void e(Throwable tr) {
        // The throwable's message and stack trace are logged with no tag.
        log(Log.ERROR, tr, null);
    }

    /**
     * 根据tag, msg和等级，输出日志
     *
     * @param tag
     * @param msg
     */
    public static void e(String tag, Object... msg) {
        log(Log.ERROR, null, tag, msg);
    }

    /**
     * 根据tag, msg和等级，输出日志
     *
     * @param tr
     * @param tag
     * @param msg
     */
    public static void e(Throwable tr, String tag, Object... msg) {
        log(Log.ERROR, tr, tag, msg);
    }

    /**
     * 根据tag, msg和等级，输出日志
     *
     * @param level
     * @param tr
     * @param tag
     * @param msg
     */
    private static void log(int level, Throwable tr, String tag, Object... msg) {
        if (!DE_BUG)
            return; // 不是调试模式，则不打印任何信息

        String itemMessage = "";
        // Pieces are joined with no separator through string concatenation, e.g. ("id=", 5, null)
        // gives "id=5null"; with no pieces the message is empty.
        if (tr == null) {
            if (msg != null && msg.length > 0) {
                for (Object item : msg) {
                    itemMessage += item;
                }
            }
        } else {
            // When a throwable is given, any msg pieces are ignored and only its message and stack
            // trace are printed.
            itemMessage = String.format(LOG_FORMAT, tr.getMessage(), Log.getStackTraceString(tr));
        }
        Log.println(level, tag, itemMessage);
    }
}
