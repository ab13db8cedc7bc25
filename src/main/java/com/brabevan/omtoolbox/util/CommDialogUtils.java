/*
 * Builds and immediately shows a CommDialog with an optional title, the given message, a confirm
 * button that calls the caller's listener and a cancel button that only dismisses, then returns
 * the shown dialog so the caller can keep or close it.
 */
package com.brabevan.omtoolbox.util;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.brabevan.omtoolbox.R;
import com.brabevan.omtoolbox.widget.dialog.CommDialog;

public class CommDialogUtils {

    public static CommDialog showCommDialog(Context ctx, String title, String message, String sure, String cancel, DialogInterface.OnClickListener listener) {
        CommDialog.Builder builder = new CommDialog.Builder(ctx);

        // A null or empty title is left off the builder rather than set as blank text.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }

        builder.setMessage(message);
        // When no confirm text is passed, the button falls back to the R.string.sure resource.
        builder.setPositiveButton(TextUtils.isEmpty(sure) ? ctx.getString(R.string.sure) : sure, listener);
        builder.setNegativeButton(cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        CommDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }

}
