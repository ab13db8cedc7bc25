/*
 * Connects the activity's RecyclerView field to the view with id recylist, and clears it again on
 * unbind. The one-argument constructor searches from the window's decor view, so the content view
 * must already be set when it runs.
 */
package xfkj.fitpro.activity.speak;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import xfkj.fitpro.R;

public class UserIdeasActivity_ViewBinding implements Unbinder {
  private UserIdeasActivity target;

  public UserIdeasActivity_ViewBinding(UserIdeasActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserIdeasActivity_ViewBinding(UserIdeasActivity target, View source) {
    this.target = target;

    target.recylist = Utils.findRequiredViewAsType(source, R.id.recylist, "field 'recylist'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UserIdeasActivity target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recylist = null;
  }
}
