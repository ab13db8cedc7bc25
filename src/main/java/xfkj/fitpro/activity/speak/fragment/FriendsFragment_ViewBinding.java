/*
 * Connects the fragment's swipe-menu list and its refresh layout to the fields used in initData
 * and initListener, and clears them on unbind. Both lookups start from the given source view and
 * throw if an id is missing. The binding therefore has to run on the inflated fragment layout
 * before those methods use the fields.
 */
package xfkj.fitpro.activity.speak.fragment;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import xfkj.fitpro.R;

public class FriendsFragment_ViewBinding implements Unbinder {
  private FriendsFragment target;

  public FriendsFragment_ViewBinding(FriendsFragment target, View source) {
    this.target = target;

    target.recyclerFriends = Utils.findRequiredViewAsType(source, R.id.recycler_friends, "field 'recyclerFriends'", SwipeMenuRecyclerView.class);
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FriendsFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerFriends = null;
    target.swiperefresh = null;
  }
}
