/*
 * Gives typed access to the views of the activity_measure layout, whose root is a LinearLayout and
 * which holds several of the app's own view classes. inflate builds the tree and hands its root to
 * bind, and bind on its own wraps an existing tree. Fifteen lookups run in a fixed order, and the
 * first one that fails ends binding with an exception naming that ID, so a returned binding always
 * has every field set. The title_chunk include is exposed as a nested TitleLayoutBinding rather
 * than a raw view.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xfkj.fitpro.R;
import xfkj.fitpro.view.CircleProgress;
import xfkj.fitpro.view.MyListView;
import xfkj.fitpro.view.NewsLabFontsTextView;
import xfkj.fitpro.view.SmoothRoundProgressBar;

public final class ActivityMeasureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field types match the classes the lookups are assigned to, so a layout that puts a different
   * class at one of these IDs fails in bind, not later in the caller.
   */
  @NonNull
  public final CircleProgress circleProgress;

  @NonNull
  public final ImageView imgHeart;

  @NonNull
  public final LinearLayout llBloodLabel;

  @NonNull
  public final LinearLayout llSpoLabel;

  @NonNull
  public final MyListView mLists;

  @NonNull
  public final ScrollView meaScroll;

  @NonNull
  public final NewsLabFontsTextView nBloodVal;

  @NonNull
  public final NewsLabFontsTextView nSpoVal;

  @NonNull
  public final RelativeLayout rlCircleProgress;

  @NonNull
  public final SmoothRoundProgressBar roundPb;

  /**
   * Declared as plain View, so any view class placed at this ID satisfies the lookup.
   */
  @NonNull
  public final View space;

  @NonNull
  public final Button testBtn;

  @NonNull
  public final TitleLayoutBinding titleChunk;

  @NonNull
  public final TextView tvBloodLabel;

  @NonNull
  public final NewsLabFontsTextView tvHeartVal;

  private ActivityMeasureBinding(@NonNull LinearLayout rootView,
      @NonNull CircleProgress circleProgress, @NonNull ImageView imgHeart,
      @NonNull LinearLayout llBloodLabel, @NonNull LinearLayout llSpoLabel,
      @NonNull MyListView mLists, @NonNull ScrollView meaScroll,
      @NonNull NewsLabFontsTextView nBloodVal, @NonNull NewsLabFontsTextView nSpoVal,
      @NonNull RelativeLayout rlCircleProgress, @NonNull SmoothRoundProgressBar roundPb,
      @NonNull View space, @NonNull Button testBtn, @NonNull TitleLayoutBinding titleChunk,
      @NonNull TextView tvBloodLabel, @NonNull NewsLabFontsTextView tvHeartVal) {
    // Stores each reference once; fields are final, so a binding never points at a different view
    // later.
    this.rootView = rootView;
    this.circleProgress = circleProgress;
    this.imgHeart = imgHeart;
    this.llBloodLabel = llBloodLabel;
    this.llSpoLabel = llSpoLabel;
    this.mLists = mLists;
    this.meaScroll = meaScroll;
    this.nBloodVal = nBloodVal;
    this.nSpoVal = nSpoVal;
    this.rlCircleProgress = rlCircleProgress;
    this.roundPb = roundPb;
    this.space = space;
    this.testBtn = testBtn;
    this.titleChunk = titleChunk;
    this.tvBloodLabel = tvBloodLabel;
    this.tvHeartVal = tvHeartVal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, not a copy or a fresh lookup.
    return rootView;
  }

  @NonNull
  public static ActivityMeasureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is set, the root is added separately
    // so that bind gets the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_measure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeasureBinding bind(@NonNull View rootView) {
    int id;
    // A failed check breaks out of this block with id still set, leading straight to the throw
    // below.
    missingId: {
      id = R.id.circleProgress;
      // Checked first, so a missing circleProgress is reported even if later views are also
      // absent.
      CircleProgress circleProgress = ViewBindings.findChildViewById(rootView, id);
      if (circleProgress == null) {
        break missingId;
      }

      id = R.id.img_heart;
      ImageView imgHeart = ViewBindings.findChildViewById(rootView, id);
      if (imgHeart == null) {
        break missingId;
      }

      id = R.id.ll_blood_label;
      LinearLayout llBloodLabel = ViewBindings.findChildViewById(rootView, id);
      if (llBloodLabel == null) {
        break missingId;
      }

      id = R.id.ll_spo_label;
      LinearLayout llSpoLabel = ViewBindings.findChildViewById(rootView, id);
      if (llSpoLabel == null) {
        break missingId;
      }

      id = R.id.m_lists;
      MyListView mLists = ViewBindings.findChildViewById(rootView, id);
      if (mLists == null) {
        break missingId;
      }

      id = R.id.meaScroll;
      ScrollView meaScroll = ViewBindings.findChildViewById(rootView, id);
      if (meaScroll == null) {
        break missingId;
      }

      id = R.id.n_blood_val;
      NewsLabFontsTextView nBloodVal = ViewBindings.findChildViewById(rootView, id);
      if (nBloodVal == null) {
        break missingId;
      }

      id = R.id.n_spo_val;
      NewsLabFontsTextView nSpoVal = ViewBindings.findChildViewById(rootView, id);
      if (nSpoVal == null) {
        break missingId;
      }

      id = R.id.rl_circle_progress;
      RelativeLayout rlCircleProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlCircleProgress == null) {
        break missingId;
      }

      id = R.id.roundPb;
      SmoothRoundProgressBar roundPb = ViewBindings.findChildViewById(rootView, id);
      if (roundPb == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.test_btn;
      Button testBtn = ViewBindings.findChildViewById(rootView, id);
      if (testBtn == null) {
        break missingId;
      }

      id = R.id.title_chunk;
      View titleChunk = ViewBindings.findChildViewById(rootView, id);
      if (titleChunk == null) {
        break missingId;
      }
      // Runs only after the null check above; any checks inside TitleLayoutBinding.bind happen
      // before the remaining two lookups.
      TitleLayoutBinding binding_titleChunk = TitleLayoutBinding.bind(titleChunk);

      id = R.id.tv_blood_label;
      TextView tvBloodLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodLabel == null) {
        break missingId;
      }

      id = R.id.tv_heart_val;
      NewsLabFontsTextView tvHeartVal = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartVal == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityMeasureBinding((LinearLayout) rootView, circleProgress, imgHeart,
          llBloodLabel, llSpoLabel, mLists, meaScroll, nBloodVal, nSpoVal, rlCircleProgress,
          roundPb, space, testBtn, binding_titleChunk, tvBloodLabel, tvHeartVal);
    }
    // Converts the numeric ID of the first failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
