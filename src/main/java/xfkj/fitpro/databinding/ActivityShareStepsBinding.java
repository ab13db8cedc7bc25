/*
 * Gives typed, non-null access to the views of the activity_share_steps layout: a root
 * RelativeLayout and fifteen children found by id, including a CircleImageView, a ProgressBar, a
 * ScrollView and three custom text view types. Callers obtain an instance from one of the two
 * inflate overloads, which inflate and then delegate to bind, or from bind on an existing tree.
 * bind checks each id in the order the fields are declared and only reaches the private
 * constructor when all fifteen are present, so every public field is set exactly once and
 * together.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import xfkj.fitpro.R;
import xfkj.fitpro.view.HYkFontsTextView;
import xfkj.fitpro.view.NewsLabFontsTextView;
import xfkj.fitpro.view.RxRunTextView;

public final class ActivityShareStepsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the RelativeLayout given to bind;
   * the other views are public final fields that callers read directly.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView circleAvator;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llLoad;

  @NonNull
  public final RelativeLayout llShareMain;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlLoaddata;

  @NonNull
  public final ScrollView srcollView;

  @NonNull
  public final RxRunTextView tvBeatPerson;

  @NonNull
  public final TextView tvLoadFailed;

  @NonNull
  public final TextView tvLoadding;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final NewsLabFontsTextView tvSteps;

  @NonNull
  public final TextView tvWeekSteps;

  @NonNull
  public final HYkFontsTextView tvYulu;

  /**
   * Private so the only way to get an instance is through bind, which reaches this call only after
   * every one of the fifteen lookups returned a view.
   */
  private ActivityShareStepsBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView circleAvator, @NonNull ImageView imgBack,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llLoad,
      @NonNull RelativeLayout llShareMain, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlLoaddata, @NonNull ScrollView srcollView,
      @NonNull RxRunTextView tvBeatPerson, @NonNull TextView tvLoadFailed,
      @NonNull TextView tvLoadding, @NonNull TextView tvNickname,
      @NonNull NewsLabFontsTextView tvSteps, @NonNull TextView tvWeekSteps,
      @NonNull HYkFontsTextView tvYulu) {
    this.rootView = rootView;
    this.circleAvator = circleAvator;
    this.imgBack = imgBack;
    this.llContainer = llContainer;
    this.llLoad = llLoad;
    this.llShareMain = llShareMain;
    this.progressBar = progressBar;
    this.rlLoaddata = rlLoaddata;
    this.srcollView = srcollView;
    this.tvBeatPerson = tvBeatPerson;
    this.tvLoadFailed = tvLoadFailed;
    this.tvLoadding = tvLoadding;
    this.tvNickname = tvNickname;
    this.tvSteps = tvSteps;
    this.tvWeekSteps = tvWeekSteps;
    this.tvYulu = tvYulu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareStepsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no layout params from a parent and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true; parent only shapes
    // layout params here, and the explicit addView below does the attaching, failing with
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_share_steps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareStepsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups stop at the first absent id, so when several views are missing only the earliest
      // in this sequence is reported; for example, with both img_back and tv_yulu absent, the
      // message names img_back.
      id = R.id.circle_avator;
      CircleImageView circleAvator = ViewBindings.findChildViewById(rootView, id);
      if (circleAvator == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_load;
      LinearLayout llLoad = ViewBindings.findChildViewById(rootView, id);
      if (llLoad == null) {
        break missingId;
      }

      id = R.id.ll_share_main;
      RelativeLayout llShareMain = ViewBindings.findChildViewById(rootView, id);
      if (llShareMain == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_loaddata;
      RelativeLayout rlLoaddata = ViewBindings.findChildViewById(rootView, id);
      if (rlLoaddata == null) {
        break missingId;
      }

      id = R.id.srcollView;
      ScrollView srcollView = ViewBindings.findChildViewById(rootView, id);
      if (srcollView == null) {
        break missingId;
      }

      id = R.id.tv_beat_person;
      RxRunTextView tvBeatPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvBeatPerson == null) {
        break missingId;
      }

      id = R.id.tv_load_failed;
      TextView tvLoadFailed = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadFailed == null) {
        break missingId;
      }

      id = R.id.tv_loadding;
      TextView tvLoadding = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadding == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_steps;
      NewsLabFontsTextView tvSteps = ViewBindings.findChildViewById(rootView, id);
      if (tvSteps == null) {
        break missingId;
      }

      id = R.id.tv_week_steps;
      TextView tvWeekSteps = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekSteps == null) {
        break missingId;
      }

      id = R.id.tv_yulu;
      HYkFontsTextView tvYulu = ViewBindings.findChildViewById(rootView, id);
      if (tvYulu == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout; a different root type fails
      // here with ClassCastException rather than the missing-view message.
      return new ActivityShareStepsBinding((RelativeLayout) rootView, circleAvator, imgBack,
          llContainer, llLoad, llShareMain, progressBar, rlLoaddata, srcollView, tvBeatPerson,
          tvLoadFailed, tvLoadding, tvNickname, tvSteps, tvWeekSteps, tvYulu);
    }
    // getResourceName yields the package:type/entry form of the failed id for the message; this
    // line is reached only via one of the fifteen breaks, so id always holds the id that was just
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
