/*
 * Binds the title and content TextViews of one DataAccessAdapter row holder from its item view;
 * unbind clears both and throws if called a second time.
 */
package xfkj.fitpro.activity.permission;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import xfkj.fitpro.R;

public class DataAccessAdapter$Holder_ViewBinding implements Unbinder {
  private DataAccessAdapter.Holder target;

  /**
   * The source is the row view the holder was built with, and each lookup throws if that layout
   * lacks the id.
   */
  public DataAccessAdapter$Holder_ViewBinding(DataAccessAdapter.Holder target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    DataAccessAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvContent = null;
  }
}
