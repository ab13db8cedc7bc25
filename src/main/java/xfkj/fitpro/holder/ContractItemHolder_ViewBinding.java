/*
 * Finds the name, number and sos text views by id in the row view and assigns them to
 * ContractItemHolder's fields. A missing id makes the lookup throw. unbind nulls the fields and
 * rejects a second call.
 */
package xfkj.fitpro.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import xfkj.fitpro.R;

public class ContractItemHolder_ViewBinding implements Unbinder {
    private ContractItemHolder target;

    public ContractItemHolder_ViewBinding(ContractItemHolder target, View source) {
        this.target = target;

        // All three views are required, so a layout without any one of these ids fails when the
        // row is bound.
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
        target.mTvSos = Utils.findRequiredViewAsType(source, R.id.tv_sos, "field 'mTvSos'", TextView.class);
    }

    @Override
    public void unbind() {
        ContractItemHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvName = null;
        target.mTvNumber = null;
        target.mTvSos = null;
    }
}
