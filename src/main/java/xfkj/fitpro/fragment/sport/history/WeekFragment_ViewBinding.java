/*
 * Sets WeekFragment's pager field from R.id.viewpager in the inflated view, failing if that view
 * is absent, and clears the field on unbind.
 */
package xfkj.fitpro.fragment.sport.history;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import xfkj.fitpro.R;
import xfkj.fitpro.view.MyLoopRecyclerViewPager;

public class WeekFragment_ViewBinding implements Unbinder {
  private WeekFragment target;

  public WeekFragment_ViewBinding(WeekFragment target, View source) {
    this.target = target;

    target.mRecyclerViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mRecyclerViewPager'", MyLoopRecyclerViewPager.class);
  }

  @Override
  public void unbind() {
    WeekFragment target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewPager = null;
  }
}
