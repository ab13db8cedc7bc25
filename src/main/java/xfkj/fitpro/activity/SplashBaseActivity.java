/*
 * Makes the launch screen wait for user-protocol consent before startup continues.
 * setViewsFunction shows the consent dialog when the protocol must be shown and has not been
 * agreed; otherwise it goes straight to nextSteps. nextSteps checks the default skin and then
 * calls startFunction. Agreeing records consent and continues; cancelling exits the app. If
 * building the dialog throws, startup also continues through nextSteps. protocolAgreeConfirm is an
 * empty hook that subclasses can fill.
 */
package xfkj.fitpro.activity;

import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;

import xfkj.fitpro.R;
import xfkj.fitpro.application.MyApplication;
import xfkj.fitpro.utils.MySPUtils;
import xfkj.fitpro.utils.skin.SkinHelper;

public abstract class SplashBaseActivity extends WelcomeActivity {
    public void showPermissionTips() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setCancelable(false);
            final AlertDialog dialog = builder.create();
            // The dialog is shown before its content is added. The views are then found through
            // the dialog after addContentView.
            dialog.show();
            LayoutInflater dialogInflater = LayoutInflater.from(mContext);
            View view = dialogInflater.inflate(R.layout.layout_dialog_permission, null);
            dialog.addContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
            // Both titles are wrapped in 《》, inserted into the tips text, and located again with
            // indexOf so they can be made clickable.
            String prStr = "《" + getString(R.string.user_protocol) + "》";
            String upStr = "《" + getString(R.string.private_protocol) + "》";
            String permissionTips = getString(R.string.permission_tips_content, prStr, upStr);
            SpannableString spannableString = new SpannableString(permissionTips);
            // If the formatted text lacks the title, indexOf returns -1 and setSpan throws. The
            // catch below then continues startup without consent.
            int index = spannableString.toString().indexOf(prStr);
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent userProtocolIntent = new Intent(mContext, UserProtocolActivity.class);
                    ActivityUtils.startActivity(userProtocolIntent);
                }
            }, index, index + prStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            int end = spannableString.toString().indexOf(upStr);
            // Both links open UserProtocolActivity with no extras.
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    ActivityUtils.startActivity(new Intent(mContext, UserProtocolActivity.class));
                }
            }, end, end + upStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_content.setText(spannableString);
            // LinkMovementMethod is what lets the ClickableSpans receive taps.
            tv_content.setMovementMethod(LinkMovementMethod.getInstance());
            View negativeButton = dialog.findViewById(R.id.cancel_button);
            negativeButton.setOnClickListener(v -> {
                dialog.dismiss();
                AppUtils.exitApp();
            });
            View positiveButton = dialog.findViewById(R.id.confirm_button);
            // Order on agree: subclass hook, save the consent, close the dialog, then continue
            // startup.
            positiveButton.setOnClickListener(v -> {
                protocolAgreeConfirm();
                MySPUtils.setAgreeProtocol();
                dialog.dismiss();
                nextSteps();
            });
            Window dialogWindow;
            dialogWindow = dialog.getWindow();
            Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
            WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
            // For example, a 1080-pixel-wide display gives a dialog 1026 pixels wide.
            lp.width = (int) (d.getWidth() * 0.95); // 宽度为屏幕的95%
            lp.gravity = Gravity.CENTER;
            dialogWindow.setAttributes(lp);
        } catch (Exception e) {
            // Any failure while building the dialog skips consent and continues startup.
            nextSteps();
        }
    }

    protected void nextSteps() {
        SkinHelper.checkAndRestoreDefaultSkin();
        startFunction();
    }

    protected void protocolAgreeConfirm() {

    }

    @Override
    protected void setActivityTitle() {

    }

    @Override
    protected boolean isLaunchActivity() {
        return true;
    }

    @Override
    protected void initValues() {
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void setViewsFunction() {
        MyApplication.flag = 0;
        // Consent is asked only when the protocol must be shown and MySPUtils has no recorded
        // agreement.
        if (isShowUserPrivateProtocol()) {
            if (!MySPUtils.isAgreeProtocol()) {
                showPermissionTips();
            } else {
                nextSteps();
            }
        } else {
            nextSteps();
        }
    }

    @Override
    protected void setViewsListener() {
    }

    @Override
    protected void handleOnResume() {

    }
}
