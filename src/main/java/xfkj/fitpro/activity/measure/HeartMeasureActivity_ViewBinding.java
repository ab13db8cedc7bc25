/*
 * Looks up the heart-measurement screen's views by resource id, stores them in the activity's
 * fields and attaches click handlers to four of them. The constructor does all lookups at once.
 * The four clickable views are also kept here so `unbind` can detach their listeners later.
 * `unbind` clears every field it set and can run only once per binding. Both date arrows call the
 * same `switchDataOfDate` handler and pass the view that was clicked.
 */
package xfkj.fitpro.activity.measure;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;

import xfkj.fitpro.R;
import xfkj.fitpro.view.ArcProgressBar2;
import xfkj.fitpro.view.RxRunTextView;
import xfkj.fitpro.view.VertiBigSmallTextView;

public class HeartMeasureActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by `unbind`. A null value marks the binding as already
   * cleared.
   */
  private HeartMeasureActivity target;

  /**
   * These four references exist only so `unbind` can remove the click listeners. The right arrow
   * has no field on the activity, so `mClImgBtnRightView` is the only handle to it.
   */
  private View mBtnStartMeasureView;
  private View mClImgBtnLeftView;
  private View mTvCalendarView;
  private View mClImgBtnRightView;

  public HeartMeasureActivity_ViewBinding(HeartMeasureActivity target) {
    // Uses the window's decor view as the search root, so ids are resolved across the whole
    // activity content.
    this(target, target.getWindow().getDecorView());
  }

  public HeartMeasureActivity_ViewBinding(final HeartMeasureActivity target, View source) {
    this.target = target;

    // `findRequiredViewAsType` throws if the id is absent or the view is not of the given class.
    // The quoted text names the field in that error.
    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mImgBack'", ImageView.class);
    target.mToolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'mToolbarBack'", RelativeLayout.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", RxRunTextView.class);
    target.mImgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'mImgLeft'", ImageView.class);
    target.mTvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'mTvFinish'", TextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.mArcProgressBar = Utils.findRequiredViewAsType(source, R.id.arcProgressBar, "field 'mArcProgressBar'", ArcProgressBar2.class);
    target.mVbsHeartRate = Utils.findRequiredViewAsType(source, R.id.vbs_heart_rate, "field 'mVbsHeartRate'", VertiBigSmallTextView.class);
    target.mVbsSumMostHigh = Utils.findRequiredViewAsType(source, R.id.vbs_sum_most_high, "field 'mVbsSumMostHigh'", VertiBigSmallTextView.class);
    target.mVbsSumAvg = Utils.findRequiredViewAsType(source, R.id.vbs_sum_avg, "field 'mVbsSumAvg'", VertiBigSmallTextView.class);
    target.mVbsSumMostLow = Utils.findRequiredViewAsType(source, R.id.vbs_sum_most_low, "field 'mVbsSumMostLow'", VertiBigSmallTextView.class);
    // Temporary holder reused for each clickable view, which is needed both for the field and for
    // the listener.
    View view;
    // The lookup and the cast are separate steps so the same untyped view can be stored for
    // listener removal and cast for the activity field.
    view = Utils.findRequiredView(source, R.id.btn_start_measure, "field 'mBtnStartMeasure' and method 'mTestBtnOnclick'");
    target.mBtnStartMeasure = Utils.castView(view, R.id.btn_start_measure, "field 'mBtnStartMeasure'", Button.class);
    mBtnStartMeasureView = view;
    // The debouncing listener ignores a click that comes too soon after another, so rapid taps do
    // not start several measurements.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mTestBtnOnclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_img_btn_left, "field 'mClImgBtnLeft' and method 'switchDataOfDate'");
    target.mClImgBtnLeft = Utils.castView(view, R.id.cl_img_btn_left, "field 'mClImgBtnLeft'", ImageButton.class);
    mClImgBtnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view so the shared handler can tell the left arrow from the right one
        // (see the right-arrow binding below).
        target.switchDataOfDate(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_calendar, "field 'mTvCalendar' and method 'showCalendarDialog'");
    target.mTvCalendar = Utils.castView(view, R.id.tv_calendar, "field 'mTvCalendar'", TextView.class);
    mTvCalendarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showCalendarDialog();
      }
    });
    target.mHrLChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'mHrLChart'", LineChart.class);
    target.mVbsDayMostHigh = Utils.findRequiredViewAsType(source, R.id.vbs_day_most_high, "field 'mVbsDayMostHigh'", VertiBigSmallTextView.class);
    target.mVbsDayAvg = Utils.findRequiredViewAsType(source, R.id.vbs_day_avg, "field 'mVbsDayAvg'", VertiBigSmallTextView.class);
    target.mVbsDayMostLow = Utils.findRequiredViewAsType(source, R.id.vbs_day_most_low, "field 'mVbsDayMostLow'", VertiBigSmallTextView.class);
    target.mImgHeartBeat = Utils.findRequiredViewAsType(source, R.id.img_heart_beat, "field 'mImgHeartBeat'", ImageView.class);
    target.mImgHeart = Utils.findRequiredViewAsType(source, R.id.img_heart, "field 'mImgHeart'", ImageView.class);
    target.mLlAnimal = Utils.findRequiredViewAsType(source, R.id.ll_animal, "field 'mLlAnimal'", LinearLayout.class);
    // The right arrow is bound only for clicks: the activity has no field for it, so there is no
    // cast step here.
    view = Utils.findRequiredView(source, R.id.cl_img_btn_right, "method 'switchDataOfDate'");
    mClImgBtnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.switchDataOfDate(v);
      }
    });
  }

  @Override
  public void unbind() {
    HeartMeasureActivity target = this.target;
    // A second `unbind` call fails here instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call hits the guard above.
    this.target = null;

    // Nulling the activity's view fields stops it from reaching views of a layout that is no
    // longer bound.
    target.mImgBack = null;
    target.mToolbarBack = null;
    target.mToolbarTitle = null;
    target.mImgLeft = null;
    target.mTvFinish = null;
    target.mToolBar = null;
    target.mArcProgressBar = null;
    target.mVbsHeartRate = null;
    target.mVbsSumMostHigh = null;
    target.mVbsSumAvg = null;
    target.mVbsSumMostLow = null;
    target.mBtnStartMeasure = null;
    target.mClImgBtnLeft = null;
    target.mTvCalendar = null;
    target.mHrLChart = null;
    target.mVbsDayMostHigh = null;
    target.mVbsDayAvg = null;
    target.mVbsDayMostLow = null;
    target.mImgHeartBeat = null;
    target.mImgHeart = null;
    target.mLlAnimal = null;

    // Removing each listener drops the anonymous handler, which holds the activity, so the views
    // no longer keep the activity reachable.
    mBtnStartMeasureView.setOnClickListener(null);
    mBtnStartMeasureView = null;
    mClImgBtnLeftView.setOnClickListener(null);
    mClImgBtnLeftView = null;
    mTvCalendarView.setOnClickListener(null);
    mTvCalendarView = null;
    mClImgBtnRightView.setOnClickListener(null);
    mClImgBtnRightView = null;
  }
}
