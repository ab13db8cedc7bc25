/*
 * Binds the activity_login_of_account layout to eleven typed view fields, including custom
 * XEditText, PasswordEditText and RxRunTextView widgets. Both inflate methods inflate the layout
 * and hand the root to bind. bind looks up each required id in turn and builds the binding only
 * when all are found; otherwise it throws a NullPointerException naming the first missing id. The
 * root must be a LinearLayout.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xfkj.fitpro.R;
import xfkj.fitpro.view.PasswordEditText;
import xfkj.fitpro.view.RxRunTextView;
import xfkj.fitpro.view.XEditText;

/**
 * ActivityLoginOfAccountBinding
 * <p>
 * 描述:密码登录
 */
public final class ActivityLoginOfAccountBinding implements ViewBinding {
    /**
     * Private root returned by getRoot; all eleven public fields are views found beneath it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnLogin;

    @NonNull
    public final CheckBox cxProtocol;

    @NonNull
    public final XEditText edtEmailAddr;

    @NonNull
    public final PasswordEditText edtPwd;

    @NonNull
    public final ImageView imgLogo2;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final RxRunTextView tvEmailLogin;

    @NonNull
    public final TextView tvForgetPwd;

    @NonNull
    public final TextView tvRegister;

    @NonNull
    public final TextView tvSkip;

    @NonNull
    public final TextView tvUserPrivateProcity;

    /**
     * Private, so each instance comes through bind after every argument has been checked for null.
     */
    private ActivityLoginOfAccountBinding(@NonNull LinearLayout rootView,
                                          @NonNull Button btnLogin, @NonNull CheckBox cxProtocol,
                                          @NonNull XEditText edtEmailAddr, @NonNull PasswordEditText edtPwd,
                                          @NonNull ImageView imgLogo2, @NonNull ImageView logo,
                                          @NonNull RxRunTextView tvEmailLogin, @NonNull TextView tvForgetPwd,
                                          @NonNull TextView tvRegister, @NonNull TextView tvSkip,
                                          @NonNull TextView tvUserPrivateProcity) {
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.cxProtocol = cxProtocol;
        this.edtEmailAddr = edtEmailAddr;
        this.edtPwd = edtPwd;
        this.imgLogo2 = imgLogo2;
        this.logo = logo;
        this.tvEmailLogin = tvEmailLogin;
        this.tvForgetPwd = tvForgetPwd;
        this.tvRegister = tvRegister;
        this.tvSkip = tvSkip;
        this.tvUserPrivateProcity = tvUserPrivateProcity;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflate(inflater, null, false).
     */
    @NonNull
    public static ActivityLoginOfAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must not be null, because addView is called on it.
     */
    @NonNull
    public static ActivityLoginOfAccountBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, so the inflater only uses parent for layout params; the
        // explicit addView below does the attaching.
        View root = inflater.inflate(R.layout.activity_login_of_account, parent, false);
        if (attachToParent) {
            // The root is added before bind runs, so a missing view is only detected after
            // attachment.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginOfAccountBinding bind(@NonNull View rootView) {
        int id;
        // Each null lookup breaks out of this labeled block past the return, reaching the error
        // path with id set to the id that failed.
        missingId: {
            id = R.id.btn_login;
            Button btnLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.cx_protocol;
            CheckBox cxProtocol = ViewBindings.findChildViewById(rootView, id);
            if (cxProtocol == null) {
                break missingId;
            }

            id = R.id.edt_email_addr;
            // The lookup result is cast to the declared widget type, so a view of another class
            // under this id throws ClassCastException rather than being reported as missing.
            XEditText edtEmailAddr = ViewBindings.findChildViewById(rootView, id);
            if (edtEmailAddr == null) {
                break missingId;
            }

            id = R.id.edt_pwd;
            PasswordEditText edtPwd = ViewBindings.findChildViewById(rootView, id);
            if (edtPwd == null) {
                break missingId;
            }

            id = R.id.img_logo2;
            ImageView imgLogo2 = ViewBindings.findChildViewById(rootView, id);
            if (imgLogo2 == null) {
                break missingId;
            }

            // logo and img_logo2 are separate ids and both must be present; a layout with only one
            // of them still fails.
            id = R.id.logo;
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.tv_email_login;
            RxRunTextView tvEmailLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvEmailLogin == null) {
                break missingId;
            }

            id = R.id.tv_forget_pwd;
            TextView tvForgetPwd = ViewBindings.findChildViewById(rootView, id);
            if (tvForgetPwd == null) {
                break missingId;
            }

            id = R.id.tv_register;
            TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
            if (tvRegister == null) {
                break missingId;
            }

            id = R.id.tv_skip;
            TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
            if (tvSkip == null) {
                break missingId;
            }

            id = R.id.tv_user_private_procity;
            TextView tvUserPrivateProcity = ViewBindings.findChildViewById(rootView, id);
            if (tvUserPrivateProcity == null) {
                break missingId;
            }

            // Reached only after all eleven lookups succeed; throws ClassCastException if rootView
            // is not a LinearLayout.
            return new ActivityLoginOfAccountBinding((LinearLayout) rootView, btnLogin, cxProtocol,
                    edtEmailAddr, edtPwd, imgLogo2, logo, tvEmailLogin, tvForgetPwd, tvRegister,
                    tvSkip, tvUserPrivateProcity);
        }
        // Example: if tv_forget_pwd is missing, lookups up to tv_email_login succeed and the break
        // leaves id at R.id.tv_forget_pwd. The message is then "Missing required view with ID: "
        // followed by its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
