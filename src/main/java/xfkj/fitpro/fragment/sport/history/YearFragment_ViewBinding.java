/*
 * Sets YearFragment's pager field from R.id.viewpager in the inflated view, failing if that view
 * is absent, and clears the field on unbind.
 */
package xfkj.fitpro.fragment.sport.history;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import xfkj.fitpro.R;
import xfkj.fitpro.view.MyLoopRecyclerViewPager;

public class YearFragment_ViewBinding implements Unbinder {
  private YearFragment target;

  public YearFragment_ViewBinding(YearFragment target, View source) {
    this.target = target;

    target.mRecyclerViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mRecyclerViewPager'", MyLoopRecyclerViewPager.class);
  }

  @Override
  public void unbind() {
    YearFragment target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewPager = null;
  }
}
