/*
 * Connects SportFragment to its inflated layout: required views are looked up by id, cast and
 * stored in the fragment's fields, and the clickable ones get debouncing listeners that call the
 * fragment's handlers. The three km labels share mOnClickEnterHistoryMotionPage, and the three
 * start image buttons share mOnClickEnterSportMode. Each of those passes the clicked view so the
 * handler can switch on its id. unbind reverses the constructor once: it nulls the fragment's
 * fields, removes the listeners and clears the kept references.
 */
package xfkj.fitpro.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import xfkj.fitpro.R;
import xfkj.fitpro.view.SportTypeGradientColorTextView;

public class SportFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private SportFragment target;

  /**
   * The eight View fields exist so unbind can detach listeners. btnStartSport and btnSettings have
   * no matching field on the fragment.
   */
  private View tvRunKm;

  private View tvWalkKm;

  private View tvBike;

  private View imgRunStart;

  private View imgWalkStart;

  private View imgBikeStart;

  private View btnStartSport;

  private View btnSettings;

  public SportFragment_ViewBinding(final SportFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up the view and checks its type in one step, and throws if the
    // id is missing or the type differs.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mTvTotalSportLabel = Utils.findRequiredViewAsType(source, R.id.tv_total_sport_label, "field 'mTvTotalSportLabel'", TextView.class);
    target.mStartSport = Utils.findRequiredViewAsType(source, R.id.start_sport, "field 'mStartSport'", SportTypeGradientColorTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_run_km, "field 'mTvRunKm' and method 'mOnClickEnterHistoryMotionPage'");
    target.mTvRunKm = Utils.castView(view, R.id.tv_run_km, "field 'mTvRunKm'", TextView.class);
    tvRunKm = view;
    // The debouncing listener drops a rapid second tap while the first is still being handled, so
    // a history or map page is not opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing v lets the shared handler tell the three labels apart by id. For example,
        // tv_bike_km leads to history mode 3.
        target.mOnClickEnterHistoryMotionPage(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_walk_km, "field 'mTvWalkKm' and method 'mOnClickEnterHistoryMotionPage'");
    target.mTvWalkKm = Utils.castView(view, R.id.tv_walk_km, "field 'mTvWalkKm'", TextView.class);
    tvWalkKm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mOnClickEnterHistoryMotionPage(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bike_km, "field 'mTvBike' and method 'mOnClickEnterHistoryMotionPage'");
    target.mTvBike = Utils.castView(view, R.id.tv_bike_km, "field 'mTvBike'", TextView.class);
    tvBike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mOnClickEnterHistoryMotionPage(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_run_start, "field 'mImgRunStart' and method 'mOnClickEnterSportMode'");
    target.mImgRunStart = Utils.castView(view, R.id.img_run_start, "field 'mImgRunStart'", ImageButton.class);
    imgRunStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mOnClickEnterSportMode(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_walk_start, "field 'mImgWalkStart' and method 'mOnClickEnterSportMode'");
    target.mImgWalkStart = Utils.castView(view, R.id.img_walk_start, "field 'mImgWalkStart'", ImageButton.class);
    imgWalkStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mOnClickEnterSportMode(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_bike_start, "field 'mImgBikeStart' and method 'mOnClickEnterSportMode'");
    target.mImgBikeStart = Utils.castView(view, R.id.img_bike_start, "field 'mImgBikeStart'", ImageButton.class);
    imgBikeStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mOnClickEnterSportMode(v);
      }
    });
    // Bound only for its click, so the view is not copied into any fragment field.
    view = Utils.findRequiredView(source, R.id.btn_start_sport, "method 'onMBtnStartSportClicked'");
    btnStartSport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMBtnStartSportClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_settings, "method 'onMBtnSettingsClicked'");
    btnSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMBtnSettingsClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SportFragment target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on the nulled
    // references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields lets the fragment drop its references to the views.
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mTvTotalSportLabel = null;
    target.mStartSport = null;
    target.mTvRunKm = null;
    target.mTvWalkKm = null;
    target.mTvBike = null;
    target.mImgRunStart = null;
    target.mImgWalkStart = null;
    target.mImgBikeStart = null;

    // Removing each listener releases the fragment that the anonymous class captured.
    tvRunKm.setOnClickListener(null);
    tvRunKm = null;
    tvWalkKm.setOnClickListener(null);
    tvWalkKm = null;
    tvBike.setOnClickListener(null);
    tvBike = null;
    imgRunStart.setOnClickListener(null);
    imgRunStart = null;
    imgWalkStart.setOnClickListener(null);
    imgWalkStart = null;
    imgBikeStart.setOnClickListener(null);
    imgBikeStart = null;
    btnStartSport.setOnClickListener(null);
    btnStartSport = null;
    btnSettings.setOnClickListener(null);
    btnSettings = null;
  }
}
