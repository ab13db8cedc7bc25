/*
 * Gives typed access to the include_current_user_rank layout: a RelativeLayout root with a
 * circular avatar image, a spacer view and three text views. inflate creates the tree and
 * delegates to bind, which resolves the five children in a fixed order and builds the instance
 * only when none is absent; otherwise it throws with the resource name of the first missing ID.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import xfkj.fitpro.R;

public final class IncludeCurrentUserRankBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView imgCurAvator;

  /**
   * Typed as plain View, so any view type carrying the space ID satisfies the lookup.
   */
  @NonNull
  public final View space;

  @NonNull
  public final TextView tvCurNickname;

  @NonNull
  public final TextView tvCurRankNum;

  @NonNull
  public final TextView tvCurRanknumText;

  private IncludeCurrentUserRankBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView imgCurAvator, @NonNull View space, @NonNull TextView tvCurNickname,
      @NonNull TextView tvCurRankNum, @NonNull TextView tvCurRanknumText) {
    this.rootView = rootView;
    this.imgCurAvator = imgCurAvator;
    this.space = space;
    this.tvCurNickname = tvCurNickname;
    this.tvCurRankNum = tvCurRankNum;
    this.tvCurRanknumText = tvCurRanknumText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCurrentUserRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCurrentUserRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent shapes the root's layout parameters here, but the root is not added to it
    // until the check below.
    View root = inflater.inflate(R.layout.include_current_user_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCurrentUserRankBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom and stop at the first null; id is overwritten before each one, so
    // after a break it names exactly the view that was missing, and the views after it are
    // skipped.
    missingId: {
      id = R.id.img_cur_avator;
      CircleImageView imgCurAvator = ViewBindings.findChildViewById(rootView, id);
      if (imgCurAvator == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_cur_nickname;
      TextView tvCurNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvCurNickname == null) {
        break missingId;
      }

      id = R.id.tv_cur_rank_num;
      TextView tvCurRankNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCurRankNum == null) {
        break missingId;
      }

      id = R.id.tv_cur_ranknum_text;
      TextView tvCurRanknumText = ViewBindings.findChildViewById(rootView, id);
      if (tvCurRanknumText == null) {
        break missingId;
      }

      // Reached only after all five views are found; the cast requires the bound root to be a
      // RelativeLayout and throws ClassCastException otherwise.
      return new IncludeCurrentUserRankBinding((RelativeLayout) rootView, imgCurAvator, space,
          tvCurNickname, tvCurRankNum, tvCurRanknumText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
