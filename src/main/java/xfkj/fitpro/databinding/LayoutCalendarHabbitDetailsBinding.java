/*
 * Wraps layout_calendar_habbit_details, a RelativeLayout with a date TextView, an ImageView named
 * maker, and two plain Views for the selected and today backgrounds. inflate creates the tree from
 * the resource, and bind pulls the four children out by id, in that order, before storing them
 * with the root. The ids and field types are the same as in LayoutCalendarSelectSignBinding; only
 * the inflated layout differs.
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

public final class LayoutCalendarHabbitDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView maker;

  /**
   * A plain View: bind only needs a view with the selected_background id, of any class.
   */
  @NonNull
  public final View selectedBackground;

  @NonNull
  public final View todayBackground;

  /**
   * Called only from bind, once date, maker, selectedBackground and todayBackground have all been
   * found.
   */
  private LayoutCalendarHabbitDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView date, @NonNull ImageView maker, @NonNull View selectedBackground,
      @NonNull View todayBackground) {
    this.rootView = rootView;
    this.date = date;
    this.maker = maker;
    this.selectedBackground = selectedBackground;
    this.todayBackground = todayBackground;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCalendarHabbitDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCalendarHabbitDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the same parent can be used for layout params
    // whether or not attachToParent is set.
    View root = inflater.inflate(R.layout.layout_calendar_habbit_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCalendarHabbitDetailsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.maker;
      ImageView maker = ViewBindings.findChildViewById(rootView, id);
      if (maker == null) {
        break missingId;
      }

      id = R.id.selected_background;
      View selectedBackground = ViewBindings.findChildViewById(rootView, id);
      if (selectedBackground == null) {
        break missingId;
      }

      id = R.id.today_background;
      View todayBackground = ViewBindings.findChildViewById(rootView, id);
      if (todayBackground == null) {
        break missingId;
      }

      return new LayoutCalendarHabbitDetailsBinding((RelativeLayout) rootView, date, maker,
          selectedBackground, todayBackground);
    }
    // Runs only after a break. getResourceName throws Resources.NotFoundException instead if id is
    // not found in rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
