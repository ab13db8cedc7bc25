/*
 * Runs a blood-oxygen (SpO2) screen: a button starts or stops a measurement on the connected band
 * through Constant.mService, a wave animation runs while the global Constant.hearting flag is
 * true, and stored readings from DBHelper fill a latest-value card, a summary for today and a line
 * chart for one chosen day. Constant.hearting is shared state that the button, the one-minute
 * countdown, handler messages and stopHeartAnim all write, and showUiView turns it into button
 * text and animation. initData must build the chart before any data is shown, and the LeReceiver
 * feeds the handler only between onResume and onPause.
 */
package xfkj.fitpro.activity.measure;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.ldf.calendar.component.CalendarAttr;
import com.ldf.calendar.component.CalendarViewAdapter;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import xfkj.fitpro.R;
import xfkj.fitpro.base.NewBaseActivity;
import xfkj.fitpro.bluetooth.SendData;
import xfkj.fitpro.db.DBHelper;
import xfkj.fitpro.model.MeasureSpoModel;
import xfkj.fitpro.receiver.LeReceiver;
import xfkj.fitpro.utils.Constant;
import xfkj.fitpro.utils.CountDownTimerUtils;
import xfkj.fitpro.utils.InterruptedClickBuilder;
import xfkj.fitpro.utils.MyTimeUtils;
import xfkj.fitpro.view.RxRunTextView;
import xfkj.fitpro.view.VertiBigSmallTextView;
import xfkj.fitpro.view.WaveView;
import xfkj.fitpro.view.calender.CustomDayView;
import xfkj.fitpro.view.chart.DateFormatter;
import xfkj.fitpro.view.chart.IntegerFormatter;
import xfkj.fitpro.view.chart.mark.SpoMarker;
import xfkj.fitpro.view.dialog.CalendarDialog;

/**
 * Also acts as the chart's selection listener, so a tapped point gets a ring icon.
 */
public class SpoMeasureActivity extends NewBaseActivity implements DataControl, OnChartValueSelectedListener {


    @BindView(R.id.btn_start_measure)
    Button mBtnStartMeasure;
    @BindView(R.id.toolbar_back)
    RelativeLayout mToolbarBack;
    @BindView(R.id.toolbar_title)
    RxRunTextView mToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.ll_animal)
    LinearLayout mLlAnimal;
    @BindView(R.id.lineChart)
    LineChart mHrLChart;
    @BindView(R.id.img_heart_beat)
    ImageView mImgHeartBeat;
    @BindView(R.id.img_heart)
    ImageView mImgHeart;
    @BindView(R.id.vbs_heart_rate)
    VertiBigSmallTextView mVbsHeartRate;
    @BindView(R.id.vbs_sum_most_high)
    VertiBigSmallTextView mVbsSumMostHigh;
    @BindView(R.id.vbs_sum_avg)
    VertiBigSmallTextView mVbsSumAvg;
    @BindView(R.id.vbs_sum_most_low)
    VertiBigSmallTextView mVbsSumMostLow;
    @BindView(R.id.WaveView)
    WaveView mWaveView;
    @BindView(R.id.vbs_day_most_high)
    VertiBigSmallTextView mVbsDayMostHigh;
    @BindView(R.id.vbs_day_avg)
    VertiBigSmallTextView mVbsDayAvg;
    @BindView(R.id.vbs_day_most_low)
    VertiBigSmallTextView mVbsDayMostLow;
    @BindView(R.id.img_back)
    ImageView mImgBack;
    @BindView(R.id.img_left)
    ImageView mImgLeft;
    @BindView(R.id.cl_img_btn_left)
    ImageButton mClImgBtnLeft;
    @BindView(R.id.tv_calendar)
    TextView mTvCalendar;
    @BindView(R.id.tv_finish)
    TextView mTvFinish;


    /**
     * Day shown in the chart and day statistics, set at the end of showDataByDate; the previous
     * and next buttons step from it, so it must be set before they are used.
     */
    private Date mCurDate;
    private CalendarDialog mCalendarDialog;
    /**
     * Entry that holds the ring icon, kept so its icon can be cleared when another point is
     * selected.
     */
    private Entry mPreEntry;
    /**
     * Measurement time limit; initData sets its length and finish action before any start call.
     */
    private CountDownTimerUtils mCountDownTimer = CountDownTimerUtils.getCountDownTimer();
    private LeReceiver leReceiver;
    private CalendarViewAdapter mCalendarAdapter;
    /**
     * Created lazily on the first click that passes the connection check, then reused to reject
     * rapid repeat clicks.
     */
    private InterruptedClickBuilder mInterruptedClickBuilder;

    @Override
    public int getLayoutId() {
        return R.layout.activity_spo_details;
    }

    @Override
    public void initData(final Bundle savedInstanceState) {

        // The receiver posts broadcast data into handler as messages; it is only registered in
        // onResume.
        leReceiver = new LeReceiver(this, handler);

        // When the countdown runs out, the measurement is treated as over: the flag is cleared and
        // the button and animation are reset.
        mCountDownTimer.setFinishDelegate(() -> {
            Constant.hearting = false;
            showUiView();
        });
        // 60 * 1000 = 60000 ms, one minute per measurement.
        mCountDownTimer.setMillisInFuture(60 * 1000);

        mToolBar.setBackgroundColor(Color.WHITE);
        setTitle(R.string.measure_spo);

        // Must come before setData2UI and showDataByDate, because setHrLChartData reuses the data
        // set created here.
        initChart();

        setData2UI();

        // Sets mCurDate to today so the date arrows have a starting point.
        showDataByDate(TimeUtils.getNowDate());

        initCalendarPop();

        mWaveView.setDuration(5000);
        mWaveView.setStyle(Paint.Style.FILL);
        mWaveView.setColor(Color.parseColor("#FE4074"));
        mWaveView.setInterpolator(new LinearOutSlowInInterpolator());
        // Half of 150 dp in pixels; at a density of 2.0 that is 300 px / 2 = 150 px.
        mWaveView.setInitialRadius(ConvertUtils.dp2px(150) / 2);
    }

    /**
     * Fills the top card from the database: the last stored reading plus today's highest, lowest
     * and a middle value, and refreshes the button state first.
     */
    private void setData2UI() {
        showUiView();

        MeasureSpoModel measureSpoModel = DBHelper.getLastMeasureSpo();
        if (measureSpoModel == null)
            measureSpoModel = new MeasureSpoModel();
        int spo = measureSpoModel.getSpo();
        mVbsHeartRate.setBigFontText(spo + "%");

        // All three stay 0 when the database returns no array, so the card shows 0%.
        int max = 0, min = 0, avg = 0;
        MeasureSpoModel[] measureSpoMaxAndMinByDate = DBHelper.getMeasureSpoMaxAndMinByDate(TimeUtils.getNowDate());
        if (measureSpoMaxAndMinByDate != null) {
            max = measureSpoMaxAndMinByDate[0].getSpo();
            min = measureSpoMaxAndMinByDate[1].getSpo();
            // This is the midpoint of the two extremes, not the mean of all readings: max 99 and
            // min 94 give 193 / 2 = 96 with integer division.
            avg = (max + min) / 2;
        }

        mVbsSumMostHigh.setBigFontText(max + "%");
        mVbsSumAvg.setBigFontText(avg + "%");
        mVbsSumMostLow.setBigFontText(min + "%");
    }

    /**
     * Toggles a measurement: Constant.hearting is flipped, and the new value is sent to the band,
     * so one button both starts and stops.
     */
    @OnClick(R.id.btn_start_measure)
    public void mTestBtnOnclick() {
        // Only BleState 1 is treated as connected; any other value shows a toast and sends
        // nothing.
        if (Constant.BleState != 1) {
            Toast.makeText(SpoMeasureActivity.this, getString(R.string.unconnected), Toast.LENGTH_SHORT).show();
            return;
        }

        if (mInterruptedClickBuilder == null)
            mInterruptedClickBuilder = InterruptedClickBuilder.builder();
        // Rapid repeat clicks are dropped before the flag is flipped, so a double tap cannot start
        // and stop at once.
        if (mInterruptedClickBuilder.isInterruptClick()) {
            Log.e(TAG, "is fast click,stop continue");
            return;
        }

        Constant.hearting = !Constant.hearting;
        Constant.mService.commandPoolWrite(SendData.getSportMeasureSpoRecive(Constant.hearting), "血氧测试:" + (Constant.hearting ? "开始" : "停止"));
        // showUiView runs before the timer starts; on the stop path it calls stopHeartAnim, which
        // cancels the timer.
        showUiView();
        mCountDownTimer.start();

    }


    /**
     * Handles messages posted by LeReceiver by their what code; datas is only read in case 68.
     * Returning false leaves the message marked as not consumed.
     */
    private Handler handler = new Handler(msg -> {
        @SuppressWarnings("unchecked")
        Map<String, String> datas = (Map<String, String>) msg.getData()
                .getSerializable(LeReceiver.EXTRA_DATAS);
        switch (msg.what) {
            // Code 66 ends the measurement and resets the button and animation.
            case 66: {
                Constant.hearting = false;
                showUiView();
                break;
            }
            // Code 67 ends the measurement and reloads the top card and today's chart, so the view
            // jumps back to today even if another day was shown.
            case 67: {
                Constant.hearting = false;
                setData2UI();
                showDataByDate(TimeUtils.getNowDate());
                break;
            }
            case 68: {
                // Only acts while measuring; an is_ok value of "0" stops it, and a missing key is
                // ignored by the null check.
                if (Constant.hearting) {
                    if (datas.get("is_ok") != null && datas.get("is_ok").equals("0")) {
                        Constant.hearting = false;
                        showUiView();
                    }
                }
                break;
            }

            default:
                break;
        }
        return false;
    });

    @Override
    public void initListener() {
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registered only while in the foreground, so broadcasts during pause never reach the
        // handler.
        if (leReceiver != null) {
            leReceiver.registerLeReceiver();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (leReceiver != null)
            leReceiver.unregisterLeReceiver();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // stopHeartAnim clears Constant.hearting first, so the log label below always takes the
        // stop branch, and the band always receives a stop command here.
        stopHeartAnim();
        Constant.mService.commandPoolWrite(SendData.getSportMeasureSpoRecive(false), "血氧测试:" + (Constant.hearting ? "开始" : "停止"));
    }

    /**
     * Constant.hearting alone decides the button text and the animation; the false branch also
     * cancels the countdown through stopHeartAnim.
     */
    private void showUiView() {
        if (Constant.hearting) {
            mBtnStartMeasure.setText(getString(R.string.stop_test_hb));
            startHeartAnim();
        } else {
            mBtnStartMeasure.setText(getString(R.string.start_test_hb));
            stopHeartAnim();
        }
    }

    /**
     * Draws one day's readings and their highest, mean and lowest values, then stores the day in
     * mCurDate.
     */
    @Override
    public void showDataByDate(Date date) {
        int min;
        int max;
        int avg;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.MINUTE, 0);

        List<MeasureSpoModel> spoModels = DBHelper.getMeasureSpoOfOneDay(date);

        List<Entry> entriesHr = new ArrayList<>();
        // An empty day gets one placeholder point at x = -1, y = 0, which lies left of the x-axis
        // minimum of 0 set in initChart.
        if (CollectionUtils.isEmpty(spoModels)) {
            entriesHr.add(new Entry(-1, 0));
        } else {
            int i = 0;
            // x is the reading's index within the day (0, 1, 2, ...), not a time; the model is
            // attached to each entry as its data.
            for (MeasureSpoModel spoModel : spoModels) {
                Entry entry = new Entry(i++, spoModel.getSpo());
                entry.setData(spoModel);
                entriesHr.add(entry);
            }
        }
        setHrLChartData(entriesHr);

        min = max = avg = 0;
        int sum = 0;
        int size = CollectionUtils.size(spoModels);
        if (size > 0) {
            // Starting min and max from the first reading keeps a day of only high values from
            // showing a minimum of 0.
            min = max = spoModels.get(0).getSpo();
            for (MeasureSpoModel spoModel : spoModels) {
                int tempSpo = spoModel.getSpo();
                if (max < tempSpo) {
                    max = tempSpo;
                }
                if (min > tempSpo) {
                    min = tempSpo;
                }
                sum += tempSpo;
            }
            // True mean with integer division: readings 97, 98 and 96 sum to 291, and 291 / 3 =
            // 97.
            avg = sum / size;
        }

        mVbsDayMostHigh.setBigFontText(max + "%");
        mVbsDayAvg.setBigFontText(avg + "%");
        mVbsDayMostLow.setBigFontText(min + "%");
        // Shown as yyyy/MM/dd, which differs from the yyyy-MM-dd form used for calendar marks.
        mTvCalendar.setText(TimeUtils.date2String(date, new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH)));
        mCurDate = date;

    }

    @OnClick({R.id.cl_img_btn_left, R.id.cl_img_btn_right})
    public void switchDataOfDate(View view) {
        switch (view.getId()) {
            case R.id.cl_img_btn_left:
                showDataByDate(MyTimeUtils.getFutureDate(mCurDate, -1));
                break;
            case R.id.cl_img_btn_right:
                showDataByDate(MyTimeUtils.getFutureDate(mCurDate, 1));
                break;
            default:
                break;
        }
    }

    private void startHeartAnim() {
        mWaveView.start();
    }

    /**
     * Also clears Constant.hearting, so every caller that stops the animation ends the measurement
     * state too.
     */
    private void stopHeartAnim() {
        mCountDownTimer.cancel();
        mWaveView.stop();
        Constant.hearting = false;
    }

    @OnClick(R.id.tv_calendar)
    public void showCalendarDialog() {
        // mCalendarDialog is created in initCalendarPop during initData, before this click can
        // happen.
        mCalendarDialog.show(getSupportFragmentManager(), "spo");
    }

    /**
     * Builds the calendar dialog: picking a date shows that day and closes the dialog, and every
     * day that has at least one stored reading gets a mark.
     */
    private void initCalendarPop() {
        CustomDayView customDayView = new CustomDayView(mContext, R.layout.layout_calendar_select_sign);
        mCalendarAdapter = new CalendarViewAdapter(
                mContext, new OnSelectDateListener() {
            @Override
            public void onSelectDate(CalendarDate date) {
                // Parses CalendarDate.toString() with the yyyy-MM-dd pattern, so the two must
                // match for the date to parse.
                Date date1 = TimeUtils.string2Date(date.toString(), new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH));
                showDataByDate(date1);
                mCalendarDialog.dismiss();
            }

            @Override
            public void onSelectOtherMonth(int offset) {
                Log.i(TAG, "onSelectOtherMonth:" + offset);
            }
        }, CalendarAttr.WeekArrayType.Monday, customDayView);

        Map<String, String> markDatas = new HashMap<>();
        List<MeasureSpoModel> measureOfSpo = DBHelper.getMeasureOfSpo();
        if (!CollectionUtils.isEmpty(measureOfSpo)) {
            for (MeasureSpoModel model : measureOfSpo) {
                // Keys use yyyy-MM-dd; several readings on one day collapse to a single key with
                // value "1".
                String s = TimeUtils.date2String(model.getDate(), new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH));
                if (!markDatas.containsKey(s))
                    markDatas.put(s, "1");
            }
        }
        mCalendarAdapter.setMarkData(markDatas);
        mCalendarDialog = new CalendarDialog();
        mCalendarDialog.setCalendarAdapter(mCalendarAdapter);
    }

    /**
     * Sets up the chart once: only the bottom x axis and the right y axis are shown, both with
     * custom formatters, and the legend and description are hidden.
     */
    private void initChart() {

        // disable description text
        mHrLChart.setDrawGridBackground(false);
        mHrLChart.getDescription().setEnabled(false);
        // enable touch gestures
        mHrLChart.setTouchEnabled(true);
        mHrLChart.setDragEnabled(true);
        mHrLChart.setScaleEnabled(true);

        mHrLChart.setPinchZoom(false);
        mHrLChart.setAutoScaleMinMaxEnabled(true);
        XAxis mXAxis = mHrLChart.getXAxis();
        mXAxis.enableGridDashedLine(10f, 10f, 0f);
        mXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        mXAxis.setDrawGridLines(false);
        mXAxis.setDrawLimitLinesBehindData(true);
        mXAxis.setEnabled(true);
        mXAxis.setTextColor(Color.parseColor("#ACABAF"));
        mXAxis.setGridColor(Color.parseColor("#FDDDD4"));
        mXAxis.setDrawLabels(true);
        mXAxis.setValueFormatter(new DateFormatter(mHrLChart));
        // An x minimum of 0 keeps the placeholder entry at x = -1 out of the visible range.
        mXAxis.setAxisMinimum(0f);
        mXAxis.setSpaceMax(10);
        mXAxis.setSpaceMin(10);
        YAxis mAxisRight = mHrLChart.getAxisRight();
        mAxisRight.setTextColor(Color.parseColor("#ffacabaf"));
        mAxisRight.setValueFormatter(new IntegerFormatter());
        mAxisRight.setDrawGridLines(false);
        mAxisRight.setSpaceMax(10);
        YAxis mAxisLeft = mHrLChart.getAxisLeft();
        mAxisLeft.setEnabled(false);
        mHrLChart.setClipValuesToContent(false);
        // Creates the single data set that later setHrLChartData calls update in place.
        setHrLChartData(null);
        Legend l = mHrLChart.getLegend();
        l.setEnabled(false);
        mHrLChart.setOnChartValueSelectedListener(this);
        SpoMarker mv = new SpoMarker(mContext, R.layout.layout_markview_measure);
        // Links the marker to the chart so it can keep itself within the chart's bounds.
        mv.setChartView(mHrLChart); // For bounds control
        mHrLChart.setMarker(mv); // Set the marker to the chart

    }

    /**
     * The first call creates and styles data set 0 and attaches it; every later call only swaps
     * its values and tells the chart to redraw.
     */
    private void setHrLChartData(List<Entry> values) {
        if (values == null)
            values = new ArrayList<>();
        LineDataSet set1;
        // Both the data and at least one data set must exist, otherwise the cast of data set 0
        // would have nothing to update.
        if (mHrLChart.getData() != null &&
                mHrLChart.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) mHrLChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            mHrLChart.getData().notifyDataChanged();
            mHrLChart.notifyDataSetChanged();
            mHrLChart.invalidate();
        } else {
            // A placeholder point at x = -1 is added only when the data set is first created; it
            // is appended to the list passed in.
            values.add(new Entry(-1, 0));
            set1 = new LineDataSet(values, "");
            int startColor = Color.parseColor("#FFFF9704");
            int endColor = Color.parseColor("#FFFF9704");
            Drawable drawable = ContextCompat.getDrawable(Utils.getApp(),
                    R.drawable.fade_orange);
            addSetStyle(set1, startColor, endColor, drawable);


            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the datasets

            // create a data object with the datasets
            LineData data = new LineData(dataSets);

            // set data
            mHrLChart.setData(data);
        }

    }

    /**
     * Styles a data set as a smooth line with no circles or value labels and a filled area under
     * it, with highlighting limited to a dashed vertical line.
     */
    private void addSetStyle(LineDataSet set1, int startColor, int endColor, Drawable drawable) {

        set1.setDrawIcons(false);

        // line and point colors
        set1.setColor(startColor);
        // startColor colors the line and endColor the circles; with circles turned off below, only
        // the line color shows.
        set1.setCircleColor(endColor);

        // line thickness and point size
        set1.setLineWidth(2f);
        set1.setCircleRadius(2f);
        set1.setDrawCircles(false);
        set1.setCircleHoleRadius(2f);

        // text size of values
        set1.setValueTextSize(9f);

        // customize legend entry
        set1.setFormLineWidth(1f);
        set1.setDrawVerticalHighlightIndicator(true);
        set1.setDrawHorizontalHighlightIndicator(false);
        set1.enableDashedHighlightLine(5, 5, 0);
        set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
        set1.disableDashedLine();
        set1.setFormSize(15.f);

        // set the filled area
        set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set1.setDrawValues(false);
        set1.setDrawFilled(true);
        set1.setHighlightEnabled(true);
        // Icons must be drawn for the ring set in onValueSelected to appear.
        set1.setDrawIcons(true);

        // set color of filled area
        if (DeviceUtils.getSDKVersionCode() >= 18) {
            set1.setFillDrawable(drawable);
        } else {
            set1.setFillColor(Color.BLACK);
        }

    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        if (mPreEntry != null)
            mPreEntry.setIcon(null);
        e.setIcon(getResources().getDrawable(R.drawable.shape_ring_home_chart));
        mHrLChart.getData().notifyDataChanged();
        mHrLChart.notifyDataSetChanged();
        mPreEntry = e;
    }

    @Override
    public void onNothingSelected() {

    }


}
