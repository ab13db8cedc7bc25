/*
 * Wraps the include_habbit_details_sign_week layout and exposes only its LinearLayout root, with
 * no child fields. inflate and bind both end in an instance that holds just that root.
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

public final class IncludeHabbitDetailsSignWeekBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private IncludeHabbitDetailsSignWeekBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHabbitDetailsSignWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHabbitDetailsSignWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_habbit_details_sign_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHabbitDetailsSignWeekBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this explicit check is the only place a null root is
    // rejected before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new IncludeHabbitDetailsSignWeekBinding((LinearLayout) rootView);
  }
}
