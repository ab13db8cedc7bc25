/*
 * Turns the activity_clock_dial_list layout into an object holding its root LinearLayout, a
 * TabLayout and a ViewPager. inflate builds the tree and bind looks up both children by id,
 * throwing with the resource name of whichever is missing first.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import xfkj.fitpro.R;

public final class ActivityClockDialListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field shares its name with its type; in type position the name still means the class, but
   * a dotted TabLayout.x inside this class is read through the field.
   */
  @NonNull
  public final TabLayout TabLayout;

  @NonNull
  public final ViewPager ViewPager;

  private ActivityClockDialListBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout TabLayout, @NonNull ViewPager ViewPager) {
    this.rootView = rootView;
    this.TabLayout = TabLayout;
    this.ViewPager = ViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClockDialListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClockDialListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, and attaching is done below, so bind always receives this layout's
    // root.
    View root = inflater.inflate(R.layout.activity_clock_dial_list, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClockDialListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is assigned before each search. If TabLayout is found but ViewPager is not, id holds
    // R.id.ViewPager when the break jumps to the message.
    missingId: {
      id = R.id.TabLayout;
      TabLayout TabLayout = ViewBindings.findChildViewById(rootView, id);
      if (TabLayout == null) {
        break missingId;
      }

      id = R.id.ViewPager;
      ViewPager ViewPager = ViewBindings.findChildViewById(rootView, id);
      if (ViewPager == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or ClassCastException is thrown.
      return new ActivityClockDialListBinding((LinearLayout) rootView, TabLayout, ViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
