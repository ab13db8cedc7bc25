/*
 * Fills SpeakUserListActivity's eleven view fields from the layout under a root view, checking
 * each view's type, and clears them again in unbind. No click listeners are attached here, because
 * the activity sets its own in initListener. Construct this only after the content view is set;
 * unbind may run only once.
 */
package xfkj.fitpro.activity.speak;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import xfkj.fitpro.R;
import xfkj.fitpro.view.RxRunTextView;

public class SpeakUserListActivity_ViewBinding implements Unbinder {
  private SpeakUserListActivity target;

  public SpeakUserListActivity_ViewBinding(SpeakUserListActivity target) {
    // Searches the whole decor view, so the ids may sit anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public SpeakUserListActivity_ViewBinding(SpeakUserListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the named class; for example,
    // toolbarTitle must be an RxRunTextView, not a plain TextView.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", RxRunTextView.class);
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.imgBtnRight = Utils.findRequiredViewAsType(source, R.id.img_btn_right, "field 'imgBtnRight'", ImageButton.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragmentContainer, "field 'fragmentContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SpeakUserListActivity target = this.target;
    // target doubles as the bound flag: it is set to null next, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.imgLeft = null;
    target.imgRight = null;
    target.imgBtnRight = null;
    target.tvFinish = null;
    target.toolbar = null;
    target.searchView = null;
    target.tablayout = null;
    target.fragmentContainer = null;
  }
}
