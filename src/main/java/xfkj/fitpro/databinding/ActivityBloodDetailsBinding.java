/*
 * Binds the blood detail layout, a ScrollView root, to typed references: two average readouts, a
 * measure button, a half pie chart, a line chart and six label views. Inflation loads
 * R.layout.activity_blood_details and hands the root to bind, which resolves the eleven children
 * by ID one after another. The first null lookup breaks out of the labelled block, and the
 * resource name of that ID goes into a NullPointerException, so a partly built binding is never
 * returned.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;

import xfkj.fitpro.R;
import xfkj.fitpro.view.BigSmallTextView;
import xfkj.fitpro.view.HLabelTextView;
import xfkj.fitpro.view.HalfPieChart;

public final class ActivityBloodDetailsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final BigSmallTextView bsAvgHigh;

  @NonNull
  public final BigSmallTextView bsAvgLow;

  @NonNull
  public final Button btnStartMeasure;

  @NonNull
  public final HalfPieChart hfChart;

  @NonNull
  public final LineChart lineChart;

  /**
   * The six label fields share one type and differ only in ID, tv_hl_label1 to tv_hl_label6.
   * Swapping those IDs in the layout swaps which field points where, with no error.
   */
  @NonNull
  public final HLabelTextView tvHlLabel1;

  @NonNull
  public final HLabelTextView tvHlLabel2;

  @NonNull
  public final HLabelTextView tvHlLabel3;

  @NonNull
  public final HLabelTextView tvHlLabel4;

  @NonNull
  public final HLabelTextView tvHlLabel5;

  @NonNull
  public final HLabelTextView tvHlLabel6;

  /**
   * Private, so the only way to get an instance is through bind or inflate, which pass every view
   * already checked for null.
   */
  private ActivityBloodDetailsBinding(@NonNull ScrollView rootView,
      @NonNull BigSmallTextView bsAvgHigh, @NonNull BigSmallTextView bsAvgLow,
      @NonNull Button btnStartMeasure, @NonNull HalfPieChart hfChart, @NonNull LineChart lineChart,
      @NonNull HLabelTextView tvHlLabel1, @NonNull HLabelTextView tvHlLabel2,
      @NonNull HLabelTextView tvHlLabel3, @NonNull HLabelTextView tvHlLabel4,
      @NonNull HLabelTextView tvHlLabel5, @NonNull HLabelTextView tvHlLabel6) {
    this.rootView = rootView;
    this.bsAvgHigh = bsAvgHigh;
    this.bsAvgLow = bsAvgLow;
    this.btnStartMeasure = btnStartMeasure;
    this.hfChart = hfChart;
    this.lineChart = lineChart;
    this.tvHlLabel1 = tvHlLabel1;
    this.tvHlLabel2 = tvHlLabel2;
    this.tvHlLabel3 = tvHlLabel3;
    this.tvHlLabel4 = tvHlLabel4;
    this.tvHlLabel5 = tvHlLabel5;
    this.tvHlLabel6 = tvHlLabel6;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBloodDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the root is not added twice; the optional addView below is the
    // only attaching step. It throws NullPointerException if attachToParent is true with no
    // parent.
    View root = inflater.inflate(R.layout.activity_blood_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBloodDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Every step sets id first, then looks up and breaks on null. For example, if hf_chart is
    // missing, the three earlier lookups succeed and the exception names hf_chart.
    missingId: {
      id = R.id.bs_avg_high;
      BigSmallTextView bsAvgHigh = ViewBindings.findChildViewById(rootView, id);
      if (bsAvgHigh == null) {
        break missingId;
      }

      id = R.id.bs_avg_low;
      BigSmallTextView bsAvgLow = ViewBindings.findChildViewById(rootView, id);
      if (bsAvgLow == null) {
        break missingId;
      }

      id = R.id.btn_start_measure;
      Button btnStartMeasure = ViewBindings.findChildViewById(rootView, id);
      if (btnStartMeasure == null) {
        break missingId;
      }

      id = R.id.hf_chart;
      HalfPieChart hfChart = ViewBindings.findChildViewById(rootView, id);
      if (hfChart == null) {
        break missingId;
      }

      id = R.id.lineChart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.tv_hl_label1;
      HLabelTextView tvHlLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHlLabel1 == null) {
        break missingId;
      }

      id = R.id.tv_hl_label2;
      HLabelTextView tvHlLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHlLabel2 == null) {
        break missingId;
      }

      id = R.id.tv_hl_label3;
      HLabelTextView tvHlLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (tvHlLabel3 == null) {
        break missingId;
      }

      id = R.id.tv_hl_label4;
      HLabelTextView tvHlLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (tvHlLabel4 == null) {
        break missingId;
      }

      id = R.id.tv_hl_label5;
      HLabelTextView tvHlLabel5 = ViewBindings.findChildViewById(rootView, id);
      if (tvHlLabel5 == null) {
        break missingId;
      }

      id = R.id.tv_hl_label6;
      HLabelTextView tvHlLabel6 = ViewBindings.findChildViewById(rootView, id);
      if (tvHlLabel6 == null) {
        break missingId;
      }

      // The cast assumes a ScrollView root; another root type throws ClassCastException after all
      // lookups have passed.
      return new ActivityBloodDetailsBinding((ScrollView) rootView, bsAvgHigh, bsAvgLow,
          btnStartMeasure, hfChart, lineChart, tvHlLabel1, tvHlLabel2, tvHlLabel3, tvHlLabel4,
          tvHlLabel5, tvHlLabel6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
