/*
 * Wraps the views of the layout_list_msg_setting row in public final fields: a LinearLayout
 * holding a divider, an icon, title and tip text, a SwitchCompat and an inner RelativeLayout. Both
 * inflate overloads funnel into bind, which finds every child by ID before the private constructor
 * runs, so a binding exists only when all six views were found.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xfkj.fitpro.R;

public final class LayoutListMsgSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View hline;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final SwitchCompat ivStatus;

  @NonNull
  public final TextView labMenuName;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvTipsLabel;

  private LayoutListMsgSettingBinding(@NonNull LinearLayout rootView, @NonNull View hline,
      @NonNull ImageView ivLeft, @NonNull SwitchCompat ivStatus, @NonNull TextView labMenuName,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvTipsLabel) {
    this.rootView = rootView;
    this.hline = hline;
    this.ivLeft = ivLeft;
    this.ivStatus = ivStatus;
    this.labMenuName = labMenuName;
    this.rlRoot = rlRoot;
    this.tvTipsLabel = tvTipsLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListMsgSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListMsgSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent only lends its layout parameters and the addView below
    // does the attaching, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_list_msg_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListMsgSettingBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its ID in id, so breaking out of this block leaves id naming the
    // first absent view; with hline and iv_Left both missing, the message names hline.
    missingId: {
      id = R.id.hline;
      View hline = ViewBindings.findChildViewById(rootView, id);
      if (hline == null) {
        break missingId;
      }

      id = R.id.iv_Left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_status;
      SwitchCompat ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.labMenuName;
      TextView labMenuName = ViewBindings.findChildViewById(rootView, id);
      if (labMenuName == null) {
        break missingId;
      }

      id = R.id.rlRoot;
      RelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.tv_tips_label;
      TextView tvTipsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsLabel == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new LayoutListMsgSettingBinding((LinearLayout) rootView, hline, ivLeft, ivStatus,
          labMenuName, rlRoot, tvTipsLabel);
    }
    // Turns the numeric ID into its resource name for the message, so a caller gets an exception
    // rather than a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
