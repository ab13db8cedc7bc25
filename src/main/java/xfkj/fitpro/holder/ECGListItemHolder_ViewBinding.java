/*
 * Links an ECG row to its layout by finding the date, average rate and report text views by id and
 * storing them in the holder. Missing ids make the lookup throw. unbind nulls them and allows one
 * call only.
 */
package xfkj.fitpro.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import xfkj.fitpro.R;

public class ECGListItemHolder_ViewBinding implements Unbinder {
    private ECGListItemHolder target;

    public ECGListItemHolder_ViewBinding(ECGListItemHolder target, View source) {
        this.target = target;

        target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
        target.mTvAvgHrate = Utils.findRequiredViewAsType(source, R.id.tv_avg_hrate, "field 'mTvAvgHrate'", TextView.class);
        target.mTvReport = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'mTvReport'", TextView.class);
    }

    @Override
    public void unbind() {
        ECGListItemHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields are, so any later unbind fails the null check above.
        this.target = null;

        target.mTvDate = null;
        target.mTvAvgHrate = null;
        target.mTvReport = null;
    }
}
