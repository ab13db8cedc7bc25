/*
 * Looks up fifteen views of the rank screen's layout by id under a root view, checks each one's
 * type, and assigns them to the activity's fields. unbind nulls all of them again.
 */
package xfkj.fitpro.activity.habbit;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import xfkj.fitpro.R;

public class HealthHabbitRankListActivity_ViewBinding implements Unbinder {
  private HealthHabbitRankListActivity target;

  public HealthHabbitRankListActivity_ViewBinding(HealthHabbitRankListActivity target) {
    // Uses the window's decor view as the search root, so every view in the activity's layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public HealthHabbitRankListActivity_ViewBinding(HealthHabbitRankListActivity target,
      View source) {
    // The target is stored first so that unbind can later clear the same activity's fields.
    this.target = target;

    target.mImgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'mImgLeft'", ImageView.class);
    target.mImgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'mImgRight'", ImageView.class);
    target.mToolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'mToolbarBack'", RelativeLayout.class);
    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mImgBack'", ImageView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'mBtnRight'", Button.class);
    target.mImgBtnRight = Utils.findRequiredViewAsType(source, R.id.img_btn_right, "field 'mImgBtnRight'", ImageButton.class);
    target.mTvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'mTvFinish'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mImgCurAvator = Utils.findRequiredViewAsType(source, R.id.img_cur_avator, "field 'mImgCurAvator'", CircleImageView.class);
    target.mTvCurNickname = Utils.findRequiredViewAsType(source, R.id.tv_cur_nickname, "field 'mTvCurNickname'", TextView.class);
    // Uses findRequiredView without a type check because the field is a plain View.
    target.mSpace = Utils.findRequiredView(source, R.id.space, "field 'mSpace'");
    target.mTvCurRanknumText = Utils.findRequiredViewAsType(source, R.id.tv_cur_ranknum_text, "field 'mTvCurRanknumText'", TextView.class);
    target.mTvCurRankNum = Utils.findRequiredViewAsType(source, R.id.tv_cur_rank_num, "field 'mTvCurRankNum'", TextView.class);
    // Views are bound in a different order from the field declarations; only the id and the type
    // matter for each lookup.
    target.mRankList = Utils.findRequiredViewAsType(source, R.id.rankList, "field 'mRankList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HealthHabbitRankListActivity target = this.target;
    // A second unbind throws because the first one nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set back to null so the activity no longer holds the views after
    // unbinding.
    target.mImgLeft = null;
    target.mImgRight = null;
    target.mToolbarBack = null;
    target.mImgBack = null;
    target.mToolbarTitle = null;
    target.mBtnRight = null;
    target.mImgBtnRight = null;
    target.mTvFinish = null;
    target.mToolbar = null;
    target.mImgCurAvator = null;
    target.mTvCurNickname = null;
    target.mSpace = null;
    target.mTvCurRanknumText = null;
    target.mTvCurRankNum = null;
    target.mRankList = null;
  }
}
