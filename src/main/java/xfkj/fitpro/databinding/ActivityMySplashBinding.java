/*
 * Wraps the activity_my_splash layout, which exposes no child views, so binding only checks and
 * casts the root. inflate creates the tree and calls bind, and getRoot hands back that same
 * ConstraintLayout.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import xfkj.fitpro.R;

public final class ActivityMySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityMySplashBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMySplashBinding bind(@NonNull View rootView) {
    // There is no id to report here, so a null root is rejected with the parameter name as the
    // message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a ConstraintLayout.
    return new ActivityMySplashBinding((ConstraintLayout) rootView);
  }
}
