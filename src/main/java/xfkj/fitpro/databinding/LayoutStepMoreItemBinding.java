/*
 * Binds the layout_step_more_item layout, a RelativeLayout containing an icon, a bottom View, a
 * labDanwei TextView, an RxRunTextView labHead and a LinearLayout llHead. Callers inflate,
 * optionally attaching to a parent, and receive the binding from bind. bind looks up all five
 * children by ID and returns only when each is present; otherwise a NullPointerException names the
 * first ID that failed.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xfkj.fitpro.R;
import xfkj.fitpro.view.RxRunTextView;

public final class LayoutStepMoreItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv;

  /**
   * Declared as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View labBottom;

  @NonNull
  public final TextView labDanwei;

  @NonNull
  public final RxRunTextView labHead;

  @NonNull
  public final LinearLayout llHead;

  private LayoutStepMoreItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv,
      @NonNull View labBottom, @NonNull TextView labDanwei, @NonNull RxRunTextView labHead,
      @NonNull LinearLayout llHead) {
    this.rootView = rootView;
    this.iv = iv;
    this.labBottom = labBottom;
    this.labDanwei = labDanwei;
    this.labHead = labHead;
    this.llHead = llHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStepMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStepMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The detached inflate lets parent set layout parameters without adding the view; the addView
    // below does that and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_step_more_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStepMoreItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order iv, labBottom, labDanwei, labHead, llHead, and id tracks the
    // current one, so the reported ID is the earliest missing in that order.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.labBottom;
      View labBottom = ViewBindings.findChildViewById(rootView, id);
      if (labBottom == null) {
        break missingId;
      }

      id = R.id.labDanwei;
      TextView labDanwei = ViewBindings.findChildViewById(rootView, id);
      if (labDanwei == null) {
        break missingId;
      }

      id = R.id.labHead;
      RxRunTextView labHead = ViewBindings.findChildViewById(rootView, id);
      if (labHead == null) {
        break missingId;
      }

      id = R.id.llHead;
      LinearLayout llHead = ViewBindings.findChildViewById(rootView, id);
      if (llHead == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new LayoutStepMoreItemBinding((RelativeLayout) rootView, iv, labBottom, labDanwei,
          labHead, llHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
