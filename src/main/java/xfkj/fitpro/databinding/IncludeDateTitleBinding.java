/*
 * Binds the include_date_title layout, a RelativeLayout root holding left and right image buttons,
 * a back image, an RxRunTextView title and a date text view. Both inflate paths end in bind, which
 * resolves those five children by ID; the resulting fields let callers reach them without further
 * searches, and getRoot returns the root itself.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xfkj.fitpro.R;
import xfkj.fitpro.view.RxRunTextView;

public final class IncludeDateTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnLeft;

  @NonNull
  public final ImageButton btnRight;

  @NonNull
  public final ImageView msleepBackBtn;

  /**
   * Held as the app's own RxRunTextView, so the view carrying msleep_title must be that class or a
   * subclass; otherwise assigning the lookup result in bind fails with a ClassCastException.
   */
  @NonNull
  public final RxRunTextView msleepTitle;

  @NonNull
  public final TextView tvDate;

  private IncludeDateTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnLeft, @NonNull ImageButton btnRight,
      @NonNull ImageView msleepBackBtn, @NonNull RxRunTextView msleepTitle,
      @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.msleepBackBtn = msleepBackBtn;
    this.msleepTitle = msleepTitle;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDateTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDateTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; addView below does it, and only when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.include_date_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDateTitleBinding bind(@NonNull View rootView) {
    int id;
    // The first absent child ends the block and leaves its ID in id; for example, a layout lacking
    // tv_date passes the four earlier lookups and then throws naming tv_date.
    missingId: {
      id = R.id.btn_left;
      ImageButton btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      ImageButton btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.msleep_back_btn;
      ImageView msleepBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (msleepBackBtn == null) {
        break missingId;
      }

      id = R.id.msleep_title;
      RxRunTextView msleepTitle = ViewBindings.findChildViewById(rootView, id);
      if (msleepTitle == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      return new IncludeDateTitleBinding((RelativeLayout) rootView, btnLeft, btnRight,
          msleepBackBtn, msleepTitle, tvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
