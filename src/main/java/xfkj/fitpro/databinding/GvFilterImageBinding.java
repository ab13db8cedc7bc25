/*
 * Binds the gv_filter_image layout, whose root is a SquareRelativeLayout from
 * com.luck.picture.lib, to two ImageViews and one TextView, all required. Both inflate overloads
 * delegate to bind. Bind resolves the children in the order fiv, iv_del, tv_duration and throws on
 * the first one absent, naming it. A returned instance therefore has all three child fields
 * non-null.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luck.picture.lib.widget.SquareRelativeLayout;

import xfkj.fitpro.R;

public final class GvFilterImageBinding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout rootView;

  @NonNull
  public final ImageView fiv;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final TextView tvDuration;

  /**
   * Private, so each instance comes from bind after all three children have been found.
   */
  private GvFilterImageBinding(@NonNull SquareRelativeLayout rootView, @NonNull ImageView fiv,
      @NonNull ImageView ivDel, @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.fiv = fiv;
    this.ivDel = ivDel;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GvFilterImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GvFilterImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params during inflation; actual attachment is the addView
    // call, which requires a non-null parent.
    View root = inflater.inflate(R.layout.gv_filter_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GvFilterImageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.fiv;
      // The result is cast to ImageView on assignment, so a view with this id but of another class
      // throws ClassCastException rather than returning null.
      ImageView fiv = ViewBindings.findChildViewById(rootView, id);
      if (fiv == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // The root must be a SquareRelativeLayout; any other root class makes this cast throw.
      return new GvFilterImageBinding((SquareRelativeLayout) rootView, fiv, ivDel, tvDuration);
    }
    // For example, if only tv_duration is absent, fiv and ivDel are found, id stays at
    // R.id.tv_duration, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
