/*
 * Gives typed access to the views of the activity_measure_heart layout, whose root is a
 * LinearLayout. It holds a CandleStickChart, a RunningCircleProgressView and ten TextViews for
 * values and labels. inflate creates the tree and then calls bind, and bind may also wrap an
 * existing tree directly. Twelve lookups run in a fixed order, and the first one that returns null
 * stops binding with an exception naming that ID. A returned binding therefore never holds a null
 * field.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.CandleStickChart;

import xfkj.fitpro.R;
import xfkj.fitpro.view.RunningCircleProgressView;

public final class ActivityMeasureHeartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A candlestick chart from the charting library; it is only stored here, and drawing and data
   * are left to the caller.
   */
  @NonNull
  public final CandleStickChart chart;

  @NonNull
  public final RunningCircleProgressView circleProgress;

  @NonNull
  public final ImageView imgAnim;

  @NonNull
  public final Button testBtn;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentTime;

  @NonNull
  public final TextView tvHeartAvg;

  /**
   * A separate view from tvHeartAvg with its own ID, so the two are looked up and can be updated
   * independently.
   */
  @NonNull
  public final TextView tvHeartAvg2;

  @NonNull
  public final TextView tvHeartHighest;

  @NonNull
  public final TextView tvHeartLowest;

  @NonNull
  public final TextView tvHeartMax;

  @NonNull
  public final TextView tvHeartMin;

  /**
   * Called only by bind, once every lookup has returned a view.
   */
  private ActivityMeasureHeartBinding(@NonNull LinearLayout rootView,
      @NonNull CandleStickChart chart, @NonNull RunningCircleProgressView circleProgress,
      @NonNull ImageView imgAnim, @NonNull Button testBtn, @NonNull TextView tvContent,
      @NonNull TextView tvContentTime, @NonNull TextView tvHeartAvg, @NonNull TextView tvHeartAvg2,
      @NonNull TextView tvHeartHighest, @NonNull TextView tvHeartLowest,
      @NonNull TextView tvHeartMax, @NonNull TextView tvHeartMin) {
    this.rootView = rootView;
    this.chart = chart;
    this.circleProgress = circleProgress;
    this.imgAnim = imgAnim;
    this.testBtn = testBtn;
    this.tvContent = tvContent;
    this.tvContentTime = tvContentTime;
    this.tvHeartAvg = tvHeartAvg;
    this.tvHeartAvg2 = tvHeartAvg2;
    this.tvHeartHighest = tvHeartHighest;
    this.tvHeartLowest = tvHeartLowest;
    this.tvHeartMax = tvHeartMax;
    this.tvHeartMin = tvHeartMin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root handed to bind, which callers such as an activity can set as their content
    // view.
    return rootView;
  }

  @NonNull
  public static ActivityMeasureHeartBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeasureHeartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, the inflater builds LayoutParams suited to that parent, but
    // attachToRoot stays false so that bind receives the inflated root.
    View root = inflater.inflate(R.layout.activity_measure_heart, parent, false);
    // If attaching is requested, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeasureHeartBinding bind(@NonNull View rootView) {
    int id;
    // A failed check breaks out with id still set to the ID that failed, skipping the constructor
    // and reaching the throw below.
    missingId: {
      id = R.id.chart;
      // Searches only the descendants of rootView; a view elsewhere in the window is not found and
      // fails this check.
      CandleStickChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.circleProgress;
      RunningCircleProgressView circleProgress = ViewBindings.findChildViewById(rootView, id);
      if (circleProgress == null) {
        break missingId;
      }

      id = R.id.img_anim;
      ImageView imgAnim = ViewBindings.findChildViewById(rootView, id);
      if (imgAnim == null) {
        break missingId;
      }

      id = R.id.test_btn;
      Button testBtn = ViewBindings.findChildViewById(rootView, id);
      if (testBtn == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content_time;
      TextView tvContentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTime == null) {
        break missingId;
      }

      id = R.id.tv_heart_avg;
      TextView tvHeartAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartAvg == null) {
        break missingId;
      }

      id = R.id.tv_heart_avg2;
      TextView tvHeartAvg2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartAvg2 == null) {
        break missingId;
      }

      id = R.id.tv_heart_highest;
      TextView tvHeartHighest = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartHighest == null) {
        break missingId;
      }

      id = R.id.tv_heart_lowest;
      TextView tvHeartLowest = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartLowest == null) {
        break missingId;
      }

      id = R.id.tv_heart_max;
      TextView tvHeartMax = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartMax == null) {
        break missingId;
      }

      id = R.id.tv_heart_min;
      TextView tvHeartMin = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartMin == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout, or this cast throws ClassCastException
      // after all lookups succeeded.
      return new ActivityMeasureHeartBinding((LinearLayout) rootView, chart, circleProgress,
          imgAnim, testBtn, tvContent, tvContentTime, tvHeartAvg, tvHeartAvg2, tvHeartHighest,
          tvHeartLowest, tvHeartMax, tvHeartMin);
    }
    // Turns the ID of the first failing lookup into its resource name, so a missing tv_heart_min
    // is reported by that name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
