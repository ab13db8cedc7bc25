/*
 * Connects HabbitSportFragment.mHabbitSportList to the habbit_sport_list RecyclerView in the given
 * view and disconnects it in unbind.
 */
package xfkj.fitpro.fragment.habbits;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import xfkj.fitpro.R;

public class HabbitSportFragment_ViewBinding implements Unbinder {
  private HabbitSportFragment target;

  @UiThread
  public HabbitSportFragment_ViewBinding(HabbitSportFragment target, View source) {
    this.target = target;

    // Throws at bind time if the view is missing or is not a RecyclerView.
    target.mHabbitSportList = Utils.findRequiredViewAsType(source, R.id.habbit_sport_list, "field 'mHabbitSportList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HabbitSportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's field is null, so fragment code that touches mHabbitSportList must
    // not run after unbind.
    target.mHabbitSportList = null;
  }
}
