/*
 * Binds a layout rooted at a RelativeLayout to five of its descendants: an image, a view under
 * tv_email_login held only as a plain View, and three text views. Both inflate methods end in
 * bind, which looks the ids up in order and throws on the first missing one, so the constructor
 * only ever receives non-null views.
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

public final class IncludeLayoutLoginHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView logo;

  /**
   * Typed as View, not TextView, so unlike the other tv fields only View methods are available on
   * it without a cast.
   */
  @NonNull
  public final View tvEmailLogin;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvSkip;

  private IncludeLayoutLoginHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView logo, @NonNull View tvEmailLogin, @NonNull TextView tvForgetPwd,
      @NonNull TextView tvRegister, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.logo = logo;
    this.tvEmailLogin = tvEmailLogin;
    this.tvForgetPwd = tvForgetPwd;
    this.tvRegister = tvRegister;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLayoutLoginHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLayoutLoginHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that bind receives the layout root, not the parent;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.include_layout_login_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLayoutLoginHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error below.
    int id;
    // For example, if logo and tv_email_login are found but tv_forget_pwd is not, the block exits
    // with id set to R.id.tv_forget_pwd, and tv_register and tv_skip are never checked.
    missingId: {
      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.tv_email_login;
      View tvEmailLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailLogin == null) {
        break missingId;
      }

      id = R.id.tv_forget_pwd;
      TextView tvForgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPwd == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; a different root type throws
      // ClassCastException here.
      return new IncludeLayoutLoginHeaderBinding((RelativeLayout) rootView, logo, tvEmailLogin,
          tvForgetPwd, tvRegister, tvSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
