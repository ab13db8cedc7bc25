/*
 * Lists ECGRecordModel history records in a DefaultAdapter. Each row is inflated from
 * item_ecg_history_layout and bound by an ECGListItemHolder. The viewType argument is ignored, so
 * all rows look the same.
 */
package xfkj.fitpro.adapter;

import android.view.View;

import java.util.List;

import xfkj.fitpro.R;
import xfkj.fitpro.base.adapter.BaseHolder;
import xfkj.fitpro.base.adapter.DefaultAdapter;
import xfkj.fitpro.holder.ECGListItemHolder;
import xfkj.fitpro.model.ECGRecordModel;

public class ECGHistoryAdapter extends DefaultAdapter<ECGRecordModel> {


    public ECGHistoryAdapter(List<ECGRecordModel> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<ECGRecordModel> getHolder(View v, int viewType) {
        return new ECGListItemHolder(v);

    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_ecg_history_layout;
    }
}
