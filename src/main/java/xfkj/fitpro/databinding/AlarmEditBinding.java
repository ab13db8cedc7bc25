/*
 * Binds the alarm_edit layout, whose RelativeLayout root holds two Buttons, seven CheckBoxes, a
 * TableLayout and two LoopView pickers. bind looks up all twelve ids one after another and
 * constructs the binding only when every lookup succeeds. The first absent id ends the search and
 * is named in a NullPointerException. inflate creates the tree from the layout resource and
 * funnels it through the same bind, so both entry points enforce the same checks.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weigan.loopview.LoopView;

import xfkj.fitpro.R;

public final class AlarmEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancelId;

  @NonNull
  public final Button confirmId;

  @NonNull
  public final CheckBox friId;

  @NonNull
  public final CheckBox monId;

  @NonNull
  public final TableLayout popLayout;

  @NonNull
  public final CheckBox satId;

  @NonNull
  public final CheckBox sunId;

  @NonNull
  public final CheckBox thuId;

  /**
   * Picker found under time_hours; its type is LoopView from the imported library, and nothing
   * here sets its values.
   */
  @NonNull
  public final LoopView timeHours;

  @NonNull
  public final LoopView timeMinute;

  @NonNull
  public final CheckBox tueId;

  @NonNull
  public final CheckBox wedId;

  /**
   * The arguments come in alphabetical order of their ids rather than weekday order, so friId
   * precedes monId. bind passes them in that same order.
   */
  private AlarmEditBinding(@NonNull RelativeLayout rootView, @NonNull Button cancelId,
      @NonNull Button confirmId, @NonNull CheckBox friId, @NonNull CheckBox monId,
      @NonNull TableLayout popLayout, @NonNull CheckBox satId, @NonNull CheckBox sunId,
      @NonNull CheckBox thuId, @NonNull LoopView timeHours, @NonNull LoopView timeMinute,
      @NonNull CheckBox tueId, @NonNull CheckBox wedId) {
    this.rootView = rootView;
    this.cancelId = cancelId;
    this.confirmId = confirmId;
    this.friId = friId;
    this.monId = monId;
    this.popLayout = popLayout;
    this.satId = satId;
    this.sunId = sunId;
    this.thuId = thuId;
    this.timeHours = timeHours;
    this.timeMinute = timeMinute;
    this.tueId = tueId;
    this.wedId = wedId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the RelativeLayout from the layout file. If it were
    // true, inflate would return parent and the cast in bind would apply to the wrong view.
    View root = inflater.inflate(R.layout.alarm_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmEditBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    // Lookups also run in alphabetical id order. If both mon_id and cancel_id were absent, the
    // search stops at cancel_id, which is checked first, and that id is the one named.
    missingId: {
      id = R.id.cancel_id;
      Button cancelId = ViewBindings.findChildViewById(rootView, id);
      if (cancelId == null) {
        break missingId;
      }

      id = R.id.confirm_id;
      Button confirmId = ViewBindings.findChildViewById(rootView, id);
      if (confirmId == null) {
        break missingId;
      }

      id = R.id.fri_id;
      CheckBox friId = ViewBindings.findChildViewById(rootView, id);
      if (friId == null) {
        break missingId;
      }

      id = R.id.mon_id;
      CheckBox monId = ViewBindings.findChildViewById(rootView, id);
      if (monId == null) {
        break missingId;
      }

      id = R.id.pop_layout;
      TableLayout popLayout = ViewBindings.findChildViewById(rootView, id);
      if (popLayout == null) {
        break missingId;
      }

      id = R.id.sat_id;
      CheckBox satId = ViewBindings.findChildViewById(rootView, id);
      if (satId == null) {
        break missingId;
      }

      id = R.id.sun_id;
      CheckBox sunId = ViewBindings.findChildViewById(rootView, id);
      if (sunId == null) {
        break missingId;
      }

      id = R.id.thu_id;
      CheckBox thuId = ViewBindings.findChildViewById(rootView, id);
      if (thuId == null) {
        break missingId;
      }

      id = R.id.time_hours;
      LoopView timeHours = ViewBindings.findChildViewById(rootView, id);
      if (timeHours == null) {
        break missingId;
      }

      id = R.id.time_minute;
      LoopView timeMinute = ViewBindings.findChildViewById(rootView, id);
      if (timeMinute == null) {
        break missingId;
      }

      id = R.id.tue_id;
      CheckBox tueId = ViewBindings.findChildViewById(rootView, id);
      if (tueId == null) {
        break missingId;
      }

      id = R.id.wed_id;
      CheckBox wedId = ViewBindings.findChildViewById(rootView, id);
      if (wedId == null) {
        break missingId;
      }

      // All twelve lookups succeeded. The cast to RelativeLayout throws ClassCastException if the
      // layout's root is another type.
      return new AlarmEditBinding((RelativeLayout) rootView, cancelId, confirmId, friId, monId,
          popLayout, satId, sunId, thuId, timeHours, timeMinute, tueId, wedId);
    }
    // Only reached through a break, with id holding the failed lookup. getResourceName yields a
    // package:type/entry string for it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
