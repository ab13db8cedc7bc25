/*
 * Binds the marker_begin layout, whose root view is itself the one exposed field. No child lookup
 * is done, and beginMarker and getRoot return the same View object.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import xfkj.fitpro.R;

public final class MarkerBeginBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View beginMarker;

  private MarkerBeginBinding(@NonNull View rootView, @NonNull View beginMarker) {
    this.rootView = rootView;
    this.beginMarker = beginMarker;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkerBeginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerBeginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.marker_begin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerBeginBinding bind(@NonNull View rootView) {
    // The only failure here is a null argument, reported by name, since there is no child to go
    // missing.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast changes nothing; beginMarker aliases rootView, so styling one styles the other.
    View beginMarker = (View) rootView;

    return new MarkerBeginBinding(rootView, beginMarker);
  }
}
