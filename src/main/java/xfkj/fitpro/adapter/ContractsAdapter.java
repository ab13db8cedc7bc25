/*
 * Shows ContractModel items in a DefaultAdapter. Every row uses layout_item_contract, whatever its
 * view type.
 */
package xfkj.fitpro.adapter;

import android.view.View;

import java.util.List;

import xfkj.fitpro.R;
import xfkj.fitpro.base.adapter.BaseHolder;
import xfkj.fitpro.base.adapter.DefaultAdapter;
import xfkj.fitpro.holder.ContractItemHolder;
import xfkj.fitpro.model.ContractModel;

public class ContractsAdapter extends DefaultAdapter<ContractModel> {


    public ContractsAdapter(List<ContractModel> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<ContractModel> getHolder(View v, int viewType) {
        // Each holder gets the adapter's whole item list from getInfos(), not just its own item,
        // so all holders see the same list.
        return new ContractItemHolder(v,getInfos());
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.layout_item_contract;
    }
}
