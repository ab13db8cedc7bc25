/*
 * Binds layout_camera_time_item: a RelativeLayout root with an ImageView, labCheck, and a
 * TextView, labTime. inflate builds the views, and bind looks up both ids in that order, failing
 * with a NullPointerException that names the first id not found.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xfkj.fitpro.R;

public final class LayoutCameraTimeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView labCheck;

  @NonNull
  public final TextView labTime;

  private LayoutCameraTimeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView labCheck, @NonNull TextView labTime) {
    this.rootView = rootView;
    this.labCheck = labCheck;
    this.labTime = labTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCameraTimeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCameraTimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_camera_time_item, parent, false);
    // Attaching after inflating means the returned binding's root is the same view that was just
    // added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCameraTimeItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.labCheck;
      ImageView labCheck = ViewBindings.findChildViewById(rootView, id);
      if (labCheck == null) {
        break missingId;
      }

      id = R.id.labTime;
      TextView labTime = ViewBindings.findChildViewById(rootView, id);
      if (labTime == null) {
        break missingId;
      }

      // Both children were found, so the binding is built here. The root cast throws
      // ClassCastException if the layout's top view is not a RelativeLayout.
      return new LayoutCameraTimeItemBinding((RelativeLayout) rootView, labCheck, labTime);
    }
    // id holds R.id.labCheck or R.id.labTime, whichever lookup came back null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
