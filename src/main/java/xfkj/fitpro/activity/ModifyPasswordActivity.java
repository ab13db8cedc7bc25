/*
 * Lets the user change their account password. A tap on the OK button reads both fields, validates
 * them locally, then sends them to the server through HttpHelper and reports the result with
 * toasts. A progress dialog opens when the request is subscribed and closes on error or on
 * completion. A successful change ends the session. A separate link opens the forgot-password
 * screen.
 */
package xfkj.fitpro.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import xfkj.fitpro.R;
import xfkj.fitpro.activity.login.ForgetPsdActivity;
import xfkj.fitpro.api.HttpHelper;
import xfkj.fitpro.base.NewBaseActivity;
import xfkj.fitpro.model.sever.reponse.BaseResponse;
import xfkj.fitpro.utils.DialogHelper;
import xfkj.fitpro.utils.HttpErrorTips;

public class ModifyPasswordActivity extends NewBaseActivity {

    @BindView(R.id.btn_right)
    Button mBtnRight;
    @BindView(R.id.edt_old_psd)
    EditText mEdtOldPsd;
    @BindView(R.id.edt_new_psd)
    EditText mEdtNewPsd;

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_password;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle(R.string.modify_pwd);
    }

    @Override
    public void initListener() {

    }

    @OnClick(R.id.btn_ok)
    public void onMBtnOkClicked() {
        // These fields are assigned by ModifyPasswordActivity_ViewBinding when it is constructed.
        String oldPsd = mEdtOldPsd.getText().toString();
        String newPsd = mEdtNewPsd.getText().toString();
        httpModifyPsd(oldPsd, newPsd);
    }

    @OnClick(R.id.tv_forget_psd)
    public void onForgetPsdClicked() {
        ActivityUtils.startActivity(ForgetPsdActivity.class);
    }

    /**
     * Rules are checked in order, and the first failure shows its toast and stops. For example,
     * old "abc" with new "12345" passes both emptiness checks and fails the length check (5 < 6).
     */
    private boolean check(String oldPsd, String newPsd) {
        if (StringUtils.isEmpty(oldPsd)) {
            ToastUtils.showShort(R.string.input_old_psd_null);
            return false;
        }
        if (StringUtils.isEmpty(newPsd)) {
            ToastUtils.showShort(R.string.input_new_psd_null);
            return false;
        }
        // The length is taken without trimming, so six spaces pass this check.
        if (newPsd.length() < 6) {
            ToastUtils.showShort(R.string.please_passwd_short);
            return false;
        }
        return true;
    }

    private void httpModifyPsd(String oldPsd, String newPsd) {
        if (!check(oldPsd, newPsd)) {
            return;
        }
        HttpHelper.getInstance().updateUserPassword(oldPsd, newPsd, new Observer<BaseResponse<String>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The dialog is opened here and closed only in onError or onComplete.
                        DialogHelper.showDialog(mContext, R.string.mofifying_psd);
                    }

                    @Override
                    public void onNext(BaseResponse<String> response) {
                        // A server-side rejection still arrives through onNext rather than
                        // onError, so its error is shown here and onComplete hides the dialog.
                        if (response.isSuccess()) {
                            ToastUtils.showShort(R.string.modify_passwd_success);
                            // After success the user is logged out, so the next sign-in must use
                            // the new password.
                            HttpHelper.getInstance().loginOut();
                        } else {
                            HttpErrorTips.showHttpError(response.getError());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "修改密码失败:" + e.toString());
                        DialogHelper.hideDialog();
                        ToastUtils.showShort(R.string.modify_passwd_failed);
                    }

                    @Override
                    public void onComplete() {
                        DialogHelper.hideDialog();
                    }
                }
        );
    }

}
