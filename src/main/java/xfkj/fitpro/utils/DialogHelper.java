/*
 * Keeps at most one loading dialog in the static sDialog. Every show and hide is posted to the
 * main thread with ThreadUtils.runOnUiThread, so the field is only written there and callers may
 * be on any thread. Each show first dismisses the previous dialog, then builds and shows a new
 * LoadingDailog, so calls in a row simply replace the text and the timeout.
 */
package xfkj.fitpro.utils;

import android.content.Context;
import android.widget.Button;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ThreadUtils;

import xfkj.fitpro.R;

/**
 * The app's one progress dialog (a LoadingDailog) for network and watch work, shown and hidden
 * from anywhere; showing a new one closes the one before. Also gives alert dialogs the app's
 * button color.
 */
public class DialogHelper {
    /**
     * Current dialog or null. It can still be set after a timeout has closed the dialog by itself;
     * dismiss handles that through its isShowing check.
     */
    private static LoadingDailog sDialog;

    public static void showDialog(Context context, @StringRes int msgResId) {
        // A null context is skipped because getString needs one.
        if (context != null) {
            showDialog(context, context.getString(msgResId));
        }
    }

    /**
     * A progress dialog that Back closes.
     */
    public static void showDialog(Context context, String msg) {
        showDialog(context, msg, 0, true);
    }

    public static void showDialog(Context context, String msg, boolean cancelable) {
        showDialog(context, msg, 0, cancelable);
    }

    /**
     * @param timeOut milliseconds after which the dialog closes by itself, 0 for never
     */
    public static void showDialog(Context context, String msg, long timeOut, boolean cancelable) {
        if (context == null) {
            return;
        }
        ThreadUtils.runOnUiThread(() -> {
            // Replaces rather than stacks: two calls in a row leave only the second dialog on
            // screen.
            dismiss();
            sDialog = new LoadingDailog.Builder(context)
                    .setMessage(msg)
                    .setCancelable(cancelable)
                    .create(true, timeOut);
        });
    }

    /**
     * A progress dialog saying the data is loading.
     */
    public static void showLoadDialog(Context context) {
        showDialog(context, R.string.loadding_data);
    }

    public static void hideDialog() {
        ThreadUtils.runOnUiThread(DialogHelper::dismiss);
    }

    /**
     * Read on the caller's thread, so right after showDialog it can still be false until the
     * posted work has run.
     */
    public static boolean isShown() {
        return sDialog != null && sDialog.isShowing();
    }

    /**
     * Colors the buttons of a shown alert dialog with the app's theme color. Call after show(),
     * when the buttons exist.
     */
    public static void correctDialog(AlertDialog dialog) {
        int color = UIHelper.getColor(R.color.theme_color);
        int[] which = {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL};
        for (int w : which) {
            Button button = dialog.getButton(w);
            if (button != null) {
                button.setTextColor(color);
            }
        }
    }

    /**
     * Clears sDialog even when dismissing threw, so the next show starts fresh.
     */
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
