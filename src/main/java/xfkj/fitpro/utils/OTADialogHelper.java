/*
 * Keeps at most one firmware progress dialog in a static field and does all showing and dismissing
 * on the UI thread, so calls made from background threads are run there in the order they were
 * made.
 */
package xfkj.fitpro.utils;

import android.app.Activity;

import com.blankj.utilcode.util.ThreadUtils;

/**
 * The progress dialog of a firmware check and download, shown and hidden from any thread. It is
 * its own dialog, apart from DialogHelper's, so the other work of the screen does not close it.
 */
public class OTADialogHelper {
    /**
     * The dialog now shown, or null; it is read and written only on the UI thread.
     */
    private static LoadingDailog sDialog;

    public static void showDialog(Activity activity, String msg) {
        if (activity == null) {
            return;
        }
        ThreadUtils.runOnUiThread(() -> {
            // The previous dialog is closed first, so a second showDialog replaces it rather than
            // stacking another on top.
            dismiss();
            sDialog = new LoadingDailog.Builder(activity)
                    .setMessage(msg)
                    .create(true, 0);
        });
    }

    public static void hideDialog() {
        ThreadUtils.runOnUiThread(OTADialogHelper::dismiss);
    }

    private static void dismiss() {
        if (sDialog != null) {
            try {
                if (sDialog.isShowing()) {
                    sDialog.dismiss();
                }
            } catch (IllegalArgumentException e) {
                // The dialog's activity is gone and took the window with it.
            }
            sDialog = null;
        }
    }
}
