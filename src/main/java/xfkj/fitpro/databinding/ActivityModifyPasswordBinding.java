/*
 * Gives typed access to a layout with a LinearLayout root holding one Button, two EditTexts and a
 * TextView. The static inflate overloads load the layout and delegate to bind. bind looks up the
 * four views in declaration order and builds the holder only if all of them exist. Otherwise it
 * throws a NullPointerException naming the first id it could not find.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xfkj.fitpro.R;

public final class ActivityModifyPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText edtNewPsd;

  @NonNull
  public final EditText edtOldPsd;

  @NonNull
  public final TextView tvForgetPsd;

  private ActivityModifyPasswordBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull EditText edtNewPsd, @NonNull EditText edtOldPsd, @NonNull TextView tvForgetPsd) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.edtNewPsd = edtNewPsd;
    this.edtOldPsd = edtOldPsd;
    this.tvForgetPsd = tvForgetPsd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params because attach is false. The root is
    // added explicitly below, so the view passed to bind is always the inflated layout root.
    View root = inflater.inflate(R.layout.activity_modify_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyPasswordBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.edt_new_psd;
      EditText edtNewPsd = ViewBindings.findChildViewById(rootView, id);
      if (edtNewPsd == null) {
        break missingId;
      }

      id = R.id.edt_old_psd;
      EditText edtOldPsd = ViewBindings.findChildViewById(rootView, id);
      if (edtOldPsd == null) {
        break missingId;
      }

      // Example: a layout with btn_ok and both edit fields but no tv_forget_psd passes three
      // checks and leaves id at R.id.tv_forget_psd. The exception then names that id.
      id = R.id.tv_forget_psd;
      TextView tvForgetPsd = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPsd == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityModifyPasswordBinding((LinearLayout) rootView, btnOk, edtNewPsd, edtOldPsd,
          tvForgetPsd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
