/*
 * Connects the step ranking holder's six fields to the views of its row layout and releases them
 * on unbind. Each view is found by id and cast to its declared type. A missing or mistyped view
 * stops binding with an error that names the field. unbind can be called only once: it clears the
 * target reference first, then nulls every field.
 */
package xfkj.fitpro.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import xfkj.fitpro.R;

public class RankListStepsItemHolder_ViewBinding implements Unbinder {
  private RankListStepsItemHolder target;

  public RankListStepsItemHolder_ViewBinding(RankListStepsItemHolder target, View source) {
    this.target = target;

    // The medal and sign views are bound here too, so this row layout must contain them even
    // though setData does not write to them.
    target.mImgMedal = Utils.findRequiredViewAsType(source, R.id.img_medal, "field 'mImgMedal'", ImageView.class);
    target.mTvRankNum = Utils.findRequiredViewAsType(source, R.id.tv_rank_num, "field 'mTvRankNum'", TextView.class);
    target.mImgAvator = Utils.findRequiredViewAsType(source, R.id.img_avator, "field 'mImgAvator'", CircleImageView.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    target.mTvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'mTvSign'", TextView.class);
    target.mTvStepsNum = Utils.findRequiredViewAsType(source, R.id.tv_steps_num, "field 'mTvStepsNum'", TextView.class);
  }

  @Override
  public void unbind() {
    RankListStepsItemHolder target = this.target;
    // This guard is what makes a repeated unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgMedal = null;
    target.mTvRankNum = null;
    target.mImgAvator = null;
    target.mTvNickname = null;
    target.mTvSign = null;
    target.mTvStepsNum = null;
  }
}
