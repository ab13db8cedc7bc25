/*
 * Lists PathRecord sport history entries. The DefaultAdapter base asks getHolder and getLayoutId
 * for each row, and this adapter answers with a SportHistoryItemHolder over the item_sport_history
 * layout for every view type.
 */
package xfkj.fitpro.adapter;

import android.view.View;

import java.util.List;

import xfkj.fitpro.R;
import xfkj.fitpro.base.adapter.BaseHolder;
import xfkj.fitpro.base.adapter.DefaultAdapter;
import xfkj.fitpro.holder.SportHistoryItemHolder;
import xfkj.fitpro.model.motion.PathRecord;

public class HistorySportAdapter extends DefaultAdapter<PathRecord> {
    public HistorySportAdapter(List<PathRecord> mList) {
        super(mList);
    }

    @Override
    public BaseHolder<PathRecord> getHolder(View v, int viewType) {
        return new SportHistoryItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_sport_history;
    }


}
