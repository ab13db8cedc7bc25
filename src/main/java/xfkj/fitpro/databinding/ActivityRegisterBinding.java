/*
 * Binds the activity_register layout. bind resolves one button and three EditText fields in a
 * fixed order, then wraps them with the LinearLayout root. A failed lookup stops at the first
 * missing id and throws an exception naming it, so the fields of a returned instance are never
 * null. inflate only creates the tree and hands it to bind.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xfkj.fitpro.R;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRegister;

  /**
   * The three EditText fields hold live views, so reading their text gives whatever is currently
   * typed rather than a value captured when bind ran.
   */
  @NonNull
  public final EditText edtEmailAddr;

  @NonNull
  public final EditText edtPwd;

  @NonNull
  public final EditText edtPwdAgin;

  private ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull Button btnRegister,
      @NonNull EditText edtEmailAddr, @NonNull EditText edtPwd, @NonNull EditText edtPwdAgin) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.edtEmailAddr = edtEmailAddr;
    this.edtPwd = edtPwd;
    this.edtPwdAgin = edtPwdAgin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachment off, so the parent supplies layout parameters only. Adding happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Lookups run btn_register, edt_email_addr, edt_pwd, then edt_pwd_agin. If only edt_pwd is
    // absent, id ends as R.id.edt_pwd, and that name appears in the exception.
    missingId: {
      id = R.id.btn_register;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.edt_email_addr;
      EditText edtEmailAddr = ViewBindings.findChildViewById(rootView, id);
      if (edtEmailAddr == null) {
        break missingId;
      }

      id = R.id.edt_pwd;
      EditText edtPwd = ViewBindings.findChildViewById(rootView, id);
      if (edtPwd == null) {
        break missingId;
      }

      id = R.id.edt_pwd_agin;
      EditText edtPwdAgin = ViewBindings.findChildViewById(rootView, id);
      if (edtPwdAgin == null) {
        break missingId;
      }

      return new ActivityRegisterBinding((LinearLayout) rootView, btnRegister, edtEmailAddr, edtPwd,
          edtPwdAgin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
