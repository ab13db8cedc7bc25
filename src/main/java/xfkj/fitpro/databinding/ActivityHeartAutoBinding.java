/*
 * Gives typed access to the views of the activity_heart_auto layout, including two ToggleButtons
 * and an embedded title section. The inflate overloads create the layout and pass its root to
 * bind. bind checks eleven children in a fixed order and stops at the first missing one. The last
 * child, title_chunk, is not stored as a view. It is passed to TitleLayoutBinding.bind, and the
 * resulting binding is kept in titleChunk. Callers reach the title's own views through that nested
 * binding.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zcw.togglebutton.ToggleButton;

import xfkj.fitpro.R;

public final class ActivityHeartAutoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout frequencyTimeLinear;

  @NonNull
  public final TextView heartAutoEndTime;

  @NonNull
  public final LinearLayout heartAutoEndTimeLinear;

  @NonNull
  public final LinearLayout heartAutoItemBox;

  @NonNull
  public final TextView heartAutoStarTime;

  @NonNull
  public final LinearLayout heartAutoStarTimeLinear;

  @NonNull
  public final ToggleButton heartAutoStatus;

  @NonNull
  public final TextView heartFrequency;

  @NonNull
  public final ToggleButton heartSleepAssist;

  @NonNull
  public final LinearLayout setHeartAutoBox;

  /**
   * A nested binding, not a View. It wraps the title_chunk view, and its views are read through
   * this object.
   */
  @NonNull
  public final TitleLayoutBinding titleChunk;

  /**
   * The constructor is private, so instances come only from bind, after all ten view lookups have
   * succeeded and the nested binding has been created.
   */
  private ActivityHeartAutoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout frequencyTimeLinear, @NonNull TextView heartAutoEndTime,
      @NonNull LinearLayout heartAutoEndTimeLinear, @NonNull LinearLayout heartAutoItemBox,
      @NonNull TextView heartAutoStarTime, @NonNull LinearLayout heartAutoStarTimeLinear,
      @NonNull ToggleButton heartAutoStatus, @NonNull TextView heartFrequency,
      @NonNull ToggleButton heartSleepAssist, @NonNull LinearLayout setHeartAutoBox,
      @NonNull TitleLayoutBinding titleChunk) {
    this.rootView = rootView;
    this.frequencyTimeLinear = frequencyTimeLinear;
    this.heartAutoEndTime = heartAutoEndTime;
    this.heartAutoEndTimeLinear = heartAutoEndTimeLinear;
    this.heartAutoItemBox = heartAutoItemBox;
    this.heartAutoStarTime = heartAutoStarTime;
    this.heartAutoStarTimeLinear = heartAutoStarTimeLinear;
    this.heartAutoStatus = heartAutoStatus;
    this.heartFrequency = heartFrequency;
    this.heartSleepAssist = heartSleepAssist;
    this.setHeartAutoBox = setHeartAutoBox;
    this.titleChunk = titleChunk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeartAutoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, nothing is attached and no parent layout params apply. The caller adds
    // getRoot() to the view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeartAutoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root is returned. When attachToParent is true,
    // the next lines attach it, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_heart_auto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeartAutoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception below.
    int id;
    // Each failed lookup breaks out with id set to that child. Only the return at the end of the
    // block gets out without an exception.
    missingId: {
      id = R.id.frequency_time_linear;
      LinearLayout frequencyTimeLinear = ViewBindings.findChildViewById(rootView, id);
      if (frequencyTimeLinear == null) {
        break missingId;
      }

      id = R.id.heart_auto_end_time;
      TextView heartAutoEndTime = ViewBindings.findChildViewById(rootView, id);
      if (heartAutoEndTime == null) {
        break missingId;
      }

      id = R.id.heart_auto_end_time_linear;
      LinearLayout heartAutoEndTimeLinear = ViewBindings.findChildViewById(rootView, id);
      if (heartAutoEndTimeLinear == null) {
        break missingId;
      }

      id = R.id.heart_auto_item_box;
      LinearLayout heartAutoItemBox = ViewBindings.findChildViewById(rootView, id);
      if (heartAutoItemBox == null) {
        break missingId;
      }

      id = R.id.heart_auto_star_time;
      TextView heartAutoStarTime = ViewBindings.findChildViewById(rootView, id);
      if (heartAutoStarTime == null) {
        break missingId;
      }

      id = R.id.heart_auto_star_time_linear;
      LinearLayout heartAutoStarTimeLinear = ViewBindings.findChildViewById(rootView, id);
      if (heartAutoStarTimeLinear == null) {
        break missingId;
      }

      id = R.id.heart_auto_status;
      ToggleButton heartAutoStatus = ViewBindings.findChildViewById(rootView, id);
      if (heartAutoStatus == null) {
        break missingId;
      }

      id = R.id.heart_frequency;
      TextView heartFrequency = ViewBindings.findChildViewById(rootView, id);
      if (heartFrequency == null) {
        break missingId;
      }

      id = R.id.heart_sleep_assist;
      ToggleButton heartSleepAssist = ViewBindings.findChildViewById(rootView, id);
      if (heartSleepAssist == null) {
        break missingId;
      }

      id = R.id.set_heart_auto_box;
      LinearLayout setHeartAutoBox = ViewBindings.findChildViewById(rootView, id);
      if (setHeartAutoBox == null) {
        break missingId;
      }

      id = R.id.title_chunk;
      // Looked up as a plain View, because it only serves as the root handed to
      // TitleLayoutBinding.bind. It is still required, and a missing title_chunk is reported like
      // any other missing id.
      View titleChunk = ViewBindings.findChildViewById(rootView, id);
      if (titleChunk == null) {
        break missingId;
      }
      // This runs only after title_chunk has been found. Any checks on the title's own children
      // happen inside TitleLayoutBinding.bind, not in this method.
      TitleLayoutBinding binding_titleChunk = TitleLayoutBinding.bind(titleChunk);

      // The cast requires the top-level element to be a LinearLayout, and throws
      // ClassCastException otherwise.
      return new ActivityHeartAutoBinding((LinearLayout) rootView, frequencyTimeLinear,
          heartAutoEndTime, heartAutoEndTimeLinear, heartAutoItemBox, heartAutoStarTime,
          heartAutoStarTimeLinear, heartAutoStatus, heartFrequency, heartSleepAssist,
          setHeartAutoBox, binding_titleChunk);
    }
    // Reports the first missing id by its resource name. That name can be title_chunk itself, but
    // not a view inside it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
