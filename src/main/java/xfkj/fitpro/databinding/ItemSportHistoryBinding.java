/*
 * Exposes the eight child views of item_sport_history, under a RelativeLayout root, as public
 * final fields. inflate turns the layout resource into views and delegates to bind, so both routes
 * share one check path. bind resolves img_mode, pace and the six TextViews in a fixed order and
 * throws on the first missing id. Instances are not changed once built, and getRoot returns the
 * same root every time.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xfkj.fitpro.R;

public final class ItemSportHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgMode;

  /**
   * Declared as a plain View, so any view class under the pace id satisfies the lookup; only the
   * id has to match.
   */
  @NonNull
  public final View pace;

  @NonNull
  public final TextView tvAvSpeed;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvKcal;

  @NonNull
  public final TextView tvSportBegin;

  @NonNull
  public final TextView tvTotalKm;

  @NonNull
  public final TextView tvTotalTime;

  private ItemSportHistoryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgMode,
      @NonNull View pace, @NonNull TextView tvAvSpeed, @NonNull TextView tvDate,
      @NonNull TextView tvKcal, @NonNull TextView tvSportBegin, @NonNull TextView tvTotalKm,
      @NonNull TextView tvTotalTime) {
    this.rootView = rootView;
    this.imgMode = imgMode;
    this.pace = pace;
    this.tvAvSpeed = tvAvSpeed;
    this.tvDate = tvDate;
    this.tvKcal = tvKcal;
    this.tvSportBegin = tvSportBegin;
    this.tvTotalKm = tvTotalKm;
    this.tvTotalTime = tvTotalTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSportHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSportHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still handing over parent lets the inflater give the root parent's
    // layout params. It also leaves the choice of attaching to the code just below.
    View root = inflater.inflate(R.layout.item_sport_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSportHistoryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.img_mode;
      ImageView imgMode = ViewBindings.findChildViewById(rootView, id);
      if (imgMode == null) {
        break missingId;
      }

      // The type at each lookup comes from the variable it is assigned to. For pace that is View,
      // so no cast can fail here. The TextView lookups below fail with ClassCastException if the
      // view found is of another class.
      id = R.id.pace;
      View pace = ViewBindings.findChildViewById(rootView, id);
      if (pace == null) {
        break missingId;
      }

      id = R.id.tv_av_speed;
      TextView tvAvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvAvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_kcal;
      TextView tvKcal = ViewBindings.findChildViewById(rootView, id);
      if (tvKcal == null) {
        break missingId;
      }

      id = R.id.tv_sport_begin;
      TextView tvSportBegin = ViewBindings.findChildViewById(rootView, id);
      if (tvSportBegin == null) {
        break missingId;
      }

      id = R.id.tv_total_km;
      TextView tvTotalKm = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalKm == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null views. The argument order must
      // match the constructor's parameter list; several parameters share the TextView type, so a
      // swap would still compile.
      return new ItemSportHistoryBinding((RelativeLayout) rootView, imgMode, pace, tvAvSpeed,
          tvDate, tvKcal, tvSportBegin, tvTotalKm, tvTotalTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
