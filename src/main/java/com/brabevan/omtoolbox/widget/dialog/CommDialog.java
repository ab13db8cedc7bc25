/*
 * Builds a simple dialog entirely in code, with no layout file. Builder collects the title, the
 * message and two optional buttons. create() stacks them in a vertical LinearLayout with a
 * trailing-aligned button row and sets that as the dialog's content. Each button either forwards
 * its click to the caller's DialogInterface listener with the matching BUTTON_* constant or
 * dismisses the dialog. The Builder fields are read only in create(), so every setter must run
 * before it.
 */
package com.brabevan.omtoolbox.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The toolbox's common dialog: an optional title, a message and up to two buttons (cancel on the
 * left, confirm on the right), built with {@link Builder}.
 */
public class CommDialog extends Dialog {

    /**
     * Private, so dialogs can only be made through Builder.create().
     */
    private CommDialog(Context context) {
        super(context);
    }

    /**
     * Collects the texts and listeners; create() lays the dialog out. A button whose text is empty
     * is left out.
     */
    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        /**
         * A button without a listener only closes the dialog.
         */
        public CommDialog create() {
            final CommDialog dialog = new CommDialog(context);
            // One base spacing of 16 dp is converted to pixels once and reused: in full on the
            // sides and top, and halved at the bottom and under the title.
            int padding = dp(16);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(padding, padding, padding, padding / 2);
            // TextUtils.isEmpty treats null and "" alike, so an unset title both leaves out the
            // title view and removes the window's own title bar.
            if (!TextUtils.isEmpty(title)) {
                TextView tvTitle = new TextView(context);
                tvTitle.setText(title);
                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                tvTitle.setPadding(0, 0, 0, padding / 2);
                root.addView(tvTitle);
            } else {
                // requestWindowFeature has to run before setContentView at the end of create(),
                // which is why it sits here and not after the layout is set.
                dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
            }
            TextView tvMessage = new TextView(context);
            // The message view is always added, even when setMessage was never called.
            tvMessage.setText(message);
            tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            root.addView(tvMessage);

            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            // Gravity.END pushes the buttons to the trailing edge, which is the right side in
            // left-to-right layouts.
            buttons.setGravity(Gravity.END);
            buttons.setPadding(0, padding, 0, 0);
            // The negative button is added before the positive one, so it always sits on the
            // leading side of the confirm button.
            if (!TextUtils.isEmpty(negativeText)) {
                buttons.addView(button(dialog, negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE));
            }
            if (!TextUtils.isEmpty(positiveText)) {
                buttons.addView(button(dialog, positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE));
            }
            root.addView(buttons);
            dialog.setContentView(root);
            return dialog;
        }

        private Button button(final CommDialog dialog, String text,
                              final DialogInterface.OnClickListener listener, final int which) {
            Button button = new Button(context);
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When a listener is given, the dialog is not dismissed here; the listener has
                    // to call dismiss() itself if the dialog should close.
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
            return button;
        }

        private int dp(int value) {
            // The float from applyDimension is truncated, not rounded: 16 dp at density 1.33 gives
            // 21.28, which is stored as 21.
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                    context.getResources().getDisplayMetrics());
        }
    }
}
