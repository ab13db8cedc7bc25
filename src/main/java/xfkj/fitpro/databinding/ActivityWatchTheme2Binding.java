/*
 * Binds the activity_watch_theme2 tree, exposing its RecyclerView as list next to the LinearLayout
 * root. Both inflate overloads end in bind, which looks list up by id and throws a
 * NullPointerException naming it when it is absent.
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

public final class ActivityWatchTheme2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  private ActivityWatchTheme2Binding(@NonNull LinearLayout rootView,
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
  public static ActivityWatchTheme2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent-derived layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWatchTheme2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root itself; addView does so when attachToParent is true and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_watch_theme2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWatchTheme2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; a different root type fails here with a
      // ClassCastException.
      return new ActivityWatchTheme2Binding((LinearLayout) rootView, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
