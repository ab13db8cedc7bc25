/*
 * Exposes the twelve child views of the include_global_rank layout under a LinearLayout root,
 * grouped as three sets (one, two, three), each made of an image, a PolygonImageView, a nickname
 * text and a rank-number text. inflate builds the layout and passes the tree to bind, which
 * fetches all twelve by ID and constructs the binding only if each one is present. A missing view
 * stops the search and raises a NullPointerException carrying that view's resource name; the
 * fields are final and set once in the private constructor.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xfkj.fitpro.R;
import xfkj.fitpro.view.polygon.view.PolygonImageView;

public final class IncludeGlobalRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgOne;

  /**
   * The three Times fields are PolygonImageView, so the views bearing img_one_times, img_two_times
   * and img_three_times must be of that class for bind to succeed.
   */
  @NonNull
  public final PolygonImageView imgOneTimes;

  @NonNull
  public final ImageView imgThree;

  @NonNull
  public final PolygonImageView imgThreeTimes;

  @NonNull
  public final ImageView imgTwo;

  @NonNull
  public final PolygonImageView imgTwoTimes;

  @NonNull
  public final TextView tvNicknameOne;

  @NonNull
  public final TextView tvNicknameThree;

  @NonNull
  public final TextView tvNicknameTwo;

  @NonNull
  public final TextView tvRankNumOne;

  @NonNull
  public final TextView tvRankNumThree;

  @NonNull
  public final TextView tvRankNumTwo;

  /**
   * Only bind calls this, after every argument has been found, which is why every field can be
   * marked non-null.
   */
  private IncludeGlobalRankBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgOne,
      @NonNull PolygonImageView imgOneTimes, @NonNull ImageView imgThree,
      @NonNull PolygonImageView imgThreeTimes, @NonNull ImageView imgTwo,
      @NonNull PolygonImageView imgTwoTimes, @NonNull TextView tvNicknameOne,
      @NonNull TextView tvNicknameThree, @NonNull TextView tvNicknameTwo,
      @NonNull TextView tvRankNumOne, @NonNull TextView tvRankNumThree,
      @NonNull TextView tvRankNumTwo) {
    this.rootView = rootView;
    this.imgOne = imgOne;
    this.imgOneTimes = imgOneTimes;
    this.imgThree = imgThree;
    this.imgThreeTimes = imgThreeTimes;
    this.imgTwo = imgTwo;
    this.imgTwoTimes = imgTwoTimes;
    this.tvNicknameOne = tvNicknameOne;
    this.tvNicknameThree = tvNicknameThree;
    this.tvNicknameTwo = tvNicknameTwo;
    this.tvRankNumOne = tvRankNumOne;
    this.tvRankNumThree = tvRankNumThree;
    this.tvRankNumTwo = tvRankNumTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeGlobalRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeGlobalRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root; the optional addView below does that, and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.include_global_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeGlobalRankBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so when a break leaves the block it identifies the
    // failing view, and later views are not searched.
    missingId: {
      id = R.id.img_one;
      ImageView imgOne = ViewBindings.findChildViewById(rootView, id);
      if (imgOne == null) {
        break missingId;
      }

      id = R.id.img_one_times;
      PolygonImageView imgOneTimes = ViewBindings.findChildViewById(rootView, id);
      if (imgOneTimes == null) {
        break missingId;
      }

      // Sets are searched in the order one, three, two, so if both img_three and img_two are
      // absent the error names img_three.
      id = R.id.img_three;
      ImageView imgThree = ViewBindings.findChildViewById(rootView, id);
      if (imgThree == null) {
        break missingId;
      }

      id = R.id.img_three_times;
      PolygonImageView imgThreeTimes = ViewBindings.findChildViewById(rootView, id);
      if (imgThreeTimes == null) {
        break missingId;
      }

      id = R.id.img_two;
      ImageView imgTwo = ViewBindings.findChildViewById(rootView, id);
      if (imgTwo == null) {
        break missingId;
      }

      id = R.id.img_two_times;
      PolygonImageView imgTwoTimes = ViewBindings.findChildViewById(rootView, id);
      if (imgTwoTimes == null) {
        break missingId;
      }

      id = R.id.tv_nickname_one;
      TextView tvNicknameOne = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameOne == null) {
        break missingId;
      }

      id = R.id.tv_nickname_three;
      TextView tvNicknameThree = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameThree == null) {
        break missingId;
      }

      id = R.id.tv_nickname_two;
      TextView tvNicknameTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameTwo == null) {
        break missingId;
      }

      id = R.id.tv_rank_num_one;
      TextView tvRankNumOne = ViewBindings.findChildViewById(rootView, id);
      if (tvRankNumOne == null) {
        break missingId;
      }

      id = R.id.tv_rank_num_three;
      TextView tvRankNumThree = ViewBindings.findChildViewById(rootView, id);
      if (tvRankNumThree == null) {
        break missingId;
      }

      id = R.id.tv_rank_num_two;
      TextView tvRankNumTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvRankNumTwo == null) {
        break missingId;
      }

      // Argument order here must match the constructor's parameter list, because neighbouring
      // parameters share a type and a swap would still compile.
      return new IncludeGlobalRankBinding((LinearLayout) rootView, imgOne, imgOneTimes, imgThree,
          imgThreeTimes, imgTwo, imgTwoTimes, tvNicknameOne, tvNicknameThree, tvNicknameTwo,
          tvRankNumOne, tvRankNumThree, tvRankNumTwo);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
