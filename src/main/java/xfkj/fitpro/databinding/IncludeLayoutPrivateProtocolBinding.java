/*
 * Binds a layout rooted at a LinearLayout to a checkbox and a text view found beneath it. Callers
 * reach bind either directly or through an inflate method. bind checks cx_protocol first and
 * tv_user_private_procity second, and throws naming the first missing id, so both fields are
 * non-null in any binding it returns.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xfkj.fitpro.R;

public final class IncludeLayoutPrivateProtocolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cxProtocol;

  @NonNull
  public final TextView tvUserPrivateProcity;

  private IncludeLayoutPrivateProtocolBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cxProtocol, @NonNull TextView tvUserPrivateProcity) {
    this.rootView = rootView;
    this.cxProtocol = cxProtocol;
    this.tvUserPrivateProcity = tvUserPrivateProcity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLayoutPrivateProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params during inflation. Only when attachToParent is true is it also
   * the container the root is added to, and it must then be non-null.
   */
  @NonNull
  public static IncludeLayoutPrivateProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_layout_private_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLayoutPrivateProtocolBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error below.
    int id;
    missingId: {
      id = R.id.cx_protocol;
      CheckBox cxProtocol = ViewBindings.findChildViewById(rootView, id);
      if (cxProtocol == null) {
        break missingId;
      }

      id = R.id.tv_user_private_procity;
      TextView tvUserPrivateProcity = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPrivateProcity == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; otherwise ClassCastException is thrown after both
      // children were found.
      return new IncludeLayoutPrivateProtocolBinding((LinearLayout) rootView, cxProtocol,
          tvUserPrivateProcity);
    }
    // id is R.id.cx_protocol if the checkbox was missing, otherwise R.id.tv_user_private_procity.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
