/*
 * Binds the activity_sport_history layout, a LinearLayout root holding a spinner, a tab strip and
 * a pager, to typed fields. The inflate overloads build the tree and then call bind. bind resolves
 * the three children by id in a fixed order and either returns a fully populated binding or throws
 * with the first absent id.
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

import com.google.android.material.tabs.TabLayout;

import xfkj.fitpro.R;
import xfkj.fitpro.view.MyViewPager;
import xfkj.fitpro.view.skin.SkinMaterialSpinner;

public final class ActivitySportHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SkinMaterialSpinner spinner;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MyViewPager viewPager;

  private ActivitySportHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull SkinMaterialSpinner spinner, @NonNull TabLayout tabLayout,
      @NonNull MyViewPager viewPager) {
    this.rootView = rootView;
    this.spinner = spinner;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySportHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySportHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the layout root, which bind casts to
    // LinearLayout. Attaching happens afterwards through addView when requested, and then parent
    // must not be null.
    View root = inflater.inflate(R.layout.activity_sport_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySportHistoryBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order spinner, tabLayout, viewPager decides which id is reported when more than one
      // view is missing.
      id = R.id.spinner;
      SkinMaterialSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      MyViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a LinearLayout.
      return new ActivitySportHistoryBinding((LinearLayout) rootView, spinner, tabLayout,
          viewPager);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
