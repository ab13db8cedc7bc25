/*
 * Binds the alarm screen layout to typed references: a LinearLayout root holding a list, two boxes
 * and an included title section. Inflation loads R.layout.activity_alarm and hands the root to
 * bind. bind finds each child by ID and wraps the title section in its own TitleLayoutBinding. It
 * stops with a NullPointerException that names the first child missing.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xfkj.fitpro.R;

public final class ActivityAlarmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView alarmListView;

  @NonNull
  public final LinearLayout editBox;

  @NonNull
  public final LinearLayout noAlarmTipBox;

  /**
   * Binding of the included title section rather than a plain view; its inner views are reached
   * through it.
   */
  @NonNull
  public final TitleLayoutBinding titleChunk;

  private ActivityAlarmBinding(@NonNull LinearLayout rootView, @NonNull ListView alarmListView,
      @NonNull LinearLayout editBox, @NonNull LinearLayout noAlarmTipBox,
      @NonNull TitleLayoutBinding titleChunk) {
    this.rootView = rootView;
    this.alarmListView = alarmListView;
    this.editBox = editBox;
    this.noAlarmTipBox = noAlarmTipBox;
    this.titleChunk = titleChunk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so on a break it names the view that was not found.
    missingId: {
      id = R.id.alarm_list_view;
      ListView alarmListView = ViewBindings.findChildViewById(rootView, id);
      if (alarmListView == null) {
        break missingId;
      }

      id = R.id.edit_box;
      LinearLayout editBox = ViewBindings.findChildViewById(rootView, id);
      if (editBox == null) {
        break missingId;
      }

      id = R.id.no_alarm_tip_box;
      LinearLayout noAlarmTipBox = ViewBindings.findChildViewById(rootView, id);
      if (noAlarmTipBox == null) {
        break missingId;
      }

      id = R.id.title_chunk;
      View titleChunk = ViewBindings.findChildViewById(rootView, id);
      if (titleChunk == null) {
        break missingId;
      }
      // Runs only after the included view has been found; any lookups inside the title section are
      // left to TitleLayoutBinding.bind.
      TitleLayoutBinding binding_titleChunk = TitleLayoutBinding.bind(titleChunk);

      // Casting the root assumes the layout's top element is a LinearLayout; any other type fails
      // here with ClassCastException.
      return new ActivityAlarmBinding((LinearLayout) rootView, alarmListView, editBox,
          noAlarmTipBox, binding_titleChunk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
