/*
 * Looks up a SportActivity's chronometer, figures, GPS signal bars, map frame, slide lock and
 * countdown views and stores them in its fields, failing at once if any id is missing. The
 * continue and pause texts get debounced click listeners calling the activity's handlers, and
 * those views are kept so unbind() can detach them. The target doubles as a once-only guard for
 * unbind().
 */
package xfkj.fitpro.activity.motion;

import android.view.View;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import xfkj.fitpro.R;
import xfkj.fitpro.view.slidelock.SlideLockView;

/**
 * Connects the views of a SportActivity (and of its subclasses, which have no binding of their
 * own) to its fields and to the continue and pause handlers. unbind() may run only once.
 */
public class SportActivity_ViewBinding implements Unbinder {
  /**
   * This is null once unbind has run. A second unbind checks it and throws.
   */
  private SportActivity target;

  /**
   * Only the continue and pause texts have listeners. They have no field on the activity, so this
   * object holds them.
   */
  private View viewTvContinue;

  private View viewTvPause;

  public SportActivity_ViewBinding(SportActivity target) {
    // The decor view makes the lookup cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public SportActivity_ViewBinding(final SportActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another class. Binding stops at the
    // first failure.
    target.cmPasstime = Utils.findRequiredViewAsType(source, R.id.cm_passtime, "field 'cmPasstime'", Chronometer.class);
    target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tvSpeed, "field 'tvSpeed'", TextView.class);
    target.mTvCal = Utils.findRequiredViewAsType(source, R.id.tvCal, "field 'mTvCal'", TextView.class);
    target.mFrameMapLayout = Utils.findRequiredViewAsType(source, R.id.frm_mapview, "field 'mFrameMapLayout'", FrameLayout.class);
    target.sportContent = Utils.findRequiredViewAsType(source, R.id.sport_content, "field 'sportContent'", RelativeLayout.class);
    target.mTvSignal1 = Utils.findRequiredViewAsType(source, R.id.tv_signal_1, "field 'mTvSignal1'", RadioButton.class);
    target.mTvSignal2 = Utils.findRequiredViewAsType(source, R.id.tv_signal_2, "field 'mTvSignal2'", RadioButton.class);
    target.mTvSignal3 = Utils.findRequiredViewAsType(source, R.id.tv_signal_3, "field 'mTvSignal3'", RadioButton.class);
    target.mTvKm = Utils.findRequiredViewAsType(source, R.id.tv_km, "field 'mTvKm'", TextView.class);
    target.tvMileage = Utils.findRequiredViewAsType(source, R.id.tvMileage, "field 'tvMileage'", TextView.class);
    target.mSlideLock = Utils.findRequiredViewAsType(source, R.id.slideLock, "field 'mSlideLock'", SlideLockView.class);
    target.mLlContinuePause = Utils.findRequiredViewAsType(source, R.id.ll_continue_pause, "field 'mLlContinuePause'", LinearLayout.class);
    target.tvNumberAnim = Utils.findRequiredViewAsType(source, R.id.tv_number_anim, "field 'tvNumberAnim'", TextView.class);
    target.flCountTimer = Utils.findRequiredViewAsType(source, R.id.fl_count_timer, "field 'flCountTimer'", FrameLayout.class);
    // The view is bound only to a method, not to a field, so onMTvContinueClicked takes no
    // arguments.
    view = Utils.findRequiredView(source, R.id.tv_continue, "method 'onMTvContinueClicked'");
    viewTvContinue = view;
    // Repeated taps in quick succession reach the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMTvContinueClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pause, "method 'onMTvPauseClicked'");
    viewTvPause = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMTvPauseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SportActivity target = this.target;
    // Calling unbind twice fails here instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field keeps the activity from holding views after it unbinds.
    target.cmPasstime = null;
    target.tvSpeed = null;
    target.mTvCal = null;
    target.mFrameMapLayout = null;
    target.sportContent = null;
    target.mTvSignal1 = null;
    target.mTvSignal2 = null;
    target.mTvSignal3 = null;
    target.mTvKm = null;
    target.tvMileage = null;
    target.mSlideLock = null;
    target.mLlContinuePause = null;
    target.tvNumberAnim = null;
    target.flCountTimer = null;

    // The listeners are removed through the references kept above.
    viewTvContinue.setOnClickListener(null);
    viewTvContinue = null;
    viewTvPause.setOnClickListener(null);
    viewTvPause = null;
  }
}
