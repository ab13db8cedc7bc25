/*
 * Fills the category row holder's title TextView and nested RecyclerView from the row's view, and
 * nulls both on unbind so the holder keeps no view references.
 */
package xfkj.fitpro.activity.clockDial.watchTheme2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import xfkj.fitpro.R;

public class WatchTheme2Adapter$MyHolder_ViewBinding implements Unbinder {
    private WatchTheme2Adapter.MyHolder target;

    @UiThread
    public WatchTheme2Adapter$MyHolder_ViewBinding(WatchTheme2Adapter.MyHolder target, View source) {
        this.target = target;

        // Both lookups are required: a row layout missing tv_title or item_list, or holding
        // another type under them, makes construction throw.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mItemList = Utils.findRequiredViewAsType(source, R.id.item_list, "field 'mItemList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WatchTheme2Adapter.MyHolder target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mItemList = null;
    }
}
