/*
 * Gives typed access to the views of the activity_measure_blood layout, whose root is a
 * LinearLayout. It includes a BarChart from the MPAndroidChart library and two RxRunTextView
 * fields. inflate creates the tree and passes its root to bind, which runs ten lookups in a fixed
 * order and throws on the first missing ID. There is no nested binding here, so every field is a
 * direct child lookup.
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

import com.github.mikephil.charting.charts.BarChart;

import xfkj.fitpro.R;
import xfkj.fitpro.view.RunningCircleProgressView;
import xfkj.fitpro.view.RxRunTextView;

public final class ActivityMeasureBloodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Comes from the charting library; this class only stores it and does not configure it.
   */
  @NonNull
  public final BarChart barChart;

  @NonNull
  public final RunningCircleProgressView circleProgress;

  @NonNull
  public final ImageView imgAnim;

  @NonNull
  public final Button testBtn;

  @NonNull
  public final TextView tvAvgShousuo;

  @NonNull
  public final TextView tvAvgShuzhang;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentTime;

  @NonNull
  public final RxRunTextView tvShousuo;

  @NonNull
  public final RxRunTextView tvShuzhang;

  /**
   * Reached only from bind after all ten lookups passed.
   */
  private ActivityMeasureBloodBinding(@NonNull LinearLayout rootView, @NonNull BarChart barChart,
      @NonNull RunningCircleProgressView circleProgress, @NonNull ImageView imgAnim,
      @NonNull Button testBtn, @NonNull TextView tvAvgShousuo, @NonNull TextView tvAvgShuzhang,
      @NonNull TextView tvContent, @NonNull TextView tvContentTime,
      @NonNull RxRunTextView tvShousuo, @NonNull RxRunTextView tvShuzhang) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.circleProgress = circleProgress;
    this.imgAnim = imgAnim;
    this.testBtn = testBtn;
    this.tvAvgShousuo = tvAvgShousuo;
    this.tvAvgShuzhang = tvAvgShuzhang;
    this.tvContent = tvContent;
    this.tvContentTime = tvContentTime;
    this.tvShousuo = tvShousuo;
    this.tvShuzhang = tvShuzhang;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeasureBloodBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeasureBloodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not the parent, is what gets passed to
    // bind.
    View root = inflater.inflate(R.layout.activity_measure_blood, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeasureBloodBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks here with id holding the ID that failed.
    missingId: {
      id = R.id.barChart;
      // The result is cast to BarChart, so a view of another class at this ID throws instead of
      // binding.
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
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

      id = R.id.tv_avg_shousuo;
      TextView tvAvgShousuo = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgShousuo == null) {
        break missingId;
      }

      id = R.id.tv_avg_shuzhang;
      TextView tvAvgShuzhang = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgShuzhang == null) {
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

      id = R.id.tv_shousuo;
      // The two RxRunTextView lookups come last, so any earlier missing ID is reported before
      // them.
      RxRunTextView tvShousuo = ViewBindings.findChildViewById(rootView, id);
      if (tvShousuo == null) {
        break missingId;
      }

      id = R.id.tv_shuzhang;
      RxRunTextView tvShuzhang = ViewBindings.findChildViewById(rootView, id);
      if (tvShuzhang == null) {
        break missingId;
      }

      // Casting to LinearLayout requires the root given to bind to be one.
      return new ActivityMeasureBloodBinding((LinearLayout) rootView, barChart, circleProgress,
          imgAnim, testBtn, tvAvgShousuo, tvAvgShuzhang, tvContent, tvContentTime, tvShousuo,
          tvShuzhang);
    }
    // Reports only the first failing ID in lookup order: with both barChart and tvShuzhang absent,
    // the message names barChart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
