/*
 * Wraps the include_calendar_bar layout, a LinearLayout root holding two image buttons and a text
 * view, and gives typed access to them. Both inflate overloads build the view tree and pass it to
 * bind, which looks each child up by ID and either returns a filled instance or throws naming the
 * first child it could not find.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xfkj.fitpro.R;

public final class IncludeCalendarBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton clImgBtnLeft;

  @NonNull
  public final ImageButton clImgBtnRight;

  @NonNull
  public final TextView tvCalendar;

  private IncludeCalendarBarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton clImgBtnLeft, @NonNull ImageButton clImgBtnRight,
      @NonNull TextView tvCalendar) {
    this.rootView = rootView;
    this.clImgBtnLeft = clImgBtnLeft;
    this.clImgBtnRight = clImgBtnRight;
    this.tvCalendar = tvCalendar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCalendarBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCalendarBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only supplies layout parameters; attaching, if
    // asked for, happens next through addView.
    View root = inflater.inflate(R.layout.include_calendar_bar, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCalendarBarBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block while id still holds the ID just searched, so
    // the message below names it; for example, with cl_img_btn_right absent, tv_calendar is never
    // searched and the message carries the name of cl_img_btn_right.
    missingId: {
      id = R.id.cl_img_btn_left;
      ImageButton clImgBtnLeft = ViewBindings.findChildViewById(rootView, id);
      if (clImgBtnLeft == null) {
        break missingId;
      }

      id = R.id.cl_img_btn_right;
      ImageButton clImgBtnRight = ViewBindings.findChildViewById(rootView, id);
      if (clImgBtnRight == null) {
        break missingId;
      }

      id = R.id.tv_calendar;
      TextView tvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendar == null) {
        break missingId;
      }

      return new IncludeCalendarBarBinding((LinearLayout) rootView, clImgBtnLeft, clImgBtnRight,
          tvCalendar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
