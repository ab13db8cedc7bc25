/*
 * Wraps the item_layout_watch_theme2 layout. inflate builds the view tree, and bind looks up the
 * RecyclerView and the title TextView inside it. The resulting object hands those views to callers
 * as final fields, next to the LinearLayout root. Both inflate overloads end in bind, so every
 * instance has passed the same lookup and cast checks.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xfkj.fitpro.R;

public final class ItemLayoutWatchTheme2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only place instances are made, and bind has already checked each
   * argument for null.
   */
  private ItemLayoutWatchTheme2Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView itemList, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itemList = itemList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutWatchTheme2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutWatchTheme2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it only uses parent to build the root's layout
    // params. Attaching is done by hand below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_layout_watch_theme2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutWatchTheme2Binding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.item_list;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemLayoutWatchTheme2Binding((LinearLayout) rootView, itemList, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
