/*
 * Binds three views of TempHistoryActivity's layout to its fields and clears them again as a
 * ButterKnife Unbinder. The constructor looks each view up by id under the source view. unbind()
 * nulls the same three fields and can succeed only once per binding.
 */
package xfkj.fitpro.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import xfkj.fitpro.R;

public class TempHistoryActivity_ViewBinding implements Unbinder {
  private TempHistoryActivity target;

  public TempHistoryActivity_ViewBinding(TempHistoryActivity target) {
    // With no explicit source, views are searched under the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TempHistoryActivity_ViewBinding(TempHistoryActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // string names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mNoAlarmTipBox = Utils.findRequiredViewAsType(source, R.id.no_alarm_tip_box, "field 'mNoAlarmTipBox'", LinearLayout.class);
    target.mTvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'mTvFinish'", TextView.class);
  }

  @Override
  public void unbind() {
    TempHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mNoAlarmTipBox = null;
    target.mTvFinish = null;
  }
}
