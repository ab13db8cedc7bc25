/*
 * Lists HabbitRankModel habit-ranking rows in item_ranklist_habbit. Each RankListHabbitsItemHolder
 * is given the adapter itself as well as the row view, so the holder can reach the
 * SearchCurrentUserListener stored here through getSearchCurrentUserListener.
 */
package xfkj.fitpro.adapter;

import android.view.View;

import java.util.List;

import xfkj.fitpro.R;
import xfkj.fitpro.base.adapter.BaseHolder;
import xfkj.fitpro.base.adapter.DefaultAdapter;
import xfkj.fitpro.holder.RankListHabbitsItemHolder;
import xfkj.fitpro.model.HabbitRankModel;

public class RankListHabbitsAdapter extends DefaultAdapter<HabbitRankModel> {
    public RankListHabbitsAdapter(List<HabbitRankModel> mList) {
        super(mList);
    }

    @Override
    public BaseHolder<HabbitRankModel> getHolder(View v, int viewType) {
        return new RankListHabbitsItemHolder(this, v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_ranklist_habbit;
    }

    /**
     * This stays null until setSearchCurrentUserListener is called, so code that reads it through
     * the getter has to allow for null.
     */
    SearchCurrentUserListener mSearchCurrentUserListener;

    public SearchCurrentUserListener getSearchCurrentUserListener() {
        return mSearchCurrentUserListener;
    }

    public void setSearchCurrentUserListener(SearchCurrentUserListener searchCurrentUserListener) {
        this.mSearchCurrentUserListener = searchCurrentUserListener;
    }


    public interface SearchCurrentUserListener {
        /**
         * Receives a ranking row together with its position in the list.
         */
        void searched(HabbitRankModel habbitRankModel, int position);
    }
}
