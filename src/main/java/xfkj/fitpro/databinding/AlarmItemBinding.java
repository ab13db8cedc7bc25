/*
 * Binds the alarm_item layout: a RelativeLayout root with an AppCompatButton alarm_del_btn, a
 * TextView alarm_time and a LinearLayout weeks_box. Each call to inflate creates a separate view
 * tree and binding, so a binding from one inflate never refers to views of another. bind resolves
 * the three ids in order and fails on the first one not present.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xfkj.fitpro.R;

public final class AlarmItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton alarmDelBtn;

  @NonNull
  public final TextView alarmTime;

  @NonNull
  public final LinearLayout weeksBox;

  private AlarmItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton alarmDelBtn, @NonNull TextView alarmTime,
      @NonNull LinearLayout weeksBox) {
    this.rootView = rootView;
    this.alarmDelBtn = alarmDelBtn;
    this.alarmTime = alarmTime;
    this.weeksBox = weeksBox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so whoever later adds the root to a container must
    // supply any layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the real parent but attachToRoot false lets the root take layout params
    // suited to that parent. root still stays the item's own RelativeLayout.
    View root = inflater.inflate(R.layout.alarm_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    missingId: {
      id = R.id.alarm_del_btn;
      AppCompatButton alarmDelBtn = ViewBindings.findChildViewById(rootView, id);
      if (alarmDelBtn == null) {
        break missingId;
      }

      id = R.id.alarm_time;
      TextView alarmTime = ViewBindings.findChildViewById(rootView, id);
      if (alarmTime == null) {
        break missingId;
      }

      id = R.id.weeks_box;
      LinearLayout weeksBox = ViewBindings.findChildViewById(rootView, id);
      if (weeksBox == null) {
        break missingId;
      }

      // Constructed only when all three views exist. The fields are final, so rebinding means
      // calling bind again on a view tree.
      return new AlarmItemBinding((RelativeLayout) rootView, alarmDelBtn, alarmTime, weeksBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
