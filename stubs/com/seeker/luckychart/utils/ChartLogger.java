/*
 * Stand-in for the chart library com.seeker.luckychart (not served by any registry): only the
 * members the app calls, drawing the data it is given.
 */
package com.seeker.luckychart.utils;

import android.util.Log;

/**
 * Debug log of the chart library.
 */
public class ChartLogger {
    private static final String TAG = "LuckyChart";

    private ChartLogger() {
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
