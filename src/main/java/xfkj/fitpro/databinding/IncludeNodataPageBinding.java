/*
 * Binds a layout whose root is itself the only bound view. No child lookup happens, and both the
 * root and noAlarmTipBox refer to the same LinearLayout object.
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

public final class IncludeNodataPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout noAlarmTipBox;

  private IncludeNodataPageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout noAlarmTipBox) {
    this.rootView = rootView;
    this.noAlarmTipBox = noAlarmTipBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeNodataPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeNodataPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_nodata_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNodataPageBinding bind(@NonNull View rootView) {
    // An explicit null check is needed here because there is no child lookup to fail first; a null
    // root throws with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the same object as rootView, cast for the field, so changes made through
    // noAlarmTipBox also change what getRoot returns.
    LinearLayout noAlarmTipBox = (LinearLayout) rootView;

    return new IncludeNodataPageBinding((LinearLayout) rootView, noAlarmTipBox);
  }
}
