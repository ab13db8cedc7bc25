/*
 * Lists the saved ECG measurement records from the database in a vertical RecyclerView, one
 * adapter row per record.
 */
package xfkj.fitpro.activity.ecg;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import xfkj.fitpro.R;
import xfkj.fitpro.adapter.ECGHistoryAdapter;
import xfkj.fitpro.base.NewBaseActivity;
import xfkj.fitpro.db.DBHelper;
import xfkj.fitpro.model.ECGRecordModel;

public class ECGHistoryActivity extends NewBaseActivity {
    private ECGHistoryAdapter mAdapter;
    private RecyclerView mRecycleView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ecghistory;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle(getString(R.string.hr_el_record));
        mRecycleView = (RecyclerView) findViewById(R.id.recycleView);
        List<ECGRecordModel> models = DBHelper.queryECGDatas();
        // A null query result becomes an empty list, so the adapter always receives a list and the
        // screen simply shows no rows.
        if (models == null) {
            models = new ArrayList<>();
        }
        mAdapter = new ECGHistoryAdapter(models);
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mRecycleView.setAdapter(mAdapter);

    }

    @Override
    public void initListener() {

    }

}
