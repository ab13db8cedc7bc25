/*
 * Binds the views of the activity_spo_details layout to typed, non-null fields, so callers need no
 * repeated findViewById lookups. A caller either inflates the layout through an inflate overload
 * or passes an existing tree to bind. Both paths end in bind, which looks up thirteen child views
 * by id and passes them, with the root ScrollView, to the private constructor. A binding is built
 * only when every view is present; otherwise bind throws, so a returned binding never holds a null
 * field.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;

import xfkj.fitpro.R;
import xfkj.fitpro.view.VertiBigSmallTextView;
import xfkj.fitpro.view.WaveView;

public final class ActivitySpoDetailsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * This field has the same name as its type, so within this class a bare WaveView used as an
   * expression means this field, while in a declaration it names the type.
   */
  @NonNull
  public final WaveView WaveView;

  @NonNull
  public final Button btnStartMeasure;

  @NonNull
  public final ImageView imgHeart;

  @NonNull
  public final ImageView imgHeartBeat;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final LinearLayout llAnimal;

  @NonNull
  public final VertiBigSmallTextView vbsDayAvg;

  @NonNull
  public final VertiBigSmallTextView vbsDayMostHigh;

  @NonNull
  public final VertiBigSmallTextView vbsDayMostLow;

  @NonNull
  public final VertiBigSmallTextView vbsHeartRate;

  @NonNull
  public final VertiBigSmallTextView vbsSumAvg;

  @NonNull
  public final VertiBigSmallTextView vbsSumMostHigh;

  @NonNull
  public final VertiBigSmallTextView vbsSumMostLow;

  private ActivitySpoDetailsBinding(@NonNull ScrollView rootView, @NonNull WaveView WaveView,
      @NonNull Button btnStartMeasure, @NonNull ImageView imgHeart,
      @NonNull ImageView imgHeartBeat, @NonNull LineChart lineChart,
      @NonNull LinearLayout llAnimal, @NonNull VertiBigSmallTextView vbsDayAvg,
      @NonNull VertiBigSmallTextView vbsDayMostHigh, @NonNull VertiBigSmallTextView vbsDayMostLow,
      @NonNull VertiBigSmallTextView vbsHeartRate, @NonNull VertiBigSmallTextView vbsSumAvg,
      @NonNull VertiBigSmallTextView vbsSumMostHigh,
      @NonNull VertiBigSmallTextView vbsSumMostLow) {
    this.rootView = rootView;
    this.WaveView = WaveView;
    this.btnStartMeasure = btnStartMeasure;
    this.imgHeart = imgHeart;
    this.imgHeartBeat = imgHeartBeat;
    this.lineChart = lineChart;
    this.llAnimal = llAnimal;
    this.vbsDayAvg = vbsDayAvg;
    this.vbsDayMostHigh = vbsDayMostHigh;
    this.vbsDayMostLow = vbsDayMostLow;
    this.vbsHeartRate = vbsHeartRate;
    this.vbsSumAvg = vbsSumAvg;
    this.vbsSumMostHigh = vbsSumMostHigh;
    this.vbsSumMostLow = vbsSumMostLow;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root rather than parent, which bind
    // needs for its ScrollView cast; when a parent is given, it still supplies layout params.
    View root = inflater.inflate(R.layout.activity_spo_details, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpoDetailsBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.WaveView;
      // findChildViewById searches only the root's descendants and returns null, not an exception,
      // when no view has the id; that null is what lets each check break out.
      WaveView WaveView = ViewBindings.findChildViewById(rootView, id);
      if (WaveView == null) {
        break missingId;
      }

      id = R.id.btn_start_measure;
      Button btnStartMeasure = ViewBindings.findChildViewById(rootView, id);
      if (btnStartMeasure == null) {
        break missingId;
      }

      id = R.id.img_heart;
      ImageView imgHeart = ViewBindings.findChildViewById(rootView, id);
      if (imgHeart == null) {
        break missingId;
      }

      id = R.id.img_heart_beat;
      ImageView imgHeartBeat = ViewBindings.findChildViewById(rootView, id);
      if (imgHeartBeat == null) {
        break missingId;
      }

      id = R.id.lineChart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.ll_animal;
      LinearLayout llAnimal = ViewBindings.findChildViewById(rootView, id);
      if (llAnimal == null) {
        break missingId;
      }

      id = R.id.vbs_day_avg;
      VertiBigSmallTextView vbsDayAvg = ViewBindings.findChildViewById(rootView, id);
      if (vbsDayAvg == null) {
        break missingId;
      }

      id = R.id.vbs_day_most_high;
      VertiBigSmallTextView vbsDayMostHigh = ViewBindings.findChildViewById(rootView, id);
      if (vbsDayMostHigh == null) {
        break missingId;
      }

      id = R.id.vbs_day_most_low;
      VertiBigSmallTextView vbsDayMostLow = ViewBindings.findChildViewById(rootView, id);
      if (vbsDayMostLow == null) {
        break missingId;
      }

      id = R.id.vbs_heart_rate;
      VertiBigSmallTextView vbsHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (vbsHeartRate == null) {
        break missingId;
      }

      id = R.id.vbs_sum_avg;
      VertiBigSmallTextView vbsSumAvg = ViewBindings.findChildViewById(rootView, id);
      if (vbsSumAvg == null) {
        break missingId;
      }

      id = R.id.vbs_sum_most_high;
      VertiBigSmallTextView vbsSumMostHigh = ViewBindings.findChildViewById(rootView, id);
      if (vbsSumMostHigh == null) {
        break missingId;
      }

      id = R.id.vbs_sum_most_low;
      VertiBigSmallTextView vbsSumMostLow = ViewBindings.findChildViewById(rootView, id);
      if (vbsSumMostLow == null) {
        break missingId;
      }

      // Reaching this line means all thirteen lookups succeeded; the cast throws
      // ClassCastException if the view given to bind is not a ScrollView.
      return new ActivitySpoDetailsBinding((ScrollView) rootView, WaveView, btnStartMeasure,
          imgHeart, imgHeartBeat, lineChart, llAnimal, vbsDayAvg, vbsDayMostHigh, vbsDayMostLow,
          vbsHeartRate, vbsSumAvg, vbsSumMostHigh, vbsSumMostLow);
    }
    // Reached only through a break, with id still holding the failed lookup. For example, if
    // img_heart is absent, the WaveView and btn_start_measure checks pass, id is R.id.img_heart,
    // and its full resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
