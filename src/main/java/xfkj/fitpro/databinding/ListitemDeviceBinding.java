/*
 * Binds the listitem_device layout, a LinearLayout with deviceName and deviceAddress TextViews.
 * inflate inflates detached, attaches to parent if asked and calls bind. bind looks up
 * device_address before device_name and returns a binding only when both are present.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xfkj.fitpro.R;

public final class ListitemDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deviceAddress;

  @NonNull
  public final TextView deviceName;

  private ListitemDeviceBinding(@NonNull LinearLayout rootView, @NonNull TextView deviceAddress,
      @NonNull TextView deviceName) {
    this.rootView = rootView;
    this.deviceAddress = deviceAddress;
    this.deviceName = deviceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; the addView below attaches the row and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.listitem_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemDeviceBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a break reports device_address when that view is
    // missing, even if device_name is also missing.
    missingId: {
      id = R.id.device_address;
      TextView deviceAddress = ViewBindings.findChildViewById(rootView, id);
      if (deviceAddress == null) {
        break missingId;
      }

      id = R.id.device_name;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new ListitemDeviceBinding((LinearLayout) rootView, deviceAddress, deviceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
