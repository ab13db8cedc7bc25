/*
 * Binds the fragment's mHabbitDrinkList field to the habbit_drink_list RecyclerView in the given
 * view, and unbind releases that reference.
 */
package xfkj.fitpro.fragment.habbits;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import xfkj.fitpro.R;

public class HabbitDrinksFragment_ViewBinding implements Unbinder {
  private HabbitDrinksFragment target;

  @UiThread
  public HabbitDrinksFragment_ViewBinding(HabbitDrinksFragment target, View source) {
    this.target = target;

    // Fails if the id is missing from source or the view is not a RecyclerView.
    target.mHabbitDrinkList = Utils.findRequiredViewAsType(source, R.id.habbit_drink_list, "field 'mHabbitDrinkList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HabbitDrinksFragment target = this.target;
    // unbind may run only once: target is cleared first, so a repeat call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHabbitDrinkList = null;
  }
}
