/*
 * Shows one night's sleep from the database and lets the user step between nights. showNight is
 * the single path: it stores mDate, loads the night with getSleepOfDay, turns the records into
 * deep, light and awake minutes through SleepUtils, and fills the totals, shares, quality, target
 * ring, share bars and stage band. The arrows only move mDate by one day and call showNight again,
 * so every view is rebuilt each time.
 */
package xfkj.fitpro.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import xfkj.fitpro.R;
import xfkj.fitpro.base.NewBaseActivity;
import xfkj.fitpro.databinding.ActivityMoreSleepBinding;
import xfkj.fitpro.db.DBHelper;
import xfkj.fitpro.db.build.SleepDetailsModelDao;
import xfkj.fitpro.model.SleepDetailsModel;
import xfkj.fitpro.utils.MyTimeUtils;
import xfkj.fitpro.utils.SaveKeyValues;
import xfkj.fitpro.utils.SleepUtils;

/**
 * Sleep details of a night: total time against the sleep target, deep, light and awake time with
 * their shares, when sleep began and ended, the quality, and the night's stages as a coloured
 * band. The arrows move a night back or forward; the link opens the watch's sleep switch
 * (SleepSwitchActivity). The night of a day is what the watch recorded from noon of the day
 * before to noon of that day; the intent extra "date" (milliseconds) picks the day, today by
 * default.
 */
public class MoreSleepActivity extends NewBaseActivity<ActivityMoreSleepBinding> {
    /**
     * Milliseconds since the epoch; a missing extra means the current time.
     */
    public static final String EXTRA_DATE = "date";
    /**
     * The three colours are shared by the legend, the share bars and the stage band, so the same
     * stage looks the same everywhere.
     */
    public static final int COLOR_DEEP = Color.parseColor("#6D83FF");
    public static final int COLOR_LIGHT = Color.parseColor("#5ADEFF");
    public static final int COLOR_AWAKE = Color.parseColor("#FFA800");

    private Date mDate;

    /**
     * Sleep records of the night that ends on the date's day: from noon of the day before to noon
     * of that day, oldest first.
     */
    public static List<SleepDetailsModel> getSleepOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Example: a date on day D at any hour gives noon of day D as the end, excluded, and after
        // the step back noon of day D-1 as the start, included.
        calendar.set(Calendar.HOUR_OF_DAY, 12);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        Date end = calendar.getTime();
        // Calendar carries the step back across month and year ends.
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return DBHelper.getDaoSession().getSleepDetailsModelDao().queryBuilder()
                .where(SleepDetailsModelDao.Properties.Date.ge(calendar.getTime()),
                        SleepDetailsModelDao.Properties.Date.lt(end))
                .orderAsc(SleepDetailsModelDao.Properties.Date).list();
    }

    /**
     * Minutes as "7h 05m".
     */
    public static String formatMinutes(int minutes) {
        // Example: 425 gives "7h 05m"; a night over 24 hours just shows more hours, and
        // Locale.ENGLISH keeps ASCII digits.
        return String.format(Locale.ENGLISH, "%dh %02dm", minutes / 60, minutes % 60);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle(R.string.hh_sleep_details);
        binding.mDsleepIcon.setBackgroundColor(COLOR_DEEP);
        binding.mSsleepIcon.setBackgroundColor(COLOR_LIGHT);
        binding.mSosleepIcon.setBackgroundColor(COLOR_AWAKE);
        binding.mDeepSleepBgview.setBackgroundColor(COLOR_DEEP);
        binding.mSomnolenceSleepBgview.setBackgroundColor(COLOR_LIGHT);
        binding.mSoberSleepBgview.setBackgroundColor(COLOR_AWAKE);
        // A maximum of 100 lets the progress be set as a percent.
        binding.sleepCirclePb.setMax(100);
        showNight(new Date(getIntent().getLongExtra(EXTRA_DATE, System.currentTimeMillis())));
    }

    @Override
    public void initListener() {
        // Each arrow moves one day from the date on show, with no limit in either direction.
        findViewById(R.id.btn_pre_day).setOnClickListener(v -> showNight(MyTimeUtils.getFutureDate(mDate, -1)));
        findViewById(R.id.btn_next_day).setOnClickListener(v -> showNight(MyTimeUtils.getFutureDate(mDate, 1)));
        binding.tvDetail.setOnClickListener(v -> startActivity(new Intent(this, SleepSwitchActivity.class)));
    }

    private void showNight(Date date) {
        mDate = date;
        TextView dateView = findViewById(R.id.tv_sleep_date);
        dateView.setText(TimeUtils.date2String(date, new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH)));

        List<SleepDetailsModel> night = getSleepOfDay(date);
        // Places 0, 1 and 2 of the result are read as deep, light and awake minutes.
        int[] times = SleepUtils.calSleepStatus(night);
        int deep = times[0];
        int light = times[1];
        int awake = times[2];
        // The total and the target ring count deep and light sleep only; the shares count awake
        // time too.
        int asleep = deep + light;
        int all = asleep + awake;
        binding.mTotalSleepTime.setText(formatMinutes(asleep));
        binding.mDeepSleepTime.setText(formatMinutes(deep));
        binding.mSomnolenceSleepTime.setText(formatMinutes(light));
        binding.mSoberTime.setText(formatMinutes(awake));
        // Integer division rounds down, so the shares can add up to less than 100: 100, 200 and 50
        // minutes give 28%, 57% and 14%.
        binding.mDeepSleepBfb.setText(percent(deep, all));
        binding.mSomnolenceSleepBfb.setText(percent(light, all));
        binding.tvSoberTimesPercent.setText(percent(awake, all));
        binding.mSleepQkTxt.setText(getString(R.string.hh_sleep_quality_n, SleepUtils.getSleepQuality(asleep, deep)));
        // The target defaults to 8 hours, that is 480 minutes; 360 minutes asleep gives 360 * 100
        // / 480 = 75, and anything above the target is capped at 100.
        int targetMinutes = SaveKeyValues.getIntValues("target_sleep", 8) * 60;
        binding.sleepCirclePb.setProgress(targetMinutes > 0 ? Math.min(100, asleep * 100 / targetMinutes) : 0);
        setWeight(binding.mDeepSleepBgview, deep);
        setWeight(binding.mSomnolenceSleepBgview, light);
        setWeight(binding.mSoberSleepBgview, awake);

        SimpleDateFormat hm = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        // A night with no records shows placeholders instead of times.
        if (night.isEmpty()) {
            binding.mStartSleepTime.setText("--:--");
            binding.mEndSleepTime.setText("--:--");
        } else {
            // Start and end are the times of the first and last records; the last record is also
            // the last one drawn without a piece in the band.
            binding.mStartSleepTime.setText(hm.format(night.get(0).getDate()));
            binding.mEndSleepTime.setText(hm.format(night.get(night.size() - 1).getDate()));
        }
        showStages(night);
    }

    private static String percent(int part, int all) {
        // A night with no minutes gives "0%" instead of dividing by zero.
        return (all > 0 ? part * 100 / all : 0) + "%";
    }

    /**
     * Gives a bar of the share bands its part of the row; an empty part is hidden.
     */
    private static void setWeight(View view, int minutes) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        // Weights in minutes make each bar as wide as its share of the row; a zero weight also
        // hides the bar.
        params.weight = minutes;
        view.setLayoutParams(params);
        view.setVisibility(minutes > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * One coloured piece per record, as wide as the time until the next record.
     */
    private void showStages(List<SleepDetailsModel> night) {
        LinearLayout chart = binding.mSChartLinear;
        chart.removeAllViews();
        // The last record has no next time and so gets no piece; a night with one record draws an
        // empty band.
        for (int i = 0; i + 1 < night.size(); i++) {
            SleepDetailsModel model = night.get(i);
            // Example: records at 23:00 and 23:45 give a piece of weight 45.
            long minutes = (night.get(i + 1).getDate().getTime() - model.getDate().getTime()) / 60000;
            // Records less than a minute apart give 0 minutes and are skipped.
            if (minutes <= 0) {
                continue;
            }
            View piece = new View(this);
            int type = model.getSleepType();
            // Type 1 is drawn as deep sleep, 2 as light, and any other value as awake.
            piece.setBackgroundColor(type == 1 ? COLOR_DEEP : type == 2 ? COLOR_LIGHT : COLOR_AWAKE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.MATCH_PARENT, minutes);
            chart.addView(piece, params);
        }
    }
}
