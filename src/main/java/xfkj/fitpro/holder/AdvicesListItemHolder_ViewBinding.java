/*
 * Links an advice row to its layout by finding the date, status and content text views by id and
 * storing them in the holder. Lookup throws if an id is absent. unbind clears those fields.
 */
package xfkj.fitpro.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import xfkj.fitpro.R;

public class AdvicesListItemHolder_ViewBinding implements Unbinder {
    private AdvicesListItemHolder target;

    public AdvicesListItemHolder_ViewBinding(AdvicesListItemHolder target, View source) {
        this.target = target;

        target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
        target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    }

    @Override
    public void unbind() {
        AdvicesListItemHolder target = this.target;
        // Because target is cleared on the first call, a second unbind reaches this check and
        // throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvDate = null;
        target.mTvStatus = null;
        target.mTvContent = null;
    }
}
