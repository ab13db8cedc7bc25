/*
 * Binds the activity_health_habbit_rank_list layout and exposes its single RecyclerView as
 * rankList. Both inflate overloads lead to bind, which must find that child before it creates the
 * instance.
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

public final class ActivityHealthHabbitRankListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rankList;

  private ActivityHealthHabbitRankListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rankList) {
    this.rootView = rootView;
    this.rankList = rankList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthHabbitRankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthHabbitRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is attached by hand below when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_health_habbit_rank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthHabbitRankListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception below.
    int id;
    missingId: {
      // This id uses camel case (rankList), unlike the snake_case ids in the other layouts, so the
      // layout file must declare it with exactly that spelling.
      id = R.id.rankList;
      RecyclerView rankList = ViewBindings.findChildViewById(rootView, id);
      if (rankList == null) {
        break missingId;
      }

      // Throws ClassCastException unless the top-level element of the layout is a LinearLayout.
      return new ActivityHealthHabbitRankListBinding((LinearLayout) rootView, rankList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
