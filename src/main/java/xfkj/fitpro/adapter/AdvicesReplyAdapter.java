/*
 * Lists the reply entries (AdviceResponse.ReplyListBean) of an advice in a DefaultAdapter. Every
 * row uses the item_advice_detials layout and an AdvicesListDetailsItemHolder whatever the view
 * type, so one adapter shows a single kind of reply row.
 */
package xfkj.fitpro.adapter;

import android.view.View;

import java.util.List;

import xfkj.fitpro.R;
import xfkj.fitpro.base.adapter.BaseHolder;
import xfkj.fitpro.base.adapter.DefaultAdapter;
import xfkj.fitpro.holder.AdvicesListDetailsItemHolder;
import xfkj.fitpro.model.sever.reponse.AdviceResponse;

public class AdvicesReplyAdapter extends DefaultAdapter<AdviceResponse.ReplyListBean> {


    public AdvicesReplyAdapter(List<AdviceResponse.ReplyListBean> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<AdviceResponse.ReplyListBean> getHolder(View v, int viewType) {
        return new AdvicesListDetailsItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_advice_detials;
    }
}
