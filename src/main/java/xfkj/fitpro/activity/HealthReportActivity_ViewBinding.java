/*
 * Wires HealthReportActivity to its layout by looking up each annotated field's view by id in a
 * source view and storing it on the activity. It also attaches debounced click listeners that
 * forward to the three @OnClick handlers. Each lookup uses Butter Knife's required variants, so a
 * missing id or wrong view type fails during construction instead of leaving a null field.
 * unbind() reverses all of this once: it nulls the fields, removes the listeners and refuses a
 * second call.
 */
package xfkj.fitpro.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import xfkj.fitpro.R;
import xfkj.fitpro.view.CircleProgress;
import xfkj.fitpro.view.HealthScoreRadios;
import xfkj.fitpro.view.seekbar.RangeSeekBar;

public class HealthReportActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which doubles as the marker that bindings were already cleared.
   */
  private HealthReportActivity target;

  /**
   * The three clickable views are kept only so unbind() can remove their listeners.
   */
  private View btnReevalation;

  private View whatBmi;

  private View whatFateRate;

  public HealthReportActivity_ViewBinding(HealthReportActivity target) {
    // The decor view is the window's root, so lookups search the whole activity content.
    this(target, target.getWindow().getDecorView());
  }

  public HealthReportActivity_ViewBinding(final HealthReportActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error message if the id is absent or the view is not a
    // TextView.
    target.mTvHealthIndex = Utils.findRequiredViewAsType(source, R.id.tv_health_index, "field 'mTvHealthIndex'", TextView.class);
    target.mHealthScore = Utils.findRequiredViewAsType(source, R.id.health_score, "field 'mHealthScore'", HealthScoreRadios.class);
    target.mTvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'mTvWeight'", TextView.class);
    target.mTvWeightDesp = Utils.findRequiredViewAsType(source, R.id.tv_weight_desp, "field 'mTvWeightDesp'", TextView.class);
    target.mSeekbarWeightIndex = Utils.findRequiredViewAsType(source, R.id.seekbar_weight_index, "field 'mSeekbarWeightIndex'", RangeSeekBar.class);
    target.mTvFatRate = Utils.findRequiredViewAsType(source, R.id.tv_fat_rate, "field 'mTvFatRate'", TextView.class);
    target.mTvFatRateDesp = Utils.findRequiredViewAsType(source, R.id.tv_fat_rate_desp, "field 'mTvFatRateDesp'", TextView.class);
    target.mSeekbarFatRate = Utils.findRequiredViewAsType(source, R.id.seekbar_fat_rate, "field 'mSeekbarFatRate'", RangeSeekBar.class);
    target.mCircleProgress = Utils.findRequiredViewAsType(source, R.id.circleProgress, "field 'mCircleProgress'", CircleProgress.class);
    target.mImgBtnRight = Utils.findRequiredViewAsType(source, R.id.img_btn_right, "field 'mImgBtnRight'", ImageButton.class);
    // This view is bound with no type cast, so any view class satisfies it.
    target.mRlHealth = Utils.findRequiredView(source, R.id.ll_health, "field 'mRlHealth'");
    view = Utils.findRequiredView(source, R.id.btn_reevalation, "method 'onBtnReevalationClicked'");
    btnReevalation = view;
    // DebouncingOnClickListener ignores rapid repeated taps, so one burst of clicks calls the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnReevalationClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.what_bmi, "method 'onMWhatBmiClicked'");
    whatBmi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMWhatBmiClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.what_fate_rate, "method 'onMWhatFateRateClicked'");
    whatFateRate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMWhatFateRateClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HealthReportActivity target = this.target;
    // Calling unbind() twice throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHealthIndex = null;
    target.mHealthScore = null;
    target.mTvWeight = null;
    target.mTvWeightDesp = null;
    target.mSeekbarWeightIndex = null;
    target.mTvFatRate = null;
    target.mTvFatRateDesp = null;
    target.mSeekbarFatRate = null;
    target.mCircleProgress = null;
    target.mImgBtnRight = null;
    target.mRlHealth = null;

    // Clearing the listener drops the anonymous class's reference to the activity along with the
    // view reference.
    btnReevalation.setOnClickListener(null);
    btnReevalation = null;
    whatBmi.setOnClickListener(null);
    whatBmi = null;
    whatFateRate.setOnClickListener(null);
    whatFateRate = null;
  }
}
