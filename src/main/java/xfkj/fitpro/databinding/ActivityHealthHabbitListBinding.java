/*
 * Binds the activity_health_habbit_list layout and exposes its single SwipeMenuRecyclerView. Both
 * inflate overloads end in bind, which checks for that one child before building the instance.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import xfkj.fitpro.R;

public final class ActivityHealthHabbitListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeMenuRecyclerView habbitList;

  private ActivityHealthHabbitListBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeMenuRecyclerView habbitList) {
    this.rootView = rootView;
    this.habbitList = habbitList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthHabbitListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthHabbitListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout's own root comes back, not the parent. When
    // attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.activity_health_habbit_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthHabbitListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception below.
    int id;
    missingId: {
      id = R.id.habbit_list;
      // This is the only required child. If it is missing, control skips the return and the
      // exception names habbit_list.
      SwipeMenuRecyclerView habbitList = ViewBindings.findChildViewById(rootView, id);
      if (habbitList == null) {
        break missingId;
      }

      // The cast requires the top-level element to be a LinearLayout, and throws
      // ClassCastException otherwise.
      return new ActivityHealthHabbitListBinding((LinearLayout) rootView, habbitList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
