/*
 * Binds the include_auth layout, a LinearLayout root with six ImageButtons. Five of them are
 * required, and one, imgBtnLoginGoogle, is allowed to be absent. Bind resolves them in field order
 * and throws, naming it, on the first required button not found; the optional lookup never leads
 * to that exception. Callers must therefore null-check imgBtnLoginGoogle, while the other five
 * fields are non-null in any returned instance.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xfkj.fitpro.R;

public final class IncludeAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton imgBtnLoginFb;

  /**
   * Set from a lookup in bind that has no null check, so it is null whenever the inflated layout
   * lacks img_btn_login_google, and no exception is raised for that.
   */
  @Nullable
  public final ImageButton imgBtnLoginGoogle;

  @NonNull
  public final ImageButton imgBtnLoginQq;

  @NonNull
  public final ImageButton imgBtnLoginSina;

  @NonNull
  public final ImageButton imgBtnLoginTw;

  @NonNull
  public final ImageButton imgBtnLoginWechat;

  /**
   * Accepts null only for imgBtnLoginGoogle, matching the single lookup in bind that skips the
   * null check.
   */
  private IncludeAuthBinding(@NonNull LinearLayout rootView, @NonNull ImageButton imgBtnLoginFb,
      @Nullable ImageButton imgBtnLoginGoogle, @NonNull ImageButton imgBtnLoginQq,
      @NonNull ImageButton imgBtnLoginSina, @NonNull ImageButton imgBtnLoginTw,
      @NonNull ImageButton imgBtnLoginWechat) {
    this.rootView = rootView;
    this.imgBtnLoginFb = imgBtnLoginFb;
    this.imgBtnLoginGoogle = imgBtnLoginGoogle;
    this.imgBtnLoginQq = imgBtnLoginQq;
    this.imgBtnLoginSina = imgBtnLoginSina;
    this.imgBtnLoginTw = imgBtnLoginTw;
    this.imgBtnLoginWechat = imgBtnLoginWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, and addView below does the attaching, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.include_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAuthBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by its id.
    // The Google button is optional and may be null.
    int id;
    missingId: {
      id = R.id.img_btn_login_fb;
      ImageButton imgBtnLoginFb = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnLoginFb == null) {
        break missingId;
      }

      // id is not reassigned here, so this lookup can never be the one reported; a later required
      // lookup sets id itself before its check, and the message stays correct.
      ImageButton imgBtnLoginGoogle = ViewBindings.findChildViewById(rootView, R.id.img_btn_login_google);

      id = R.id.img_btn_login_qq;
      ImageButton imgBtnLoginQq = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnLoginQq == null) {
        break missingId;
      }

      id = R.id.img_btn_login_sina;
      ImageButton imgBtnLoginSina = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnLoginSina == null) {
        break missingId;
      }

      id = R.id.img_btn_login_tw;
      ImageButton imgBtnLoginTw = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnLoginTw == null) {
        break missingId;
      }

      id = R.id.img_btn_login_wechat;
      ImageButton imgBtnLoginWechat = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnLoginWechat == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root class throws ClassCastException here.
      return new IncludeAuthBinding((LinearLayout) rootView, imgBtnLoginFb, imgBtnLoginGoogle,
          imgBtnLoginQq, imgBtnLoginSina, imgBtnLoginTw, imgBtnLoginWechat);
    }
    // For example, if img_btn_login_qq is absent, id was set to R.id.img_btn_login_qq just before
    // the check, so that name is reported even though the optional lookup came in between.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
