/*
 * Shows toasts on the main thread. showSafeToast posts each toast to a main-looper Handler, so it
 * can be called from any thread. showSingleToast reuses one cached Toast, so a new message
 * replaces the visible text instead of queuing another toast.
 */
package com.brabevan.omtoolbox.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtils {
    private static Toast sToast;
    private static Handler mHandler = new Handler(Looper.getMainLooper());

    public static Handler getHandler() {
        return mHandler;
    }

    public static void showSafeToast(final Context context, final String text) {

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // The application context is used so the posted toast does not hold on to an
                // activity that may finish before the post runs.
                Toast.makeText(context.getApplicationContext(), text,
                        Toast.LENGTH_LONG).show();
            }
        });

    }


    public static void showSingleToast(Context context, String msg) {
        // Unlike showSafeToast, this runs on the caller's thread; later calls reuse the first
        // toast and only change its text.
        if (sToast == null) {
            sToast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        }
        sToast.setText(msg);
        sToast.show();
    }
}
