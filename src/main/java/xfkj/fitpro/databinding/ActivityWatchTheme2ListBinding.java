/*
 * Wraps the inflated activity_watch_theme2_list layout so callers reach its LinearLayout root and
 * its RecyclerView without repeated lookups. Callers can inflate, which creates the view tree and
 * then binds it, or they can pass an already inflated tree to bind. Both paths end in the private
 * constructor, which stores the two references.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xfkj.fitpro.R;

public final class ActivityWatchTheme2ListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  private ActivityWatchTheme2ListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWatchTheme2ListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWatchTheme2ListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root pointing at the layout's own top view rather than at parent, and
    // bind needs that view for its cast. Parent, when given, still supplies the layout params, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_watch_theme2_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWatchTheme2ListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      return new ActivityWatchTheme2ListBinding((LinearLayout) rootView, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
