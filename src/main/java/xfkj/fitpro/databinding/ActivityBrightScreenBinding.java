/*
 * Turns the activity_bright_screen layout into an object whose final fields point at its views.
 * Both inflate methods build the view tree and pass its root to bind, which finds each required
 * child by id in a fixed order and fails with the resource name of the first one absent. The
 * included title_chunk view goes through TitleLayoutBinding.bind, so its inner views are reached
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

public final class ActivityBrightScreenBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which returns it as a LinearLayout instead of the plain
   * View that ViewBinding declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout brightItemBox;

  @NonNull
  public final LinearLayout longSitLine;

  @NonNull
  public final TextView screenEndTime;

  @NonNull
  public final LinearLayout screenEndTimeLinear;

  @NonNull
  public final TextView screenStarTime;

  @NonNull
  public final LinearLayout screenStarTimeLinear;

  @NonNull
  public final SwitchCompat screenStatus;

  @NonNull
  public final LinearLayout setScreenBox;

  /**
   * Holds the binding for the included title block, not the included View itself.
   */
  @NonNull
  public final TitleLayoutBinding titleChunk;

  private ActivityBrightScreenBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout brightItemBox, @NonNull LinearLayout longSitLine,
      @NonNull TextView screenEndTime, @NonNull LinearLayout screenEndTimeLinear,
      @NonNull TextView screenStarTime, @NonNull LinearLayout screenStarTimeLinear,
      @NonNull SwitchCompat screenStatus, @NonNull LinearLayout setScreenBox,
      @NonNull TitleLayoutBinding titleChunk) {
    this.rootView = rootView;
    this.brightItemBox = brightItemBox;
    this.longSitLine = longSitLine;
    this.screenEndTime = screenEndTime;
    this.screenEndTimeLinear = screenEndTimeLinear;
    this.screenStarTime = screenStarTime;
    this.screenStarTimeLinear = screenStarTimeLinear;
    this.screenStatus = screenStatus;
    this.setScreenBox = setScreenBox;
    this.titleChunk = titleChunk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrightScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrightScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent only supplies layout params, and any attaching
    // is done by hand below, so the value passed to bind is always this layout's own root and
    // never the parent.
    View root = inflater.inflate(R.layout.activity_bright_screen, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrightScreenBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each step stores the id it is about to search for before the lookup, so a break leaves id
    // naming exactly the view that failed; if several are missing, the one earliest in this order
    // is the one reported.
    missingId: {
      id = R.id.bright_item_box;
      LinearLayout brightItemBox = ViewBindings.findChildViewById(rootView, id);
      if (brightItemBox == null) {
        break missingId;
      }

      id = R.id.long_sit_line;
      LinearLayout longSitLine = ViewBindings.findChildViewById(rootView, id);
      if (longSitLine == null) {
        break missingId;
      }

      id = R.id.screen_end_time;
      TextView screenEndTime = ViewBindings.findChildViewById(rootView, id);
      if (screenEndTime == null) {
        break missingId;
      }

      id = R.id.screen_end_time_linear;
      LinearLayout screenEndTimeLinear = ViewBindings.findChildViewById(rootView, id);
      if (screenEndTimeLinear == null) {
        break missingId;
      }

      id = R.id.screen_star_time;
      TextView screenStarTime = ViewBindings.findChildViewById(rootView, id);
      if (screenStarTime == null) {
        break missingId;
      }

      id = R.id.screen_star_time_linear;
      LinearLayout screenStarTimeLinear = ViewBindings.findChildViewById(rootView, id);
      if (screenStarTimeLinear == null) {
        break missingId;
      }

      id = R.id.screen_status;
      SwitchCompat screenStatus = ViewBindings.findChildViewById(rootView, id);
      if (screenStatus == null) {
        break missingId;
      }

      id = R.id.set_screen_box;
      LinearLayout setScreenBox = ViewBindings.findChildViewById(rootView, id);
      if (setScreenBox == null) {
        break missingId;
      }

      id = R.id.title_chunk;
      View titleChunk = ViewBindings.findChildViewById(rootView, id);
      if (titleChunk == null) {
        break missingId;
      }
      TitleLayoutBinding binding_titleChunk = TitleLayoutBinding.bind(titleChunk);

      // The cast requires the layout's root to be a LinearLayout; any other root class throws
      // ClassCastException here, after every child lookup has already passed.
      return new ActivityBrightScreenBinding((LinearLayout) rootView, brightItemBox, longSitLine,
          screenEndTime, screenEndTimeLinear, screenStarTime, screenStarTimeLinear, screenStatus,
          setScreenBox, binding_titleChunk);
    }
    // Example: if screen_status is absent, id still holds R.id.screen_status at the break, and
    // getResourceName turns it into its full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
