/*
 * Binds the activity_sport_track_details layout, whose root is a LinearLayout, to typed fields for
 * its buttons, card, map container, image and text views. Both inflate overloads end in bind. bind
 * looks up thirteen descendants by id and takes llHisSportDetails directly from the root. A
 * binding is built only when every lookup succeeds; otherwise the first absent id is reported in a
 * NullPointerException. Because llHisSportDetails and the private rootView are the same object,
 * getRoot and that field refer to the same view.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xfkj.fitpro.R;
import xfkj.fitpro.view.NewsLabFontsTextView;

public final class ActivitySportTrackDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final CardView cardviewDetails;

  @NonNull
  public final FrameLayout frmMapview;

  @NonNull
  public final TextView km;

  /**
   * Always the same object as rootView, because bind fills it with the root itself and not with a
   * child lookup.
   */
  @NonNull
  public final LinearLayout llHisSportDetails;

  @NonNull
  public final ImageView shortcut;

  @NonNull
  public final NewsLabFontsTextView totalKm;

  @NonNull
  public final NewsLabFontsTextView tvAvSpeed;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final NewsLabFontsTextView tvDuration;

  @NonNull
  public final NewsLabFontsTextView tvKmCal;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final TextView tvName;

  /**
   * Called only from bind. Several TextView and NewsLabFontsTextView parameters share types, so
   * arguments given in the wrong order would still compile and put views into the wrong fields.
   */
  private ActivitySportTrackDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnBack, @NonNull Button btnShare, @NonNull CardView cardviewDetails,
      @NonNull FrameLayout frmMapview, @NonNull TextView km,
      @NonNull LinearLayout llHisSportDetails, @NonNull ImageView shortcut,
      @NonNull NewsLabFontsTextView totalKm, @NonNull NewsLabFontsTextView tvAvSpeed,
      @NonNull TextView tvDate, @NonNull NewsLabFontsTextView tvDuration,
      @NonNull NewsLabFontsTextView tvKmCal, @NonNull TextView tvMode, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnShare = btnShare;
    this.cardviewDetails = cardviewDetails;
    this.frmMapview = frmMapview;
    this.km = km;
    this.llHisSportDetails = llHisSportDetails;
    this.shortcut = shortcut;
    this.totalKm = totalKm;
    this.tvAvSpeed = tvAvSpeed;
    this.tvDate = tvDate;
    this.tvDuration = tvDuration;
    this.tvKmCal = tvKmCal;
    this.tvMode = tvMode;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySportTrackDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySportTrackDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the layout root, not parent, comes back and can be cast in bind; a
    // parent, if given, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_sport_track_details, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must pass a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySportTrackDetailsBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_back;
      // findChildViewById skips the root and searches only its descendants, returning null when
      // the id is absent.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_share;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.cardview_details;
      CardView cardviewDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardviewDetails == null) {
        break missingId;
      }

      id = R.id.frm_mapview;
      FrameLayout frmMapview = ViewBindings.findChildViewById(rootView, id);
      if (frmMapview == null) {
        break missingId;
      }

      id = R.id.km;
      TextView km = ViewBindings.findChildViewById(rootView, id);
      if (km == null) {
        break missingId;
      }

      // No lookup here, because findChildViewById never matches the root view itself. The root is
      // cast instead, which throws ClassCastException if it is not a LinearLayout. This step
      // cannot break out, so id stays at R.id.km.
      LinearLayout llHisSportDetails = (LinearLayout) rootView;

      id = R.id.shortcut;
      ImageView shortcut = ViewBindings.findChildViewById(rootView, id);
      if (shortcut == null) {
        break missingId;
      }

      id = R.id.total_km;
      NewsLabFontsTextView totalKm = ViewBindings.findChildViewById(rootView, id);
      if (totalKm == null) {
        break missingId;
      }

      id = R.id.tv_av_speed;
      NewsLabFontsTextView tvAvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvAvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      NewsLabFontsTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_km_cal;
      NewsLabFontsTextView tvKmCal = ViewBindings.findChildViewById(rootView, id);
      if (tvKmCal == null) {
        break missingId;
      }

      id = R.id.tv_mode;
      TextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // This cast cannot fail, because the same cast already succeeded when llHisSportDetails was
      // assigned.
      return new ActivitySportTrackDetailsBinding((LinearLayout) rootView, btnBack, btnShare,
          cardviewDetails, frmMapview, km, llHisSportDetails, shortcut, totalKm, tvAvSpeed, tvDate,
          tvDuration, tvKmCal, tvMode, tvName);
    }
    // Reached only through a break. For example, if tv_date is absent, eight checks pass first
    // (btn_back through tv_av_speed, with the root step unchecked), then id is R.id.tv_date and
    // its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
