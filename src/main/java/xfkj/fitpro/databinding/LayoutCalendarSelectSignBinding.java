/*
 * Binds layout_calendar_select_sign, whose RelativeLayout root holds a date TextView, a maker
 * ImageView and two Views used as selected and today backgrounds. The static methods form one
 * path: inflate loads the layout and calls bind. bind checks each id in turn and builds the
 * binding only when all four are present. Fields are final and set once, so the references stay
 * the same for the object's life.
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

public final class LayoutCalendarSelectSignBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView maker;

  @NonNull
  public final View selectedBackground;

  @NonNull
  public final View todayBackground;

  private LayoutCalendarSelectSignBinding(@NonNull RelativeLayout rootView, @NonNull TextView date,
      @NonNull ImageView maker, @NonNull View selectedBackground,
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
  public static LayoutCalendarSelectSignBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent: nothing is attached, and the root gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCalendarSelectSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_calendar_select_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCalendarSelectSignBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Four lookups run in the order date, maker, selected_background, today_background. If maker
    // is missing, bind throws naming maker, even when the later two are missing too.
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

      // The root cast assumes the layout's top view is a RelativeLayout. It is checked only here,
      // after the four child lookups.
      return new LayoutCalendarSelectSignBinding((RelativeLayout) rootView, date, maker,
          selectedBackground, todayBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
