/*
 * Binds the tv_content view to DebugLogActivity's mTvContent field, looking it up in the given
 * root or the window's decor view. unbind clears the field and the target once; a second call
 * throws IllegalStateException.
 */
package xfkj.fitpro.activity.debug;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import xfkj.fitpro.R;

public class DebugLogActivity_ViewBinding implements Unbinder {
  private DebugLogActivity target;

  public DebugLogActivity_ViewBinding(DebugLogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DebugLogActivity_ViewBinding(DebugLogActivity target, View source) {
    this.target = target;

    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    DebugLogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
  }
}
