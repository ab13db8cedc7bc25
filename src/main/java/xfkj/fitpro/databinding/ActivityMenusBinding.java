/*
 * Wraps the menus layout, a LinearLayout root with one required FrameLayout, frag_home, in a typed
 * holder. inflate loads the layout, optionally adds it to a parent, then calls bind. bind looks up
 * frag_home and builds the holder, or throws a NullPointerException naming the id when it is
 * absent.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xfkj.fitpro.R;

public final class ActivityMenusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragHome;

  private ActivityMenusBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fragHome) {
    this.rootView = rootView;
    this.fragHome = fragHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is the layout root, not the parent. The
    // parent only supplies layout params, and addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.activity_menus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenusBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.frag_home;
      FrameLayout fragHome = ViewBindings.findChildViewById(rootView, id);
      if (fragHome == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout, or it throws ClassCastException.
      return new ActivityMenusBinding((LinearLayout) rootView, fragHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
