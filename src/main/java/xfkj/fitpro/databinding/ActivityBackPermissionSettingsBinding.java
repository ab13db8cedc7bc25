/*
 * Binds the background permission settings layout to typed references: a LinearLayout root with a
 * tab strip, a text view and a pager. Inflation loads R.layout.activity_back_permission_settings.
 * bind looks up the three children by ID in field order and throws a NullPointerException that
 * names the first missing ID. Nothing here links the tab strip to the pager.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import xfkj.fitpro.R;

public final class ActivityBackPermissionSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvDeviceFactoryName;

  @NonNull
  public final ViewPager viewPager;

  private ActivityBackPermissionSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull TextView tvDeviceFactoryName,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.tvDeviceFactoryName = tvDeviceFactoryName;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBackPermissionSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackPermissionSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. It is attached below only when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_back_permission_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBackPermissionSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order tabLayout, tv_device_factory_name, viewPager, so if several are
    // absent only the first is reported.
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_device_factory_name;
      TextView tvDeviceFactoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceFactoryName == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityBackPermissionSettingsBinding((LinearLayout) rootView, tabLayout,
          tvDeviceFactoryName, viewPager);
    }
    // Reached only through a break, with id left at the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
