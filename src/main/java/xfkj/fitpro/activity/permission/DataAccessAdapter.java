/*
 * Adapter that shows a list of DataAccessModel entries. It returns the same row layout and the
 * same Holder type for every view type, and Holder fills each row with the model's title and
 * content.
 */
package xfkj.fitpro.activity.permission;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import xfkj.fitpro.R;
import xfkj.fitpro.base.adapter.BaseHolder;
import xfkj.fitpro.base.adapter.DefaultAdapter;

public class DataAccessAdapter extends DefaultAdapter<DataAccessModel>{
    public DataAccessAdapter(List<DataAccessModel> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<DataAccessModel> getHolder(View v, int viewType) {
        return new Holder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_layout_data_accesss;
    }

    /**
     * setData relies on both fields having been bound from the row view before it is called;
     * otherwise setText would be called on null.
     */
    class Holder extends BaseHolder<DataAccessModel> {



        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_content)
        TextView mTvContent;

        public Holder(View view) {
            super(view);
        }

        @Override
        public void setData(DataAccessModel data, int position) {
            mTvTitle.setText(data.getTitle());
            mTvContent.setText(data.getContent());
        }
    }
}
