/*
 * Binds the layout_vertical_textview layout, a LinearLayout with a top ImageView, a space View and
 * three RxRunTextView fields, tvBig, tvLabel and tvSmall. inflate inflates detached, attaches by
 * hand if asked, and calls bind. bind finds the five children by ID and builds the binding only
 * when all are found; otherwise it throws a NullPointerException that names the first missing ID.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xfkj.fitpro.R;
import xfkj.fitpro.view.RxRunTextView;

public final class LayoutVerticalTextviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgLabelTop;

  /**
   * Typed only as View, so callers must cast if they need more than View methods.
   */
  @NonNull
  public final View space;

  @NonNull
  public final RxRunTextView tvBig;

  @NonNull
  public final RxRunTextView tvLabel;

  @NonNull
  public final RxRunTextView tvSmall;

  private LayoutVerticalTextviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgLabelTop, @NonNull View space, @NonNull RxRunTextView tvBig,
      @NonNull RxRunTextView tvLabel, @NonNull RxRunTextView tvSmall) {
    this.rootView = rootView;
    this.imgLabelTop = imgLabelTop;
    this.space = space;
    this.tvBig = tvBig;
    this.tvLabel = tvLabel;
    this.tvSmall = tvSmall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVerticalTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVerticalTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation means parent, if non-null, only contributes layout parameters; with
    // attachToParent true and a null parent, the addView below throws.
    View root = inflater.inflate(R.layout.layout_vertical_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVerticalTextviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is img_label_top, space, tv_big, tv_label, tv_small; if tv_big and tv_small are
    // both missing, id still holds tv_big at the break.
    missingId: {
      id = R.id.img_label_top;
      ImageView imgLabelTop = ViewBindings.findChildViewById(rootView, id);
      if (imgLabelTop == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_big;
      RxRunTextView tvBig = ViewBindings.findChildViewById(rootView, id);
      if (tvBig == null) {
        break missingId;
      }

      id = R.id.tv_label;
      RxRunTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_small;
      RxRunTextView tvSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvSmall == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a LinearLayout.
      return new LayoutVerticalTextviewBinding((LinearLayout) rootView, imgLabelTop, space, tvBig,
          tvLabel, tvSmall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
