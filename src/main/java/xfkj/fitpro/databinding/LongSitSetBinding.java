/*
 * Binds the long_sit_set layout: two ImageView buttons, a LoopView, a title TextView and a
 * LinearLayout under a RelativeLayout root. Both inflate paths end in bind, which resolves every
 * required child once and passes them to the private constructor, so a built instance holds all
 * five. Callers either inflate fresh or pass a view whose layout already carries these ids.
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

import com.weigan.loopview.LoopView;

import xfkj.fitpro.R;

public final class LongSitSetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cancelSetBtn;

  @NonNull
  public final ImageView confirmSetBtn;

  @NonNull
  public final LoopView longsitItem;

  @NonNull
  public final TextView longsitTitle;

  @NonNull
  public final LinearLayout popLayout;

  private LongSitSetBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cancelSetBtn,
      @NonNull ImageView confirmSetBtn, @NonNull LoopView longsitItem,
      @NonNull TextView longsitTitle, @NonNull LinearLayout popLayout) {
    this.rootView = rootView;
    this.cancelSetBtn = cancelSetBtn;
    this.confirmSetBtn = confirmSetBtn;
    this.longsitItem = longsitItem;
    this.longsitTitle = longsitTitle;
    this.popLayout = popLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LongSitSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LongSitSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off and adding afterwards keeps one path for both cases. A true flag
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.long_sit_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LongSitSetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and each one first stores its id, so a null result breaks out
    // with id naming that view. If cancel_set_btn is found but confirm_set_btn is not, the search
    // stops there and the message names confirm_set_btn.
    missingId: {
      id = R.id.cancel_set_btn;
      ImageView cancelSetBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelSetBtn == null) {
        break missingId;
      }

      id = R.id.confirm_set_btn;
      ImageView confirmSetBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmSetBtn == null) {
        break missingId;
      }

      id = R.id.longsit_item;
      LoopView longsitItem = ViewBindings.findChildViewById(rootView, id);
      if (longsitItem == null) {
        break missingId;
      }

      id = R.id.longsit_title;
      TextView longsitTitle = ViewBindings.findChildViewById(rootView, id);
      if (longsitTitle == null) {
        break missingId;
      }

      id = R.id.pop_layout;
      LinearLayout popLayout = ViewBindings.findChildViewById(rootView, id);
      if (popLayout == null) {
        break missingId;
      }

      // The cast makes a root that is not a RelativeLayout fail with ClassCastException, even when
      // every child was found.
      return new LongSitSetBinding((RelativeLayout) rootView, cancelSetBtn, confirmSetBtn,
          longsitItem, longsitTitle, popLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
