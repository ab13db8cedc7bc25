/*
 * Lists QueryStepsRankResponse step-ranking rows, using a RankListStepsItemHolder over the
 * item_ranklist layout for every view type. Unlike the habit adapter, the holder receives only the
 * row view and not the adapter.
 */
package xfkj.fitpro.adapter;

import android.view.View;

import java.util.List;

import xfkj.fitpro.R;
import xfkj.fitpro.base.adapter.BaseHolder;
import xfkj.fitpro.base.adapter.DefaultAdapter;
import xfkj.fitpro.holder.RankListStepsItemHolder;
import xfkj.fitpro.model.sever.reponse.QueryStepsRankResponse;

public class RankListStepsAdapter extends DefaultAdapter<QueryStepsRankResponse> {
    public RankListStepsAdapter(List<QueryStepsRankResponse> mList) {
        super(mList);
    }

    @Override
    public BaseHolder<QueryStepsRankResponse> getHolder(View v, int viewType) {
        return new RankListStepsItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_ranklist;
    }

    /**
     * Callback type that takes a step-ranking row and its position in the list.
     */
    public interface SearchCurrentUserListener {
        void searched(QueryStepsRankResponse stuff, int position);
    }
}
