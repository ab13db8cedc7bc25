/*
 * Shows step details by day, week or month. initData sets up the chart once and draws the day
 * view. After that, each radio tab calls showMode. showMode picks a date range and a bar count,
 * sums the database records into bars and totals, and adds any real-time surplus from the watch
 * for today. It then feeds showChart, the target progress bar and the summary grid. mMode is
 * shared with the axis formatter built in showChart.
 */
package xfkj.fitpro.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.blankj.utilcode.util.ActivityUtils;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import xfkj.fitpro.R;
import xfkj.fitpro.base.NewBaseActivity;
import xfkj.fitpro.databinding.ActivityStepNumberMoreBinding;
import xfkj.fitpro.databinding.LayoutStepMoreItemBinding;
import xfkj.fitpro.db.DBHelper;
import xfkj.fitpro.db.build.SportDetailsModelDao;
import xfkj.fitpro.model.SportDetailsModel;
import xfkj.fitpro.utils.CommonUtils;
import xfkj.fitpro.utils.MySPUtils;
import xfkj.fitpro.utils.MyTimeUtils;
import xfkj.fitpro.utils.NumberUtils;
import xfkj.fitpro.utils.UnitConvertUtils;

/**
 * Step details: today's steps by hour, this week's (from Monday) or this month's by day, as bars,
 * with the period's steps, distance and calories and a bar of the steps against the step target
 * of the period's days so far. Today's totals are the watch's real-time ones when they are ahead
 * of the synced records. The title bar's right button opens the step rank.
 */
public class StepNumberMoreActivity extends NewBaseActivity<ActivityStepNumberMoreBinding> {
    /**
     * In day mode each bar is one hour. In week and month mode each bar is one day.
     */
    private static final int MODE_DAY = 0;
    private static final int MODE_WEEK = 1;
    private static final int MODE_MONTH = 2;

    /**
     * showMode replaces this adapter's values on every mode change.
     */
    private final SummaryAdapter mSummaryAdapter = new SummaryAdapter();
    /**
     * This is set before showChart runs, because showChart reads it to choose its labels.
     */
    private int mMode = MODE_DAY;

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.titleChunk.titles.setText(R.string.hh_step_details);
        binding.titleChunk.rightBtn.setImageResource(R.mipmap.home_step_rank_icon);
        binding.titleChunk.rightBtn.setVisibility(View.VISIBLE);
        binding.hsvMenu.setVisibility(View.GONE);
        binding.gv.setNumColumns(3);
        binding.gv.setAdapter(mSummaryAdapter);
        binding.steptsChart.getDescription().setEnabled(false);
        binding.steptsChart.getLegend().setEnabled(false);
        binding.steptsChart.getAxisRight().setEnabled(false);
        // A zero minimum keeps bars rooted at 0, even when every slot is empty.
        binding.steptsChart.getAxisLeft().setAxisMinimum(0f);
        binding.steptsChart.getAxisLeft().setDrawGridLines(false);
        XAxis xAxis = binding.steptsChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Granularity 1 puts labels on whole bar positions. The formatter casts each position to
        // an int index.
        xAxis.setGranularity(1f);
        binding.dayBtn.setChecked(true);
        // showMode is called directly as well. The day view is drawn whether or not checking
        // dayBtn reaches the listener.
        showMode(MODE_DAY);
    }

    @Override
    public void initListener() {
        binding.titleChunk.titleBack.setOnClickListener(v -> finish());
        binding.titleChunk.leftBtn.setOnClickListener(v -> finish());
        binding.titleChunk.rightBtn.setOnClickListener(v -> {
            // The rank opens only when CommonUtils.isLoginTips() returns true.
            if (!CommonUtils.isLoginTips()) return;
            ActivityUtils.startActivity(RankActivity.class);
        });
        binding.msTitleBtns.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.day_btn) {
                showMode(MODE_DAY);
            } else if (checkedId == R.id.week_btn) {
                showMode(MODE_WEEK);
            } else if (checkedId == R.id.month_btn) {
                showMode(MODE_MONTH);
            }
        });
    }

    /**
     * Step records in [from, to), oldest first.
     */
    private static List<SportDetailsModel> getSteps(Date from, Date to) {
        // from is inclusive and to is exclusive. A record stamped exactly at midnight of `to`
        // falls outside this range.
        return DBHelper.getDaoSession().getSportDetailsModelDao().queryBuilder()
                .where(SportDetailsModelDao.Properties.Date.ge(from), SportDetailsModelDao.Properties.Date.lt(to))
                .orderAsc(SportDetailsModelDao.Properties.Date).list();
    }

    private void showMode(int mode) {
        mMode = mode;
        Date today = startOfToday();
        Date from;
        int bars;
        if (mode == MODE_DAY) {
            from = today;
            bars = 24;
        } else if (mode == MODE_WEEK) {
            from = MyTimeUtils.getCurWeekFirtDay();
            bars = 7;
        } else {
            from = MyTimeUtils.getFirstDayOfMonth(0);
            // In month mode there is one bar per day of the month: 30 for April, 28 or 29 for
            // February.
            bars = MyTimeUtils.getDaysOfMonth(from);
        }
        // getFutureDate(from, n) is used here as n days after from. The day view covers one day.
        // Week and month views end bars days after from, so April runs from April 1 up to May 1.
        Date to = mode == MODE_DAY ? MyTimeUtils.getFutureDate(from, 1) : MyTimeUtils.getFutureDate(from, bars);
        int[] steps = new int[bars];
        int totalSteps = 0;
        int totalMetres = 0;
        int totalKcal = 0;
        int todaySteps = 0;
        int todayMetres = 0;
        int todayKcal = 0;
        Calendar calendar = Calendar.getInstance();
        for (SportDetailsModel model : getSteps(from, to)) {
            calendar.setTime(model.getDate());
            // In day mode the index is the record's hour. Otherwise it is days since from. The
            // extra hour absorbs daylight-saving days: a 23-hour gap gives (23h+1h)/24h = 1, and a
            // 25-hour gap gives 26h/24h = 1.
            int index = mode == MODE_DAY ? calendar.get(Calendar.HOUR_OF_DAY)
                    : (int) ((startOfDay(model.getDate()).getTime() - from.getTime() + 3600000L) / 86400000L);
            // Records outside the bars are left off the chart but still count in the totals.
            if (index >= 0 && index < bars) {
                steps[index] += model.getSteps();
            }
            totalSteps += model.getSteps();
            totalMetres += model.getDistance();
            totalKcal += model.getCalory();
            // Records at or after midnight are today's. Only these are compared with the watch's
            // real-time totals.
            if (!model.getDate().before(today)) {
                todaySteps += model.getSteps();
                todayMetres += model.getDistance();
                todayKcal += model.getCalory();
            }
        }
        // The watch's real-time totals of today count when they are ahead of the synced records.
        int realSteps = MySPUtils.getRealSteps();
        // If 5,000 steps are synced for today and the watch reports 6,200, the 1,200 surplus goes
        // to today's bar and to the totals. A lower watch count changes nothing.
        if (realSteps > todaySteps) {
            // The surplus goes to the current hour's bar in day mode, and to today's bar in week
            // or month mode.
            int todayIndex = mode == MODE_DAY ? Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
                    : (int) ((today.getTime() - from.getTime() + 3600000L) / 86400000L);
            if (todayIndex >= 0 && todayIndex < bars) {
                steps[todayIndex] += realSteps - todaySteps;
            }
            totalSteps += realSteps - todaySteps;
            // The real distance is parsed and multiplied by 1000, so it is compared as kilometres
            // against the metre totals. Text that cannot be parsed counts as 0. max(0, …) keeps a
            // smaller watch value from lowering the totals.
            totalMetres += Math.max(0, (int) (parseFloat(MySPUtils.getRealDistance()) * 1000) - todayMetres);
            totalKcal += Math.max(0, MySPUtils.getRealCal() - todayKcal);
        }
        showChart(steps, from);

        // Week mode starting Monday, viewed on a Wednesday, gives 3 days. A target of 8,000 then
        // becomes 24,000.
        int daysSoFar = mode == MODE_DAY ? 1
                : (int) ((today.getTime() - from.getTime() + 3600000L) / 86400000L) + 1;
        int target = MySPUtils.getTargetSteps() * daysSoFar;
        // The max is at least 1, so a zero target still gives a valid bar. Progress is capped at
        // the target.
        binding.progressBar2.setMax(Math.max(1, target));
        binding.progressBar2.setProgress(Math.min(totalSteps, target));

        mSummaryAdapter.values = new String[]{
                String.valueOf(totalSteps),
                String.valueOf(NumberUtils.keepPrecision(UnitConvertUtils.getConvertDist(totalMetres / 1000d), 2)),
                String.valueOf(totalKcal)};
        mSummaryAdapter.notifyDataSetChanged();
    }

    private void showChart(int[] steps, Date from) {
        List<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < steps.length; i++) {
            entries.add(new BarEntry(i, steps[i]));
        }
        BarDataSet set = new BarDataSet(entries, "");
        set.setColor(Color.parseColor("#FF9704"));
        set.setDrawValues(false);
        List<IBarDataSet> sets = new ArrayList<>();
        sets.add(set);
        BarData data = new BarData(sets);
        data.setBarWidth(0.6f);
        // The mode is copied into a local, so the formatter keeps the mode it was built for.
        final int mode = mMode;
        binding.steptsChart.getXAxis().setLabelCount(mode == MODE_DAY ? 6 : mode == MODE_WEEK ? 7 : 6);
        binding.steptsChart.getXAxis().setValueFormatter((value, axis) -> {
            int index = (int) value;
            if (mode == MODE_DAY) {
                // Locale.ENGLISH keeps ASCII digits. Index 7 gives "07:00".
                return String.format(Locale.ENGLISH, "%02d:00", index);
            } else if (mode == MODE_WEEK) {
                return MyTimeUtils.getWeekByDate(MyTimeUtils.getFutureDate(from, index));
            }
            // Month labels are the two-digit day of the month for each index.
            return new SimpleDateFormat("dd", Locale.ENGLISH).format(MyTimeUtils.getFutureDate(from, index));
        });
        binding.steptsChart.setData(data);
        // The chart is told its data changed and then redrawn, so the new bars and labels appear.
        binding.steptsChart.notifyDataSetChanged();
        binding.steptsChart.invalidate();
    }

    private static float parseFloat(String text) {
        try {
            // Text that cannot be parsed as a float gives 0 here instead of an exception.
            return Float.parseFloat(text);
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    private static Date startOfToday() {
        return startOfDay(new Date());
    }

    /**
     * Returns local midnight in the default time zone. Both today's start and the bar indexes
     * depend on it.
     */
    private static Date startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * The three totals under the chart: steps, distance in the chosen unit and calories.
     */
    private class SummaryAdapter extends BaseAdapter {
        /**
         * Position 1 has no resource, because getView takes the distance unit from
         * UnitConvertUtils instead.
         */
        private final int[] units = {R.string.step, 0, R.string.hh_kcal};
        private final int[] colors = {Color.parseColor("#FF9704"), Color.parseColor("#5ADEFF"),
                Color.parseColor("#FE6F46")};
        /**
         * Exactly three values. showMode swaps in a whole new array, and its length sets the
         * grid's count.
         */
        String[] values = {"0", "0", "0"};

        @Override
        public int getCount() {
            return values.length;
        }

        @Override
        public Object getItem(int position) {
            return values[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is rebound instead of inflated again.
            LayoutStepMoreItemBinding item = convertView == null
                    ? LayoutStepMoreItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
                    : LayoutStepMoreItemBinding.bind(convertView);
            item.labHead.setText(values[position]);
            item.labDanwei.setText(position == 1 ? UnitConvertUtils.getConvertMileUnite() : getString(units[position]));
            item.labBottom.setBackgroundColor(colors[position]);
            item.iv.setVisibility(View.GONE);
            return item.getRoot();
        }
    }
}
