/*
 * A Dialog whose content is built in code: a vertical LinearLayout card holding an indeterminate
 * ProgressBar and a TextView, on a transparent window so only the rounded card shows. Builder
 * collects the message and cancelability. create then constructs the dialog, shows it unless the
 * host activity is finishing, and posts an optional delayed dismiss on the main looper. All of
 * this creates Views, so it must run on the main thread, which is why DialogHelper posts there.
 */
package xfkj.fitpro.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * Small loading dialog: a spinner with an optional message on a dark rounded card. Made through
 * Builder; create(true, time) shows it and closes it by itself after that many milliseconds unless
 * it was dismissed before.
 */
public class LoadingDailog extends Dialog {
    /**
     * Kept so setMessage can change the text after construction.
     */
    private final TextView mTvMessage;

    private LoadingDailog(Context context, String message) {
        super(context);
        // Must come before setContentView, because window features requested after content is set
        // throw.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setGravity(Gravity.CENTER);
        // dp values go through SizeUtils.dp2px so the card keeps its size across screen densities.
        int padding = SizeUtils.dp2px(20);
        card.setPadding(padding, padding, padding, padding);
        card.setMinimumWidth(SizeUtils.dp2px(100));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(SizeUtils.dp2px(8));
        card.setBackground(background);

        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        card.addView(progressBar, new LinearLayout.LayoutParams(SizeUtils.dp2px(40), SizeUtils.dp2px(40)));

        mTvMessage = new TextView(context);
        mTvMessage.setTextColor(Color.WHITE);
        mTvMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTvMessage.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams messageParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        messageParams.topMargin = SizeUtils.dp2px(10);
        card.addView(mTvMessage, messageParams);
        setMessage(message);

        setContentView(card);
        Window window = getWindow();
        if (window != null) {
            // Removes the default dialog frame so only the rounded card is visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Changes the text under the spinner; an empty message hides it.
     */
    void setMessage(String message) {
        mTvMessage.setText(message);
        // GONE rather than INVISIBLE, so an empty or null message also takes no space and the card
        // shrinks to the spinner.
        mTvMessage.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }

    public static class Builder {
        private final Context context;
        private String message;
        /**
         * Starts true, so Back closes the dialog unless setCancelable(false) is called.
         */
        private boolean isCancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Whether Back and a touch outside close the dialog; true by default.
         */
        public Builder setCancelable(boolean isCancelable) {
            this.isCancelable = isCancelable;
            return this;
        }

        /**
         * Makes the dialog; with isShow it is shown at once (unless its activity is finishing).
         * A timeOut above 0 closes it after that many milliseconds, e.g. when the watch never
         * answers.
         */
        public LoadingDailog create(boolean isShow, long timeOut) {
            final LoadingDailog dialog = new LoadingDailog(context, message);
            dialog.setCancelable(isCancelable);
            dialog.setCanceledOnTouchOutside(isCancelable);
            // Showing on a finishing activity can fail with a bad window token. A non-Activity
            // context skips this check and is shown whenever isShow is true.
            if (isShow && !(context instanceof Activity && ((Activity) context).isFinishing())) {
                dialog.show();
            }
            if (timeOut > 0) {
                // The delayed task is never cancelled; an earlier dismiss just makes it find
                // isShowing false and do nothing. For example, timeOut 15000 closes a still-open
                // dialog 15 seconds later. The task holds the dialog and the context until it
                // runs.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    // A dialog whose activity is gone has lost its window and cannot be dismissed.
                    if (dialog.isShowing() && !(context instanceof Activity && ((Activity) context).isDestroyed())) {
                        dialog.dismiss();
                    }
                }, timeOut);
            }
            return dialog;
        }
    }
}
