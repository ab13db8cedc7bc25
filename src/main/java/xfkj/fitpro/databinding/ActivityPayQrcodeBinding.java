/*
 * Wraps the activity_pay_qrcode layout: a LinearLayoutCompat root holding a Button, an ImageView
 * and five TextViews, each exposed as a final field. Both inflate overloads end in bind, which
 * resolves the seven ids in declaration order. It builds the binding only when all seven are
 * present; otherwise a NullPointerException names the first id not found. getRoot returns the
 * exact view given to bind.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xfkj.fitpro.R;

/**
 * Instances exist only through bind, so every field is non-null for the life of the object.
 */
public final class ActivityPayQrcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnBind;

  @NonNull
  public final ImageView imgQrcode;

  /**
   * The four numbered TextViews are separate fields rather than a collection, so code that walks
   * them has to name each one.
   */
  @NonNull
  public final TextView tvQrcodeOpr1;

  @NonNull
  public final TextView tvQrcodeOpr2;

  @NonNull
  public final TextView tvQrcodeOpr3;

  @NonNull
  public final TextView tvQrcodeOpr4;

  @NonNull
  public final TextView tvQrcodeTips1;

  private ActivityPayQrcodeBinding(@NonNull LinearLayoutCompat rootView, @NonNull Button btnBind,
      @NonNull ImageView imgQrcode, @NonNull TextView tvQrcodeOpr1, @NonNull TextView tvQrcodeOpr2,
      @NonNull TextView tvQrcodeOpr3, @NonNull TextView tvQrcodeOpr4,
      @NonNull TextView tvQrcodeTips1) {
    this.rootView = rootView;
    this.btnBind = btnBind;
    this.imgQrcode = imgQrcode;
    this.tvQrcodeOpr1 = tvQrcodeOpr1;
    this.tvQrcodeOpr2 = tvQrcodeOpr2;
    this.tvQrcodeOpr3 = tvQrcodeOpr3;
    this.tvQrcodeOpr4 = tvQrcodeOpr4;
    this.tvQrcodeTips1 = tvQrcodeTips1;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params only. The root is added to it afterwards when attachToParent
   * is true, and that addView throws if parent is null.
   */
  @NonNull
  public static ActivityPayQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pay_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayQrcodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if btn_bind, img_qrcode and tv_qrcode_opr_1 are found but tv_qrcode_opr_2 is not,
    // id still holds R.id.tv_qrcode_opr_2 at the break. The remaining three lookups never run.
    missingId: {
      id = R.id.btn_bind;
      // The lookup's generic return type makes this assignment a cast. A view of another class
      // under btn_bind fails here with ClassCastException instead of yielding null.
      Button btnBind = ViewBindings.findChildViewById(rootView, id);
      if (btnBind == null) {
        break missingId;
      }

      id = R.id.img_qrcode;
      ImageView imgQrcode = ViewBindings.findChildViewById(rootView, id);
      if (imgQrcode == null) {
        break missingId;
      }

      id = R.id.tv_qrcode_opr_1;
      TextView tvQrcodeOpr1 = ViewBindings.findChildViewById(rootView, id);
      if (tvQrcodeOpr1 == null) {
        break missingId;
      }

      id = R.id.tv_qrcode_opr_2;
      TextView tvQrcodeOpr2 = ViewBindings.findChildViewById(rootView, id);
      if (tvQrcodeOpr2 == null) {
        break missingId;
      }

      id = R.id.tv_qrcode_opr_3;
      TextView tvQrcodeOpr3 = ViewBindings.findChildViewById(rootView, id);
      if (tvQrcodeOpr3 == null) {
        break missingId;
      }

      id = R.id.tv_qrcode_opr_4;
      TextView tvQrcodeOpr4 = ViewBindings.findChildViewById(rootView, id);
      if (tvQrcodeOpr4 == null) {
        break missingId;
      }

      id = R.id.tv_qrcode_tips_1;
      TextView tvQrcodeTips1 = ViewBindings.findChildViewById(rootView, id);
      if (tvQrcodeTips1 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // LinearLayoutCompat.
      return new ActivityPayQrcodeBinding((LinearLayoutCompat) rootView, btnBind, imgQrcode,
          tvQrcodeOpr1, tvQrcodeOpr2, tvQrcodeOpr3, tvQrcodeOpr4, tvQrcodeTips1);
    }
    // The resource name is looked up only on failure, so successful binds never touch Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
