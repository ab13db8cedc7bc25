/*
 * Gives typed access to the views of the activity_health_habbit_details layout, so callers skip
 * repeated findViewById calls and casts. Both inflate overloads build the layout and pass its root
 * to bind. bind looks up sixteen child ids in a fixed order and stops at the first one it cannot
 * find. Only when every lookup succeeds does bind call the private constructor, which stores the
 * references in final fields. From then on callers read those fields directly, and getRoot returns
 * the top-level LinearLayout.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ldf.calendar.view.MonthPager;

import de.hdodenhof.circleimageview.CircleImageView;

import xfkj.fitpro.R;

public final class ActivityHealthHabbitDetailsBinding implements ViewBinding {
  /**
   * Backs getRoot. bind casts the view it receives to LinearLayout, so the layout's top-level
   * element must be a LinearLayout. This root is not one of the sixteen looked-up children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRecard;

  @NonNull
  public final Button btnSgn;

  @NonNull
  public final MonthPager calendarView;

  @NonNull
  public final CircleImageView imgRankFour;

  @NonNull
  public final ImageView imgRankMore;

  @NonNull
  public final CircleImageView imgRankOne;

  @NonNull
  public final CircleImageView imgRankThree;

  @NonNull
  public final CircleImageView imgRankTwo;

  @NonNull
  public final LinearLayout llHabbitRank;

  @NonNull
  public final TextView tvContinueDays;

  @NonNull
  public final TextView tvContinueDaysLabel;

  @NonNull
  public final TextView tvCurrentTimes;

  @NonNull
  public final TextView tvSignStatus;

  @NonNull
  public final TextView tvSignedNum;

  @NonNull
  public final TextView tvTotalDays;

  @NonNull
  public final TextView tvTotalDaysLabel;

  /**
   * The constructor is private, so an instance can only come from bind. By that point every
   * argument has already been checked to be non-null. The fields are final and are set only here.
   */
  private ActivityHealthHabbitDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnRecard, @NonNull Button btnSgn, @NonNull MonthPager calendarView,
      @NonNull CircleImageView imgRankFour, @NonNull ImageView imgRankMore,
      @NonNull CircleImageView imgRankOne, @NonNull CircleImageView imgRankThree,
      @NonNull CircleImageView imgRankTwo, @NonNull LinearLayout llHabbitRank,
      @NonNull TextView tvContinueDays, @NonNull TextView tvContinueDaysLabel,
      @NonNull TextView tvCurrentTimes, @NonNull TextView tvSignStatus, @NonNull TextView tvSignedNum,
      @NonNull TextView tvTotalDays, @NonNull TextView tvTotalDaysLabel) {
    this.rootView = rootView;
    this.btnRecard = btnRecard;
    this.btnSgn = btnSgn;
    this.calendarView = calendarView;
    this.imgRankFour = imgRankFour;
    this.imgRankMore = imgRankMore;
    this.imgRankOne = imgRankOne;
    this.imgRankThree = imgRankThree;
    this.imgRankTwo = imgRankTwo;
    this.llHabbitRank = llHabbitRank;
    this.tvContinueDays = tvContinueDays;
    this.tvContinueDaysLabel = tvContinueDaysLabel;
    this.tvCurrentTimes = tvCurrentTimes;
    this.tvSignStatus = tvSignStatus;
    this.tvSignedNum = tvSignedNum;
    this.tvTotalDays = tvTotalDays;
    this.tvTotalDaysLabel = tvTotalDaysLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthHabbitDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no parent layout params are applied and nothing is attached. The
    // caller must place getRoot() in the view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthHabbitDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that its layout params are applied to the root, and
    // attachToRoot stays false. Passing true would make LayoutInflater return the parent instead
    // of the layout's own root, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.activity_health_habbit_details, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this addView call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthHabbitDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception below.
    int id;
    // Each break missingId leaves this labeled block while id still holds the lookup that just
    // failed. The only way out of the block without an exception is the return at its end.
    missingId: {
      // The lookup order decides which id gets reported. For example, if both btn_recard and
      // tv_total_days are missing, only btn_recard is named, because the search stops at the first
      // gap.
      id = R.id.btn_recard;
      Button btnRecard = ViewBindings.findChildViewById(rootView, id);
      if (btnRecard == null) {
        break missingId;
      }

      id = R.id.btn_sgn;
      Button btnSgn = ViewBindings.findChildViewById(rootView, id);
      if (btnSgn == null) {
        break missingId;
      }

      id = R.id.calendar_view;
      MonthPager calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.img_rank_four;
      CircleImageView imgRankFour = ViewBindings.findChildViewById(rootView, id);
      if (imgRankFour == null) {
        break missingId;
      }

      id = R.id.img_rank_more;
      ImageView imgRankMore = ViewBindings.findChildViewById(rootView, id);
      if (imgRankMore == null) {
        break missingId;
      }

      id = R.id.img_rank_one;
      CircleImageView imgRankOne = ViewBindings.findChildViewById(rootView, id);
      if (imgRankOne == null) {
        break missingId;
      }

      id = R.id.img_rank_three;
      CircleImageView imgRankThree = ViewBindings.findChildViewById(rootView, id);
      if (imgRankThree == null) {
        break missingId;
      }

      id = R.id.img_rank_two;
      CircleImageView imgRankTwo = ViewBindings.findChildViewById(rootView, id);
      if (imgRankTwo == null) {
        break missingId;
      }

      id = R.id.ll_habbit_rank;
      LinearLayout llHabbitRank = ViewBindings.findChildViewById(rootView, id);
      if (llHabbitRank == null) {
        break missingId;
      }

      id = R.id.tv_continue_days;
      TextView tvContinueDays = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueDays == null) {
        break missingId;
      }

      id = R.id.tv_continue_days_label;
      TextView tvContinueDaysLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueDaysLabel == null) {
        break missingId;
      }

      id = R.id.tv_current_times;
      TextView tvCurrentTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTimes == null) {
        break missingId;
      }

      id = R.id.tv_sign_status;
      TextView tvSignStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSignStatus == null) {
        break missingId;
      }

      id = R.id.tv_signed_num;
      TextView tvSignedNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSignedNum == null) {
        break missingId;
      }

      id = R.id.tv_total_days;
      TextView tvTotalDays = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDays == null) {
        break missingId;
      }

      id = R.id.tv_total_days_label;
      TextView tvTotalDaysLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDaysLabel == null) {
        break missingId;
      }

      // All sixteen lookups succeeded, so the cast is the last check left. It throws
      // ClassCastException if the root is not a LinearLayout.
      return new ActivityHealthHabbitDetailsBinding((LinearLayout) rootView, btnRecard, btnSgn,
          calendarView, imgRankFour, imgRankMore, imgRankOne, imgRankThree, imgRankTwo,
          llHabbitRank, tvContinueDays, tvContinueDaysLabel, tvCurrentTimes, tvSignStatus,
          tvSignedNum, tvTotalDays, tvTotalDaysLabel);
    }
    // Turns the numeric id of the failed lookup into its readable resource name, so the exception
    // message points to the id missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
