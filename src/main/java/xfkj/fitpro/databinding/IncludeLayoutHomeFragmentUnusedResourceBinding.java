/*
 * Binds a layout whose root is a FrameLayout to typed references for 33 of its descendant views:
 * cards, image views, two line charts, layouts, a progress bar, custom progress and text views,
 * and plain text views. Callers either inflate the layout through one of the two inflate methods,
 * which both end in bind, or hand an already inflated view to bind directly. bind looks up each id
 * in a fixed order. The private constructor runs only after every lookup succeeds, so no field is
 * ever null. A missing id stops binding with an exception naming that id.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;

import xfkj.fitpro.R;
import xfkj.fitpro.view.CircleProgress;
import xfkj.fitpro.view.FangDaFontsTextView;
import xfkj.fitpro.view.RxRunTextView;

/**
 * Every field is final and set once in the constructor, so a binding reflects the view tree as it
 * was when bind ran; views added or replaced later under the same ids are not picked up.
 */
public final class IncludeLayoutHomeFragmentUnusedResourceBinding implements ViewBinding {
  /**
   * Top-level view of the layout, kept private and exposed through getRoot; every public field
   * below refers to a view found beneath it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardviewBlood;

  @NonNull
  public final CardView cardviewHeart2;

  @NonNull
  public final CardView cardviewSpo;

  @NonNull
  public final CircleProgress circlePbSteps;

  @NonNull
  public final ImageView imgDefBld;

  @NonNull
  public final ImageView imgDefHr;

  @NonNull
  public final ImageView imgDefSpo;

  @NonNull
  public final ImageView imgSpoArrow;

  @NonNull
  public final ImageView imgSpoBar;

  /**
   * Chart view from the imported charting library; this field and lineChart3 are looked up by ids
   * written in camel case, unlike the other ids here.
   */
  @NonNull
  public final LineChart lineChart2;

  @NonNull
  public final LineChart lineChart3;

  @NonNull
  public final LinearLayout llBloodTop;

  @NonNull
  public final LinearLayout llHeart2;

  @NonNull
  public final LinearLayout llSpoTop;

  @NonNull
  public final LinearLayout llSteps;

  @NonNull
  public final ProgressBar pbSpo2;

  @NonNull
  public final RelativeLayout rlTargetContainer;

  @NonNull
  public final RelativeLayout rlTopContainer;

  @NonNull
  public final TextView tvBlood;

  @NonNull
  public final TextView tvBloodStatus;

  @NonNull
  public final RxRunTextView tvBloodTitle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvHeart2;

  @NonNull
  public final TextView tvHeartMax2;

  @NonNull
  public final TextView tvHeartMin2;

  @NonNull
  public final RxRunTextView tvHeartTitle2;

  @NonNull
  public final TextView tvSleepStatus;

  @NonNull
  public final TextView tvSpo;

  @NonNull
  public final TextView tvSpoStatus;

  @NonNull
  public final RxRunTextView tvSpoTitle;

  @NonNull
  public final FangDaFontsTextView tvSteps;

  @NonNull
  public final TextView tvStepsToday;

  /**
   * Private, so instances come only from bind, which passes a looked-up, non-null view for each
   * parameter. The arguments must stay in the same order as the fields, since many share a type
   * and a swap would still compile.
   */
  private IncludeLayoutHomeFragmentUnusedResourceBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardviewBlood, @NonNull CardView cardviewHeart2,
      @NonNull CardView cardviewSpo, @NonNull CircleProgress circlePbSteps,
      @NonNull ImageView imgDefBld, @NonNull ImageView imgDefHr, @NonNull ImageView imgDefSpo,
      @NonNull ImageView imgSpoArrow, @NonNull ImageView imgSpoBar, @NonNull LineChart lineChart2,
      @NonNull LineChart lineChart3, @NonNull LinearLayout llBloodTop,
      @NonNull LinearLayout llHeart2, @NonNull LinearLayout llSpoTop,
      @NonNull LinearLayout llSteps, @NonNull ProgressBar pbSpo2,
      @NonNull RelativeLayout rlTargetContainer, @NonNull RelativeLayout rlTopContainer,
      @NonNull TextView tvBlood, @NonNull TextView tvBloodStatus,
      @NonNull RxRunTextView tvBloodTitle, @NonNull TextView tvDate, @NonNull TextView tvGrade,
      @NonNull TextView tvHeart2, @NonNull TextView tvHeartMax2, @NonNull TextView tvHeartMin2,
      @NonNull RxRunTextView tvHeartTitle2, @NonNull TextView tvSleepStatus,
      @NonNull TextView tvSpo, @NonNull TextView tvSpoStatus, @NonNull RxRunTextView tvSpoTitle,
      @NonNull FangDaFontsTextView tvSteps, @NonNull TextView tvStepsToday) {
    // Each field is assigned exactly once here. Adding a view to this binding means adding a
    // field, a parameter, an assignment and a lookup in bind together.
    this.rootView = rootView;
    this.cardviewBlood = cardviewBlood;
    this.cardviewHeart2 = cardviewHeart2;
    this.cardviewSpo = cardviewSpo;
    this.circlePbSteps = circlePbSteps;
    this.imgDefBld = imgDefBld;
    this.imgDefHr = imgDefHr;
    this.imgDefSpo = imgDefSpo;
    this.imgSpoArrow = imgSpoArrow;
    this.imgSpoBar = imgSpoBar;
    this.lineChart2 = lineChart2;
    this.lineChart3 = lineChart3;
    this.llBloodTop = llBloodTop;
    this.llHeart2 = llHeart2;
    this.llSpoTop = llSpoTop;
    this.llSteps = llSteps;
    this.pbSpo2 = pbSpo2;
    this.rlTargetContainer = rlTargetContainer;
    this.rlTopContainer = rlTopContainer;
    this.tvBlood = tvBlood;
    this.tvBloodStatus = tvBloodStatus;
    this.tvBloodTitle = tvBloodTitle;
    this.tvDate = tvDate;
    this.tvGrade = tvGrade;
    this.tvHeart2 = tvHeart2;
    this.tvHeartMax2 = tvHeartMax2;
    this.tvHeartMin2 = tvHeartMin2;
    this.tvHeartTitle2 = tvHeartTitle2;
    this.tvSleepStatus = tvSleepStatus;
    this.tvSpo = tvSpo;
    this.tvSpoStatus = tvSpoStatus;
    this.tvSpoTitle = tvSpoTitle;
    this.tvSteps = tvSteps;
    this.tvStepsToday = tvStepsToday;
  }

  /**
   * Returns the root typed as FrameLayout rather than the plain View the ViewBinding interface
   * declares, so callers can use FrameLayout methods without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. With a null parent, LayoutInflater ignores the root's layout_
   * attributes, so the caller must set layout params itself if it later adds the root to a
   * container.
   */
  @NonNull
  public static IncludeLayoutHomeFragmentUnusedResourceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Both inflate overloads end here, and both finish by calling bind on the freshly inflated root.
   */
  @NonNull
  public static IncludeLayoutHomeFragmentUnusedResourceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, because with true LayoutInflater returns the
    // parent rather than the layout root, and bind would then receive the wrong view. Passing
    // parent still lets layout params be generated for the root.
    View root = inflater.inflate(R.layout.include_layout_home_fragment_unused_resource, parent, false);
    // parent must be non-null when attachToParent is true, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so when attachToParent is true the views are already in the
    // parent's hierarchy when the fields are set.
    return bind(root);
  }

  /**
   * Works on any view holding this layout, not only one from inflate, for example a view included
   * into a larger layout. The root must be a FrameLayout and must contain all 33 ids.
   */
  @NonNull
  public static IncludeLayoutHomeFragmentUnusedResourceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error below.
    int id;
    // Every successful lookup falls through to the next. For example, if cardview_blood is found
    // but cardview_heart2 is not, the break at the second check leaves id set to
    // R.id.cardview_heart2, skips the constructor, and the error names cardview_heart2. Later ids
    // are never checked, so only the first missing one is reported.
    missingId: {
      // Lookups run in the same order as the constructor parameters. The order decides which id is
      // reported when several are missing, not whether binding succeeds.
      id = R.id.cardview_blood;
      CardView cardviewBlood = ViewBindings.findChildViewById(rootView, id);
      if (cardviewBlood == null) {
        break missingId;
      }

      id = R.id.cardview_heart2;
      CardView cardviewHeart2 = ViewBindings.findChildViewById(rootView, id);
      if (cardviewHeart2 == null) {
        break missingId;
      }

      id = R.id.cardview_spo;
      CardView cardviewSpo = ViewBindings.findChildViewById(rootView, id);
      if (cardviewSpo == null) {
        break missingId;
      }

      id = R.id.circle_pb_steps;
      CircleProgress circlePbSteps = ViewBindings.findChildViewById(rootView, id);
      if (circlePbSteps == null) {
        break missingId;
      }

      id = R.id.img_def_bld;
      ImageView imgDefBld = ViewBindings.findChildViewById(rootView, id);
      if (imgDefBld == null) {
        break missingId;
      }

      id = R.id.img_def_hr;
      ImageView imgDefHr = ViewBindings.findChildViewById(rootView, id);
      if (imgDefHr == null) {
        break missingId;
      }

      id = R.id.img_def_spo;
      ImageView imgDefSpo = ViewBindings.findChildViewById(rootView, id);
      if (imgDefSpo == null) {
        break missingId;
      }

      id = R.id.img_spo_arrow;
      ImageView imgSpoArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgSpoArrow == null) {
        break missingId;
      }

      id = R.id.img_spo_bar;
      ImageView imgSpoBar = ViewBindings.findChildViewById(rootView, id);
      if (imgSpoBar == null) {
        break missingId;
      }

      id = R.id.lineChart2;
      LineChart lineChart2 = ViewBindings.findChildViewById(rootView, id);
      if (lineChart2 == null) {
        break missingId;
      }

      id = R.id.lineChart3;
      LineChart lineChart3 = ViewBindings.findChildViewById(rootView, id);
      if (lineChart3 == null) {
        break missingId;
      }

      id = R.id.ll_blood_top;
      LinearLayout llBloodTop = ViewBindings.findChildViewById(rootView, id);
      if (llBloodTop == null) {
        break missingId;
      }

      id = R.id.ll_heart2;
      LinearLayout llHeart2 = ViewBindings.findChildViewById(rootView, id);
      if (llHeart2 == null) {
        break missingId;
      }

      id = R.id.ll_spo_top;
      LinearLayout llSpoTop = ViewBindings.findChildViewById(rootView, id);
      if (llSpoTop == null) {
        break missingId;
      }

      id = R.id.ll_steps;
      LinearLayout llSteps = ViewBindings.findChildViewById(rootView, id);
      if (llSteps == null) {
        break missingId;
      }

      id = R.id.pb_spo2;
      ProgressBar pbSpo2 = ViewBindings.findChildViewById(rootView, id);
      if (pbSpo2 == null) {
        break missingId;
      }

      id = R.id.rl_target_container;
      RelativeLayout rlTargetContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlTargetContainer == null) {
        break missingId;
      }

      id = R.id.rl_top_container;
      RelativeLayout rlTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlTopContainer == null) {
        break missingId;
      }

      id = R.id.tv_blood;
      TextView tvBlood = ViewBindings.findChildViewById(rootView, id);
      if (tvBlood == null) {
        break missingId;
      }

      id = R.id.tv_blood_status;
      TextView tvBloodStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodStatus == null) {
        break missingId;
      }

      id = R.id.tv_blood_title;
      RxRunTextView tvBloodTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodTitle == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tv_heart2;
      TextView tvHeart2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeart2 == null) {
        break missingId;
      }

      id = R.id.tv_heart_max2;
      TextView tvHeartMax2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartMax2 == null) {
        break missingId;
      }

      id = R.id.tv_heart_min2;
      TextView tvHeartMin2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartMin2 == null) {
        break missingId;
      }

      id = R.id.tv_heart_title2;
      RxRunTextView tvHeartTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_sleep_status;
      TextView tvSleepStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepStatus == null) {
        break missingId;
      }

      id = R.id.tv_spo;
      TextView tvSpo = ViewBindings.findChildViewById(rootView, id);
      if (tvSpo == null) {
        break missingId;
      }

      id = R.id.tv_spo_status;
      TextView tvSpoStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSpoStatus == null) {
        break missingId;
      }

      id = R.id.tv_spo_title;
      RxRunTextView tvSpoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpoTitle == null) {
        break missingId;
      }

      id = R.id.tv_steps;
      FangDaFontsTextView tvSteps = ViewBindings.findChildViewById(rootView, id);
      if (tvSteps == null) {
        break missingId;
      }

      id = R.id.tv_steps_today;
      TextView tvStepsToday = ViewBindings.findChildViewById(rootView, id);
      if (tvStepsToday == null) {
        break missingId;
      }

      // Reached only when all 33 lookups returned non-null. The cast throws ClassCastException if
      // rootView is not a FrameLayout, even though every child was found.
      return new IncludeLayoutHomeFragmentUnusedResourceBinding((FrameLayout) rootView, cardviewBlood,
          cardviewHeart2, cardviewSpo, circlePbSteps, imgDefBld, imgDefHr, imgDefSpo, imgSpoArrow,
          imgSpoBar, lineChart2, lineChart3, llBloodTop, llHeart2, llSpoTop, llSteps, pbSpo2,
          rlTargetContainer, rlTopContainer, tvBlood, tvBloodStatus, tvBloodTitle, tvDate, tvGrade,
          tvHeart2, tvHeartMax2, tvHeartMin2, tvHeartTitle2, tvSleepStatus, tvSpo, tvSpoStatus,
          tvSpoTitle, tvSteps, tvStepsToday);
    }
    // Reached only through a break, so id holds the id that failed. getResourceName turns it into
    // a readable resource name for the message instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is treated as a failure rather than an optional view, and it surfaces as a
    // NullPointerException, not a resource or cast error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
