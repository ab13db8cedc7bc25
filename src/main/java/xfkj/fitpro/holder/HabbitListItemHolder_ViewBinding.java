/*
 * Connects the habit row holder's fields to the views of its row layout and disconnects them
 * again. The constructor looks up each view by id and expected type and stores it in the matching
 * holder field. unbind may run only once: it clears its own reference first and then nulls every
 * field, so a second call throws.
 */
package xfkj.fitpro.holder;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import xfkj.fitpro.R;

public class HabbitListItemHolder_ViewBinding implements Unbinder {
  private HabbitListItemHolder target;

  public HabbitListItemHolder_ViewBinding(HabbitListItemHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is absent from the layout or the view
    // has another type. The quoted field name is what that error message reports.
    target.mImgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'mImgStatus'", ImageButton.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    target.mTvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'mTvDetails'", TextView.class);
    target.mRlHabbitList = Utils.findRequiredViewAsType(source, R.id.rl_habbit_list, "field 'mRlHabbitList'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HabbitListItemHolder target = this.target;
    // The target is cleared before the fields are, so any later unbind call lands here instead of
    // touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgStatus = null;
    target.mTvNickname = null;
    target.mTvDetails = null;
    target.mRlHabbitList = null;
  }
}
