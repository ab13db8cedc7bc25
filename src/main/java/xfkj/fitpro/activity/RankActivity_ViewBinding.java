/*
 * Connects RankActivity's view fields to the views in its layout and releases them again. The
 * constructors look up each id under a root view, check that the view has the expected type, and
 * assign it straight into the activity's package-visible fields. unbind clears those same fields
 * so the activity stops holding the views. The quoted field names are only used to describe a
 * field whose lookup fails.
 */
package xfkj.fitpro.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import xfkj.fitpro.R;
import xfkj.fitpro.view.polygon.view.PolygonImageView;

public class RankActivity_ViewBinding implements Unbinder {
  private RankActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set when
   * this runs, or the required lookups fail.
   */
  public RankActivity_ViewBinding(RankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RankActivity_ViewBinding(RankActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id, or a view of another type, throws an exception here
    // rather than leaving the field null.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mImgSecTimes = Utils.findRequiredViewAsType(source, R.id.img_two_times, "field 'mImgSecTimes'", PolygonImageView.class);
    target.mImgOneTimes = Utils.findRequiredViewAsType(source, R.id.img_one_times, "field 'mImgOneTimes'", PolygonImageView.class);
    target.mImgThreeTimes = Utils.findRequiredViewAsType(source, R.id.img_three_times, "field 'mImgThreeTimes'", PolygonImageView.class);
    target.mTvNicknameTwo = Utils.findRequiredViewAsType(source, R.id.tv_nickname_two, "field 'mTvNicknameTwo'", TextView.class);
    target.mTvRankNumTwo = Utils.findRequiredViewAsType(source, R.id.tv_rank_num_two, "field 'mTvRankNumTwo'", TextView.class);
    target.mTvNicknameOne = Utils.findRequiredViewAsType(source, R.id.tv_nickname_one, "field 'mTvNicknameOne'", TextView.class);
    target.mTvRankNumOne = Utils.findRequiredViewAsType(source, R.id.tv_rank_num_one, "field 'mTvRankNumOne'", TextView.class);
    target.mTvNicknameThree = Utils.findRequiredViewAsType(source, R.id.tv_nickname_three, "field 'mTvNicknameThree'", TextView.class);
    target.mTvRankNumThree = Utils.findRequiredViewAsType(source, R.id.tv_rank_num_three, "field 'mTvRankNumThree'", TextView.class);
    target.mImgCurAvator = Utils.findRequiredViewAsType(source, R.id.img_cur_avator, "field 'mImgCurAvator'", CircleImageView.class);
    target.mTvCurNickname = Utils.findRequiredViewAsType(source, R.id.tv_cur_nickname, "field 'mTvCurNickname'", TextView.class);
    target.mTvCurRanknumText = Utils.findRequiredViewAsType(source, R.id.tv_cur_ranknum_text, "field 'mTvCurRanknumText'", TextView.class);
    target.mTvCurRankNum = Utils.findRequiredViewAsType(source, R.id.tv_cur_rank_num, "field 'mTvCurRankNum'", TextView.class);
    target.mImgBtnRight = Utils.findRequiredViewAsType(source, R.id.img_btn_right, "field 'mImgBtnRight'", ImageButton.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mImgBack'", ImageView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
  }

  /**
   * Works once per binding: target is cleared first, so a second call throws
   * IllegalStateException. After it returns, every bound field in the activity is null, and any
   * view read from them afterwards is null.
   */
  @Override
  public void unbind() {
    RankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mImgSecTimes = null;
    target.mImgOneTimes = null;
    target.mImgThreeTimes = null;
    target.mTvNicknameTwo = null;
    target.mTvRankNumTwo = null;
    target.mTvNicknameOne = null;
    target.mTvRankNumOne = null;
    target.mTvNicknameThree = null;
    target.mTvRankNumThree = null;
    target.mImgCurAvator = null;
    target.mTvCurNickname = null;
    target.mTvCurRanknumText = null;
    target.mTvCurRankNum = null;
    target.mImgBtnRight = null;
    target.mToolbar = null;
    target.mImgBack = null;
    target.mToolbarTitle = null;
  }
}
