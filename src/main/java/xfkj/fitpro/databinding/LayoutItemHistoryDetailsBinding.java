/*
 * Gives typed access to the views of the layout_item_history_details layout: a ScrollView root
 * holding a RecyclerView, a charting BarChart and six TextViews. The inflate overloads inflate
 * that layout and delegate to bind, which searches the eight ids in a fixed order and builds the
 * binding only when every one is present, so no field of an instance is null.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;

import xfkj.fitpro.R;

public final class LayoutItemHistoryDetailsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * This field shares the simple name of its type, RecyclerView; in bind, once the local of the
   * same name is declared, that name in an expression denotes the variable, not the class.
   */
  @NonNull
  public final RecyclerView RecyclerView;

  /**
   * Declared as a BarChart, so the view with id lineChartOfWeek must be a BarChart or the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final BarChart lineChartOfWeek;

  @NonNull
  public final TextView tvKm;

  @NonNull
  public final TextView tvSportCal;

  @NonNull
  public final TextView tvSportDuration;

  @NonNull
  public final TextView tvSportTimes;

  @NonNull
  public final TextView tvSportTotalMile;

  @NonNull
  public final TextView tvTotalTime;

  private LayoutItemHistoryDetailsBinding(@NonNull ScrollView rootView,
      @NonNull RecyclerView RecyclerView, @NonNull BarChart lineChartOfWeek, @NonNull TextView tvKm,
      @NonNull TextView tvSportCal, @NonNull TextView tvSportDuration,
      @NonNull TextView tvSportTimes, @NonNull TextView tvSportTotalMile,
      @NonNull TextView tvTotalTime) {
    this.rootView = rootView;
    this.RecyclerView = RecyclerView;
    this.lineChartOfWeek = lineChartOfWeek;
    this.tvKm = tvKm;
    this.tvSportCal = tvSportCal;
    this.tvSportDuration = tvSportDuration;
    this.tvSportTimes = tvSportTimes;
    this.tvSportTotalMile = tvSportTotalMile;
    this.tvTotalTime = tvTotalTime;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, with parent used only for layout parameters, and added by
    // hand if attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_item_history_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemHistoryDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the next id before searching, so a break leaves id on the first absent
    // view; for example, if tv_sport_times is missing the message names it and tv_sport_total_mile
    // and tv_total_time are never searched.
    missingId: {
      id = R.id.RecyclerView;
      RecyclerView RecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (RecyclerView == null) {
        break missingId;
      }

      id = R.id.lineChartOfWeek;
      BarChart lineChartOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (lineChartOfWeek == null) {
        break missingId;
      }

      id = R.id.tv_km;
      TextView tvKm = ViewBindings.findChildViewById(rootView, id);
      if (tvKm == null) {
        break missingId;
      }

      id = R.id.tv_sport_cal;
      TextView tvSportCal = ViewBindings.findChildViewById(rootView, id);
      if (tvSportCal == null) {
        break missingId;
      }

      id = R.id.tv_sport_duration;
      TextView tvSportDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvSportDuration == null) {
        break missingId;
      }

      id = R.id.tv_sport_times;
      TextView tvSportTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvSportTimes == null) {
        break missingId;
      }

      id = R.id.tv_sport_total_mile;
      TextView tvSportTotalMile = ViewBindings.findChildViewById(rootView, id);
      if (tvSportTotalMile == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeed; the root must be a ScrollView for the cast to
      // pass.
      return new LayoutItemHistoryDetailsBinding((ScrollView) rootView, RecyclerView,
          lineChartOfWeek, tvKm, tvSportCal, tvSportDuration, tvSportTimes, tvSportTotalMile,
          tvTotalTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
