/*
 * Connects the habit ranking holder's six fields to the views of its row layout and releases them
 * on unbind. Each view is looked up by id with its expected type, the avatar as a CircleImageView.
 * The mapping is the same as the step ranking binder, so both holders can use the same row layout.
 * unbind works once: it drops its target first and then nulls each field, and a repeated call
 * throws.
 */
package xfkj.fitpro.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import xfkj.fitpro.R;

public class RankListHabbitsItemHolder_ViewBinding implements Unbinder {
  private RankListHabbitsItemHolder target;

  public RankListHabbitsItemHolder_ViewBinding(RankListHabbitsItemHolder target, View source) {
    this.target = target;

    // A missing id or a view of a different type makes binding fail here, and the quoted field
    // name appears in the error.
    target.mImgMedal = Utils.findRequiredViewAsType(source, R.id.img_medal, "field 'mImgMedal'", ImageView.class);
    target.mTvRankNum = Utils.findRequiredViewAsType(source, R.id.tv_rank_num, "field 'mTvRankNum'", TextView.class);
    target.mImgAvator = Utils.findRequiredViewAsType(source, R.id.img_avator, "field 'mImgAvator'", CircleImageView.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    target.mTvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'mTvSign'", TextView.class);
    // This field is bound even though the habit holder hides the view right away in its
    // constructor.
    target.mTvStepsNum = Utils.findRequiredViewAsType(source, R.id.tv_steps_num, "field 'mTvStepsNum'", TextView.class);
  }

  @Override
  public void unbind() {
    RankListHabbitsItemHolder target = this.target;
    // A second unbind stops here because the first call already set the target to null.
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
