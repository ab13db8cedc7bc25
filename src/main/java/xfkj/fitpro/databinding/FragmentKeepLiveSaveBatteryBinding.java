/*
 * Holds the FrameLayout root of the fragment_keep_live_save_battery layout together with its one
 * required Button, so callers get typed access without repeated lookups. Both inflate overloads
 * pass the new tree to bind, which either builds the instance or throws if the button is absent.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xfkj.fitpro.R;

public final class FragmentKeepLiveSaveBatteryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnClick1;

  private FragmentKeepLiveSaveBatteryBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnClick1) {
    this.rootView = rootView;
    this.btnClick1 = btnClick1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKeepLiveSaveBatteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKeepLiveSaveBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params;
    // attaching is done separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_keep_live_save_battery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKeepLiveSaveBatteryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btn_click1;
      Button btnClick1 = ViewBindings.findChildViewById(rootView, id);
      if (btnClick1 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root class throws
      // ClassCastException here.
      return new FragmentKeepLiveSaveBatteryBinding((FrameLayout) rootView, btnClick1);
    }
    // Reached only through the break, so id still holds the lookup that failed, and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
