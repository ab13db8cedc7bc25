/*
 * Pages through sport history by week, month or year, one page per item. Each page shows a bar
 * chart, period totals and a list of records. A bind calls one of three show methods according to
 * mDateType. Each one sets up the chart, starts a thread that sums distance, duration, calories
 * and count from DBHelper, and loads the page's record list on the calling thread. The thread
 * passes its sums to showUI or showUI2, which apply them on the UI thread only while the fragment
 * is created and the holder's mBindToken still equals the value taken at bind time. The sport
 * type, mode, is read by those threads and changed by switchMode, which rebinds every page.
 */
package xfkj.fitpro.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.TimeUtils;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import xfkj.fitpro.R;
import xfkj.fitpro.activity.motion.SportHistoryActivity;
import xfkj.fitpro.activity.motion.SportTrackDetailsGmapActivity;
import xfkj.fitpro.base.NewBaseFragment;
import xfkj.fitpro.base.adapter.DefaultAdapter;
import xfkj.fitpro.db.DBHelper;
import xfkj.fitpro.model.motion.PathRecord;
import xfkj.fitpro.utils.ChartViewUtils;
import xfkj.fitpro.utils.CommonUtils;
import xfkj.fitpro.utils.Constant;
import xfkj.fitpro.utils.LanguageUtils;
import xfkj.fitpro.utils.MapUtils;
import xfkj.fitpro.utils.MySPUtils;
import xfkj.fitpro.utils.MyTimeUtils;
import xfkj.fitpro.utils.NumberUtils;
import xfkj.fitpro.utils.UnitConvertUtils;

public class HistoryDetailsAdapter extends RecyclerView.Adapter<HistoryDetailsAdapter.SimpleViewHolder> {

    private final String TAG = "HistoryDetailsAdapter";
    private final Context mContext;
    private final List<Integer> mItems;
    /**
     * Page count used by the fragment constructor.
     */
    private static final int DEFAULT_ITEM_COUNT = 30;
    /**
     * Next id handed out by addItem. It only grows, so an id freed by removeItem is not given out
     * again.
     */
    private int mCurrentItemId = 0;
    /**
     * Sport type passed to every DBHelper query and to the label text. It stays 1 until the
     * fragment constructor or switchMode sets it.
     */
    private int mode = 1;

    public enum DATE_TYPE {
        WEEK, MONTH, YEAR
    }

    /**
     * Stays null with the two-argument constructor, in which case onBindViewHolder binds nothing.
     */
    private DATE_TYPE mDateType;

    /**
     * Checked through isCreate before background results are applied.
     */
    private NewBaseFragment mFragment;

    public HistoryDetailsAdapter(Context context, int itemCount) {
        mContext = context;
        // mItems holds ids only. Which period a page shows is derived from its position at bind
        // time.
        mItems = new ArrayList<>(itemCount);
        for (int i = 0; i < itemCount; i++) {
            addItem(i);
        }
    }

    /**
     * The context must be a SportHistoryActivity; the cast at the next step throws
     * ClassCastException otherwise.
     */
    public HistoryDetailsAdapter(Context context, DATE_TYPE dateType, NewBaseFragment fragment) {
        this(context, DEFAULT_ITEM_COUNT);
        mDateType = dateType;
        mode = ((SportHistoryActivity) mContext).getSportMode();
        mFragment = fragment;
    }

    public void addItem(int position) {
        final int id = mCurrentItemId++;
        // Inserts at the given position and shifts later ids up. The constructor calls this with i
        // each time, so ids end up as 0..n-1 in order.
        mItems.add(position, id);
        notifyItemInserted(position);
    }

    public void removeItem(int position) {
        mItems.remove(position);
        notifyItemRemoved(position);
    }

    public void switchMode(int modeTag) {
        this.mode = modeTag;
        // Rebinds every page, so each one gets a new token and runs new queries with the new mode.
        notifyDataSetChanged();
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_history_details, parent, false);
        return new SimpleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, int position) {
        // Each bind takes a new token, and a background result carrying an older token is dropped.
        // This stops a recycled holder from showing the totals of the page it held before.
        holder.mBindToken++;
        if (mDateType == DATE_TYPE.WEEK) {
            showWeekData(holder, position);
        } else if (mDateType == DATE_TYPE.MONTH) {
            showMonthData(holder, position);
        } else if (mDateType == DATE_TYPE.YEAR) {
            showYearData(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    private void showMonthData(SimpleViewHolder holder, int position) {
        // The page position is passed to MyTimeUtils to pick the month this page shows.
        Date curMonthTime = MyTimeUtils.getFirstDayOfMonth(position);
        ChartViewUtils.initSportMonthHistroyBarChart(holder.mChart, curMonthTime);
        // Read before the thread starts, so its result stays tied to this particular bind.
        final int token = holder.mBindToken;
        // Daily totals are queried off the main thread; showUI applies the chart data and totals on
        // the UI thread, only if the holder has not been rebound since.
        new Thread(() -> {
            List<BarEntry> entries = new ArrayList<>();
            float dis = 0L;
            int times = 0;
            long duration = 0L;
            int cal = 0;
            // One bar per day of the month, so a 30-day month gives x values 0..29.
            for (int i = 0; i < MyTimeUtils.getDaysOfMonth(curMonthTime); i++) {
                Date date = MyTimeUtils.getFutureDate(curMonthTime, i);
                Log.i(TAG, "month date:" + TimeUtils.date2String(date));
                List<PathRecord> mRecords = DBHelper.getSportRecordForOneDay(mode, date);
                // Null and empty results are both treated as a day with no activity.
                if (mRecords != null && mRecords.size() > 0) {
                    float curDis = 0;
                    int curTimes = 0;
                    long curDuration = 0L;
                    int curCal = 0;
                    for (PathRecord record : mRecords) {
                        curDis += record.getDistance();
                        curDuration += record.getDuration();
                        curCal += record.getCalory();
                        curTimes++;
                    }
                    // Bar height is the day's summed distance. Duration, calories and count only
                    // feed the period totals.
                    entries.add(new BarEntry(i, curDis));
                    //总
                    dis += curDis;
                    times += curTimes;
                    duration += curDuration;
                    cal += curCal;
                } else {
                    // Days with no records still get a zero bar, so x positions line up with day
                    // offsets.
                    entries.add(new BarEntry(i, 0));
                }
            }
            showUI(holder, token, entries, curMonthTime, dis, duration, times, cal, "yyyy/MM");
        }).start();
        // Queried on the calling thread, so the record list fills at bind time while the chart and
        // totals arrive later.
        List<PathRecord> mRecords = DBHelper.getSportRecordForMonth(mode, curMonthTime);
        if (mRecords != null) {
            holder.mAdapter.getInfos().clear();
            holder.mAdapter.getInfos().addAll(mRecords);
            holder.mAdapter.notifyDataSetChanged();
        }
    }

    private void showWeekData(SimpleViewHolder holder, int position) {
        // The page position is passed to MyTimeUtils to get the first day of this page's week.
        Date curWeekTime = MyTimeUtils.getCurWeekFirtDay(position);
        ChartViewUtils.initSportWeekHistroyBarChart(holder.mChart);
        final int token = holder.mBindToken;
        new Thread(() -> {
            List<BarEntry> entries = new ArrayList<>();
            float dis = 0L;
            int times = 0;
            long duration = 0L;
            int cal = 0;
            // Seven bars, for the first day of the week plus offsets 0 through 6.
            for (int i = 0; i < 7; i++) {
                Date date = MyTimeUtils.getFutureDate(curWeekTime, i);
                Log.i(TAG, "date:" + TimeUtils.date2String(date));
                List<PathRecord> mRecords = DBHelper.getSportRecordForOneDay(mode, date);
                if (mRecords != null && mRecords.size() > 0) {
                    float curDis = 0;
                    int curTimes = 0;
                    long curDuration = 0L;
                    int curCal = 0;
                    for (PathRecord record : mRecords) {
                        curDis += record.getDistance();
                        curDuration += record.getDuration();
                        curCal += record.getCalory();
                        curTimes++;
                    }
                    entries.add(new BarEntry(i, curDis));
                    //总
                    dis += curDis;
                    times += curTimes;
                    duration += curDuration;
                    cal += curCal;
                } else {
                    entries.add(new BarEntry(i, 0));
                }
            }
            // Week pages use showUI2 because their label needs a start date and an end date
            // instead of a single formatted period.
            showUI2(holder, token, entries, curWeekTime, times, dis, duration, cal);
        }).start();
        List<PathRecord> mRecords = DBHelper.getSportRecordForWeek(curWeekTime, mode);
        if (mRecords != null) {
            holder.mAdapter.getInfos().clear();
            holder.mAdapter.getInfos().addAll(mRecords);
            holder.mAdapter.notifyDataSetChanged();
        }
    }

    private void showYearData(SimpleViewHolder holder, int position) {
        Date curYearTime = MyTimeUtils.getYearFirstMonthDay(position);
        ChartViewUtils.initSportYearHistoryBarChart(holder.mChart, curYearTime);
        final int token = holder.mBindToken;
        new Thread(() -> {
            List<BarEntry> entries = new ArrayList<>();
            float dis = 0;
            long duration = 0L;
            int times = 0;
            int cal = 0;
            for (int i = 0; i < 12; i++) {//12个月
                // Each bar covers a whole month, queried with getSportRecordForMonth rather than
                // day by day.
                Date monthTime = MyTimeUtils.getFutureMonthFirstDay(curYearTime, i);
                Log.i(TAG, "year date:" + TimeUtils.date2String(monthTime));
                List<PathRecord> mRecords = DBHelper.getSportRecordForMonth(mode, monthTime);
                if (mRecords != null && mRecords.size() > 0) {
                    float curDis = 0;
                    int curTimes = 0;
                    long curDuration = 0L;
                    int curCal = 0;
                    for (PathRecord record : mRecords) {
                        curDis += record.getDistance();
                        curDuration += record.getDuration();
                        curCal += record.getCalory();
                        curTimes++;
                    }
                    entries.add(new BarEntry(i, curDis));
                    //总
                    dis += curDis;
                    times += curTimes;
                    duration += curDuration;
                    cal += curCal;
                } else {
                    entries.add(new BarEntry(i, 0));
                }
            }
            // Year pages label the period with the year alone, using the "yyyy" format.
            showUI(holder, token, entries, curYearTime, dis, duration, times, cal, "yyyy");
        }).start();
        // Fills the page list with every record of the year, on the calling thread.
        List<PathRecord> mRecords = DBHelper.getSportRecordForYear(mode, curYearTime);
        if (mRecords != null) {
            holder.mAdapter.getInfos().clear();
            holder.mAdapter.getInfos().addAll(mRecords);
            holder.mAdapter.notifyDataSetChanged();
        }
    }


    private void showUI(SimpleViewHolder holder, int token, List<BarEntry> entries, Date date, float dis, long calculateSport, int times, int cal, String foramt) {
        Activity activity = (Activity) mContext;
        // The context must be an Activity. Posting is skipped once that activity is destroyed.
        if (activity == null || activity.isDestroyed()) return;
        activity.runOnUiThread(() -> {
            // Checked again on the UI thread because the fragment may have been torn down while
            // the post was queued, or the holder rebound to another page.
            if (mFragment == null || !mFragment.isCreate() || holder.mBindToken != token) return;
            ChartViewUtils.setWeekMonthBarChartStyle(holder.mChart, entries);
            // dis is divided by 1000 before unit conversion, for example 12500 gives 12.5. The
            // result is converted by UnitConvertUtils and passed to keepPrecision with 2.
            holder.mTvSportTotalMile.setText("" + NumberUtils.keepPrecision(UnitConvertUtils.getConvertDist(dis / 1000f), 2));
            // Locale.ENGLISH makes the period text independent of the device language.
            String r = TimeUtils.date2String(date, new SimpleDateFormat(foramt, Locale.ENGLISH));
            // The Arabic branch uses the Arabic mode text and leaves out the total_km string.
            if (!LanguageUtils.isArabic()) {
                Log.i(TAG, "history details not isArabic");
                holder.mTvTotalTime.setText(r + "," + CommonUtils.convertStrBySportMode(mode) + mContext.getString(R.string.total_km));
            } else {
                Log.i(TAG, "history details isArabic");
                holder.mTvTotalTime.setText(r + "," + CommonUtils.convertStrBySportModeArbic(mode));
            }
            // Times is the number of records summed across all bars of the period.
            holder.mTvSportTimes.setText(times + "");
            holder.mTvSportDuration.setText(MyTimeUtils.formatseconds(calculateSport));
            holder.mTvSportCal.setText(cal + "");
        });
    }

    private void showUI2(SimpleViewHolder holder, int token, List<BarEntry> entries, Date date, int times, float dis, long duration, int cal) {
        Activity activity = (Activity) mContext;
        if (activity == null || activity.isDestroyed()) return;
        activity.runOnUiThread(() -> {
            // Same three checks as in showUI: fragment present, fragment created, and bind token
            // unchanged.
            if (mFragment == null || !mFragment.isCreate() || holder.mBindToken != token) return;
            ChartViewUtils.setWeekMonthBarChartStyle(holder.mChart, entries);
            holder.mTvSportTotalMile.setText("" + NumberUtils.keepPrecision(UnitConvertUtils.getConvertDist(dis / 1000f), 2));
            String sweekStart = TimeUtils.date2String(date, new SimpleDateFormat("MM/dd", Locale.ENGLISH));
            // The end is the start day plus 6, which is the day of the seventh and last bar.
            String sweekEnd = TimeUtils.date2String(MyTimeUtils.getFutureDate(date, 6), new SimpleDateFormat("MM/dd", Locale.ENGLISH));
            if (!LanguageUtils.isArabic()) {
                holder.mTvTotalTime.setText(sweekStart + " - " + sweekEnd + "," + CommonUtils.convertStrBySportMode(mode) + mContext.getString(R.string.total_km));
            } else {
                holder.mTvTotalTime.setText(sweekStart + " - " + sweekEnd + "," + CommonUtils.convertStrBySportModeArbic(mode));
            }
            holder.mTvSportTimes.setText(times + "");
            holder.mTvSportDuration.setText(MyTimeUtils.formatseconds(duration));
            holder.mTvSportCal.setText(cal + "");
        });
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        /**
         * Each page owns its own record-list adapter, which is cleared and refilled on every bind.
         */
        HistorySportAdapter mAdapter;
        RecyclerView mRecyclerView;
        BarChart mChart;
        TextView mTvTotalTime;
        TextView mTvSportTotalMile;
        TextView mTvSportTimes;
        TextView mTvSportDuration;
        TextView mTvSportCal;
        TextView mTvKm;
        /**
         * Incremented on the UI thread at each bind and compared in showUI and showUI2 before
         * results are applied.
         */
        int mBindToken;

        public SimpleViewHolder(View view) {
            super(view);
            mChart = view.findViewById(R.id.lineChartOfWeek);
            mTvTotalTime = view.findViewById(R.id.tv_total_time);
            mTvSportTotalMile = view.findViewById(R.id.tv_sport_total_mile);
            mTvSportTimes = view.findViewById(R.id.tv_sport_times);
            mTvSportDuration = view.findViewById(R.id.tv_sport_duration);
            mTvSportCal = view.findViewById(R.id.tv_sport_cal);
            mRecyclerView = view.findViewById(R.id.RecyclerView);
            mTvKm = view.findViewById(R.id.tv_km);
            // The layout manager and the adapter are attached once per holder, not on each bind.
            mRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
            if (mAdapter == null) {
                mAdapter = new HistorySportAdapter(new ArrayList<>());
            }
            if (mRecyclerView.getAdapter() == null) {
                mRecyclerView.setAdapter(mAdapter);
            }
            // Tapping a record opens SportTrackDetailsGmapActivity with the record id, but only
            // when MapUtils reports Google service support; otherwise the tap does nothing.
            mAdapter.setOnItemClickListener((DefaultAdapter.OnRecyclerViewItemClickListener<PathRecord>) (view1, viewType, data, position) -> {
                Activity activity = (Activity) view.getContext();
                if (MapUtils.isSurpportGoogleService(activity)) {
                    Intent intent = new Intent(view.getContext(), SportTrackDetailsGmapActivity.class);
                    intent.putExtra("recordId", data.getId());
                    view.getContext().startActivity(intent);
                }
            });
            // The unit label is chosen once, from the saved distance unit, when the holder is
            // created. A later change of unit shows only on holders created after it.
            mTvKm.setText(MySPUtils.getDistanceUnit() == Constant.DISTANCE_UNIT_KM ? R.string.km_kuohao : R.string.mi_kuohao);
        }
    }

}
