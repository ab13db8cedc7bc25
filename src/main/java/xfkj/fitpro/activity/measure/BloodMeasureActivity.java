/*
 * Runs the blood-pressure screen: it starts and stops a measurement on the connected band, shows
 * the newest stored reading on a half-pie gauge, and charts the stored readings of one chosen day.
 * A button click toggles the shared Constant.hearting flag, sends a start or stop command through
 * Constant.mService and starts a one-minute countdown. LeReceiver posts band messages to the
 * handler, which clears the flag and refreshes the views. showDataByDate feeds setHrLChartData,
 * which builds the two line data sets once and afterwards only swaps their values. The day arrows
 * and a calendar dialog choose the day shown, and the dialog marks days that have readings.
 */
package xfkj.fitpro.activity.measure;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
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
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import xfkj.fitpro.R;
import xfkj.fitpro.base.NewBaseActivity;
import xfkj.fitpro.bluetooth.SendData;
import xfkj.fitpro.db.DBHelper;
import xfkj.fitpro.model.MeasureBloodModel;
import xfkj.fitpro.receiver.LeReceiver;
import xfkj.fitpro.utils.BloodPressureTools;
import xfkj.fitpro.utils.Constant;
import xfkj.fitpro.utils.CountDownTimerUtils;
import xfkj.fitpro.utils.InterruptedClickBuilder;
import xfkj.fitpro.utils.MyTimeUtils;
import xfkj.fitpro.view.BigSmallTextView;
import xfkj.fitpro.view.HLabelTextView;
import xfkj.fitpro.view.HalfPieChart;
import xfkj.fitpro.view.RxRunTextView;
import xfkj.fitpro.view.calender.CustomDayView;
import xfkj.fitpro.view.chart.DateFormatter;
import xfkj.fitpro.view.chart.IntegerFormatter;
import xfkj.fitpro.view.chart.mark.BloodMarker;
import xfkj.fitpro.view.dialog.CalendarDialog;

/**
 * Provides showDataByDate for DataControl, and handles chart taps as OnChartValueSelectedListener
 * so the tapped point gets a ring icon.
 */
public class BloodMeasureActivity extends NewBaseActivity implements DataControl, OnChartValueSelectedListener {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_back)
    RelativeLayout mToolbarBack;
    @BindView(R.id.toolbar_title)
    RxRunTextView mToolbarTitle;
    @BindView(R.id.cl_img_btn_left)
    ImageButton mImgBtnLeft;
    @BindView(R.id.img_back)
    ImageView mImgBack;
    @BindView(R.id.img_left)
    ImageView mImgLeft;
    @BindView(R.id.img_right)
    ImageView mImgRight;
    @BindView(R.id.tv_finish)
    TextView mTvFinish;
    /**
     * initData gives this timer a 60-second duration and a finish delegate, so that when it runs
     * out it clears the measuring state the same way a stop message does.
     */
    private CountDownTimerUtils mCountDownTimer = CountDownTimerUtils.getCountDownTimer();
    @BindView(R.id.hf_chart)
    HalfPieChart mHfChart;
    @BindView(R.id.tv_hl_label1)
    HLabelTextView mTvHlLabel1;
    @BindView(R.id.tv_hl_label2)
    HLabelTextView mTvHlLabel2;
    @BindView(R.id.tv_hl_label3)
    HLabelTextView mTvHlLabel3;
    @BindView(R.id.tv_hl_label4)
    HLabelTextView mTvHlLabel4;
    @BindView(R.id.tv_hl_label5)
    HLabelTextView mTvHlLabel5;
    @BindView(R.id.tv_hl_label6)
    HLabelTextView mTvHlLabel6;
    @BindView(R.id.btn_start_measure)
    Button mBtnStartMeasure;
    @BindView(R.id.tv_calendar)
    TextView mTvCalendar;
    @BindView(R.id.bs_avg_high)
    BigSmallTextView mBsAvgHigh;
    @BindView(R.id.bs_avg_low)
    BigSmallTextView mBsAvgLow;
    @BindView(R.id.lineChart)
    LineChart mHrLChart;
    /**
     * Day currently charted; the arrow buttons step from it, so it must be set by showDataByDate,
     * which initData calls, before an arrow is used.
     */
    private Date mCurDate;

    private LeReceiver leReceiver;
    private InterruptedClickBuilder mInterruptedClickBuilder;
    private CalendarDialog mCalendarDialog;
    private CalendarViewAdapter mCalendarAdapter;

    /**
     * Receives the messages LeReceiver posts and always returns false. Case 62 ends the
     * measurement, reloads the newest reading and jumps the chart to today. Case 63 only ends it.
     * Case 65 ends it only while a measurement runs and the payload's "is_ok" is "0".
     */
    private Handler handler = new Handler((msg) -> {
        Map<String, String> datas = (Map<String, String>) msg.getData().getSerializable(LeReceiver.EXTRA_DATAS);
        switch (msg.what) {
            case 62:
                Constant.hearting = false;
                showUiView();
                setData2UI();
                showDataByDate(TimeUtils.getNowDate());
                break;
            case 65:
                if (Constant.hearting) {
                    // The null check comes first so that a payload without "is_ok" is ignored
                    // rather than calling equals on null.
                    if (datas.get("is_ok") != null && datas.get("is_ok").equals("0")) {
                        Constant.hearting = false;
                        showUiView();
                    }
                }
                break;
            case 63:
                Constant.hearting = false;
                showUiView();
                break;
            default:
                break;
        }
        return false;
    });

    /**
     * Maps the newest stored record to a level index with BloodPressureTools and shows it as
     * "high/low", for example 120/80. Only the label whose position equals the level (0 to 5)
     * turns dark and the rest stay grey, so a level outside 0 to 5 leaves all six grey. With no
     * record the gauge reads "0/0" and its selected index is left as it was.
     */
    private void setData2UI() {
        MeasureBloodModel lastMeasureBlood = DBHelper.getLastMeasureBlood();
        if (lastMeasureBlood != null) {
            int bloodPresureLevel = BloodPressureTools.getBloodPresureLevel(lastMeasureBlood);
            mHfChart.setSelectedIndex(bloodPresureLevel);
            mHfChart.setContentText(lastMeasureBlood.getHBlood() + "/" + lastMeasureBlood.getLBlood());
            mTvHlLabel1.getTvContent().setTextColor(bloodPresureLevel == 0 ? Color.parseColor("#2E303B") : Color.parseColor("#ACABAF"));
            mTvHlLabel2.getTvContent().setTextColor(bloodPresureLevel == 1 ? Color.parseColor("#2E303B") : Color.parseColor("#ACABAF"));
            mTvHlLabel3.getTvContent().setTextColor(bloodPresureLevel == 2 ? Color.parseColor("#2E303B") : Color.parseColor("#ACABAF"));
            mTvHlLabel4.getTvContent().setTextColor(bloodPresureLevel == 3 ? Color.parseColor("#2E303B") : Color.parseColor("#ACABAF"));
            mTvHlLabel5.getTvContent().setTextColor(bloodPresureLevel == 4 ? Color.parseColor("#2E303B") : Color.parseColor("#ACABAF"));
            mTvHlLabel6.getTvContent().setTextColor(bloodPresureLevel == 5 ? Color.parseColor("#2E303B") : Color.parseColor("#ACABAF"));
        } else {
            mHfChart.setContentText("0/0");
            mTvHlLabel1.getTvContent().setTextColor(Color.parseColor("#ACABAF"));
            mTvHlLabel2.getTvContent().setTextColor(Color.parseColor("#ACABAF"));
            mTvHlLabel3.getTvContent().setTextColor(Color.parseColor("#ACABAF"));
            mTvHlLabel4.getTvContent().setTextColor(Color.parseColor("#ACABAF"));
            mTvHlLabel5.getTvContent().setTextColor(Color.parseColor("#ACABAF"));
            mTvHlLabel6.getTvContent().setTextColor(Color.parseColor("#ACABAF"));
        }
    }

    /**
     * Syncs the button text and the gauge animation with Constant.hearting. The not-measuring
     * branch also cancels the countdown, so any path that clears the flag and calls this method
     * stops the timer.
     */
    private void showUiView() {
        if (Constant.hearting) {
            mBtnStartMeasure.setText(getString(R.string.stop_test_hb));
            startHeartAnim();
        } else {
            mCountDownTimer.cancel();
            mBtnStartMeasure.setText(getString(R.string.start_test_hb));
            stopHeartAnim();
        }
    }

    /**
     * Order matters here. initChart creates the chart data sets before showDataByDate fills them,
     * and initCalendarPop creates mCalendarDialog before the calendar text can be tapped.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle(R.string.measure_blood);
        leReceiver = new LeReceiver(this, handler);
        mCountDownTimer.setFinishDelegate(() -> {
            Constant.hearting = false;
            showUiView();
        });
        // 60 * 1000 = 60000 ms, one minute per measurement.
        mCountDownTimer.setMillisInFuture(60 * 1000);
        initChart();
        setData2UI();
        showDataByDate(TimeUtils.getNowDate());
        initCalendarPop();
    }

    private void initChart() {
        mHrLChart.setDrawGridBackground(false);
        Description description = mHrLChart.getDescription();
        description.setEnabled(false);
        mHrLChart.setTouchEnabled(true);

        // enable scaling and dragging
        mHrLChart.setDragEnabled(true);
        mHrLChart.setScaleEnabled(true);

        // if disabled, scaling can be done on x- and y-axis separately
        mHrLChart.setPinchZoom(false);

        XAxis xAxis = mHrLChart.getXAxis();
        xAxis.enableGridDashedLine(10f, 10f, 0f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLimitLinesBehindData(true);
        xAxis.setEnabled(true);
        xAxis.setTextColor(Color.parseColor("#ACABAF"));
        xAxis.setGridColor(Color.parseColor("#FDDDD4"));
        xAxis.setDrawLabels(true);
        // X values are entry indexes, and DateFormatter turns them into labels using the chart.
        xAxis.setValueFormatter(new DateFormatter(mHrLChart));
        xAxis.setAxisMinimum(0);

        YAxis rightAxis = mHrLChart.getAxisRight();
        rightAxis.setTextColor(Color.parseColor("#ffacabaf"));
        rightAxis.setValueFormatter(new IntegerFormatter());
        rightAxis.setDrawGridLines(false);
        rightAxis.setAxisMinimum(0);
        // Only the right axis is shown, and both data sets are bound to it in setHrLChartData.
        YAxis mLeftAxis = mHrLChart.getAxisLeft();
        mLeftAxis.setEnabled(false);
        mHrLChart.setClipValuesToContent(false);
        // Called with nulls so the chart gets its two data sets now, and later calls take the
        // update branch.
        setHrLChartData(null, null);
        mHrLChart.getLegend().setEnabled(false);
        mHrLChart.setOnChartValueSelectedListener(this);
        // The marker draws the popup for a highlighted entry from the layout_markview_measure
        // layout.
        BloodMarker mv = new BloodMarker(mContext, R.layout.layout_markview_measure);
        mv.setChartView(mHrLChart);
        mHrLChart.setMarker(mv);
    }

    /**
     * Null lists become empty lists. When the chart already has data, index 0 (high pressure) and
     * index 1 (low pressure) get the new values in place and the chart is told to recompute and
     * redraw. Otherwise both data sets are created, and each holds at least one point.
     */
    private void setHrLChartData(List<Entry> sets, List<Entry> sets2) {
        if (sets == null) {
            sets = new ArrayList<>();
        }
        if (sets2 == null) {
            sets2 = new ArrayList<>();
        }
        if (mHrLChart.getData() != null &&
                mHrLChart.getData().getDataSetCount() > 0) {
            ((LineDataSet) mHrLChart.getData().getDataSetByIndex(0)).setValues(sets);
            ((LineDataSet) mHrLChart.getData().getDataSetByIndex(1)).setValues(sets2);
            mHrLChart.getData().notifyDataChanged();
            mHrLChart.notifyDataSetChanged();
            mHrLChart.invalidate();
        } else {
            // The (0, 0) point is appended to the caller's own list, so on the first build from
            // initChart each set holds only that point.
            sets.add(new Entry(0, 0f));
            sets2.add(new Entry(0, 0f));
            // create a dataset and give it a type
            LineDataSet shortDataSet = new LineDataSet(sets, "");
            LineDataSet longDataSet = new LineDataSet(sets2, "");

            // High pressure is drawn in orange-red with an orange fade and low pressure in yellow
            // with a yellow fade; their order in dataSets fixes the indexes 0 and 1 that the
            // update branch relies on.
            addSetStyle(shortDataSet, Color.parseColor("#F84417"), Color.parseColor("#F84417"), ContextCompat.getDrawable(Utils.getApp(), R.drawable.fade_orange));
            addSetStyle(longDataSet, Color.parseColor("#FFA800"), Color.parseColor("#FFA800"), ContextCompat.getDrawable(Utils.getApp(), R.drawable.fade_yellow));
            ArrayList<Entry> values = new ArrayList<>();
            LineDataSet set1 = new LineDataSet(values, "");
            set1.setColor(0);
            set1.setDrawCircleHole(false);
            set1.setHighlightEnabled(false);
            set1.setDrawCircles(false);
            set1.setDrawValues(false);
            // create a data object with the data sets
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(shortDataSet);
            dataSets.add(longDataSet);
            shortDataSet.setAxisDependency(mHrLChart.getAxisRight().getAxisDependency());
            longDataSet.setAxisDependency(mHrLChart.getAxisRight().getAxisDependency());
            // set data
            LineData data = new LineData(dataSets);
            mHrLChart.setData(data);
        }
    }

    /**
     * Shared look for both pressure lines: a smooth cubic curve with a filled area, no value text
     * and no circles. The highlight line is transparent, so a selection shows only through the
     * marker and the ring icon.
     */
    private void addSetStyle(LineDataSet dataSet, int color, int circleColor, Drawable drawable) {
        dataSet.setDrawIcons(false);
        dataSet.setColor(color);
        dataSet.setCircleColor(circleColor);
        dataSet.setLineWidth(2f);
        dataSet.setCircleRadius(2f);
        dataSet.setDrawCircles(false);
        dataSet.setCircleHoleRadius(2f);
        dataSet.setValueTextSize(9f);
        dataSet.setFormLineWidth(1f);
        dataSet.setDrawVerticalHighlightIndicator(true);
        dataSet.setDrawHorizontalHighlightIndicator(false);
        dataSet.enableDashedHighlightLine(5, 5, 0);
        dataSet.setHighLightColor(Color.TRANSPARENT);
        dataSet.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
        dataSet.disableDashedLine();
        dataSet.setFormSize(15.f);
        dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        dataSet.setDrawValues(false);
        dataSet.setDrawFilled(true);
        dataSet.setHighlightEnabled(true);
        // This later call overrides the setDrawIcons(false) at the top; icons must be drawn for
        // the ring that onValueSelected sets on an entry to appear.
        dataSet.setDrawIcons(true);
        // A fill drawable is used on API 18 and newer; older versions get a plain black fill.
        if (DeviceUtils.getSDKVersionCode() >= 18) {
            dataSet.setFillDrawable(drawable);
        } else {
            dataSet.setFillColor(Color.BLACK);
        }
    }

    /**
     * Needs Constant.BleState to equal 1; any other value only shows a toast. An accepted click
     * flips Constant.hearting and sends the matching start or stop command with a text label
     * before updating the views.
     */
    @OnClick(R.id.btn_start_measure)
    public void mTestBtnOnclick() {
        if (Constant.BleState != 1) {
            Toast.makeText(BloodMeasureActivity.this, getString(R.string.unconnected), Toast.LENGTH_SHORT).show();
            return;
        }
        if (mInterruptedClickBuilder == null) {
            mInterruptedClickBuilder = InterruptedClickBuilder.builder();
        }
        // Taps that come too soon after the last one are dropped, so one quick double tap cannot
        // start and then stop a measurement; the interval is decided in InterruptedClickBuilder.
        if (mInterruptedClickBuilder.isInterruptClick()) {
            Log.e(TAG, "is fast click,stop continue");
            return;
        }
        Constant.hearting = !Constant.hearting;
        String msg = "血压测试:" + (Constant.hearting ? "开始" : "停止");
        Constant.mService.commandPoolWrite(SendData.getSportMeasureBloodRecive(Constant.hearting), msg);
        showUiView();
        mCountDownTimer.start();
    }

    /**
     * The receiver is active only while the screen is in the foreground, so band messages that
     * arrive while it is paused never reach the handler.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (leReceiver != null) {
            leReceiver.registerLeReceiver();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (leReceiver != null) {
            leReceiver.unregisterLeReceiver();
        }
    }

    /**
     * stopHeartAnim clears Constant.hearting before the label is built, so the label is always the
     * stop text. The stop command is sent whether or not a measurement was running.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopHeartAnim();
        String msg = "血压测试:" + (Constant.hearting ? "开始" : "停止");
        Constant.mService.commandPoolWrite(SendData.getSportMeasureBloodRecive(false), msg);
    }

    /**
     * Entries use the list position as x (0, 1, 2, ...) and carry the record's date as data.
     * Averages use integer division, for example highs 120 and 131 give 251 / 2 = 125. With no
     * records each line gets a single point at x = -1, and both averages show 0. The date label is
     * then updated and mCurDate is set to the shown day.
     */
    @Override
    public void showDataByDate(Date date) {
        List<MeasureBloodModel> measureBloodOfOneDayLimit = DBHelper.getMeasureBloodOfOneDayLimit(date, 24);
        List<Entry> shortList = new ArrayList<>();
        List<Entry> longList = new ArrayList<>();
        int avgHigh = 0, avgLow = 0;
        // Despite its name, average holds the record count and is used as the divisor; the else
        // branch covers zero, so no division by zero occurs.
        int average = CollectionUtils.size(measureBloodOfOneDayLimit);
        if (average > 0) {
            int index = 0;
            for (MeasureBloodModel model : measureBloodOfOneDayLimit) {
                Entry shortEntry = new Entry(index, 0f);
                // index is increased only here, after both entries have read it, so the high and
                // low points of one record share the same x.
                Entry longEntry = new Entry(index++, 0f);
                avgHigh += model.getHBlood();
                avgLow += model.getLBlood();
                shortEntry.setY(model.getHBlood());
                longEntry.setY(model.getLBlood());
                shortEntry.setData(model.getDate());
                longEntry.setData(model.getDate());
                shortList.add(shortEntry);
                longList.add(longEntry);
            }
            avgLow /= average;
            avgHigh /= average;
        } else {
            Entry entry = new Entry(-1, 0f);
            Entry entryLong = new Entry(-1, 0f);
            shortList.add(entry);
            longList.add(entryLong);
        }
        setHrLChartData(shortList, longList);
        mBsAvgLow.setBigFontText(avgLow + "");
        mBsAvgHigh.setBigFontText(avgHigh + "");
        mTvCalendar.setText(TimeUtils.date2String(date, new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH)));
        mCurDate = date;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_blood_details;
    }

    @Override
    public void initListener() {

    }

    /**
     * Moves the chart one day back or forward from mCurDate, with no limit in either direction.
     */
    @OnClick({R.id.cl_img_btn_left, R.id.cl_img_btn_right})
    public void switchDataOfDate(View view) {
        switch (view.getId()) {
            case R.id.cl_img_btn_left:
                showDataByDate(MyTimeUtils.getFutureDate(mCurDate, -1));
                break;
            case R.id.cl_img_btn_right:
                showDataByDate(MyTimeUtils.getFutureDate(mCurDate, 1));
                break;
        }
    }

    private void startHeartAnim() {
        mHfChart.startAnim();
    }

    /**
     * Besides stopping the gauge animation, this clears Constant.hearting and cancels the
     * countdown unless the activity is already destroyed.
     */
    private void stopHeartAnim() {
        if (!isDestroyed()) {
            mCountDownTimer.cancel();
        }
        mHfChart.stopAnim();
        Constant.hearting = false;
    }

    /**
     * mCalendarDialog is created in initCalendarPop, which initData calls, so a tap before
     * initData has run would find it null.
     */
    @OnClick(R.id.tv_calendar)
    public void showCalendarDialog() {
        mCalendarDialog.show(getSupportFragmentManager(), "blood");
    }

    /**
     * Builds the calendar dialog. Choosing a day parses the CalendarDate text with the yyyy-MM-dd
     * pattern, charts that day and closes the dialog. The day marks are collected here once from
     * all stored blood readings, keyed by yyyy-MM-dd, so readings taken while this screen stays
     * open do not add new marks.
     */
    private void initCalendarPop() {
        int resId = R.layout.layout_calendar_select_sign;
        CustomDayView customDayView = new CustomDayView(mContext, resId);
        mCalendarAdapter = new CalendarViewAdapter(
                mContext,
                new OnSelectDateListener() {
                    @Override
                    public void onSelectDate(CalendarDate date) {
                        Date date1 = TimeUtils.string2Date(date.toString(), new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH));
                        showDataByDate(date1);
                        mCalendarDialog.dismiss();
                    }

                    @Override
                    public void onSelectOtherMonth(int offset) {
                        //点击其他月份日期
                        Log.i(TAG, "onSelectOtherMonth:" + offset);
                    }
                },
                CalendarAttr.WeekArrayType.Monday,
                customDayView);
        HashMap<String, String> markData = new HashMap<>();
        List<MeasureBloodModel> measureHrOfOneDay = DBHelper.getMeasureOfBlood();
        if (!CollectionUtils.isEmpty(measureHrOfOneDay)) {
            for (MeasureBloodModel model : measureHrOfOneDay) {
                String date = TimeUtils.date2String(model.getDate(), new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH));
                // Several readings on one day share a key, so each day is stored once with the
                // value "1".
                if (!markData.containsKey(date)) {
                    markData.put(date, "1");
                }
            }
        }
        mCalendarAdapter.setMarkData(markData);
        mCalendarDialog = new CalendarDialog();
        mCalendarDialog.setCalendarAdapter(mCalendarAdapter);
    }

    /**
     * Last tapped entry, kept so its ring icon can be removed when another point is selected.
     */
    private Entry mPreEntry;

    /**
     * Moves the ring icon from the previous entry to the tapped one, so at most one point shows a
     * ring. The chart is then told its data changed so the icon is redrawn.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {
        if (mPreEntry != null) {
            mPreEntry.setIcon(null);
        }
        e.setIcon(getResources().getDrawable(R.drawable.shape_ring_home_chart));
        mHrLChart.getData().notifyDataChanged();
        mHrLChart.notifyDataSetChanged();
        mPreEntry = e;
    }

    @Override
    public void onNothingSelected() {
    }
}
