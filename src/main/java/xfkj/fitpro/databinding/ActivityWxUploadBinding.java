/*
 * Binds the activity_wx_upload layout: under a LinearLayout root it resolves an ImageView
 * img_qrcode, a ProgressBar and a TextView tv_reget_qrcode. Both inflate overloads end in bind.
 * bind checks the three ids in that order and throws a NullPointerException naming the first one
 * that is absent.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xfkj.fitpro.R;

public final class ActivityWxUploadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgQrcode;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvRegetQrcode;

  private ActivityWxUploadBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgQrcode,
      @NonNull ProgressBar progressBar, @NonNull TextView tvRegetQrcode) {
    this.rootView = rootView;
    this.imgQrcode = imgQrcode;
    this.progressBar = progressBar;
    this.tvRegetQrcode = tvRegetQrcode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWxUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching, so the root view gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWxUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wx_upload, parent, false);
    // Inflation never attaches, so this is the only place the view joins parent. A null parent
    // with attachToParent true fails on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWxUploadBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    missingId: {
      id = R.id.img_qrcode;
      ImageView imgQrcode = ViewBindings.findChildViewById(rootView, id);
      if (imgQrcode == null) {
        break missingId;
      }

      // Reached only once img_qrcode was found. If progressBar is absent, id is set here so the
      // message names it.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_reget_qrcode;
      TextView tvRegetQrcode = ViewBindings.findChildViewById(rootView, id);
      if (tvRegetQrcode == null) {
        break missingId;
      }

      return new ActivityWxUploadBinding((LinearLayout) rootView, imgQrcode, progressBar,
          tvRegetQrcode);
    }
    // The name is resolved only on failure, so the success path never touches Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
