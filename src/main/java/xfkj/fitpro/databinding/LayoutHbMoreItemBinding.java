/*
 * Gives typed access to the views of the layout_hb_more_item layout: a RelativeLayout root with an
 * ImageView, two TextViews and a LinearLayout. The inflate overloads inflate that layout and pass
 * its root to bind, which returns a binding only when all four ids are found beneath it and throws
 * otherwise.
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

public final class LayoutHbMoreItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView labBottom;

  @NonNull
  public final TextView labHead;

  @NonNull
  public final LinearLayout llHead;

  private LayoutHbMoreItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv,
      @NonNull TextView labBottom, @NonNull TextView labHead, @NonNull LinearLayout llHead) {
    this.rootView = rootView;
    this.iv = iv;
    this.labBottom = labBottom;
    this.labHead = labHead;
    this.llHead = llHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHbMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHbMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout parameters here; the view is added to it
    // separately when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_hb_more_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHbMoreItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order iv, labBottom, labHead, llHead, and the first one to return null
    // ends the block with id still holding that view's id.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.labBottom;
      TextView labBottom = ViewBindings.findChildViewById(rootView, id);
      if (labBottom == null) {
        break missingId;
      }

      id = R.id.labHead;
      TextView labHead = ViewBindings.findChildViewById(rootView, id);
      if (labHead == null) {
        break missingId;
      }

      id = R.id.llHead;
      LinearLayout llHead = ViewBindings.findChildViewById(rootView, id);
      if (llHead == null) {
        break missingId;
      }

      return new LayoutHbMoreItemBinding((RelativeLayout) rootView, iv, labBottom, labHead,
          llHead);
    }
    // The exception message carries the full resource name of the missing id rather than its
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
