/*
 * Binds the layout_list_space layout, a LinearLayout with one TextView, labName. Inflating goes
 * through bind, which either finds labName by ID and builds the binding or throws a
 * NullPointerException carrying the resource name of that ID.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xfkj.fitpro.R;

public final class LayoutListSpaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView labName;

  private LayoutListSpaceBinding(@NonNull LinearLayout rootView, @NonNull TextView labName) {
    this.rootView = rootView;
    this.labName = labName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that, when attachToParent is true, the addView below can
    // attach it; a null parent in that case fails at addView.
    View root = inflater.inflate(R.layout.layout_list_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListSpaceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.labName;
      TextView labName = ViewBindings.findChildViewById(rootView, id);
      if (labName == null) {
        break missingId;
      }

      // Casting assumes the root is a LinearLayout.
      return new LayoutListSpaceBinding((LinearLayout) rootView, labName);
    }
    // With only one lookup, id here is always R.id.labName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
