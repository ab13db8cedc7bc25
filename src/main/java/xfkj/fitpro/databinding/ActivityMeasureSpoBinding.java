/*
 * Binds the measurement screen's layout to typed view references. inflate loads the layout
 * resource and hands its root to bind. bind looks up each of twelve required child views by id and
 * passes them to the private constructor only when all are found. The root must be a LinearLayout,
 * and the first id that cannot be found ends the lookup with a NullPointerException naming that
 * id. Every reference is final once set, so a holder stays tied to the one view tree it was built
 * from.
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

public final class ActivityMeasureSpoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
  public final TextView tvSpo2Avg;

  @NonNull
  public final TextView tvSpo2Highest;

  @NonNull
  public final TextView tvSpo2Lowest;

  @NonNull
  public final TextView tvSpoAvg;

  @NonNull
  public final TextView tvSpoMax;

  @NonNull
  public final TextView tvSpoMin;

  /**
   * Private, so instances come only from bind after every argument has been checked for null; the
   * constructor itself does no checks.
   */
  private ActivityMeasureSpoBinding(@NonNull LinearLayout rootView,
      @NonNull CandleStickChart chart, @NonNull RunningCircleProgressView circleProgress,
      @NonNull ImageView imgAnim, @NonNull Button testBtn, @NonNull TextView tvContent,
      @NonNull TextView tvContentTime, @NonNull TextView tvSpo2Avg, @NonNull TextView tvSpo2Highest,
      @NonNull TextView tvSpo2Lowest, @NonNull TextView tvSpoAvg, @NonNull TextView tvSpoMax,
      @NonNull TextView tvSpoMin) {
    this.rootView = rootView;
    this.chart = chart;
    this.circleProgress = circleProgress;
    this.imgAnim = imgAnim;
    this.testBtn = testBtn;
    this.tvContent = tvContent;
    this.tvContentTime = tvContentTime;
    this.tvSpo2Avg = tvSpo2Avg;
    this.tvSpo2Highest = tvSpo2Highest;
    this.tvSpo2Lowest = tvSpo2Lowest;
    this.tvSpoAvg = tvSpoAvg;
    this.tvSpoMax = tvSpoMax;
    this.tvSpoMin = tvSpoMin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeasureSpoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeasureSpoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when the caller asks to attach. With true, inflate would
    // return the parent instead of the layout root, and bind would then search the wrong view; the
    // parent is passed only to build layout params.
    View root = inflater.inflate(R.layout.activity_measure_spo, parent, false);
    // A true flag needs a non-null parent for the addView call below.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeasureSpoBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing only the first one is
      // reported.
      id = R.id.chart;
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

      id = R.id.tv_spo2_avg;
      TextView tvSpo2Avg = ViewBindings.findChildViewById(rootView, id);
      if (tvSpo2Avg == null) {
        break missingId;
      }

      id = R.id.tv_spo2_highest;
      TextView tvSpo2Highest = ViewBindings.findChildViewById(rootView, id);
      if (tvSpo2Highest == null) {
        break missingId;
      }

      id = R.id.tv_spo2_lowest;
      TextView tvSpo2Lowest = ViewBindings.findChildViewById(rootView, id);
      if (tvSpo2Lowest == null) {
        break missingId;
      }

      id = R.id.tv_spo_avg;
      TextView tvSpoAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvSpoAvg == null) {
        break missingId;
      }

      id = R.id.tv_spo_max;
      TextView tvSpoMax = ViewBindings.findChildViewById(rootView, id);
      if (tvSpoMax == null) {
        break missingId;
      }

      // Example: if every view except tv_spo_min is present, the first eleven checks pass and id
      // ends as R.id.tv_spo_min. The exception then names that id.
      id = R.id.tv_spo_min;
      TextView tvSpoMin = ViewBindings.findChildViewById(rootView, id);
      if (tvSpoMin == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here even though every child was found.
      return new ActivityMeasureSpoBinding((LinearLayout) rootView, chart, circleProgress, imgAnim,
          testBtn, tvContent, tvContentTime, tvSpo2Avg, tvSpo2Highest, tvSpo2Lowest, tvSpoAvg,
          tvSpoMax, tvSpoMin);
    }
    // Reached only through a break, so id holds the view that was not found; getResourceName turns
    // that number into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
