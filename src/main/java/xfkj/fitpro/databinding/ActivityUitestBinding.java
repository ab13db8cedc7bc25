/*
 * Wraps the activity_uitest tree, whose root is a ConstraintLayout with no child references kept,
 * so bind only checks and casts the root.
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

public final class ActivityUitestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityUitestBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUitestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUitestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; addView below does so and then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_uitest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUitestBinding bind(@NonNull View rootView) {
    // With no child lookups to fail first, bind rejects a null root itself, with the message
    // "rootView", before reaching the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityUitestBinding((ConstraintLayout) rootView);
  }
}
