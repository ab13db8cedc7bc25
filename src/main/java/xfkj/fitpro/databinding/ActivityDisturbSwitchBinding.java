/*
 * Turns the activity_disturb_switch layout into an object whose final fields reference its views.
 * Both inflate methods build the view tree and pass its root to bind, which searches for nine
 * children in a fixed order and throws with the resource name of the first missing one. The
 * included title_chunk is wrapped by TitleLayoutBinding.bind, so its inner views are reached
 * through titleChunk. The constructor is private, so bind is the only way to obtain an instance.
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

public final class ActivityDisturbSwitchBinding implements ViewBinding {
  /**
   * Private; getRoot hands it out as a LinearLayout, narrower than the View the ViewBinding
   * interface declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView disturbEndTime;

  @NonNull
  public final LinearLayout disturbEndTimeLinear;

  @NonNull
  public final LinearLayout disturbItemBox;

  @NonNull
  public final LinearLayout disturbLine;

  @NonNull
  public final TextView disturbStarTime;

  @NonNull
  public final LinearLayout disturbStarTimeLinear;

  @NonNull
  public final SwitchCompat disturbStatus;

  @NonNull
  public final LinearLayout setDisturbBox;

  /**
   * Stores the included block's binding object rather than the included View.
   */
  @NonNull
  public final TitleLayoutBinding titleChunk;

  private ActivityDisturbSwitchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView disturbEndTime, @NonNull LinearLayout disturbEndTimeLinear,
      @NonNull LinearLayout disturbItemBox, @NonNull LinearLayout disturbLine,
      @NonNull TextView disturbStarTime, @NonNull LinearLayout disturbStarTimeLinear,
      @NonNull SwitchCompat disturbStatus, @NonNull LinearLayout setDisturbBox,
      @NonNull TitleLayoutBinding titleChunk) {
    this.rootView = rootView;
    this.disturbEndTime = disturbEndTime;
    this.disturbEndTimeLinear = disturbEndTimeLinear;
    this.disturbItemBox = disturbItemBox;
    this.disturbLine = disturbLine;
    this.disturbStarTime = disturbStarTime;
    this.disturbStarTimeLinear = disturbStarTimeLinear;
    this.disturbStatus = disturbStatus;
    this.setDisturbBox = setDisturbBox;
    this.titleChunk = titleChunk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDisturbSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisturbSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false: the parent only provides layout params, and attaching is done
    // by hand below so bind always receives this layout's root and never the parent.
    View root = inflater.inflate(R.layout.activity_disturb_switch, parent, false);
    // With attachToParent true the parent must be non-null, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisturbSwitchBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each step assigns id before searching, so a break leaves id naming the view that failed.
    // Example: if disturb_line and set_disturb_box are both missing, the message names
    // disturb_line, which is checked earlier.
    missingId: {
      id = R.id.disturb_end_time;
      TextView disturbEndTime = ViewBindings.findChildViewById(rootView, id);
      if (disturbEndTime == null) {
        break missingId;
      }

      id = R.id.disturb_end_time_linear;
      LinearLayout disturbEndTimeLinear = ViewBindings.findChildViewById(rootView, id);
      if (disturbEndTimeLinear == null) {
        break missingId;
      }

      id = R.id.disturb_item_box;
      LinearLayout disturbItemBox = ViewBindings.findChildViewById(rootView, id);
      if (disturbItemBox == null) {
        break missingId;
      }

      id = R.id.disturb_line;
      LinearLayout disturbLine = ViewBindings.findChildViewById(rootView, id);
      if (disturbLine == null) {
        break missingId;
      }

      id = R.id.disturb_star_time;
      TextView disturbStarTime = ViewBindings.findChildViewById(rootView, id);
      if (disturbStarTime == null) {
        break missingId;
      }

      id = R.id.disturb_star_time_linear;
      LinearLayout disturbStarTimeLinear = ViewBindings.findChildViewById(rootView, id);
      if (disturbStarTimeLinear == null) {
        break missingId;
      }

      id = R.id.disturb_status;
      SwitchCompat disturbStatus = ViewBindings.findChildViewById(rootView, id);
      if (disturbStatus == null) {
        break missingId;
      }

      id = R.id.set_disturb_box;
      LinearLayout setDisturbBox = ViewBindings.findChildViewById(rootView, id);
      if (setDisturbBox == null) {
        break missingId;
      }

      id = R.id.title_chunk;
      View titleChunk = ViewBindings.findChildViewById(rootView, id);
      if (titleChunk == null) {
        break missingId;
      }
      // Runs only after the eight plain lookups and the title_chunk lookup have passed.
      TitleLayoutBinding binding_titleChunk = TitleLayoutBinding.bind(titleChunk);

      // The cast requires the layout's root to be a LinearLayout; any other root class throws
      // ClassCastException after every child was found.
      return new ActivityDisturbSwitchBinding((LinearLayout) rootView, disturbEndTime,
          disturbEndTimeLinear, disturbItemBox, disturbLine, disturbStarTime,
          disturbStarTimeLinear, disturbStatus, setDisturbBox, binding_titleChunk);
    }
    // Example: if disturb_status is absent, id holds R.id.disturb_status and getResourceName gives
    // its full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
