/*
 * Gives typed access to the views of the activity_health_sport layout. Besides standard widgets,
 * it holds custom views from xfkj.fitpro.view: CircleProgress, HealthScoreRadios, two
 * RangeSeekBars and a NewsLabFontsTextView. The inflate overloads create the layout and pass its
 * root to bind. bind requires all sixteen children, checks them in a fixed order and fails on the
 * first one it cannot find. Only after all of them are found does it build the instance, whose
 * final fields callers then read directly.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xfkj.fitpro.R;
import xfkj.fitpro.view.CircleProgress;
import xfkj.fitpro.view.HealthScoreRadios;
import xfkj.fitpro.view.NewsLabFontsTextView;
import xfkj.fitpro.view.seekbar.RangeSeekBar;

public final class ActivityHealthSportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnReevalation;

  @NonNull
  public final CircleProgress circleProgress;

  @NonNull
  public final HealthScoreRadios healthScore;

  @NonNull
  public final LinearLayout llHealth;

  @NonNull
  public final TextView mtHealthGrade;

  @NonNull
  public final RelativeLayout rlHealthIndex;

  @NonNull
  public final RangeSeekBar seekbarFatRate;

  @NonNull
  public final RangeSeekBar seekbarWeightIndex;

  /**
   * Typed as a plain View because it is looked up as one. Whatever element carries the id space
   * matches, but it is still required.
   */
  @NonNull
  public final View space;

  @NonNull
  public final TextView tvFatRate;

  @NonNull
  public final TextView tvFatRateDesp;

  @NonNull
  public final NewsLabFontsTextView tvHealthIndex;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final TextView tvWeightDesp;

  @NonNull
  public final ImageButton whatBmi;

  @NonNull
  public final ImageButton whatFateRate;

  /**
   * The constructor is private, so instances come only from bind after every argument has been
   * checked to be non-null.
   */
  private ActivityHealthSportBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnReevalation, @NonNull CircleProgress circleProgress,
      @NonNull HealthScoreRadios healthScore, @NonNull LinearLayout llHealth,
      @NonNull TextView mtHealthGrade, @NonNull RelativeLayout rlHealthIndex,
      @NonNull RangeSeekBar seekbarFatRate, @NonNull RangeSeekBar seekbarWeightIndex,
      @NonNull View space, @NonNull TextView tvFatRate, @NonNull TextView tvFatRateDesp,
      @NonNull NewsLabFontsTextView tvHealthIndex, @NonNull TextView tvWeight,
      @NonNull TextView tvWeightDesp, @NonNull ImageButton whatBmi,
      @NonNull ImageButton whatFateRate) {
    this.rootView = rootView;
    this.btnReevalation = btnReevalation;
    this.circleProgress = circleProgress;
    this.healthScore = healthScore;
    this.llHealth = llHealth;
    this.mtHealthGrade = mtHealthGrade;
    this.rlHealthIndex = rlHealthIndex;
    this.seekbarFatRate = seekbarFatRate;
    this.seekbarWeightIndex = seekbarWeightIndex;
    this.space = space;
    this.tvFatRate = tvFatRate;
    this.tvFatRateDesp = tvFatRateDesp;
    this.tvHealthIndex = tvHealthIndex;
    this.tvWeight = tvWeight;
    this.tvWeightDesp = tvWeightDesp;
    this.whatBmi = whatBmi;
    this.whatFateRate = whatFateRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthSportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no parent layout params and stays detached until the
    // caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root rather than the
    // parent. Any attaching happens manually on the next lines.
    View root = inflater.inflate(R.layout.activity_health_sport, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. A null parent here throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthSportBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception below.
    int id;
    // A break from any lookup below jumps past the return, carrying the failing id in id. The
    // first missing child in this order is the only one reported.
    missingId: {
      id = R.id.btn_reevalation;
      Button btnReevalation = ViewBindings.findChildViewById(rootView, id);
      if (btnReevalation == null) {
        break missingId;
      }

      // This id is written in camel case, unlike its snake_case neighbours, so the layout must use
      // exactly circleProgress.
      id = R.id.circleProgress;
      CircleProgress circleProgress = ViewBindings.findChildViewById(rootView, id);
      if (circleProgress == null) {
        break missingId;
      }

      id = R.id.health_score;
      HealthScoreRadios healthScore = ViewBindings.findChildViewById(rootView, id);
      if (healthScore == null) {
        break missingId;
      }

      id = R.id.ll_health;
      LinearLayout llHealth = ViewBindings.findChildViewById(rootView, id);
      if (llHealth == null) {
        break missingId;
      }

      id = R.id.mt_health_grade;
      TextView mtHealthGrade = ViewBindings.findChildViewById(rootView, id);
      if (mtHealthGrade == null) {
        break missingId;
      }

      id = R.id.rl_health_index;
      RelativeLayout rlHealthIndex = ViewBindings.findChildViewById(rootView, id);
      if (rlHealthIndex == null) {
        break missingId;
      }

      id = R.id.seekbar_fat_rate;
      RangeSeekBar seekbarFatRate = ViewBindings.findChildViewById(rootView, id);
      if (seekbarFatRate == null) {
        break missingId;
      }

      id = R.id.seekbar_weight_index;
      RangeSeekBar seekbarWeightIndex = ViewBindings.findChildViewById(rootView, id);
      if (seekbarWeightIndex == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_fat_rate;
      TextView tvFatRate = ViewBindings.findChildViewById(rootView, id);
      if (tvFatRate == null) {
        break missingId;
      }

      id = R.id.tv_fat_rate_desp;
      TextView tvFatRateDesp = ViewBindings.findChildViewById(rootView, id);
      if (tvFatRateDesp == null) {
        break missingId;
      }

      id = R.id.tv_health_index;
      NewsLabFontsTextView tvHealthIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthIndex == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.tv_weight_desp;
      TextView tvWeightDesp = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightDesp == null) {
        break missingId;
      }

      id = R.id.what_bmi;
      ImageButton whatBmi = ViewBindings.findChildViewById(rootView, id);
      if (whatBmi == null) {
        break missingId;
      }

      id = R.id.what_fate_rate;
      ImageButton whatFateRate = ViewBindings.findChildViewById(rootView, id);
      if (whatFateRate == null) {
        break missingId;
      }

      // The top-level element must be a LinearLayout, or this cast throws ClassCastException even
      // though every child was found.
      return new ActivityHealthSportBinding((LinearLayout) rootView, btnReevalation,
          circleProgress, healthScore, llHealth, mtHealthGrade, rlHealthIndex, seekbarFatRate,
          seekbarWeightIndex, space, tvFatRate, tvFatRateDesp, tvHealthIndex, tvWeight,
          tvWeightDesp, whatBmi, whatFateRate);
    }
    // Resolves the numeric id to a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
