/*
 * Gives typed access to the views of the layout_item_contract layout: a RelativeLayout root with
 * an ImageView and up to three TextViews. bind requires img_vator, tv_name and tv_number and
 * throws if any is absent, while tv_sos is looked up without a check, so tvSos is the one field
 * callers must test for null.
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

public final class LayoutItemContractBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgVator;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @Nullable
  public final TextView tvSos;

  /**
   * tvSos alone may be null; the other three are guaranteed by bind.
   */
  private LayoutItemContractBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgVator,
      @NonNull TextView tvName, @NonNull TextView tvNumber, @Nullable TextView tvSos) {
    this.rootView = rootView;
    this.imgVator = imgVator;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvSos = tvSos;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemContractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by hand after inflating unattached, so a true value with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.layout_item_contract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemContractBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Required lookups run in order and stop at the first absent id, which id keeps for the
      // message.
      id = R.id.img_vator;
      ImageView imgVator = ViewBindings.findChildViewById(rootView, id);
      if (imgVator == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // tv_sos is optional in this layout
      TextView tvSos = ViewBindings.findChildViewById(rootView, R.id.tv_sos);

      // A missing tv_sos never breaks out of the block, so the error below can only name
      // img_vator, tv_name or tv_number.
      return new LayoutItemContractBinding((RelativeLayout) rootView, imgVator, tvName, tvNumber,
          tvSos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
