/*
 * Wraps the activity_more_sleep layout so callers reach its views through typed fields instead of
 * repeated id lookups. Either inflate overload creates the view tree and hands it to bind. bind
 * can also be called directly on a tree inflated elsewhere. It resolves all 22 child views by id
 * in a fixed order and only then calls the private constructor. If any id is absent, no binding is
 * built and a NullPointerException names the first missing resource.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xfkj.fitpro.R;
import xfkj.fitpro.view.CircleProgressOfSleep;
import xfkj.fitpro.view.RxRunTextView;

/**
 * Holds one final reference per bound view. None can be null, because the only constructor is
 * reached only after every lookup in bind has succeeded.
 */
public final class ActivityMoreSleepBinding implements ViewBinding {
  /**
   * The layout's top view, cast to RelativeLayout in bind, kept private and exposed through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is assigned once in the constructor and never reassigned, so the same
   * view instance is returned every time a field is read.
   */
  @NonNull
  public final TextView mDeepSleepBfb;

  @NonNull
  public final TextView mDeepSleepBgview;

  @NonNull
  public final TextView mDeepSleepTime;

  @NonNull
  public final TextView mDsleepIcon;

  @NonNull
  public final TextView mEndSleepTime;

  @NonNull
  public final LinearLayout mSChartLinear;

  /**
   * Declared as RxRunTextView, so the lookup in bind fails with a ClassCastException if the layout
   * puts a different view class under m_sleep_qk_txt; the same holds for the CircleProgressOfSleep
   * field below.
   */
  @NonNull
  public final RxRunTextView mSleepQkTxt;

  @NonNull
  public final TextView mSoberSleepBgview;

  @NonNull
  public final TextView mSoberTime;

  @NonNull
  public final TextView mSomnolenceSleepBfb;

  @NonNull
  public final TextView mSomnolenceSleepBgview;

  @NonNull
  public final TextView mSomnolenceSleepTime;

  @NonNull
  public final TextView mSosleepIcon;

  @NonNull
  public final TextView mSsleepIcon;

  @NonNull
  public final TextView mStartSleepTime;

  @NonNull
  public final TextView mTotalSleepTime;

  @NonNull
  public final ScrollView mhbScroll;

  @NonNull
  public final RelativeLayout rlTopLeft;

  @NonNull
  public final CircleProgressOfSleep sleepCirclePb;

  @NonNull
  public final LinearLayout sleepDayBox;

  @NonNull
  public final RxRunTextView tvDetail;

  @NonNull
  public final TextView tvSoberTimesPercent;

  /**
   * Private so that instances come only from bind, which guarantees every argument was found.
   * Arguments follow the same order as the lookups there.
   */
  private ActivityMoreSleepBinding(@NonNull RelativeLayout rootView, @NonNull TextView mDeepSleepBfb,
      @NonNull TextView mDeepSleepBgview, @NonNull TextView mDeepSleepTime,
      @NonNull TextView mDsleepIcon, @NonNull TextView mEndSleepTime,
      @NonNull LinearLayout mSChartLinear, @NonNull RxRunTextView mSleepQkTxt,
      @NonNull TextView mSoberSleepBgview, @NonNull TextView mSoberTime,
      @NonNull TextView mSomnolenceSleepBfb, @NonNull TextView mSomnolenceSleepBgview,
      @NonNull TextView mSomnolenceSleepTime, @NonNull TextView mSosleepIcon,
      @NonNull TextView mSsleepIcon, @NonNull TextView mStartSleepTime,
      @NonNull TextView mTotalSleepTime, @NonNull ScrollView mhbScroll,
      @NonNull RelativeLayout rlTopLeft, @NonNull CircleProgressOfSleep sleepCirclePb,
      @NonNull LinearLayout sleepDayBox, @NonNull RxRunTextView tvDetail,
      @NonNull TextView tvSoberTimesPercent) {
    this.rootView = rootView;
    this.mDeepSleepBfb = mDeepSleepBfb;
    this.mDeepSleepBgview = mDeepSleepBgview;
    this.mDeepSleepTime = mDeepSleepTime;
    this.mDsleepIcon = mDsleepIcon;
    this.mEndSleepTime = mEndSleepTime;
    this.mSChartLinear = mSChartLinear;
    this.mSleepQkTxt = mSleepQkTxt;
    this.mSoberSleepBgview = mSoberSleepBgview;
    this.mSoberTime = mSoberTime;
    this.mSomnolenceSleepBfb = mSomnolenceSleepBfb;
    this.mSomnolenceSleepBgview = mSomnolenceSleepBgview;
    this.mSomnolenceSleepTime = mSomnolenceSleepTime;
    this.mSosleepIcon = mSosleepIcon;
    this.mSsleepIcon = mSsleepIcon;
    this.mStartSleepTime = mStartSleepTime;
    this.mTotalSleepTime = mTotalSleepTime;
    this.mhbScroll = mhbScroll;
    this.rlTopLeft = rlTopLeft;
    this.sleepCirclePb = sleepCirclePb;
    this.sleepDayBox = sleepDayBox;
    this.tvDetail = tvDetail;
    this.tvSoberTimesPercent = tvSoberTimesPercent;
  }

  /**
   * Returns the view passed to bind, not a wrapper. After the one-argument inflate this is a
   * detached tree the caller must attach itself.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityMoreSleepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater only so the root's layout params can be generated from
   * it; attachment is always passed as false. The root is then added with addView when
   * attachToParent is true. With attachToParent true and a null parent, that addView call throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityMoreSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_more_sleep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing-view failure still leaves the inflated root
    // attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMoreSleepBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if m_deep_sleep_bfb is found but m_deep_sleep_bgview is not, id holds
    // R.id.m_deep_sleep_bgview when the break runs. The remaining twenty lookups are skipped and
    // the error names that id.
    missingId: {
      id = R.id.m_deep_sleep_bfb;
      // findChildViewById returns null when no view with this id is found under rootView, and that
      // null is what triggers each break.
      TextView mDeepSleepBfb = ViewBindings.findChildViewById(rootView, id);
      if (mDeepSleepBfb == null) {
        break missingId;
      }

      id = R.id.m_deep_sleep_bgview;
      TextView mDeepSleepBgview = ViewBindings.findChildViewById(rootView, id);
      if (mDeepSleepBgview == null) {
        break missingId;
      }

      id = R.id.m_deep_sleep_time;
      TextView mDeepSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (mDeepSleepTime == null) {
        break missingId;
      }

      id = R.id.m_dsleep_icon;
      TextView mDsleepIcon = ViewBindings.findChildViewById(rootView, id);
      if (mDsleepIcon == null) {
        break missingId;
      }

      id = R.id.m_end_sleep_time;
      TextView mEndSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (mEndSleepTime == null) {
        break missingId;
      }

      id = R.id.m_sChartLinear;
      LinearLayout mSChartLinear = ViewBindings.findChildViewById(rootView, id);
      if (mSChartLinear == null) {
        break missingId;
      }

      id = R.id.m_sleep_qk_txt;
      RxRunTextView mSleepQkTxt = ViewBindings.findChildViewById(rootView, id);
      if (mSleepQkTxt == null) {
        break missingId;
      }

      id = R.id.m_sober_sleep_bgview;
      TextView mSoberSleepBgview = ViewBindings.findChildViewById(rootView, id);
      if (mSoberSleepBgview == null) {
        break missingId;
      }

      id = R.id.m_sober_time;
      TextView mSoberTime = ViewBindings.findChildViewById(rootView, id);
      if (mSoberTime == null) {
        break missingId;
      }

      id = R.id.m_somnolence_sleep_bfb;
      TextView mSomnolenceSleepBfb = ViewBindings.findChildViewById(rootView, id);
      if (mSomnolenceSleepBfb == null) {
        break missingId;
      }

      id = R.id.m_somnolence_sleep_bgview;
      TextView mSomnolenceSleepBgview = ViewBindings.findChildViewById(rootView, id);
      if (mSomnolenceSleepBgview == null) {
        break missingId;
      }

      id = R.id.m_somnolence_sleep_time;
      TextView mSomnolenceSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (mSomnolenceSleepTime == null) {
        break missingId;
      }

      id = R.id.m_sosleep_icon;
      TextView mSosleepIcon = ViewBindings.findChildViewById(rootView, id);
      if (mSosleepIcon == null) {
        break missingId;
      }

      id = R.id.m_ssleep_icon;
      TextView mSsleepIcon = ViewBindings.findChildViewById(rootView, id);
      if (mSsleepIcon == null) {
        break missingId;
      }

      id = R.id.m_start_sleep_time;
      TextView mStartSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (mStartSleepTime == null) {
        break missingId;
      }

      id = R.id.m_total_sleep_time;
      TextView mTotalSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (mTotalSleepTime == null) {
        break missingId;
      }

      id = R.id.mhbScroll;
      ScrollView mhbScroll = ViewBindings.findChildViewById(rootView, id);
      if (mhbScroll == null) {
        break missingId;
      }

      id = R.id.rl_top_left;
      RelativeLayout rlTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (rlTopLeft == null) {
        break missingId;
      }

      id = R.id.sleepCirclePb;
      CircleProgressOfSleep sleepCirclePb = ViewBindings.findChildViewById(rootView, id);
      if (sleepCirclePb == null) {
        break missingId;
      }

      id = R.id.sleep_day_box;
      LinearLayout sleepDayBox = ViewBindings.findChildViewById(rootView, id);
      if (sleepDayBox == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      RxRunTextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_sober_times_percent;
      TextView tvSoberTimesPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvSoberTimesPercent == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeeded. The cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new ActivityMoreSleepBinding((RelativeLayout) rootView, mDeepSleepBfb,
          mDeepSleepBgview, mDeepSleepTime, mDsleepIcon, mEndSleepTime, mSChartLinear,
          mSleepQkTxt, mSoberSleepBgview, mSoberTime, mSomnolenceSleepBfb, mSomnolenceSleepBgview,
          mSomnolenceSleepTime, mSosleepIcon, mSsleepIcon, mStartSleepTime, mTotalSleepTime,
          mhbScroll, rlTopLeft, sleepCirclePb, sleepDayBox, tvDetail, tvSoberTimesPercent);
    }
    // Converts the integer id into its resource entry name, in the form package:id/entry, so the
    // message is readable. This runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning a partly filled binding, so callers
    // either get every view or none.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
