/*
 * Connects the four views of one friend-request row to a UserIdeasActivity.MyHolderView and clears
 * them again on unbind. The constructor looks up each view by id inside the row's item view.
 * Utils.findRequiredViewAsType throws when no view with that id exists, so the row layout must
 * contain all four ids.
 */
package xfkj.fitpro.activity.speak;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import xfkj.fitpro.R;
import xfkj.fitpro.view.RxRunTextView;

public class UserIdeasActivity$MyHolderView_ViewBinding implements Unbinder {
  private UserIdeasActivity.MyHolderView target;

  public UserIdeasActivity$MyHolderView_ViewBinding(UserIdeasActivity.MyHolderView target,
      View source) {
    this.target = target;

    target.tvAddFriendTips = Utils.findRequiredViewAsType(source, R.id.tv_add_friend_tips, "field 'tvAddFriendTips'", RxRunTextView.class);
    target.btnAgree = Utils.findRequiredViewAsType(source, R.id.btn_agree, "field 'btnAgree'", Button.class);
    target.btnReject = Utils.findRequiredViewAsType(source, R.id.btn_reject, "field 'btnReject'", Button.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    UserIdeasActivity.MyHolderView target = this.target;
    // Unbinding is allowed once: the first call clears target, and any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddFriendTips = null;
    target.btnAgree = null;
    target.btnReject = null;
    target.tvLabel = null;
  }
}
