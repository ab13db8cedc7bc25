/*
 * Collects an email and a password typed twice, checks them on the device, and sends a
 * registration request only when every check passes. A click on the register button reads the
 * three fields and passes them to checkEmailPasswd, which toasts the first rule that fails. Only
 * after that does registerNewEmail subscribe an observer to HttpHelper's registerOfEmail2 call. A
 * progress dialog is shown on subscribe and hidden on error or completion. On success the activity
 * returns result code 17 with the email as an extra and finishes; otherwise it shows the server's
 * error.
 */
package xfkj.fitpro.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import xfkj.fitpro.R;
import xfkj.fitpro.api.HttpHelper;
import xfkj.fitpro.base.NewBaseActivity;
import xfkj.fitpro.model.sever.Register2Response;
import xfkj.fitpro.model.sever.reponse.BaseResponse;
import xfkj.fitpro.utils.DialogHelper;
import xfkj.fitpro.utils.HttpErrorTips;

public class RegisterActivity extends NewBaseActivity {

    /**
     * Filled from the layout by RegisterActivity_ViewBinding and set back to null by its unbind,
     * so these are usable only while bound.
     */
    @BindView(R.id.edt_email_addr)
    EditText mEdtEmailAddr;
    @BindView(R.id.edt_pwd)
    EditText mEdtPwd;
    @BindView(R.id.edt_pwd_agin)
    EditText mEdtPwdAgin;

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("");
    }

    @Override
    public void initListener() {

    }

    @OnClick(R.id.btn_register)
    public void onMBtnRegisterClicked() {

        String email = mEdtEmailAddr.getText().toString();
        String pwd = mEdtPwd.getText().toString();
        String pwdAgin = mEdtPwdAgin.getText().toString();
        // Text is read at click time, so the checks always see what is currently typed.
        boolean allow = checkEmailPasswd(email, pwd, pwdAgin);
        if (allow) {
            registerNewEmail(email, pwd);
        }
    }

    private static boolean checkEmailPasswd(String email, String pwd, String pwdAgin) {

        if (!RegexUtils.isEmail(email)) {
            ToastUtils.showShort(R.string.please_input_correct_email_addr);
            return false;
        }
        if (StringUtils.isEmpty(pwd)) {
            ToastUtils.showShort(R.string.please_input_pwd);
            return false;
        }
        // Counts characters, so "123456" passes and "12345" does not.
        if (pwd.length() < 6) {
            ToastUtils.showShort(R.string.please_passwd_short);
            return false;
        }
        if (StringUtils.isEmpty(pwdAgin)) {
            ToastUtils.showShort(R.string.please_input_pwd_agin);
            return false;
        }
        if (!StringUtils.equals(pwd, pwdAgin)) {
            ToastUtils.showShort(R.string.input_passwd_diff);
            return false;
        }
        return true;
    }

    private void registerNewEmail(String email, String pwd) {
        HttpHelper.getInstance().registerOfEmail2(email, pwd, new Observer<BaseResponse<Register2Response>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Shown as soon as the request is subscribed, before any response arrives.
                DialogHelper.showDialog(mContext, R.string.registering);
            }

            @Override
            public void onNext(BaseResponse<Register2Response> response) {
                if (response.isSuccess()) {
                    ToastUtils.showShort(R.string.register_success);
                    Intent intent = new Intent();
                    // The email is read again from the field instead of the parameter. The
                    // password is not put into the result.
                    intent.putExtra("email", mEdtEmailAddr.getText().toString());
                    // Code 17 is what a caller that started this screen for a result receives,
                    // together with the "email" extra.
                    setResult(17, intent);
                    finish();
                } else {
                    HttpErrorTips.showHttpError(response.getError());
                }
            }

            @Override
            public void onError(Throwable e) {
                // A transport failure ends the stream without onComplete, so the dialog must also
                // be hidden here.
                ToastUtils.showShort(R.string.network_error);
                DialogHelper.hideDialog();
            }

            @Override
            public void onComplete() {
                DialogHelper.hideDialog();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }
}
