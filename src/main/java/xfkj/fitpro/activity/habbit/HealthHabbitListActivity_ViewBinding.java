/*
 * Looks up the list activity's two views by id under a root view and assigns them to its fields,
 * failing at once if either view is missing or of the wrong type. unbind clears the fields again
 * and can be called only once.
 */
package xfkj.fitpro.activity.habbit;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import xfkj.fitpro.R;

public class HealthHabbitListActivity_ViewBinding implements Unbinder {
  private HealthHabbitListActivity target;

  public HealthHabbitListActivity_ViewBinding(HealthHabbitListActivity target) {
    // The one-argument form searches from the window's decor view, which covers the whole layout.
    this(target, target.getWindow().getDecorView());
  }

  public HealthHabbitListActivity_ViewBinding(HealthHabbitListActivity target, View source) {
    this.target = target;

    target.mHabbitList = Utils.findRequiredViewAsType(source, R.id.habbit_list, "field 'mHabbitList'", SwipeMenuRecyclerView.class);
    target.mImgBtnRight = Utils.findRequiredViewAsType(source, R.id.img_btn_right, "field 'mImgBtnRight'", ImageButton.class);
  }

  @Override
  public void unbind() {
    HealthHabbitListActivity target = this.target;
    // The target is nulled on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHabbitList = null;
    target.mImgBtnRight = null;
  }
}
