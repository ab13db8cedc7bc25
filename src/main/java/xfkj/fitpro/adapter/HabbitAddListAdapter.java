/*
 * Lists UserHabbitCustomModel rows, all with one layout. It hands each row view to a
 * HabbitAddListItemHolder along with this adapter.
 */
package xfkj.fitpro.adapter;

import android.view.View;

import java.util.List;

import xfkj.fitpro.R;
import xfkj.fitpro.base.adapter.BaseHolder;
import xfkj.fitpro.base.adapter.DefaultAdapter;
import xfkj.fitpro.holder.HabbitAddListItemHolder;
import xfkj.fitpro.model.UserHabbitCustomModel;

/**
 * Habit "add" list; each row is bound by HabbitAddListItemHolder using item_habbit_add_list.
 */
public class HabbitAddListAdapter extends DefaultAdapter<UserHabbitCustomModel> {
    public HabbitAddListAdapter(List<UserHabbitCustomModel> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<UserHabbitCustomModel> getHolder(View v, int viewType) {
        return new HabbitAddListItemHolder(this,v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_habbit_add_list;
    }
}
