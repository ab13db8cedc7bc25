/*
 * Wraps the API debug layout, whose only bound view is its ScrollView root; bind keeps no child
 * references.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import xfkj.fitpro.R;

public final class ActivityApiDebugBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  private ActivityApiDebugBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApiDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApiDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_api_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApiDebugBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast below and be stored, since casting null
    // does not throw.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails here with ClassCastException.
    return new ActivityApiDebugBinding((ScrollView) rootView);
  }
}
