/*
 * Connects RegisterActivity's layout views to its fields and its register-button handler, and
 * undoes that link. The two-argument constructor looks up the three EditText views by id and
 * stores them in the activity's fields. It routes register clicks through a debouncing listener to
 * onMBtnRegisterClicked. The one-argument form uses the window's decor view as the lookup root.
 * unbind clears the fields and the listener and can succeed only once.
 */
package xfkj.fitpro.activity.login;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import xfkj.fitpro.R;

public class RegisterActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; that is how a second unbind is detected.
     */
    private RegisterActivity target;

    /**
     * Kept so unbind can remove the click listener it set.
     */
    private View btnRegisterView;

    public RegisterActivity_ViewBinding(RegisterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing or the view is not an EditText; the quoted text names the
        // field in that error.
        target.mEdtEmailAddr = Utils.findRequiredViewAsType(source, R.id.edt_email_addr, "field 'mEdtEmailAddr'", EditText.class);
        target.mEdtPwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'mEdtPwd'", EditText.class);
        target.mEdtPwdAgin = Utils.findRequiredViewAsType(source, R.id.edt_pwd_agin, "field 'mEdtPwdAgin'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_register, "method 'onMBtnRegisterClicked'");
        btnRegisterView = view;
        // The debouncing listener ignores repeat clicks in quick succession, so a double tap
        // triggers a single register attempt.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMBtnRegisterClicked();
            }
        });
    }

    @Override
    public void unbind() {
        RegisterActivity target = this.target;
        // Calling unbind twice fails here because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEdtEmailAddr = null;
        target.mEdtPwd = null;
        target.mEdtPwdAgin = null;

        btnRegisterView.setOnClickListener(null);
        btnRegisterView = null;
    }
}
