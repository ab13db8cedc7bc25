/*
 * Wraps the activity_personal_info_sub layout with a binding that holds only its LinearLayout
 * root, because bind looks up no child views. inflate creates the tree, and bind checks it and
 * casts it.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import xfkj.fitpro.R;

public final class ActivityPersonalInfoSubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityPersonalInfoSubBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalInfoSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalInfoSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_personal_info_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalInfoSubBinding bind(@NonNull View rootView) {
    // Enforces the @NonNull contract at run time: a null argument fails here with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // With no child lookup, any LinearLayout is accepted; a root of another type throws
    // ClassCastException.
    return new ActivityPersonalInfoSubBinding((LinearLayout) rootView);
  }
}
