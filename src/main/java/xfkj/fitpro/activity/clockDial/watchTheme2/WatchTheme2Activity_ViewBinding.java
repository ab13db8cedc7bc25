/*
 * Connects WatchTheme2Activity's mList to the RecyclerView with id list, and clears it again on
 * unbind.
 */
package xfkj.fitpro.activity.clockDial.watchTheme2;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import xfkj.fitpro.R;

public class WatchTheme2Activity_ViewBinding implements Unbinder {
    private WatchTheme2Activity target;

    @UiThread
    public WatchTheme2Activity_ViewBinding(WatchTheme2Activity target) {
        // For an activity the root searched is the window's decor view, so the whole content tree
        // is covered.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WatchTheme2Activity_ViewBinding(WatchTheme2Activity target, View source) {
        this.target = target;

        target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WatchTheme2Activity target = this.target;
        // Target is nulled on the first call, so calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mList = null;
    }
}
