/*
 * Gives typed access to the activity_sleep_switch layout: a root LinearLayout, a SwitchCompat, two
 * TextViews, four LinearLayouts and an included title section wrapped in a TitleLayoutBinding.
 * Every instance is produced by bind, either directly or after one of the inflate overloads
 * inflates the layout. bind resolves the eight ids in the order the fields are declared, wraps the
 * included view last, and calls the private constructor only when nothing is missing; otherwise it
 * throws naming the first absent id.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xfkj.fitpro.R;

public final class ActivitySleepSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout longSitLine;

  @NonNull
  public final LinearLayout setSleepBox;

  @NonNull
  public final TextView sleepEndTime;

  @NonNull
  public final LinearLayout sleepEndTimeLinear;

  @NonNull
  public final TextView sleepStarTime;

  @NonNull
  public final LinearLayout sleepStarTimeLinear;

  @NonNull
  public final SwitchCompat sleepStatus;

  /**
   * Holds the nested binding built from the included section rather than the View found for
   * title_chunk.
   */
  @NonNull
  public final TitleLayoutBinding titleChunk;

  private ActivitySleepSwitchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout longSitLine, @NonNull LinearLayout setSleepBox,
      @NonNull TextView sleepEndTime, @NonNull LinearLayout sleepEndTimeLinear,
      @NonNull TextView sleepStarTime, @NonNull LinearLayout sleepStarTimeLinear,
      @NonNull SwitchCompat sleepStatus, @NonNull TitleLayoutBinding titleChunk) {
    this.rootView = rootView;
    this.longSitLine = longSitLine;
    this.setSleepBox = setSleepBox;
    this.sleepEndTime = sleepEndTime;
    this.sleepEndTimeLinear = sleepEndTimeLinear;
    this.sleepStarTime = sleepStarTime;
    this.sleepStarTimeLinear = sleepStarTimeLinear;
    this.sleepStatus = sleepStatus;
    this.titleChunk = titleChunk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySleepSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleepSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; passing parent lets it build matching layout params, and
    // addView below attaches only on request, throwing NullPointerException if parent is null
    // then.
    View root = inflater.inflate(R.layout.activity_sleep_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySleepSwitchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow this fixed sequence and stop at the first null, so with both sleep_end_time
      // and sleep_status missing the message names sleep_end_time.
      id = R.id.long_sit_line;
      LinearLayout longSitLine = ViewBindings.findChildViewById(rootView, id);
      if (longSitLine == null) {
        break missingId;
      }

      id = R.id.set_sleep_box;
      LinearLayout setSleepBox = ViewBindings.findChildViewById(rootView, id);
      if (setSleepBox == null) {
        break missingId;
      }

      id = R.id.sleep_end_time;
      TextView sleepEndTime = ViewBindings.findChildViewById(rootView, id);
      if (sleepEndTime == null) {
        break missingId;
      }

      id = R.id.sleep_end_time_linear;
      LinearLayout sleepEndTimeLinear = ViewBindings.findChildViewById(rootView, id);
      if (sleepEndTimeLinear == null) {
        break missingId;
      }

      id = R.id.sleep_star_time;
      TextView sleepStarTime = ViewBindings.findChildViewById(rootView, id);
      if (sleepStarTime == null) {
        break missingId;
      }

      id = R.id.sleep_star_time_linear;
      LinearLayout sleepStarTimeLinear = ViewBindings.findChildViewById(rootView, id);
      if (sleepStarTimeLinear == null) {
        break missingId;
      }

      id = R.id.sleep_status;
      SwitchCompat sleepStatus = ViewBindings.findChildViewById(rootView, id);
      if (sleepStatus == null) {
        break missingId;
      }

      id = R.id.title_chunk;
      View titleChunk = ViewBindings.findChildViewById(rootView, id);
      if (titleChunk == null) {
        break missingId;
      }
      // This nested bind is the last step before construction, so it runs only after all seven
      // direct views have been found.
      TitleLayoutBinding binding_titleChunk = TitleLayoutBinding.bind(titleChunk);

      // The root must be a LinearLayout for this cast; another root type throws ClassCastException
      // instead of the missing-view message.
      return new ActivitySleepSwitchBinding((LinearLayout) rootView, longSitLine, setSleepBox,
          sleepEndTime, sleepEndTimeLinear, sleepStarTime, sleepStarTimeLinear, sleepStatus,
          binding_titleChunk);
    }
    // id still holds the lookup that failed, so getResourceName gives its package:type/entry name,
    // for example ending in id/title_chunk when the included section is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
