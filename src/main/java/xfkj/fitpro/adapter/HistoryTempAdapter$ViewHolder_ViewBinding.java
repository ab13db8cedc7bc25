/*
 * Attaches and detaches the two TextViews of a HistoryTempAdapter.ViewHolder. The constructor
 * finds tv_date and tv_temp inside the source view and stores them in the holder's fields, and
 * unbind sets those fields back to null.
 */
package xfkj.fitpro.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import xfkj.fitpro.R;

public class HistoryTempAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HistoryTempAdapter.ViewHolder target;

  public HistoryTempAdapter$ViewHolder_ViewBinding(HistoryTempAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvTemp = Utils.findRequiredViewAsType(source, R.id.tv_temp, "field 'mTvTemp'", TextView.class);
  }

  @Override
  public void unbind() {
    HistoryTempAdapter.ViewHolder target = this.target;
    // Calling unbind a second time fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDate = null;
    target.mTvTemp = null;
  }
}
