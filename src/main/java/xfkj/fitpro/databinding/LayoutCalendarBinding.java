/*
 * Binds layout_calendar: a LinearLayout root holding a MonthPager with id calendar_view and a
 * TextView with id tv_current_times. Both inflate paths end in bind, which finds the two children
 * in that order and raises an error naming the first absent id.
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

import com.ldf.calendar.view.MonthPager;

import xfkj.fitpro.R;

public final class LayoutCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field name follows the calendar_view id, while its type is MonthPager. The view under that
   * id must therefore be a MonthPager for the assignment in bind to succeed.
   */
  @NonNull
  public final MonthPager calendarView;

  @NonNull
  public final TextView tvCurrentTimes;

  private LayoutCalendarBinding(@NonNull LinearLayout rootView, @NonNull MonthPager calendarView,
      @NonNull TextView tvCurrentTimes) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.tvCurrentTimes = tvCurrentTimes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCalendarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // For example, if calendar_view is found but tv_current_times is not, id already holds
    // R.id.tv_current_times when the break happens, so that is the name reported.
    missingId: {
      id = R.id.calendar_view;
      MonthPager calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.tv_current_times;
      TextView tvCurrentTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTimes == null) {
        break missingId;
      }

      return new LayoutCalendarBinding((LinearLayout) rootView, calendarView, tvCurrentTimes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
