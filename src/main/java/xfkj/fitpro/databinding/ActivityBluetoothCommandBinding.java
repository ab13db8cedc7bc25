/*
 * Binds the Bluetooth command layout, a LinearLayout root with two EditText fields, to typed
 * references. Inflation loads R.layout.activity_bluetooth_command. bind finds edt_tmp1, then
 * edt_tmp2, and throws a NullPointerException naming whichever is absent first.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xfkj.fitpro.R;

public final class ActivityBluetoothCommandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtTmp1;

  @NonNull
  public final EditText edtTmp2;

  /**
   * Both fields are EditText, so the order here must match bind's call or the two would be swapped
   * with no error.
   */
  private ActivityBluetoothCommandBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtTmp1, @NonNull EditText edtTmp2) {
    this.rootView = rootView;
    this.edtTmp1 = edtTmp1;
    this.edtTmp2 = edtTmp2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBluetoothCommandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBluetoothCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bluetooth_command, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBluetoothCommandBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID being searched, so after a break it identifies the absent field.
    missingId: {
      id = R.id.edt_tmp1;
      EditText edtTmp1 = ViewBindings.findChildViewById(rootView, id);
      if (edtTmp1 == null) {
        break missingId;
      }

      id = R.id.edt_tmp2;
      EditText edtTmp2 = ViewBindings.findChildViewById(rootView, id);
      if (edtTmp2 == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ActivityBluetoothCommandBinding((LinearLayout) rootView, edtTmp1, edtTmp2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
