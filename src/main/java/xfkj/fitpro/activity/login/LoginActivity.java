/*
 * Signs in with e-mail and password, leads to sign-up, the password reset and the privacy policy,
 * or skips to the home screen. Sign-up is started for a result. A result carrying
 * RESULT_REGISTERED fills the e-mail field with the new address. The sign-in request itself, and
 * what follows it, are handed to LoginHelper along with this activity.
 */
package xfkj.fitpro.activity.login;

import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import xfkj.fitpro.R;
import xfkj.fitpro.activity.UserProtocolActivity;
import xfkj.fitpro.activity.home.MenusActivity;
import xfkj.fitpro.base.NewBaseActivity;
import xfkj.fitpro.databinding.ActivityLoginOfAccountBinding;
import xfkj.fitpro.utils.LoginHelper;

/**
 * E-mail sign-in screen (activity_login_of_account). Signing in goes through LoginHelper; links
 * lead to sign-up, to the password reset, to the privacy policy, and, skipping the sign-in, to the
 * home screen.
 */
public class LoginActivity extends NewBaseActivity<ActivityLoginOfAccountBinding> {

    /**
     * This request code is matched in onActivityResult to pick out the sign-up's answer.
     */
    private static final int REQUEST_REGISTER = 1;
    /**
     * RegisterActivity's result code after a sign-up; its "email" extra holds the new address.
     */
    private static final int RESULT_REGISTERED = 17;

    @Override
    public void initData(Bundle savedInstanceState) {
        // The empty string clears any title the base class would show.
        setTitle("");
    }

    @Override
    public void initListener() {
        binding.btnLogin.setOnClickListener(v -> onLoginClicked());
        binding.tvRegister.setOnClickListener(v ->
                startActivityForResult(new Intent(mContext, RegisterActivity.class), REQUEST_REGISTER));
        binding.tvForgetPwd.setOnClickListener(v -> ActivityUtils.startActivity(ForgetPsdActivity.class));
        binding.tvUserPrivateProcity.setOnClickListener(v -> ActivityUtils.startActivity(UserProtocolActivity.class));
        binding.tvSkip.setOnClickListener(v -> onSkipClicked());
    }

    private void onLoginClicked() {
        String email = binding.edtEmailAddr.getText().toString();
        String pwd = binding.edtPwd.getText().toString();
        // One toast at a time: the e-mail is checked first.
        if (StringUtils.isEmpty(email)) {
            ToastUtils.showShort(R.string.please_input_correct_email_addr);
            return;
        }
        if (StringUtils.isEmpty(pwd)) {
            ToastUtils.showShort(R.string.please_input_pwd);
            return;
        }
        // The activity is passed in, so LoginHelper can act on this screen once the request
        // returns.
        LoginHelper.getInstance().loginOfEmail(email, pwd, this);
    }

    /**
     * Goes on to the home screen without an account; a home screen already open below is brought
     * back instead of opening a second one.
     */
    private void onSkipClicked() {
        Intent intent = new Intent(mContext, MenusActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        ActivityUtils.startActivity(intent);
        // Finishing means Back from the home screen does not return to this login screen.
        finish();
    }

    /**
     * After a sign-up the new address is put in the e-mail field, ready to sign in.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match. Leaving sign-up without registering returns another result code
        // and leaves the fields untouched.
        if (requestCode == REQUEST_REGISTER && resultCode == RESULT_REGISTERED) {
            binding.edtEmailAddr.setText(data.getStringExtra("email"));
            // The password is cleared, so the user must type it to sign in.
            binding.edtPwd.setText("");
        }
    }
}
