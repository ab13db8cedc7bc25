/*
 * Binds the measurement screen's view fields to views looked up by id under a root view, and
 * routes four clickable views to the activity's handlers. The constructor fills every field and
 * registers the listeners. unbind() reverses both steps and may run only once. Fields are valid
 * only between the two calls.
 */
package xfkj.fitpro.activity.measure;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;

import xfkj.fitpro.R;
import xfkj.fitpro.view.BigSmallTextView;
import xfkj.fitpro.view.HLabelTextView;
import xfkj.fitpro.view.HalfPieChart;
import xfkj.fitpro.view.RxRunTextView;

public class BloodMeasureActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); setting it to null marks the bindings as cleared.
   */
  private BloodMeasureActivity target;

  /**
   * The four View fields exist only so unbind() can detach their click listeners.
   */
  private View viewClImgBtnLeft;

  private View viewBtnStartMeasure;

  private View viewTvCalendar;

  private View viewClImgBtnRight;

  public BloodMeasureActivity_ViewBinding(BloodMeasureActivity target) {
    // The window's decor view is the lookup root, so the layout must already be set on the
    // activity before this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public BloodMeasureActivity_ViewBinding(final BloodMeasureActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent or the view has another type; the quoted text
    // names the field in that error.
    target.mHrLChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'mHrLChart'", LineChart.class);
    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mImgBack'", ImageView.class);
    target.mToolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'mToolbarBack'", RelativeLayout.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", RxRunTextView.class);
    target.mImgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'mImgLeft'", ImageView.class);
    target.mImgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'mImgRight'", ImageView.class);
    target.mTvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'mTvFinish'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // Lookup and cast are split here because the same view also needs a listener. The description
    // lists both the field and the method bound to this id.
    view = Utils.findRequiredView(source, R.id.cl_img_btn_left, "field 'mImgBtnLeft' and method 'switchDataOfDate'");
    target.mImgBtnLeft = Utils.castView(view, R.id.cl_img_btn_left, "field 'mImgBtnLeft'", ImageButton.class);
    viewClImgBtnLeft = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks, so a double tap does not run
    // the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The left and right buttons share this handler. Passing the clicked view p0 lets
        // switchDataOfDate tell which one fired.
        target.switchDataOfDate(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_start_measure, "field 'mBtnStartMeasure' and method 'mTestBtnOnclick'");
    target.mBtnStartMeasure = Utils.castView(view, R.id.btn_start_measure, "field 'mBtnStartMeasure'", Button.class);
    viewBtnStartMeasure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The start button calls its handler without the view argument.
        target.mTestBtnOnclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_calendar, "field 'mTvCalendar' and method 'showCalendarDialog'");
    target.mTvCalendar = Utils.castView(view, R.id.tv_calendar, "field 'mTvCalendar'", TextView.class);
    viewTvCalendar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCalendarDialog();
      }
    });
    target.mHfChart = Utils.findRequiredViewAsType(source, R.id.hf_chart, "field 'mHfChart'", HalfPieChart.class);
    target.mTvHlLabel1 = Utils.findRequiredViewAsType(source, R.id.tv_hl_label1, "field 'mTvHlLabel1'", HLabelTextView.class);
    target.mTvHlLabel2 = Utils.findRequiredViewAsType(source, R.id.tv_hl_label2, "field 'mTvHlLabel2'", HLabelTextView.class);
    target.mTvHlLabel3 = Utils.findRequiredViewAsType(source, R.id.tv_hl_label3, "field 'mTvHlLabel3'", HLabelTextView.class);
    target.mTvHlLabel4 = Utils.findRequiredViewAsType(source, R.id.tv_hl_label4, "field 'mTvHlLabel4'", HLabelTextView.class);
    target.mTvHlLabel5 = Utils.findRequiredViewAsType(source, R.id.tv_hl_label5, "field 'mTvHlLabel5'", HLabelTextView.class);
    target.mTvHlLabel6 = Utils.findRequiredViewAsType(source, R.id.tv_hl_label6, "field 'mTvHlLabel6'", HLabelTextView.class);
    target.mBsAvgLow = Utils.findRequiredViewAsType(source, R.id.bs_avg_low, "field 'mBsAvgLow'", BigSmallTextView.class);
    target.mBsAvgHigh = Utils.findRequiredViewAsType(source, R.id.bs_avg_high, "field 'mBsAvgHigh'", BigSmallTextView.class);
    // The right button binds only a click method and no activity field, so viewClImgBtnRight is
    // the only reference kept for it.
    view = Utils.findRequiredView(source, R.id.cl_img_btn_right, "method 'switchDataOfDate'");
    viewClImgBtnRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchDataOfDate(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BloodMeasureActivity target = this.target;
    // A second unbind() fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding no longer holds the activity.
    this.target = null;

    // Nulling each view field stops the activity from holding views of a torn-down layout.
    target.mHrLChart = null;
    target.mImgBack = null;
    target.mToolbarBack = null;
    target.mToolbarTitle = null;
    target.mImgLeft = null;
    target.mImgRight = null;
    target.mTvFinish = null;
    target.mToolbar = null;
    target.mImgBtnLeft = null;
    target.mBtnStartMeasure = null;
    target.mTvCalendar = null;
    target.mHfChart = null;
    target.mTvHlLabel1 = null;
    target.mTvHlLabel2 = null;
    target.mTvHlLabel3 = null;
    target.mTvHlLabel4 = null;
    target.mTvHlLabel5 = null;
    target.mTvHlLabel6 = null;
    target.mBsAvgLow = null;
    target.mBsAvgHigh = null;

    // Removing listeners drops the anonymous classes that capture target, so the views no longer
    // reference the activity.
    viewClImgBtnLeft.setOnClickListener(null);
    viewClImgBtnLeft = null;
    viewBtnStartMeasure.setOnClickListener(null);
    viewBtnStartMeasure = null;
    viewTvCalendar.setOnClickListener(null);
    viewTvCalendar = null;
    viewClImgBtnRight.setOnClickListener(null);
    viewClImgBtnRight = null;
  }
}
