/*
 * Alert dialog that runs a fixed 20-second countdown while it is shown. setMessage supplies a
 * format string for the remaining seconds and a text for the end. onStart fills the message and
 * starts a VerifyCountDownTimer that ticks every second; each tick rewrites the message and keeps
 * the button disabled, and onFinish shows finishedText and enables the button. onStop cancels the
 * timer, so hiding the dialog and showing it again restarts the count from 20 seconds. The button
 * cancels the dialog.
 */
package com.realsil.sdk.support.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.realsil.sdk.core.logger.ZLogger;
import com.realsil.sdk.support.R;

import java.util.Locale;

public class TimeoutDialog extends AlertDialog {

    /**
     * The text view holding the message text.
     */
    public TextView messageView;
    public Button positiveButton;
    public VerifyCountDownTimer countDownTimer = null;

    public String messageFormat;
    public String finishedText;

    public TimeoutDialog(Context context) {
        super(context);
    }

    public TimeoutDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public TimeoutDialog(Context context, boolean cancelable,
                         DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        new Handler();

        View view = inflater.inflate(R.layout.rtk_timeout_dialog, null);
        messageView = view.findViewById(R.id.message);
        positiveButton = view.findViewById(R.id.button_positive);

        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        // The custom view must be set before super.onCreate, because AlertDialog installs its
        // content there.
        setView(view);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();

        // The first text uses the raw value 20000; later ticks replace it with whole seconds.
        if (TextUtils.isEmpty(messageFormat)) {
            messageView.setText(null);
        } else {
            messageView.setText(String.format(messageFormat, 20000));
        }

        // Cancels any timer left from an earlier start, so two timers never write to the same
        // views.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        countDownTimer = new VerifyCountDownTimer(20 * 1000, 1000);
        countDownTimer.start();
    }

    @Override
    public void onStop() {
        super.onStop();

        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Call this before the dialog starts for the texts to appear. Any placeholder in messageFormat
     * must accept an integer, because each tick formats it with a long.
     */
    public void setMessage(String messageFormat, String finishedText) {
        this.messageFormat = messageFormat;
        this.finishedText = finishedText;
    }

    public class VerifyCountDownTimer extends CountDownTimer {

        public VerifyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            try {
                messageView.setText(finishedText);
                positiveButton.setEnabled(true);
            } catch (Exception e) {
                ZLogger.e(e.toString());
            }
        }

        @SuppressLint("DefaultLocale")
        @Override
        public void onTick(long millisUntilFinished) {
            try {
                // Integer division truncates, so 15400 ms left shows 15. Formatting errors, such
                // as a null messageFormat, are caught and logged, which also skips the button
                // update for that tick.
                messageView.setText(String.format(Locale.US, messageFormat, millisUntilFinished / 1000));
                positiveButton.setEnabled(false);
            } catch (Exception e) {
                ZLogger.e(e.toString());
            }
        }
    }
}
