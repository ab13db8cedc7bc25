/*
 * Gives typed access to the layout_list_setting row, whose root is a RelativeLayout holding a
 * divider, two icons, a menu label and a version label. The one-argument inflate delegates to the
 * three-argument form, which inflates and then calls bind. bind resolves five children by ID and
 * returns a binding only when all are present; otherwise it throws, naming the missing ID.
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

public final class LayoutListSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View hline;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final TextView labMenuName;

  @NonNull
  public final TextView labVersion;

  /**
   * Same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  private LayoutListSettingBinding(@NonNull RelativeLayout rootView, @NonNull View hline,
      @NonNull ImageView iv, @NonNull ImageView ivLeft, @NonNull TextView labMenuName,
      @NonNull TextView labVersion, @NonNull RelativeLayout rlRoot) {
    this.rootView = rootView;
    this.hline = hline;
    this.iv = iv;
    this.ivLeft = ivLeft;
    this.labMenuName = labMenuName;
    this.labVersion = labVersion;
    this.rlRoot = rlRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; parent, when given, only shapes the layout parameters, and the explicit
    // addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_list_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListSettingBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is hline, iv, iv_Left, labMenuName, labVersion; id holds the one being
    // tried, so the first absent view in that order is the one reported.
    missingId: {
      id = R.id.hline;
      View hline = ViewBindings.findChildViewById(rootView, id);
      if (hline == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_Left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.labMenuName;
      TextView labMenuName = ViewBindings.findChildViewById(rootView, id);
      if (labMenuName == null) {
        break missingId;
      }

      id = R.id.labVersion;
      TextView labVersion = ViewBindings.findChildViewById(rootView, id);
      if (labVersion == null) {
        break missingId;
      }

      // No lookup here: rlRoot is the root itself cast to RelativeLayout, so it can never be
      // reported missing.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      return new LayoutListSettingBinding((RelativeLayout) rootView, hline, iv, ivLeft, labMenuName,
          labVersion, rlRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
