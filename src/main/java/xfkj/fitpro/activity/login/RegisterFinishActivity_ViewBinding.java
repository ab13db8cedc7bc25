/*
 * Connects RegisterFinishActivity's layout to its message TextView and its two click handlers, and
 * undoes that link. The constructor looks up the TextView by id. It attaches debouncing listeners
 * that call onBtnStart for the start button and onViewResend for the resend text. The one-argument
 * form searches from the window's decor view. unbind nulls the field and both listeners and throws
 * if called again.
 */
package xfkj.fitpro.activity.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import xfkj.fitpro.R;

public class RegisterFinishActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null marks the bindings as cleared.
     */
    private RegisterFinishActivity target;

    /**
     * Both clickable views are kept so unbind can detach their listeners.
     */
    private View btnStartView;
    private View tvResendView;

    public RegisterFinishActivity_ViewBinding(RegisterFinishActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RegisterFinishActivity_ViewBinding(final RegisterFinishActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing or the view is not a TextView.
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_email_register_finish, "field 'mTvContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_start, "method 'onBtnStart'");
        btnStartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnStart();
            }
        });
        // The local variable view is reused for the second lookup; each clickable view is saved to
        // its own field before it is overwritten.
        view = Utils.findRequiredView(source, R.id.tv_resend, "method 'onViewResend'");
        tvResendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewResend();
            }
        });
    }

    @Override
    public void unbind() {
        RegisterFinishActivity target = this.target;
        // Guards against a second unbind, after target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvContent = null;

        btnStartView.setOnClickListener(null);
        btnStartView = null;
        tvResendView.setOnClickListener(null);
        tvResendView = null;
    }
}
