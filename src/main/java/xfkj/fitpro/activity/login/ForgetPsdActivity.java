/*
 * Runs a two-step password reset by e-mail. The first button sends the address to the server,
 * which mails a code. The second button sends the address, the code and the new password together
 * after check passes. Each request shows a progress dialog from subscription until it completes or
 * fails. Server-side failures inside a response are shown through HttpErrorTips, and transport
 * errors as a network toast. A successful reset ends in backToLogin.
 */
package xfkj.fitpro.activity.login;

import android.os.Bundle;
import android.widget.EditText;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import xfkj.fitpro.R;
import xfkj.fitpro.api.HttpHelper;
import xfkj.fitpro.base.NewBaseActivity;
import xfkj.fitpro.db.DBHelper;
import xfkj.fitpro.model.sever.reponse.BaseResponse;
import xfkj.fitpro.utils.DialogHelper;
import xfkj.fitpro.utils.HttpErrorTips;

/**
 * Password reset (activity_forget_psd): the server mails a code to the entered address, and the
 * code with a new password sets it. The server then ends every session of the account, so the
 * user signs in again.
 */
public class ForgetPsdActivity extends NewBaseActivity {

    /**
     * These three fields are found in initData and read only when a button is pressed.
     */
    private EditText mEdtEmailAddr;
    private EditText mEdtCode;
    private EditText mEdtNewPsd;

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_psd;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle(R.string.forget_pwd);
        mEdtEmailAddr = findViewById(R.id.edt_email_addr);
        mEdtCode = findViewById(R.id.edt_code);
        mEdtNewPsd = findViewById(R.id.edt_new_psd);
    }

    @Override
    public void initListener() {
        findViewById(R.id.btn_send_code).setOnClickListener(v -> onSendCodeClicked());
        findViewById(R.id.btn_ok).setOnClickListener(v -> onResetClicked());
    }

    /**
     * The address is checked locally first. An invalid address shows a toast and sends nothing.
     */
    private void onSendCodeClicked() {
        String email = mEdtEmailAddr.getText().toString();
        if (!RegexUtils.isEmail(email)) {
            ToastUtils.showShort(R.string.please_input_correct_email_addr);
            return;
        }
        // The dialog opens in onSubscribe and closes in either onComplete or onError. A response
        // that reports failure still completes, so its dialog also closes.
        HttpHelper.getInstance().forgetPassword(email, new Observer<BaseResponse<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                DialogHelper.showDialog(mContext, R.string.sending_verify_code);
            }

            @Override
            public void onNext(BaseResponse<String> response) {
                if (response.isSuccess()) {
                    // Only a toast appears on success. The user types the mailed code into the
                    // code field by hand.
                    ToastUtils.showShort(R.string.verify_code_sent);
                } else {
                    HttpErrorTips.showHttpError(response.getError());
                }
            }

            @Override
            public void onError(Throwable e) {
                DialogHelper.hideDialog();
                ToastUtils.showShort(R.string.network_error);
            }

            @Override
            public void onComplete() {
                DialogHelper.hideDialog();
            }
        });
    }

    /**
     * Checks run in order and stop at the first failure; the new password needs at least 6
     * characters, as at sign-up.
     */
    private boolean check(String email, String code, String newPsd) {
        // Example: a valid address and a non-empty code with the password "abc12" pass the first
        // three checks. It then fails the length test (5 < 6) and shows please_passwd_short.
        if (!RegexUtils.isEmail(email)) {
            ToastUtils.showShort(R.string.please_input_correct_email_addr);
            return false;
        }
        if (StringUtils.isEmpty(code)) {
            ToastUtils.showShort(R.string.please_input_verify_code);
            return false;
        }
        if (StringUtils.isEmpty(newPsd)) {
            ToastUtils.showShort(R.string.input_new_psd_null);
            return false;
        }
        // length() counts UTF-16 characters, so leading or trailing spaces count toward the six.
        if (newPsd.length() < 6) {
            ToastUtils.showShort(R.string.please_passwd_short);
            return false;
        }
        return true;
    }

    private void onResetClicked() {
        String email = mEdtEmailAddr.getText().toString();
        String code = mEdtCode.getText().toString();
        // Nothing is trimmed, so a code or password with stray spaces is sent exactly as typed.
        String newPsd = mEdtNewPsd.getText().toString();
        if (!check(email, code, newPsd)) {
            return;
        }
        // This uses the same dialog lifecycle as the send-code request. Only a successful response
        // leaves the screen.
        HttpHelper.getInstance().resetPassword(email, code, newPsd, new Observer<BaseResponse<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                DialogHelper.showDialog(mContext, R.string.resetting_pwd);
            }

            @Override
            public void onNext(BaseResponse<String> response) {
                if (response.isSuccess()) {
                    ToastUtils.showShort(R.string.reset_pwd_success);
                    backToLogin();
                } else {
                    HttpErrorTips.showHttpError(response.getError());
                }
            }

            @Override
            public void onError(Throwable e) {
                DialogHelper.hideDialog();
                ToastUtils.showShort(R.string.network_error);
            }

            @Override
            public void onComplete() {
                DialogHelper.hideDialog();
            }
        });
    }

    /**
     * Signed in (opened from the password change), the stored session is ended and the login
     * screen replaces every open one; otherwise this screen closes onto the login screen below.
     */
    private void backToLogin() {
        if (DBHelper.isLogin()) {
            // This branch does not call finish(), so leaving this screen is left to loginOut.
            HttpHelper.getInstance().loginOut();
        } else {
            finish();
        }
    }
}
