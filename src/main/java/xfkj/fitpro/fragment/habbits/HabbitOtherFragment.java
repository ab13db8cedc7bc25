/*
 * Reads the user's custom habit records of type 9 from DBHelper and lists them in a RecyclerView
 * through HabbitAddListAdapter. initData makes or refills the adapter, and notifyDataChange
 * repeats that load when isCreate() is true. mHabbitOtherList has to be bound before initData,
 * which uses it first thing.
 */
package xfkj.fitpro.fragment.habbits;

import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.List;

import xfkj.fitpro.R;
import xfkj.fitpro.adapter.HabbitAddListAdapter;
import xfkj.fitpro.base.NewBaseFragment;
import xfkj.fitpro.db.DBHelper;
import xfkj.fitpro.model.UserHabbitCustomModel;

public class HabbitOtherFragment extends NewBaseFragment {
    @BindView(R.id.habbit_other_list)
    RecyclerView mHabbitOtherList;
    HabbitAddListAdapter mAdapter;

    public static NewBaseFragment newInstance() {

        return new HabbitOtherFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_habbit_other;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mHabbitOtherList.setLayoutManager(new LinearLayoutManager(mContext));
        List<UserHabbitCustomModel> listData = DBHelper.getUserCustomHabbitsByType(9);
        // With no rows, an adapter already set stays on the list but is emptied, so old entries
        // disappear; no adapter is made before the first non-empty result.
        if (listData == null || listData.size() == 0) {
            Log.i(TAG, "没有数据");
            if (mAdapter != null) {
                mAdapter.getInfos().clear();
                mAdapter.notifyDataSetChanged();
            }
            return;
        }
        // Refilling in place keeps the same adapter instance on the view.
        if (mAdapter != null && mHabbitOtherList.getAdapter() != null) {
            mAdapter.getInfos().clear();
            mAdapter.getInfos().addAll(listData);
            mAdapter.notifyDataSetChanged();
        } else {
            mAdapter = new HabbitAddListAdapter(listData);
            mHabbitOtherList.setAdapter(mAdapter);
        }
    }

    @Override
    public void initListener() {

    }

    public void notifyDataChange() {
        if (isCreate()) {
            initData(null);
        }
        Log.i(TAG, TAG + "=isCreate:" + isCreate());
    }

}
