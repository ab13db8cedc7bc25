/*
 * Draws the home tab entirely from data already stored on the phone: step totals and battery from
 * saved preferences, and measurements, sleep and weather from the database, so the screen never
 * waits on the watch while drawing. initData binds the views, prepares the charts and registers
 * the Bluetooth receiver, and initListener wires the cards. Every refresh goes through showAll,
 * which redraws all cards at once. showAll is triggered when the fragment becomes visible and by
 * the watch messages listed in localHandleMessage; the only network call is loadWeather, made once
 * from initData.
 */
package xfkj.fitpro.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.github.mikephil.charting.data.Entry;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import xfkj.fitpro.R;
import xfkj.fitpro.activity.HealthReportActivity;
import xfkj.fitpro.activity.MoreSleepActivity;
import xfkj.fitpro.activity.StepNumberMoreActivity;
import xfkj.fitpro.activity.TempHistoryActivity;
import xfkj.fitpro.activity.ecg.ECGMeasureActivity;
import xfkj.fitpro.activity.habbit.HealthHabbitListActivity;
import xfkj.fitpro.activity.measure.BloodMeasureActivity;
import xfkj.fitpro.activity.measure.HeartMeasureActivity;
import xfkj.fitpro.activity.measure.SpoMeasureActivity;
import xfkj.fitpro.activity.speak.SpeakUserListActivity;
import xfkj.fitpro.api.HttpHelper;
import xfkj.fitpro.base.NewBaseFragment;
import xfkj.fitpro.bluetooth.SDKCmdMannager;
import xfkj.fitpro.databinding.FragmentHomeNewBinding;
import xfkj.fitpro.db.DBHelper;
import xfkj.fitpro.db.build.ECGRecordModelDao;
import xfkj.fitpro.db.build.TempModelDao;
import xfkj.fitpro.model.ECGRecordModel;
import xfkj.fitpro.model.MeasureBloodModel;
import xfkj.fitpro.model.MeasureHeartModel;
import xfkj.fitpro.model.MeasureSpoModel;
import xfkj.fitpro.model.SleepDetailsModel;
import xfkj.fitpro.model.TempModel;
import xfkj.fitpro.model.sever.reponse.BaseResponse;
import xfkj.fitpro.model.sever.reponse.WeatherResponse;
import xfkj.fitpro.receiver.LeReceiver;
import xfkj.fitpro.utils.BloodPressureTools;
import xfkj.fitpro.utils.ChartViewUtils;
import xfkj.fitpro.utils.CommonUtils;
import xfkj.fitpro.utils.MySPUtils;
import xfkj.fitpro.utils.NumberUtils;
import xfkj.fitpro.utils.SaveKeyValues;
import xfkj.fitpro.utils.SleepUtils;
import xfkj.fitpro.utils.SportCalculator;
import xfkj.fitpro.utils.UnitConvertUtils;
import xfkj.fitpro.view.BatteryView;

/**
 * The home tab (fragment_home_new): today's steps against the target with distance and calories,
 * the watch's battery and today's weather, the health index, last night's sleep, and the latest
 * heart rate, blood pressure, SpO2, temperature and ECG with today's readings as small charts.
 * Each card opens its screen (steps, report, sleep, measure screens, temperature history, ECG,
 * habits, voice chat); the refresh button asks the watch for the records not synced yet. The cards
 * are filled again whenever the tab is shown and whenever the watch reports totals, battery, a
 * finished sync or a measurement.
 */
public class HomeFragment extends NewBaseFragment {
    /**
     * Set from the fragment's root view in initData; every show method reads it, so none of them
     * may run before initData.
     */
    private FragmentHomeNewBinding binding;
    /**
     * A Bluetooth receiver built with this fragment's mHandler; it lives from initData until
     * onDestroyView, which unregisters it and clears the field.
     */
    private LeReceiver mLeReceiver;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_new;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Binds to the root view that already exists rather than inflating a new one, so this must
        // run after the view has been created.
        binding = FragmentHomeNewBinding.bind(getView());
        // GONE rather than INVISIBLE removes the banner's space when ads are off.
        binding.adBannerView.setVisibility(CommonUtils.isShowAdv() ? View.VISIBLE : View.GONE);
        ChartViewUtils.initHeartRateLineChart(binding.lineChart);
        ChartViewUtils.initBloodChart(binding.lineChart3);
        ChartViewUtils.initTempLineChart(binding.templineChart);
        // The SpO2 scale is a three-colour horizontal gradient with rounded corners, drawn in
        // code; showSpo places the arrow on it over the 80 to 100 percent range.
        GradientDrawable spoBar = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{Color.parseColor("#FE6F46"), Color.parseColor("#FFA800"), Color.parseColor("#33D24E")});
        spoBar.setCornerRadius(8);
        binding.imgSpoBar.setImageDrawable(spoBar);
        // Uses MoreSleepActivity's stage colours so the small sleep bar matches the sleep detail
        // screen.
        binding.mDeepSleepBgview.setBackgroundColor(MoreSleepActivity.COLOR_DEEP);
        binding.mSomnolenceSleepBgview.setBackgroundColor(MoreSleepActivity.COLOR_LIGHT);
        binding.mSoberSleepBgview.setBackgroundColor(MoreSleepActivity.COLOR_AWAKE);
        // Registered before showAll, so watch reports arriving from now on trigger redraws.
        mLeReceiver = new LeReceiver(mContext, mHandler);
        mLeReceiver.registerLeReceiver();
        // Fills all cards from stored data first; loadWeather may then fill the weather box once
        // the server answers.
        showAll();
        loadWeather();
    }

    @Override
    public void initListener() {
        // The step card and the top summary area both open the step details.
        binding.cardviewSport.setOnClickListener(v -> open(StepNumberMoreActivity.class));
        binding.rlTopContainer.setOnClickListener(v -> open(StepNumberMoreActivity.class));
        binding.cardviewHealth.setOnClickListener(v -> open(HealthReportActivity.class));
        binding.cardviewSleep.setOnClickListener(v -> open(MoreSleepActivity.class));
        binding.cardviewHeart.setOnClickListener(v -> open(HeartMeasureActivity.class));
        binding.cardviewHeart2.setOnClickListener(v -> open(HeartMeasureActivity.class));
        binding.cardviewBlood.setOnClickListener(v -> open(BloodMeasureActivity.class));
        binding.cardviewSpo.setOnClickListener(v -> open(SpoMeasureActivity.class));
        binding.cardviewTemp.setOnClickListener(v -> open(TempHistoryActivity.class));
        binding.cardviewXindian.setOnClickListener(v -> {
            // The ECG screen then waits for the watch to report that it is measuring.
            Intent intent = new Intent(mContext, ECGMeasureActivity.class);
            intent.putExtra("isTouch", true);
            startActivity(intent);
        });
        binding.cardviewHealthHabit.setOnClickListener(v -> open(HealthHabbitListActivity.class));
        binding.cardviewVoiceChat.setOnClickListener(v -> open(SpeakUserListActivity.class));
        // A true result from getTotalSportData is reported as syncing and false as not connected;
        // the synced records arrive later, and the finished-sync message redraws the cards.
        binding.imgbtnRefresh.setOnClickListener(v -> {
            if (SDKCmdMannager.getTotalSportData()) {
                Toast.makeText(mContext, R.string.hh_syncing, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(mContext, R.string.unconnected, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void open(Class<?> screen) {
        startActivity(new Intent(mContext, screen));
    }

    /**
     * onResume also runs while this tab is hidden behind another tab, so the isHidden check skips
     * redrawing a page that cannot be seen.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isCreate() && !isHidden()) {
            showAll();
        }
    }

    /**
     * Showing and hiding a tab does not call onResume, so a tab that is switched back to gets
     * fresh data here.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isCreate()) {
            showAll();
        }
    }

    /**
     * The receiver is released before the view goes away, and the null check keeps a second call
     * from unregistering it twice.
     */
    @Override
    public void onDestroyView() {
        if (mLeReceiver != null) {
            mLeReceiver.unregisterLeReceiver();
            mLeReceiver = null;
        }
        super.onDestroyView();
    }

    /**
     * What the watch reports: 3 today's totals, 4 battery, 33 a finished sync, 69, 62 and 67 a
     * heart rate, blood pressure and SpO2 result, 27 a finished ECG.
     */
    @Override
    protected void localHandleMessage(Message msg) {
        // Every listed report redraws the whole page; all other message codes are ignored.
        switch (msg.what) {
            case 3:
            case 4:
            case 33:
            case 62:
            case 67:
            case 69:
            case 27:
                if (isCreate()) {
                    showAll();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Each show method reads its own source and writes its own views, so their order does not
     * matter; all of them need binding to be set.
     */
    private void showAll() {
        // The weekday part follows the device language, since the format uses the default locale.
        binding.tvDate.setText(new SimpleDateFormat("yyyy/MM/dd EEE", Locale.getDefault()).format(new Date()));
        showBattery();
        showWeather(DBHelper.getTodayWeather());
        showSteps();
        showHealth();
        showSleep();
        showHeart();
        showBlood();
        showSpo();
        showTemp();
        showEcg();
    }

    /**
     * -1 is the default when no battery level has been saved; the bar then shows 0 and the text
     * shows "--", while a saved 57 shows as "57%".
     */
    private void showBattery() {
        int battery = SaveKeyValues.getIntValues("battery", -1);
        BatteryView batteryView = binding.getRoot().findViewById(R.id.battery_view);
        TextView batteryText = binding.getRoot().findViewById(R.id.tv_battery);
        // Math.max keeps the -1 default out of the bar.
        batteryView.setPower(Math.max(battery, 0));
        batteryText.setText(battery < 0 ? "--" : battery + "%");
    }

    /**
     * A null weather, meaning no reading for today, hides the whole weather box; otherwise only
     * the temperature text is shown, e.g. tmp "23" as "23°".
     */
    private void showWeather(WeatherResponse weather) {
        View box = binding.getRoot().findViewById(R.id.ll_weather);
        TextView text = binding.getRoot().findViewById(R.id.tv_weather);
        if (weather == null) {
            box.setVisibility(View.GONE);
            return;
        }
        box.setVisibility(View.VISIBLE);
        text.setText(String.format("%1$s°", weather.getTmp()));
    }

    /**
     * Today's weather comes from the server once a day; it is kept in the database.
     */
    private void loadWeather() {
        // If a reading for today is already in the database, loading stops here, so the server is
        // asked only while today has none.
        if (DBHelper.getTodayWeather() != null) {
            return;
        }
        HttpHelper.getInstance().getWeather(new Observer<BaseResponse<WeatherResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseResponse<WeatherResponse> response) {
                // Failed or empty answers are dropped, and so are network errors in onError,
                // leaving the weather box hidden until a later load succeeds.
                if (response.isSuccess() && response.getData() != null) {
                    DBHelper.saveWeather(response.getData());
                    // The answer can arrive after the view is gone, so it is drawn only when
                    // isCreate() holds; the saved copy is still shown by the next showAll.
                    if (isCreate()) {
                        showWeather(response.getData());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Steps, target, distance and calories come from values saved in preferences, not from the
     * database.
     */
    private void showSteps() {
        int steps = MySPUtils.getRealSteps();
        int target = MySPUtils.getTargetSteps();
        float km;
        // The distance is saved as a string; a value that is not a number is shown as 0.
        try {
            km = Float.parseFloat(MySPUtils.getRealDistance());
        } catch (NumberFormatException e) {
            km = 0f;
        }
        binding.sprotView.setMaxProgress(target);
        binding.sprotView.setProgress(steps);
        binding.tvSteps.setText(String.valueOf(steps));
        // Multiplying by 100L does the math in long, so large step counts cannot overflow; 6500
        // steps of an 8000 target give 81 percent, truncated, and a zero target shows 0 instead of
        // dividing by zero.
        binding.circlePbSteps.setProgress(target > 0 ? (int) (steps * 100L / target) : 0);
        binding.tvTarget.setText(String.valueOf(target));
        binding.tvTarget2.setText(getString(R.string.hh_target_n_steps, target));
        // The cup appears only once a positive target is reached; INVISIBLE keeps its space so the
        // layout does not shift.
        binding.imgCup.setVisibility(target > 0 && steps >= target ? View.VISIBLE : View.INVISIBLE);
        // The kilometre value is converted to the user's distance unit and rounded to two
        // decimals, and tvKm shows that unit's name.
        binding.tvDistance.setText(String.valueOf(NumberUtils.keepPrecision(UnitConvertUtils.getConvertDist(km), 2)));
        binding.tvKm.setText(UnitConvertUtils.getConvertMileUnite());
        binding.tvConsume.setText(String.valueOf(MySPUtils.getRealCal()));
    }

    /**
     * showScore draws the score and returns the grade text it chose, which is copied to tvGrade.
     */
    private void showHealth() {
        int score = SportCalculator.calculateHealthScore();
        String grade = binding.healthScore.showScore(score);
        binding.tvGrade.setText(grade);
        binding.tvHealthGrade.setText(String.valueOf(score));
    }

    private void showSleep() {
        List<SleepDetailsModel> night = MoreSleepActivity.getSleepOfDay(new Date());
        // times holds minutes of deep sleep, light sleep and awake time, in that order.
        int[] times = SleepUtils.calSleepStatus(night);
        // Time asleep counts deep and light sleep but not awake time; 150 deep plus 250 light
        // minutes make 400, shown as 6 h 40 min.
        int asleep = times[0] + times[1];
        binding.tvSleepHour.setText(String.valueOf(asleep / 60));
        binding.tvSleepMin.setText(String.valueOf(asleep % 60));
        binding.tvSleepStatus.setText(SleepUtils.getSleepQuality(asleep, times[0]));
        binding.tvSleepDeep.setText(getString(R.string.hh_deep_sleep_n, MoreSleepActivity.formatMinutes(times[0])));
        binding.tvSleepSomeone.setText(getString(R.string.hh_light_sleep_n, MoreSleepActivity.formatMinutes(times[1])));
        binding.tvSleepAwake.setText(getString(R.string.hh_awake_n, MoreSleepActivity.formatMinutes(times[2])));
        setWeight(binding.mDeepSleepBgview, times[0]);
        setWeight(binding.mSomnolenceSleepBgview, times[1]);
        setWeight(binding.mSoberSleepBgview, times[2]);
    }

    /**
     * The three bars share one LinearLayout row, so a weight equal to the minutes makes each bar's
     * width proportional to its time; the cast requires a LinearLayout parent.
     */
    private static void setWeight(View view, int minutes) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.weight = minutes;
        view.setLayoutParams(params);
        // A stage with 0 minutes is removed with GONE rather than left as an empty slot.
        view.setVisibility(minutes > 0 ? View.VISIBLE : View.GONE);
    }

    private void showHeart() {
        // Newest first: the chart puts the newest reading on the right.
        List<MeasureHeartModel> today = DBHelper.getMeasureHeartOfOneDay(new Date(), true);
        // The last reading is used without a null check; a null date on it marks that there is no
        // reading and shows "--".
        MeasureHeartModel last = DBHelper.getLastMeasureHeart();
        binding.tvHeart.setText(last.getDate() == null ? "--" : String.valueOf(last.getHeart()));
        // A min of 0 means no minimum yet, so the first reading sets it; readings 72, 65 and 80
        // give max 80 and min 65.
        int max = 0;
        int min = 0;
        List<Entry> entries = new ArrayList<>();
        for (MeasureHeartModel model : today) {
            max = Math.max(max, model.getHeart());
            min = min == 0 ? model.getHeart() : Math.min(min, model.getHeart());
            // The x value is the reading's position in the list, not its time, so points are
            // evenly spaced.
            entries.add(new Entry(entries.size(), model.getHeart()));
        }
        binding.tvHeartMax.setText(getString(R.string.hh_max_n, today.isEmpty() ? "--" : String.valueOf(max)));
        binding.tvHeartMin.setText(getString(R.string.hh_min_n, today.isEmpty() ? "--" : String.valueOf(min)));
        // Null clears the chart when there are no readings today.
        ChartViewUtils.setHeartRateLineChartData(binding.lineChart, today.isEmpty() ? null : entries);
        binding.lineChart.invalidate();
        showChartOrDefault(binding.lineChart, binding.imgDefHr, today.isEmpty());
    }

    /**
     * The big value is the latest reading from any day; the chart below holds only today's
     * readings.
     */
    private void showBlood() {
        MeasureBloodModel last = DBHelper.getLastMeasureBlood();
        // With no reading at all, the value shows "--/--" and the status is empty.
        if (last == null) {
            binding.tvBlood.setText("--/--");
            binding.tvBloodStatus.setText("");
        } else {
            binding.tvBlood.setText(last.getHBlood() + "/" + last.getLBlood());
            // The level from BloodPressureTools indexes the hh_blood_levels strings.
            binding.tvBloodStatus.setText(bloodLevelText(BloodPressureTools.getBloodPresureLevel(last)));
        }
        // At most 24 of today's readings go on the chart; high and low pressure share each x
        // position, so every reading forms one pair of points.
        List<MeasureBloodModel> today = DBHelper.getMeasureBloodOfOneDayLimit(new Date(), 24);
        List<Entry> highs = new ArrayList<>();
        List<Entry> lows = new ArrayList<>();
        for (MeasureBloodModel model : today) {
            highs.add(new Entry(highs.size(), model.getHBlood()));
            lows.add(new Entry(lows.size(), model.getLBlood()));
        }
        ChartViewUtils.setBloodChartData(binding.lineChart3, highs, lows);
        showChartOrDefault(binding.lineChart3, binding.imgDefBld, today.isEmpty());
    }

    private String bloodLevelText(int level) {
        String[] levels = getResources().getStringArray(R.array.hh_blood_levels);
        // A level outside the array, negative included, shows no status text.
        return level >= 0 && level < levels.length ? levels[level] : "";
    }

    private void showSpo() {
        MeasureSpoModel last = DBHelper.getLastMeasureSpo();
        boolean none = last == null;
        binding.tvSpo.setText(none ? "--" : last.getSpo() + "%");
        // 95 and above is normal, 90 to 94 low and below 90 too low; 92 shows as low.
        binding.tvSpoStatus.setText(none ? "" : getString(last.getSpo() >= 95 ? R.string.hh_spo_normal
                : last.getSpo() >= 90 ? R.string.hh_spo_low : R.string.hh_spo_too_low));
        // Without a reading, the placeholder image is shown and the arrow is hidden but keeps its
        // space.
        binding.imgDefSpo.setVisibility(none ? View.VISIBLE : View.GONE);
        binding.imgSpoArrow.setVisibility(none ? View.INVISIBLE : View.VISIBLE);
        if (!none) {
            // The scale under the value runs from 80% on the left to 100% on the right.
            binding.imgSpoBar.post(() -> {
                // The value is clamped to the scale: 90 gives (90 - 80) / 20 = 0.5, the middle,
                // and 75 gives 0, the left end; subtracting half the arrow's width centres the
                // arrow on that point.
                float fraction = Math.max(0f, Math.min(1f, (last.getSpo() - 80) / 20f));
                binding.imgSpoArrow.setTranslationX(binding.imgSpoBar.getLeft()
                        + binding.imgSpoBar.getWidth() * fraction - binding.imgSpoArrow.getWidth() / 2f);
            });
        }
    }

    /**
     * Temperatures are read straight from TempModelDao: the newest overall for the big value, and
     * today's for max, min and the chart.
     */
    private void showTemp() {
        TempModelDao dao = DBHelper.getDaoSession().getTempModelDao();
        List<TempModel> latest = dao.queryBuilder().orderDesc(TempModelDao.Properties.MeasureTime).limit(1).list();
        // Today runs from local midnight up to, but not including, the next midnight; adding one
        // to DAY_OF_MONTH rolls over at month and year ends.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        Date start = calendar.getTime();
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        List<TempModel> today = dao.queryBuilder()
                .where(TempModelDao.Properties.MeasureTime.ge(start), TempModelDao.Properties.MeasureTime.lt(calendar.getTime()))
                .orderAsc(TempModelDao.Properties.MeasureTime).list();
        binding.tvTemp.setText(latest.isEmpty() ? "--" : formatTemp(latest.get(0).getTmp()));
        // The extreme start values are never shown, since both labels print "--" when today has no
        // readings.
        int max = Integer.MIN_VALUE;
        int min = Integer.MAX_VALUE;
        for (TempModel model : today) {
            max = Math.max(max, model.getTmp());
            min = Math.min(min, model.getTmp());
        }
        binding.tvTempMax.setText(getString(R.string.hh_max_n, today.isEmpty() ? "--" : formatTemp(max)));
        binding.tvTempMin.setText(getString(R.string.hh_min_n, today.isEmpty() ? "--" : formatTemp(min)));
        ChartViewUtils.setTempLineChartData(binding.templineChart, today);
        binding.templineChart.invalidate();
    }

    /**
     * Tenths of a degree Celsius in the chosen unit, e.g. 365 as "36.5℃".
     */
    private String formatTemp(int tenths) {
        float celsius = tenths / 10f;
        // Unit 0 means Celsius; any other value is converted to Fahrenheit and given the matching
        // unit sign.
        if (MySPUtils.getTemptUnit() == 0) {
            return celsius + getString(R.string.sheshi);
        }
        return UnitConvertUtils.sheshiConvertHuashiFloat(celsius) + getString(R.string.huashi);
    }

    /**
     * Only the newest ECG record by date is read.
     */
    private void showEcg() {
        List<ECGRecordModel> last = DBHelper.getDaoSession().getECGRecordModelDao().queryBuilder()
                .orderDesc(ECGRecordModelDao.Properties.Date).limit(1).list();
        // Locale.ENGLISH keeps the time in ASCII digits whatever the device language.
        binding.tvLastHrEl.setText(last.isEmpty() ? getString(R.string.hh_no_ecg_yet)
                : getString(R.string.hh_last_ecg_n, last.get(0).getHeartRate(),
                new SimpleDateFormat("MM/dd HH:mm", Locale.ENGLISH).format(last.get(0).getDate())));
    }

    /**
     * An empty chart is made INVISIBLE so the card keeps its size while the placeholder image
     * takes its place.
     */
    private static void showChartOrDefault(View chart, ImageView defaultImage, boolean empty) {
        chart.setVisibility(empty ? View.INVISIBLE : View.VISIBLE);
        defaultImage.setVisibility(empty ? View.VISIBLE : View.GONE);
    }
}
