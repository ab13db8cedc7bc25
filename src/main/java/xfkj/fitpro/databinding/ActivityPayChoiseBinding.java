/*
 * Wraps the activity_pay_choise layout, binding its LinearLayoutCompat root and two LinearLayout
 * children. inflate builds the tree and defers to bind. bind looks up the two ids in declaration
 * order and constructs the binding only if both exist. Otherwise it throws a NullPointerException
 * carrying the resource name of the missing id.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xfkj.fitpro.R;

public final class ActivityPayChoiseBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayout llAlipay;

  @NonNull
  public final LinearLayout llWechatPay;

  private ActivityPayChoiseBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayout llAlipay, @NonNull LinearLayout llWechatPay) {
    this.rootView = rootView;
    this.llAlipay = llAlipay;
    this.llWechatPay = llWechatPay;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayChoiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayChoiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens on the next line when
    // requested, and a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_pay_choise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayChoiseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If the first id is missing, the break happens before the second lookup runs. The error then
    // names only the first id, even when both are absent.
    missingId: {
      id = R.id.ll_alipay;
      LinearLayout llAlipay = ViewBindings.findChildViewById(rootView, id);
      if (llAlipay == null) {
        break missingId;
      }

      id = R.id.ll_wechat_pay;
      LinearLayout llWechatPay = ViewBindings.findChildViewById(rootView, id);
      if (llWechatPay == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayoutCompat.
      return new ActivityPayChoiseBinding((LinearLayoutCompat) rootView, llAlipay, llWechatPay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
