/*
 * Binds a list of UserHabbitModel rows through DefaultAdapter. Every view type inflates
 * item_habbit_list and wraps the view in a HabbitListItemHolder, which also receives this adapter.
 */
package xfkj.fitpro.adapter;

import android.view.View;

import java.util.List;

import xfkj.fitpro.R;
import xfkj.fitpro.base.adapter.BaseHolder;
import xfkj.fitpro.base.adapter.DefaultAdapter;
import xfkj.fitpro.holder.HabbitListItemHolder;
import xfkj.fitpro.model.UserHabbitModel;

public class HabbitListAdapter extends DefaultAdapter<UserHabbitModel> {

    public HabbitListAdapter(List<UserHabbitModel> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<UserHabbitModel> getHolder(View v, int viewType) {
        return new HabbitListItemHolder(v,this);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_habbit_list;
    }
}
