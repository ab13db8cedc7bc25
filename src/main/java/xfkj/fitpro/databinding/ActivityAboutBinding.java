/*
 * Binds the about screen layout, whose root is a LinearLayout, to typed view references. Either
 * inflate overload loads R.layout.activity_about and passes the root to bind. bind looks up each
 * required child by ID in a fixed order and builds the instance from them. The first lookup that
 * returns null leaves the labelled block and ends in a NullPointerException naming that ID.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xfkj.fitpro.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final ImageView imgQrcode;

  /**
   * Not a child view: bind assigns the root itself here, so this is the same object that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout llAbout;

  @NonNull
  public final TextView tvLinkHelp;

  @NonNull
  public final TextView tvLinkOpenSoureceProtcol;

  @NonNull
  public final TextView tvLinkProtcol;

  @NonNull
  public final TextView tvVersion;

  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull Button btnShare,
      @NonNull ImageView imgQrcode, @NonNull LinearLayout llAbout, @NonNull TextView tvLinkHelp,
      @NonNull TextView tvLinkOpenSoureceProtcol, @NonNull TextView tvLinkProtcol,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.imgQrcode = imgQrcode;
    this.llAbout = llAbout;
    this.tvLinkHelp = tvLinkHelp;
    this.tvLinkOpenSoureceProtcol = tvLinkOpenSoureceProtcol;
    this.tvLinkProtcol = tvLinkProtcol;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so inflation can build layout params for it, with attach false;
    // attaching happens below under the caller's flag. If attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so when a break leaves this block, id
    // still holds the ID of the view that was not found.
    missingId: {
      id = R.id.btn_share;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.img_qrcode;
      ImageView imgQrcode = ViewBindings.findChildViewById(rootView, id);
      if (imgQrcode == null) {
        break missingId;
      }

      LinearLayout llAbout = (LinearLayout) rootView;

      id = R.id.tv_link_help;
      TextView tvLinkHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkHelp == null) {
        break missingId;
      }

      id = R.id.tv_link_open_sourece_protcol;
      TextView tvLinkOpenSoureceProtcol = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkOpenSoureceProtcol == null) {
        break missingId;
      }

      id = R.id.tv_link_protcol;
      TextView tvLinkProtcol = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkProtcol == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new ActivityAboutBinding((LinearLayout) rootView, btnShare, imgQrcode, llAbout,
          tvLinkHelp, tvLinkOpenSoureceProtcol, tvLinkProtcol, tvVersion);
    }
    // Turns the numeric ID into its resource name for the exception message, e.g. tv_version if
    // that view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
