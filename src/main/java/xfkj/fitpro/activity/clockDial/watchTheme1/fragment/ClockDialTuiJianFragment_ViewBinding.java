/*
 * Fills ClockDialTuiJianFragment's mRecyclerView from the view with id RecyclerView when
 * constructed, and nulls it again on unbind. The layout must hold a RecyclerView under that id, or
 * construction throws.
 */
package xfkj.fitpro.activity.clockDial.watchTheme1.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import xfkj.fitpro.R;

public class ClockDialTuiJianFragment_ViewBinding implements Unbinder {
    private ClockDialTuiJianFragment target;

    @UiThread
    public ClockDialTuiJianFragment_ViewBinding(ClockDialTuiJianFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClockDialTuiJianFragment target = this.target;
        // Each binding can be released only once; a repeated unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
