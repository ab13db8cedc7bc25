/*
 * Holds the same six views as ItemRanklistBinding, with the same ids and types, but inflates them
 * from item_ranklist_habbit. The two inflate methods create the tree and hand it to bind. bind
 * resolves img_avator, img_medal, tv_nickname, tv_rank_num, tv_sign and tv_steps_num in that
 * order, then wraps them with the LinearLayout root. The two classes expose identically named
 * public fields.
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

public final class ItemRanklistHabbitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  private ItemRanklistHabbitBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imgAvator, @NonNull ImageView imgMedal,
      @NonNull TextView tvNickname, @NonNull TextView tvRankNum, @NonNull TextView tvSign,
      @NonNull TextView tvStepsNum) {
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
  public static ItemRanklistHabbitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRanklistHabbitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ranklist_habbit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRanklistHabbitBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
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

      // rootView is cast rather than looked up: the layout's top view must itself be a
      // LinearLayout, or this throws ClassCastException.
      return new ItemRanklistHabbitBinding((LinearLayout) rootView, imgAvator, imgMedal, tvNickname,
          tvRankNum, tvSign, tvStepsNum);
    }
    // Reached only through a break, with id still holding the lookup that failed. getResourceName
    // turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
