/*
 * Binds the activity_welcome layout, whose root is a ConstraintLayout, and exposes the FrameLayout
 * frm_logo found beneath it. inflate creates the view tree and passes it to bind, which either
 * builds the binding or throws, naming the missing id.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xfkj.fitpro.R;

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frmLogo;

  private ActivityWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frmLogo) {
    this.rootView = rootView;
    this.frmLogo = frmLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root stays the ConstraintLayout itself. If parent were returned
    // instead, the cast in bind would fail.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    missingId: {
      id = R.id.frm_logo;
      // A null result means the layout lacks frm_logo. Control then skips the constructor and
      // reaches the throw below.
      FrameLayout frmLogo = ViewBindings.findChildViewById(rootView, id);
      if (frmLogo == null) {
        break missingId;
      }

      return new ActivityWelcomeBinding((ConstraintLayout) rootView, frmLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
