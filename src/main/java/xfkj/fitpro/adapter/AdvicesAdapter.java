/*
 * Lists AdviceResponse items in a DefaultAdapter. Every item, whatever its view type, is inflated
 * from item_advice_list and bound through an AdvicesListItemHolder. The list given to the
 * constructor goes straight to the base adapter.
 */
package xfkj.fitpro.adapter;

import android.view.View;

import java.util.List;

import xfkj.fitpro.R;
import xfkj.fitpro.base.adapter.BaseHolder;
import xfkj.fitpro.base.adapter.DefaultAdapter;
import xfkj.fitpro.holder.AdvicesListItemHolder;
import xfkj.fitpro.model.sever.reponse.AdviceResponse;

public class AdvicesAdapter extends DefaultAdapter<AdviceResponse> {


    public AdvicesAdapter(List<AdviceResponse> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<AdviceResponse> getHolder(View v, int viewType) {
        return new AdvicesListItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_advice_list;
    }
}
