/*
 * Turns the activity_data_access_rationale layout into an object holding its root LinearLayout
 * together with a Button, a RecyclerView, a nested LinearLayout and a TextView. inflate builds the
 * tree and passes its root to bind. bind checks the four ids in a fixed order and throws a
 * NullPointerException naming the first one missing, so returned instances have all four fields
 * non-null.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xfkj.fitpro.R;

public final class ActivityDataAccessRationaleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout llPrivaticy;

  @NonNull
  public final TextView tvAgree;

  private ActivityDataAccessRationaleBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirm, @NonNull RecyclerView list, @NonNull LinearLayout llPrivaticy,
      @NonNull TextView tvAgree) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.list = list;
    this.llPrivaticy = llPrivaticy;
    this.tvAgree = tvAgree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDataAccessRationaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDataAccessRationaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned value is the layout's root; the parent only provides
    // layout params.
    View root = inflater.inflate(R.layout.activity_data_access_rationale, parent, false);
    // Attaching needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDataAccessRationaleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The lookup order decides what is reported: tv_agree is checked last, so if it and
    // btn_confirm are both missing, the message names btn_confirm.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.ll_privaticy;
      LinearLayout llPrivaticy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivaticy == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      // Needs the layout's root to be a LinearLayout; any other root class throws
      // ClassCastException here.
      return new ActivityDataAccessRationaleBinding((LinearLayout) rootView, btnConfirm, list,
          llPrivaticy, tvAgree);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
