/*
 * Shows sport history as a horizontally paging, looping list whose pages come from a
 * HistoryDetailsAdapter fixed to the WEEK date type. initData builds the pager once
 * mRecyclerViewPager has been bound. setData later forwards an integer mode to that same adapter
 * through switchMode. The pager field is the only state these calls share; it is null before
 * binding and after unbind, which is why setData checks it.
 */
package xfkj.fitpro.fragment.sport.history;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;

import xfkj.fitpro.R;
import xfkj.fitpro.adapter.HistoryDetailsAdapter;
import xfkj.fitpro.base.NewBaseFragment;
import xfkj.fitpro.view.MyLoopRecyclerViewPager;

public class WeekFragment extends NewBaseFragment {
    /**
     * Bound from R.id.viewpager in the shared include_sport_history_details layout; the binding
     * class sets it and its unbind resets it to null.
     */
    @BindView(R.id.viewpager)
    MyLoopRecyclerViewPager mRecyclerViewPager;

    public static NewBaseFragment newInstance() {
        return new WeekFragment();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewPager();
    }

    @Override
    public void setData(Object data) {
        // A mode switch is dropped silently if isCreate() is false, if the view is unbound, or if
        // some other adapter is installed; data must be an Integer, because it is unboxed to the
        // int passed to switchMode.
        if (isCreate()) {
            if (null != mRecyclerViewPager) {
                RecyclerView.Adapter adapter = mRecyclerViewPager.getAdapter();
                if (adapter instanceof HistoryDetailsAdapter) {
                    HistoryDetailsAdapter historyDetailsAdapter = (HistoryDetailsAdapter) adapter;
                    historyDetailsAdapter.switchMode((int) data);
                }
            }
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.include_sport_history_details;
    }

    @Override
    public void initListener() {

    }
    protected void initViewPager() {
        // A horizontal, non-reversed layout lays pages out from start to end; the trigger offset
        // and fling factor values go to MyLoopRecyclerViewPager as they stand.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
        mRecyclerViewPager.setTriggerOffset(0.15f);
        mRecyclerViewPager.setFlingFactor(0.25f);
        mRecyclerViewPager.setLayoutManager(linearLayoutManager);
        // The adapter also receives this fragment; the WEEK date type is the only thing that sets
        // this setup apart from the month and year fragments.
        HistoryDetailsAdapter historyDetailsAdapter = new HistoryDetailsAdapter(mContext, HistoryDetailsAdapter.DATE_TYPE.WEEK, this);
        mRecyclerViewPager.setAdapter(historyDetailsAdapter);
        // setHasFixedSize tells RecyclerView that adapter changes do not alter its own size, so it
        // can skip a full relayout on item updates.
        mRecyclerViewPager.setHasFixedSize(true);
        mRecyclerViewPager.setLongClickable(true);
    }

    @Override
    public void initImmersionBar() {
        // Bar settings come from resource booleans and a colour, so they can differ per
        // configuration; nothing takes effect until init() ends the chain.
        ImmersionBar.with(this)
                .fitsSystemWindows(getResources().getBoolean(R.bool.fitsSystemWindows))
                .statusBarDarkFont(getResources().getBoolean(R.bool.isDarkFontHistorySport))
                .barColor(R.color.bar_color_history_sport)
                .navigationBarEnable(getResources().getBoolean(R.bool.navigationBarEnable))
                .init();
    }
}
