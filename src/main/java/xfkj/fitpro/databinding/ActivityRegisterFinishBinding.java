/*
 * Binds the activity_register_finish layout. bind looks up two buttons and two TextViews in order
 * and, only if all four exist, wraps them with the LinearLayout root. Otherwise it throws a
 * NullPointerException carrying the resource name of the first id not found. inflate builds the
 * tree and always finishes through bind.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xfkj.fitpro.R;

public final class ActivityRegisterFinishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnModifyEmail;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final TextView tvEmailRegisterFinish;

  @NonNull
  public final TextView tvResend;

  /**
   * Private and reachable only from bind, which passes the views in the same order as these
   * parameters. btnModifyEmail and btnStart share a type, so swapping them would still compile.
   */
  private ActivityRegisterFinishBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnModifyEmail, @NonNull Button btnStart,
      @NonNull TextView tvEmailRegisterFinish, @NonNull TextView tvResend) {
    this.rootView = rootView;
    this.btnModifyEmail = btnModifyEmail;
    this.btnStart = btnStart;
    this.tvEmailRegisterFinish = tvEmailRegisterFinish;
    this.tvResend = tvResend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached. If attachToParent is true, addView below attaches it and
    // bind then runs on the attached tree, so a failure in bind leaves the root already in the
    // parent.
    View root = inflater.inflate(R.layout.activity_register_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterFinishBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Lookup order is btn_modify_email, btn_start, tv_email_register_finish, then tv_resend. With
    // the first three present and tv_resend missing, id holds R.id.tv_resend when the break
    // reaches the error path.
    missingId: {
      id = R.id.btn_modify_email;
      Button btnModifyEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnModifyEmail == null) {
        break missingId;
      }

      id = R.id.btn_start;
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.tv_email_register_finish;
      TextView tvEmailRegisterFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailRegisterFinish == null) {
        break missingId;
      }

      id = R.id.tv_resend;
      TextView tvResend = ViewBindings.findChildViewById(rootView, id);
      if (tvResend == null) {
        break missingId;
      }

      return new ActivityRegisterFinishBinding((LinearLayout) rootView, btnModifyEmail, btnStart,
          tvEmailRegisterFinish, tvResend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
