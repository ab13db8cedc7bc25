/*
 * Lists stored temperature readings, newest first. Unlike the binding-based screens, this one
 * takes its layout from getLayoutId and uses ButterKnife fields. initData reads all TempModel rows
 * sorted by MeasureTime descending, once, and shows either the list or the empty box. Nothing
 * refreshes while the screen is open.
 */
package xfkj.fitpro.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import butterknife.BindView;
import xfkj.fitpro.R;
import xfkj.fitpro.adapter.HistoryTempAdapter;
import xfkj.fitpro.base.NewBaseActivity;
import xfkj.fitpro.db.DBHelper;
import xfkj.fitpro.db.build.TempModelDao;
import xfkj.fitpro.model.TempModel;

/**
 * Temperature history: every stored temperature reading of the watch, newest first, or the
 * no-data box when there is none.
 */
public class TempHistoryActivity extends NewBaseActivity {
    /**
     * These fields are bound by id from the layout that getLayoutId returns.
     */
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.no_alarm_tip_box)
    LinearLayout mNoAlarmTipBox;
    @BindView(R.id.tv_finish)
    TextView mTvFinish;

    @Override
    public int getLayoutId() {
        return R.layout.activity_temp_history;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle(R.string.hh_temp_history);
        // The finish text is hidden because this screen has nothing to finish.
        mTvFinish.setVisibility(View.GONE);
        List<TempModel> temps = DBHelper.getDaoSession().getTempModelDao().queryBuilder()
                .orderDesc(TempModelDao.Properties.MeasureTime).list();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(new HistoryTempAdapter(temps));
        // Exactly one of the list and the empty box is visible, depending on whether any reading
        // exists.
        mRecyclerView.setVisibility(temps.isEmpty() ? View.GONE : View.VISIBLE);
        mNoAlarmTipBox.setVisibility(temps.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * There is nothing to listen for. The list has no click handling here.
     */
    @Override
    public void initListener() {
    }
}
