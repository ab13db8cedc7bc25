/*
 * Binds the views of a SpoMeasureActivity layout to its fields through ButterKnife's required
 * lookups, which fail at binding time if an id is absent or of the wrong type. Four clickable
 * views also get debounced listeners calling the activity's handlers. These views are kept in this
 * object, because the right arrow has no field on the activity. unbind() nulls every field,
 * detaches the listeners and can run only once.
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
import xfkj.fitpro.view.RxRunTextView;
import xfkj.fitpro.view.VertiBigSmallTextView;
import xfkj.fitpro.view.WaveView;

/**
 * Binds the views of a SpoMeasureActivity layout to its fields and wires four click handlers
 * (start or stop, previous and next day, calendar); unbind() reverses every assignment.
 */
public class SpoMeasureActivity_ViewBinding implements Unbinder {
  /**
   * This holds the activity until unbind. It doubles as the flag that rejects a second unbind.
   */
  private SpoMeasureActivity target;

  /**
   * The clicked views are kept here so unbind can remove their listeners even after the activity's
   * fields are nulled.
   */
  private View mBtnStartMeasureView;
  private View mClImgBtnLeftView;
  private View mTvCalendarView;
  private View mClImgBtnRightView;

  public SpoMeasureActivity_ViewBinding(SpoMeasureActivity target) {
    // Using the window's decor view as the source searches the whole activity layout, including
    // the toolbar.
    this(target, target.getWindow().getDecorView());
  }

  public SpoMeasureActivity_ViewBinding(final SpoMeasureActivity target, View source) {
    this.target = target;

    // The quoted text is only used in the failure message if the view is missing or has another
    // type.
    target.mToolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'mToolbarBack'", RelativeLayout.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", RxRunTextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.mLlAnimal = Utils.findRequiredViewAsType(source, R.id.ll_animal, "field 'mLlAnimal'", LinearLayout.class);
    target.mHrLChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'mHrLChart'", LineChart.class);
    target.mImgHeartBeat = Utils.findRequiredViewAsType(source, R.id.img_heart_beat, "field 'mImgHeartBeat'", ImageView.class);
    target.mImgHeart = Utils.findRequiredViewAsType(source, R.id.img_heart, "field 'mImgHeart'", ImageView.class);
    target.mVbsHeartRate = Utils.findRequiredViewAsType(source, R.id.vbs_heart_rate, "field 'mVbsHeartRate'", VertiBigSmallTextView.class);
    target.mVbsSumMostHigh = Utils.findRequiredViewAsType(source, R.id.vbs_sum_most_high, "field 'mVbsSumMostHigh'", VertiBigSmallTextView.class);
    target.mVbsSumAvg = Utils.findRequiredViewAsType(source, R.id.vbs_sum_avg, "field 'mVbsSumAvg'", VertiBigSmallTextView.class);
    target.mVbsSumMostLow = Utils.findRequiredViewAsType(source, R.id.vbs_sum_most_low, "field 'mVbsSumMostLow'", VertiBigSmallTextView.class);
    target.mWaveView = Utils.findRequiredViewAsType(source, R.id.WaveView, "field 'mWaveView'", WaveView.class);
    target.mVbsDayMostHigh = Utils.findRequiredViewAsType(source, R.id.vbs_day_most_high, "field 'mVbsDayMostHigh'", VertiBigSmallTextView.class);
    target.mVbsDayAvg = Utils.findRequiredViewAsType(source, R.id.vbs_day_avg, "field 'mVbsDayAvg'", VertiBigSmallTextView.class);
    target.mVbsDayMostLow = Utils.findRequiredViewAsType(source, R.id.vbs_day_most_low, "field 'mVbsDayMostLow'", VertiBigSmallTextView.class);
    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mImgBack'", ImageView.class);
    target.mImgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'mImgLeft'", ImageView.class);
    target.mTvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'mTvFinish'", TextView.class);
    View view;
    // The lookup and the cast are separate because the same view also needs a listener. The
    // description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.btn_start_measure, "field 'mBtnStartMeasure' and method 'mTestBtnOnclick'");
    target.mBtnStartMeasure = Utils.castView(view, R.id.btn_start_measure, "field 'mBtnStartMeasure'", Button.class);
    mBtnStartMeasureView = view;
    // ButterKnife's debouncing listener ignores a second tap that arrives before the first one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mTestBtnOnclick();
      }
    });
    // The left and right arrows share one handler that receives the clicked view, so
    // switchDataOfDate can tell the direction from it.
    view = Utils.findRequiredView(source, R.id.cl_img_btn_left, "field 'mClImgBtnLeft' and method 'switchDataOfDate'");
    target.mClImgBtnLeft = Utils.castView(view, R.id.cl_img_btn_left, "field 'mClImgBtnLeft'", ImageButton.class);
    mClImgBtnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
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
    // The right arrow is only bound to a method, with no activity field, so mClImgBtnRightView is
    // the only reference kept to it.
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
    SpoMeasureActivity target = this.target;
    // A second call fails here because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated call fails right away.
    this.target = null;

    // Nulling the fields leaves the activity holding no views after unbinding.
    target.mToolbarBack = null;
    target.mToolbarTitle = null;
    target.mToolBar = null;
    target.mLlAnimal = null;
    target.mHrLChart = null;
    target.mImgHeartBeat = null;
    target.mImgHeart = null;
    target.mVbsHeartRate = null;
    target.mVbsSumMostHigh = null;
    target.mVbsSumAvg = null;
    target.mVbsSumMostLow = null;
    target.mWaveView = null;
    target.mVbsDayMostHigh = null;
    target.mVbsDayAvg = null;
    target.mVbsDayMostLow = null;
    target.mImgBack = null;
    target.mImgLeft = null;
    target.mTvFinish = null;
    target.mBtnStartMeasure = null;
    target.mClImgBtnLeft = null;
    target.mTvCalendar = null;

    // Listeners are detached through this object's own references, because the target fields above
    // are already null.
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
