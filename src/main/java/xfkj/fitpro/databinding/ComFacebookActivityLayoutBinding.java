/*
 * Binds a layout whose FrameLayout root is itself the container that the binding exposes. Unlike
 * the bindings that search for child views, bind does no id lookup here, so it cannot fail on an
 * absent view. The only checks are the null test and the casts.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import xfkj.fitpro.R;

public final class ComFacebookActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout comFacebookFragmentContainer;

  private ComFacebookActivityLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout comFacebookFragmentContainer) {
    this.rootView = rootView;
    this.comFacebookFragmentContainer = comFacebookFragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComFacebookActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComFacebookActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.com_facebook_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComFacebookActivityLayoutBinding bind(@NonNull View rootView) {
    // A null rootView is rejected with a NullPointerException whose message is the parameter name,
    // before any cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container field and the root field end up holding the same object. Both casts throw
    // ClassCastException if the root is not a FrameLayout.
    FrameLayout comFacebookFragmentContainer = (FrameLayout) rootView;

    return new ComFacebookActivityLayoutBinding((FrameLayout) rootView,
        comFacebookFragmentContainer);
  }
}
