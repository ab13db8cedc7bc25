/*
 * Links a reply row to its layout by finding the reply text, picture link and date views by id and
 * storing them in the holder's fields. A missing id makes the lookup throw. unbind nulls the three
 * fields and can be called only once.
 */
package xfkj.fitpro.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import xfkj.fitpro.R;

public class AdvicesListDetailsItemHolder_ViewBinding implements Unbinder {
    private AdvicesListDetailsItemHolder target;

    public AdvicesListDetailsItemHolder_ViewBinding(AdvicesListDetailsItemHolder target, View source) {
        this.target = target;

        target.mTvCustomerReplyContent = Utils.findRequiredViewAsType(source, R.id.tv_customer_reply_content, "field 'mTvCustomerReplyContent'", TextView.class);
        target.mTvCustomerScanPic = Utils.findRequiredViewAsType(source, R.id.tv_customer_scan_pic, "field 'mTvCustomerScanPic'", TextView.class);
        target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    }

    @Override
    public void unbind() {
        AdvicesListDetailsItemHolder target = this.target;
        // The first unbind clears target, so a repeated call throws instead of nulling fields a
        // second time.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvCustomerReplyContent = null;
        target.mTvCustomerScanPic = null;
        target.mTvDate = null;
    }
}
