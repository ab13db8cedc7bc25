/*
 * Confirmation screen shown after email registration. It displays a message with the registered
 * address highlighted, lets the user log in with the same credentials, or asks the server to
 * resend the email. initData copies the "email" and "password" extras into fields that both click
 * handlers use later, so the starter must supply them. Resend calls HttpHelper.registerOfEmail
 * with a progress dialog, which is hidden on error or completion, and toasts either the server
 * error or a sent notice.
 */
package xfkj.fitpro.activity.login;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import xfkj.fitpro.R;
import xfkj.fitpro.api.HttpHelper;
import xfkj.fitpro.base.NewBaseActivity;
import xfkj.fitpro.model.sever.reponse.BaseResponse;
import xfkj.fitpro.model.sever.reponse.RegisterOfEmail;
import xfkj.fitpro.utils.DialogHelper;
import xfkj.fitpro.utils.HttpErrorTips;
import xfkj.fitpro.utils.LoginHelper;

public class RegisterFinishActivity extends NewBaseActivity {

    /**
     * Null if the starting intent lacks the extra; passed unchanged to login and resend.
     */
    private String mEmail;
    private String mPassword;

    @BindView(R.id.tv_email_register_finish)
    TextView mTvContent;

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("");
        mEmail = getIntent().getStringExtra("email");
        mPassword = getIntent().getStringExtra("password");

        String label1 = getString(R.string.registered_finish_label1);
        String label2 = getString(R.string.registered_finish_label2);
        // The email is inserted as %1$s inside a font tag between the two labels; a null email
        // prints as "null". Html.fromHtml treats the "\n" as plain whitespace.
        String result = label1 + String.format("<font color='#0014bb98'>%1$s</font>,\n", mEmail) + label2;
        mTvContent.setText(Html.fromHtml(result));
    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_finish;
    }

    @OnClick(R.id.btn_start)
    public void onBtnStart() {
        // Logs in directly with the credentials received from the intent, passing this activity to
        // LoginHelper.
        LoginHelper.getInstance().loginOfEmail(mEmail, mPassword, this);
    }

    @OnClick(R.id.tv_resend)
    public void onViewResend() {
        // Resending uses registerOfEmail with the same email and password, not the
        // registerOfEmail2 call made by RegisterActivity.
        HttpHelper.getInstance().registerOfEmail(mEmail, mPassword, new Observer<BaseResponse<RegisterOfEmail>>() {
            @Override
            public void onSubscribe(Disposable d) {
                DialogHelper.showDialog(mContext, R.string.resendding_email);
            }

            @Override
            public void onNext(BaseResponse<RegisterOfEmail> response) {
                if (!response.isSuccess()) {
                    HttpErrorTips.showHttpError(response.getError());
                } else {
                    ToastUtils.showShort(R.string.email_already_send);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors skip onComplete, so the dialog is hidden here before the network toast.
                DialogHelper.hideDialog();
                ToastUtils.showShort(R.string.network_error);
            }

            @Override
            public void onComplete() {
                DialogHelper.hideDialog();
            }
        });
    }

}
