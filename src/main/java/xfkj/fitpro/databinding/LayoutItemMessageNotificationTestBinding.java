/*
 * Gives typed access to the one Button, id tv_content, in the
 * layout_item_message_notification_test layout, whose root is a FrameLayout. inflate hands the new
 * root to bind, which returns a binding wrapping that Button or throws when it is absent.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xfkj.fitpro.R;

public final class LayoutItemMessageNotificationTestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as Button, so the view found under tv_content must be a Button or the assignment in bind
   * fails.
   */
  @NonNull
  public final Button tvContent;

  private LayoutItemMessageNotificationTestBinding(@NonNull FrameLayout rootView,
      @NonNull Button tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemMessageNotificationTestBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemMessageNotificationTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after an unattached inflate, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_item_message_notification_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemMessageNotificationTestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_content;
      Button tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root passed to bind must be a FrameLayout for this cast to pass.
      return new LayoutItemMessageNotificationTestBinding((FrameLayout) rootView, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
