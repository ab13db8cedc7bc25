/*
 * Binds a layout rooted at a LinearLayout that exposes no child views, only the root through
 * getRoot. inflate ends in bind, which only checks for null and casts.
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

public final class IncludeSignWeekBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private IncludeSignWeekBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSignWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSignWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_sign_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSignWeekBinding bind(@NonNull View rootView) {
    // No lookups run here, so this null check is the only validation; a root that is not a
    // LinearLayout throws ClassCastException on the next line.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new IncludeSignWeekBinding((LinearLayout) rootView);
  }
}
