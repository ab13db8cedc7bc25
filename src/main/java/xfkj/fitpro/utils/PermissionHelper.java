/*
 * Builds a warning dialog on whichever activity is currently on top, listing the requested
 * permissions and handing Cancel and Agree clicks to optional callbacks after the dialog closes.
 * It also offers an Android 13 version check that callers can use before asking for permissions.
 */
package xfkj.fitpro.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Build;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ActivityUtils;

import xfkj.fitpro.R;

public class PermissionHelper {

    public static void showPermissionDialog(DialogInterface.OnClickListener noLinstener, DialogInterface.OnClickListener yesListener, String permissionName, String... permission){
        Activity topActivity = ActivityUtils.getTopActivity();
        // With no live activity on top, nothing is shown and neither listener is ever called.
        if (!ActivityUtils.isActivityAlive(topActivity))
            return;
        AlertDialog.Builder builder = new AlertDialog.Builder(topActivity);
        builder.setTitle(UIHelper.getString(R.string.warn));
        builder.setNegativeButton(R.string.cancel, (dialog, id) -> dialog.cancel());


        String temp = "";
        // Each permission goes on its own line with a trailing newline, so {"A","B"} becomes
        // "A\nB\n". Empty varargs give an empty list.
        for(int i = 0, length = permission.length; i < length; i++){
            temp += permission[i] + "\n";
        }
        builder.setMessage(topActivity.getString(R.string.permission_tips_format, permissionName, temp));

        builder.setNegativeButton(R.string.cancel, (dialog, id) -> {
            dialog.cancel();
            if(null != noLinstener)
                noLinstener.onClick(dialog, id);
        });
        builder.setPositiveButton(UIHelper.getString(R.string.agree), (dialog, id) -> {
            // The dialog is closed before the callback runs, so the callback sees it already
            // cancelled.
            dialog.cancel();
            if (null != yesListener)
                yesListener.onClick(dialog, id);
        });
        AlertDialog dialog = builder.create();
        dialog.show();
        DialogHelper.correctDialog(dialog);
    }

    public static boolean isGreaterOrEqualAndroid13(){
        // TIRAMISU is API level 33, so this is true on Android 13 and later.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }

}
