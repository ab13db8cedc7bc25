/*
 * Binds the birthday-entry layout: a LinearLayout root with a confirm Button, a date TextView and
 * a WheelView. The inflate overloads inflate the resource, optionally add it to a parent, then
 * call bind. bind looks up btn_birthday_ok, tv_date and wheelview by ID, stops at the first absent
 * one and throws with its resource name. llBirthday is the root cast to LinearLayout.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;

import xfkj.fitpro.R;

public final class IncludeUserinfoBirthdayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBirthdayOk;

  @NonNull
  public final LinearLayout llBirthday;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final WheelView wheelview;

  private IncludeUserinfoBirthdayBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnBirthdayOk, @NonNull LinearLayout llBirthday, @NonNull TextView tvDate,
      @NonNull WheelView wheelview) {
    this.rootView = rootView;
    this.btnBirthdayOk = btnBirthdayOk;
    this.llBirthday = llBirthday;
    this.tvDate = tvDate;
    this.wheelview = wheelview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeUserinfoBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeUserinfoBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached during inflation so the root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.include_userinfo_birthday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeUserinfoBirthdayBinding bind(@NonNull View rootView) {
    // Keeps the ID under search so the code after the block can name a missing view.
    int id;
    missingId: {
      id = R.id.btn_birthday_ok;
      Button btnBirthdayOk = ViewBindings.findChildViewById(rootView, id);
      if (btnBirthdayOk == null) {
        break missingId;
      }

      // This cast sits between lookups, so a wrong root type surfaces only once btn_birthday_ok
      // has been found.
      LinearLayout llBirthday = (LinearLayout) rootView;

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.wheelview;
      WheelView wheelview = ViewBindings.findChildViewById(rootView, id);
      if (wheelview == null) {
        break missingId;
      }

      return new IncludeUserinfoBirthdayBinding((LinearLayout) rootView, btnBirthdayOk, llBirthday,
          tvDate, wheelview);
    }
    // Example: if tv_date is missing, the message names tv_date and wheelview is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
