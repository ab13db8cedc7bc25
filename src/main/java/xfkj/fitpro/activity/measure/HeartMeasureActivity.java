/*
 * Starts and stops a heart-rate measurement on the connected device and shows stored readings for
 * a chosen day as a line chart with high, average and low figures. initData wires the Bluetooth
 * receiver to the message handler, sets up a 60-second countdown, then builds the chart, the
 * summary figures, today's data and the calendar dialog. Each start tap flips the static
 * Constant.hearting flag and sends the matching command. showUiView then syncs the button text and
 * animation with that flag, and the countdown, the handler messages and stopHeartAnim all clear
 * it. Date navigation goes through showDataByDate, which records mCurDate for the previous and
 * next buttons.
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
import android.widget.LinearLayout;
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
import com.bumptech.glide.Glide;
import com.github.mikephil.charting.charts.LineChart;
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
import xfkj.fitpro.model.MeasureHeartModel;
import xfkj.fitpro.receiver.LeReceiver;
import xfkj.fitpro.utils.Constant;
import xfkj.fitpro.utils.CountDownTimerUtils;
import xfkj.fitpro.utils.InterruptedClickBuilder;
import xfkj.fitpro.utils.MyTimeUtils;
import xfkj.fitpro.view.ArcProgressBar2;
import xfkj.fitpro.view.RxRunTextView;
import xfkj.fitpro.view.VertiBigSmallTextView;
import xfkj.fitpro.view.calender.CustomDayView;
import xfkj.fitpro.view.chart.DateFormatter;
import xfkj.fitpro.view.chart.IntegerFormatter;
import xfkj.fitpro.view.chart.mark.HeartRateMarker;
import xfkj.fitpro.view.dialog.CalendarDialog;

/**
 * showDataByDate fulfils DataControl, and the chart selection callbacks come from
 * OnChartValueSelectedListener so the tapped point can be ringed.
 */
public class HeartMeasureActivity extends NewBaseActivity implements DataControl, OnChartValueSelectedListener {

    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.toolbar_back)
    RelativeLayout mToolbarBack;
    @BindView(R.id.toolbar_title)
    RxRunTextView mToolbarTitle;
    @BindView(R.id.img_back)
    ImageView mImgBack;
    @BindView(R.id.cl_img_btn_left)
    ImageButton mClImgBtnLeft;
    @BindView(R.id.tv_calendar)
    TextView mTvCalendar;
    @BindView(R.id.tv_finish)
    TextView mTvFinish;
    @BindView(R.id.btn_start_measure)
    Button mBtnStartMeasure;
    @BindView(R.id.vbs_heart_rate)
    VertiBigSmallTextView mVbsHeartRate;
    @BindView(R.id.vbs_sum_avg)
    VertiBigSmallTextView mVbsSumAvg;
    @BindView(R.id.vbs_sum_most_high)
    VertiBigSmallTextView mVbsSumMostHigh;
    @BindView(R.id.vbs_sum_most_low)
    VertiBigSmallTextView mVbsSumMostLow;
    @BindView(R.id.vbs_day_most_high)
    VertiBigSmallTextView mVbsDayMostHigh;
    @BindView(R.id.vbs_day_avg)
    VertiBigSmallTextView mVbsDayAvg;
    @BindView(R.id.vbs_day_most_low)
    VertiBigSmallTextView mVbsDayMostLow;
    @BindView(R.id.lineChart)
    LineChart mHrLChart;
    @BindView(R.id.ll_animal)
    LinearLayout mLlAnimal;

    private InterruptedClickBuilder mInterruptedClickBuilder;
    private CalendarDialog mCalendarDialog;
    private LeReceiver leReceiver;
    private CalendarViewAdapter mCalendarAdapter;
    /**
     * Last chart entry given a selection icon, kept so its icon can be removed when another point
     * is selected.
     */
    private Entry mPreEntry;
    @BindView(R.id.arcProgressBar)
    ArcProgressBar2 mArcProgressBar;
    @BindView(R.id.img_heart)
    ImageView mImgHeart;
    @BindView(R.id.img_heart_beat)
    ImageView mImgHeartBeat;
    @BindView(R.id.img_left)
    ImageView mImgLeft;
    /**
     * Day currently shown, assigned at the end of showDataByDate; the arrow buttons step one day
     * from it, so it must be set before they are used.
     */
    private Date mCurDate;
    private CountDownTimerUtils mCountDownTimer = CountDownTimerUtils.getCountDownTimer();

    @Override
    public int getLayoutId() {
        return R.layout.activity_heart_rate_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The handler field is initialised at declaration, before initData runs, so the receiver
        // never gets null; registration itself waits for onResume.
        leReceiver = new LeReceiver(this, handler);

        // When the minute runs out with no stop tap, this clears the flag and resets the button
        // and animation, so the measuring UI lasts at most 60 seconds.
        mCountDownTimer.setFinishDelegate(() -> {
            Constant.hearting = false;
            showUiView();
        });
        // 60 * 1000 = 60000 milliseconds, one minute.
        mCountDownTimer.setMillisInFuture(60*1000);

        mToolBar.setBackgroundColor(Color.WHITE);
        setTitle(R.string.measure_heart);
        initChart();
        setData2UI();
        // Loading today here also sets mCurDate, which the previous/next buttons depend on.
        showDataByDate(TimeUtils.getNowDate());
        initCalendarPop();
        Glide.with(this).asGif().load(R.drawable.heart_anim).into(mImgHeart);
        Glide.with(this).asGif().load(R.drawable.heart_beat).into(mImgHeartBeat);
    }

    /**
     * Guards run in order: Constant.BleState must equal 1, otherwise a toast is shown and nothing
     * is sent; then rapid repeat taps are dropped; only then does the state toggle.
     */
    @OnClick(R.id.btn_start_measure)
    public void mTestBtnOnclick() {
        if (Constant.BleState != 1) {
            Toast.makeText(this, getString(R.string.unconnected), Toast.LENGTH_SHORT).show();
            return;
        }
        if (mInterruptedClickBuilder == null) {
            mInterruptedClickBuilder = InterruptedClickBuilder.builder();
        }
        if (mInterruptedClickBuilder.isInterruptClick()) {
            Log.e(TAG, "is fast click,stop continue");
            return;
        }
        // Toggling before the write means the command and its log label carry the new state, so a
        // tap while measuring sends a stop.
        Constant.hearting = !Constant.hearting;
        Constant.mService.commandPoolWrite(SendData.getSportMeasureHeartRecive(Constant.hearting),
                "心率测试:" + (Constant.hearting ? "开始" : "停止"));
        showUiView();
        mCountDownTimer.start();
    }

    /**
     * Drives the button text and animation purely from Constant.hearting, so every path that
     * changes the flag calls this afterwards.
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
     * Fills the top summary: the big figure is the last stored reading, and the three small
     * figures come from today's highest and lowest stored readings.
     */
    private void setData2UI() {
        showUiView();
        int heart = DBHelper.getLastMeasureHeart().getHeart();
        mVbsHeartRate.setBigFontText(heart + "");
        MeasureHeartModel[] heartModels = DBHelper.getMeasureHeartMaxAndMinByDate(TimeUtils.getNowDate());
        int avg = 0, most_high = 0, most_low = 0;
        // A null result leaves all three figures at 0. The average shown is the midpoint of high
        // and low, not a mean of all readings: high 110 and low 61 give 171 / 2 = 85 after integer
        // division.
        if (heartModels != null) {
            most_high = heartModels[0].getHeart();
            most_low = heartModels[1].getHeart();
            avg = (most_high + most_low) / 2;
        }
        mVbsSumMostHigh.setBigFontText(String.valueOf(most_high));
        mVbsSumAvg.setBigFontText(avg + "");
        mVbsSumMostLow.setBigFontText(most_low + "");
    }


    /**
     * The receiver is registered only while the screen is in the foreground, so handler messages
     * arrive only then.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (leReceiver != null)
            leReceiver.registerLeReceiver();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (leReceiver != null)
            leReceiver.unregisterLeReceiver();
    }

    /**
     * Tells the device to stop measuring when the screen goes away. stopHeartAnim has already
     * cleared the flag, so the log label is always built from its false branch.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopHeartAnim();
        Constant.mService.commandPoolWrite(SendData.getSportMeasureHeartRecive(false),
                "心率测试:" + (Constant.hearting ? "开始" : "停止"));
    }

    /**
     * Rebuilds the chart and the day figures for one date and remembers that date as mCurDate.
     */
    @Override
    public void showDataByDate(Date date) {
        int count = 0, high = 0, min = 0, avg = 0, sum = 0;

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.MINUTE, 0);

        // Each reading becomes an entry whose x is its position in the list (0, 1, 2, …), not its
        // time. The model rides along in the entry data for use by the formatter or marker.
        List<MeasureHeartModel> measureHeartOfToday = DBHelper.getMeasureHeartOfOneDay(date, false);
        List<Entry> entries = new ArrayList<>();
        if (!CollectionUtils.isEmpty(measureHeartOfToday)) {
            MeasureHeartModel measureHeartModel = null;
            int i = 0;
            for (MeasureHeartModel _measureHeartModel : measureHeartOfToday) {
                measureHeartModel = _measureHeartModel;
                Entry entry = new Entry(i, measureHeartModel.getHeart());
                entry.setData(measureHeartModel);
                entries.add(entry);
                i++;
            }
        } else {

            // With no readings, a single placeholder point at x = -1, y = 0 keeps the data set
            // non-empty; the x axis starts at 0, so that point sits outside the visible range.
            entries.add(new Entry(-1, 0));

        }

        setHrLChartData(entries);

        // CollectionUtils.size treats a null list as 0, so the figures below stay 0 for an empty
        // day.
        count = CollectionUtils.size(measureHeartOfToday);
        // Readings 72, 90 and 65 give high 90, low 65, sum 227 and avg 227 / 3 = 75 after integer
        // division.
        if (count > 0) {
            high = measureHeartOfToday.get(0).getHeart();
            min = high;
            for (MeasureHeartModel measureHeartModel : measureHeartOfToday) {
                int heart = measureHeartModel.getHeart();
                high = (high < heart) ? heart : high;
                min = (min > heart) ? heart : min;
                sum += heart;
            }
            avg = sum / count;
        }
        mVbsDayMostHigh.setBigFontText(high + "");
        mVbsDayAvg.setBigFontText(avg + "");
        mVbsDayMostLow.setBigFontText(min + "");

        // The date label uses slashes (yyyy/MM/dd), while calendar keys and parsing below use
        // dashes.
        mTvCalendar.setText(TimeUtils.date2String(date, new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH)));
        mCurDate = date;

    }

    /**
     * Moves one day back (-1) or forward (+1) from mCurDate and redraws through showDataByDate.
     */
    @OnClick({R.id.cl_img_btn_left, R.id.cl_img_btn_right})
    public void switchDataOfDate(View view) {
        switch (view.getId()) {
            case R.id.cl_img_btn_left:
                showDataByDate(MyTimeUtils.getFutureDate(mCurDate, -1));
                break;
            case R.id.cl_img_btn_right:
                showDataByDate(MyTimeUtils.getFutureDate(mCurDate, +1));
                break;
        }
    }

    private void startHeartAnim() {
        mArcProgressBar.startAnim();
        mLlAnimal.setVisibility(View.VISIBLE);
        mVbsHeartRate.setVisibility(View.GONE);
    }

    /**
     * Besides hiding the animation, this cancels the countdown and clears the measuring flag, so
     * any caller also ends the measuring state.
     */
    private void stopHeartAnim() {
        mArcProgressBar.stopAnim();
        mCountDownTimer.cancel();
        mLlAnimal.setVisibility(View.GONE);
        mVbsHeartRate.setVisibility(View.VISIBLE);
        Constant.hearting = false;
    }

    @OnClick(R.id.tv_calendar)
    public void showCalendarDialog() {
        mCalendarDialog.show(getSupportFragmentManager(), "heart");
    }

    /**
     * Builds the calendar dialog once. Its selection callback parses the chosen date with the
     * yyyy-MM-dd pattern, shows that day and closes the dialog.
     */
    private void initCalendarPop() {
        CustomDayView customDayView = new CustomDayView(mContext, R.layout.layout_calendar_select_sign);
        mCalendarAdapter = new CalendarViewAdapter(mContext,
                new OnSelectDateListener() {
                    @Override
                    public void onSelectDate(CalendarDate calendarDate) {
                        Date date = TimeUtils.string2Date(calendarDate.toString(),
                                new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH));
                        showDataByDate(date);
                        mCalendarDialog.dismiss();
                    }

                    @Override
                    public void onSelectOtherMonth(int i) {
                        Log.i(TAG, "onSelectOtherMonth:" + i);
                    }
                },
                CalendarAttr.WeekArrayType.Monday, customDayView);
        // Marks every day holding at least one reading, keyed as yyyy-MM-dd with the value "1".
        // containsKey skips repeat days. The marks are computed only here, so readings stored
        // later are not marked until the dialog is built again.
        HashMap<String, String> hashMap = new HashMap<>();
        List<MeasureHeartModel> measureOfHeart = DBHelper.getMeasureOfHeart();
        if (!CollectionUtils.isEmpty(measureOfHeart)) {
            for (MeasureHeartModel measureHeartModel : measureOfHeart) {
                String key = TimeUtils.date2String(measureHeartModel.getDate(), new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH));
                String val = "1";
                if (!hashMap.containsKey(key)) {
                    hashMap.put(key, val);
                }
            }
        }
        mCalendarAdapter.setMarkData(hashMap);
        mCalendarDialog = new CalendarDialog();
        mCalendarDialog.setCalendarAdapter(mCalendarAdapter);
    }

    /**
     * Configures a touch, drag and zoom line chart that rescales its y range to the visible data.
     * Only the right y axis is shown, with integer labels, and x labels come from DateFormatter.
     */
    private void initChart() {
        mHrLChart.setDrawGridBackground(false);
        mHrLChart.getDescription().setEnabled(false);
        // enable touch gestures
        mHrLChart.setTouchEnabled(true);

        // enable scaling and dragging
        mHrLChart.setDragEnabled(true);
        mHrLChart.setScaleEnabled(true);

        // if disabled, scaling can be done on x- and y-axis separately
        mHrLChart.setPinchZoom(false);

        mHrLChart.setAutoScaleMinMaxEnabled(true);

        //x轴
        XAxis xAxis = mHrLChart.getXAxis();
        xAxis.enableGridDashedLine(10f, 10f, 0f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLimitLinesBehindData(true);
        xAxis.setEnabled(true);
        xAxis.setTextColor(Color.parseColor("#ACABAF"));
        xAxis.setGridColor(Color.parseColor("#FDDDD4"));
        xAxis.setDrawLabels(true);

        xAxis.setValueFormatter(new DateFormatter(mHrLChart));

        // Fixing the x minimum at 0 keeps the placeholder entry at x = -1 off the visible range.
        xAxis.setAxisMinimum(0.0f);
        xAxis.setSpaceMax(10);
        xAxis.setSpaceMin(10);
        //右侧Y轴
        YAxis rightAxis = mHrLChart.getAxisRight();
        rightAxis.setTextColor(Color.parseColor("#ffacabaf"));
        rightAxis.setValueFormatter(new IntegerFormatter());
        rightAxis.setDrawGridLines(false);
        rightAxis.setSpaceMax(10);
        //左侧Y轴
        YAxis leftAxis = mHrLChart.getAxisLeft();
        leftAxis.setEnabled(false);
        mHrLChart.setClipValuesToContent(false);

        // get the legend (only possible after setting data)
        setHrLChartData(null);
        mHrLChart.getLegend().setEnabled(false);

        mHrLChart.setOnChartValueSelectedListener(this);
        HeartRateMarker mv = new HeartRateMarker(mContext, R.layout.layout_markview_measure);
        mv.setChartView(mHrLChart); // For bounds control
        mHrLChart.setMarker(mv); // Set the marker to the chart
    }

    /**
     * Has two paths. If the chart already has a data set, its values are replaced in place and the
     * chart is refreshed. Otherwise a new styled set is created with a placeholder (-1, 0)
     * appended to whatever entries were passed. A null list is treated as empty.
     */
    private void setHrLChartData(List<Entry> entries) {
        if (entries == null) {
            entries = new ArrayList<>();
        }
        if (mHrLChart.getData() != null &&
                mHrLChart.getData().getDataSetCount() > 0) {
            // Only data set 0 is ever created, so index 0 is the heart-rate line.
            LineDataSet set1 = (LineDataSet) mHrLChart.getData().getDataSetByIndex(0);
            set1.setValues(entries);
            mHrLChart.getData().notifyDataChanged();
            mHrLChart.notifyDataSetChanged();
            mHrLChart.invalidate();
        } else {
            entries.add(new Entry(-1, 0));
            LineDataSet set1;
            //数据集配置
            set1 = new LineDataSet(entries, "");
            int color = Color.parseColor("#FFFF9704");
            addSetStyle(set1, color, color,
                    ContextCompat.getDrawable(Utils.getApp(), R.drawable.fade_orange));

            ArrayList<ILineDataSet> lineDataSets = new ArrayList<>();
            lineDataSets.add(set1);

            LineData data;
            data = new LineData(lineDataSets);
            mHrLChart.setData(data);

        }
    }

    /**
     * Styles the heart-rate line: smooth cubic curve, no point circles or value labels, a dashed
     * vertical highlight only, and a filled area under the line.
     */
    private void addSetStyle(
            LineDataSet set,
            int color,
            int circleColor,
            Drawable lineFillDrawable) {
        set.setDrawIcons(false);
        set.setColor(color);
        set.setCircleColor(circleColor);
//  线宽
        set.setLineWidth(2f);
//  点大小
        set.setCircleRadius(2f);
        set.setDrawCircles(false);
        set.setCircleHoleRadius(2f);
//  点文字大小
        set.setValueTextSize(9f);
        set.setFormLineWidth(1f);
//  是绘制突出显示的交叉线
        set.setDrawVerticalHighlightIndicator(true);
        set.setDrawHorizontalHighlightIndicator(false);
//     设置虚线突出显示指示符“是否带有虚线突出显示线”
        set.enableDashedHighlightLine(5f, 5f, 0);

        set.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
        set.disableDashedLine();
        set.setFormSize(15.f);
        set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set.setDrawValues(false);
        //在折线图覆盖的区域上是否绘制实心颜色
        set.setDrawFilled(true);

        set.setHighlightEnabled(true);
        // This overrides the earlier setDrawIcons(false); icons must be drawn for the ring added
        // in onValueSelected to appear.
        set.setDrawIcons(true);

        // Fill drawables are used on API 18 and above; older versions get a flat black fill.
        if (DeviceUtils.getSDKVersionCode() >= 18) {
            set.setFillDrawable(lineFillDrawable);
        } else {
            set.setFillColor(Color.BLACK);
        }
    }


    /**
     * Keeps at most one entry ringed: the previous entry's icon is cleared before the new one gets
     * the ring drawable, and the chart is notified so the change is redrawn.
     */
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
    public void initListener() {

    }

    @Override
    public void onNothingSelected() {

    }

    //通知中心
    private Handler handler = new Handler(message -> {

        //心率测试
        Bundle bd = message.getData();  //拿到传过来的数据
        // Every message is read as a Map under LeReceiver.EXTRA_DATAS. Only case 64 dereferences
        // it, and that case checks for a non-null "is_ok" first.
        Map map = (Map) bd.getSerializable(LeReceiver.EXTRA_DATAS); //Map集合接收
        // Each branch ends the measuring state. 64 ends it only while measuring and only when
        // "is_ok" equals "0"; 61 ends it unconditionally. 69 also reloads the summary and jumps
        // the chart back to today, whatever day was shown.
        switch (message.what) {
            case 64://心率结果
                if (Constant.hearting && map.get("is_ok") != null) {
                    if (map.get("is_ok").equals("0")) {
                        Constant.hearting = false;
                        showUiView();
                    }
                }
                break;
            case 61:
                Constant.hearting = false;
                showUiView();
                break;
            case 69:
                Constant.hearting = false;
                setData2UI();
                showDataByDate(TimeUtils.getNowDate());
                break;
        }
        return false;
    });

}
