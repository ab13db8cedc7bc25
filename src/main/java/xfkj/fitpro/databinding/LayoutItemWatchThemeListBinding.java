/*
 * Gives typed access to the one ImageView, id img1, in the layout_item_watch_theme_list layout,
 * whose root is a FrameLayout. inflate passes the new root to bind, which wraps it together with
 * that ImageView or throws when img1 is not found.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xfkj.fitpro.R;

public final class LayoutItemWatchThemeListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView img1;

  private LayoutItemWatchThemeListBinding(@NonNull FrameLayout rootView, @NonNull ImageView img1) {
    this.rootView = rootView;
    this.img1 = img1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemWatchThemeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemWatchThemeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching happens below when requested and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_item_watch_theme_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemWatchThemeListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single required view, any failure reports img1.
      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      return new LayoutItemWatchThemeListBinding((FrameLayout) rootView, img1);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
