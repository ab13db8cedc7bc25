/*
 * Gives typed access to the six views of the item_ranklist item: a CircleImageView, a medal
 * ImageView and four TextViews, under a LinearLayout root. inflate creates the view tree from the
 * layout resource and passes it to bind. bind looks each view up by id, stops at the first one
 * that is absent, and otherwise stores all six in final fields. getRoot returns the item's root
 * for whatever container holds it.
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

import de.hdodenhof.circleimageview.CircleImageView;

import xfkj.fitpro.R;

public final class ItemRanklistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the de.hdodenhof CircleImageView, so the view with id img_avator must be of that
   * class or a subclass. The generic result of findChildViewById is cast to this type on
   * assignment in bind.
   */
  @NonNull
  public final CircleImageView imgAvator;

  @NonNull
  public final ImageView imgMedal;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvRankNum;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvStepsNum;

  private ItemRanklistBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView imgAvator,
      @NonNull ImageView imgMedal, @NonNull TextView tvNickname, @NonNull TextView tvRankNum,
      @NonNull TextView tvSign, @NonNull TextView tvStepsNum) {
    this.rootView = rootView;
    this.imgAvator = imgAvator;
    this.imgMedal = imgMedal;
    this.tvNickname = tvNickname;
    this.tvRankNum = tvRankNum;
    this.tvSign = tvSign;
    this.tvStepsNum = tvStepsNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRanklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRanklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ranklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRanklistBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Lookups run in field order, and the first null breaks out of this block. For example, if
    // both tv_sign and tv_steps_num are absent, the lookup stops at tv_sign, and only tv_sign is
    // named in the message.
    missingId: {
      id = R.id.img_avator;
      CircleImageView imgAvator = ViewBindings.findChildViewById(rootView, id);
      if (imgAvator == null) {
        break missingId;
      }

      id = R.id.img_medal;
      ImageView imgMedal = ViewBindings.findChildViewById(rootView, id);
      if (imgMedal == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_rank_num;
      TextView tvRankNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRankNum == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_steps_num;
      TextView tvStepsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvStepsNum == null) {
        break missingId;
      }

      return new ItemRanklistBinding((LinearLayout) rootView, imgAvator, imgMedal, tvNickname,
          tvRankNum, tvSign, tvStepsNum);
    }
    // getResourceName turns the int id back into its package:type/entry name, so the message ends
    // with id/ followed by the missing entry, e.g. id/tv_rank_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
