/*
 * Connects the avatar, name, id and step views of one friend row to a
 * FriendsFragment.FriendItemHolder, and sets them back to null on unbind. Each lookup is by id
 * inside the row's item view and throws when the id is absent. The bound fields are what setData
 * writes into.
 */
package xfkj.fitpro.activity.speak.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import xfkj.fitpro.R;

public class FriendsFragment$FriendItemHolder_ViewBinding implements Unbinder {
  private FriendsFragment.FriendItemHolder target;

  public FriendsFragment$FriendItemHolder_ViewBinding(FriendsFragment.FriendItemHolder target,
      View source) {
    this.target = target;

    target.imgVator = Utils.findRequiredViewAsType(source, R.id.img_vator, "field 'imgVator'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIds = Utils.findRequiredViewAsType(source, R.id.tv_ids, "field 'tvIds'", TextView.class);
    target.tvSteps = Utils.findRequiredViewAsType(source, R.id.tv_steps, "field 'tvSteps'", TextView.class);
  }

  @Override
  public void unbind() {
    FriendsFragment.FriendItemHolder target = this.target;
    // Unbinding is allowed once; a repeated call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgVator = null;
    target.tvName = null;
    target.tvIds = null;
    target.tvSteps = null;
  }
}
