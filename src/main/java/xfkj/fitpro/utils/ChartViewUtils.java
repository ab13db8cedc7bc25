/*
 * Configures MPAndroidChart views and loads data into them: a heart-rate line, week, month and
 * year activity bars, a body-temperature line, a candle-style range chart and a two-series blood
 * line chart. The heart-rate, bar, temperature and blood init methods end by calling their data
 * setter with null, which builds a placeholder dataset with the styling for that chart. The candle
 * init builds its one-entry seed dataset directly. Later calls to a setter find the dataset
 * already at index 0 (and index 1 for blood) and replace only its values. Colors, drawables and
 * strings are looked up through the application context from Utils.getApp().
 */
package xfkj.fitpro.utils;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.Utils;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CandleStickChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import xfkj.fitpro.R;
import xfkj.fitpro.model.TempModel;
import xfkj.fitpro.view.chart.DateFormatter;
import xfkj.fitpro.view.chart.IntegerFormatter;
import xfkj.fitpro.view.chart.MonthFormatter;
import xfkj.fitpro.view.chart.WeekFormatter;
import xfkj.fitpro.view.chart.YearFormatter;

public class ChartViewUtils {

    private static final String TAG = "ChartViewUtils";

    /**
     * Touch, drag and zoom are off, and both Y axes, the X axis and the legend are hidden, so only
     * the curve is drawn in a nearly borderless viewport.
     */
    public static void initHeartRateLineChart(final LineChart chart) {
        chart.setViewPortOffsets(8f, 0f, 8f, 4f);//左,顶,右,底
        chart.setDrawGridBackground(false);
        chart.getDescription().setEnabled(false);
        chart.setTouchEnabled(false);
        chart.setDragEnabled(false);
        chart.setScaleEnabled(false);
        chart.setPinchZoom(false);
        LimitLine limitLine = new LimitLine(10f);
        limitLine.setLineWidth(4f);
        limitLine.enableDashedLine(10f, 10f, 0f);
        limitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        limitLine.setTextSize(10f);

        XAxis xAxis = chart.getXAxis();
        xAxis.enableGridDashedLine(10f, 10f, 0f);
        //X轴位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //网格线
        xAxis.setDrawGridLines(false);
        xAxis.setEnabled(false);

        YAxis leftYAxis = chart.getAxisLeft();
        leftYAxis.removeAllLimitLines();
        leftYAxis.enableGridDashedLine(10f, 10f, 0f);
        leftYAxis.setDrawZeroLine(false);
        leftYAxis.setDrawLabels(false);
        leftYAxis.setDrawLimitLinesBehindData(true);
        // The Y range gets padding of 50% of the data span below the lowest value and 10% above
        // the highest, which lifts the curve toward the top of the chart.
        leftYAxis.setSpaceBottom(50f);
        leftYAxis.setSpaceTop(10f);
        leftYAxis.setDrawGridLines(false);
        leftYAxis.setEnabled(false);

        chart.getAxisRight().setEnabled(false);
        // With clipping off, the curve and its dots can spill past the content area, which the 8px
        // side and 4px bottom offsets leave very little of.
        chart.setClipValuesToContent(false);
        setHeartRateLineChartData(chart, null);
        chart.getLegend().setEnabled(false);

    }

    public static void setHeartRateLineChartData(LineChart chart, List<Entry> values) {
        ArrayList<Entry> list = new ArrayList<>();
        List<Entry> values2;
        // With no data, seven zero points draw a flat baseline across the chart.
        if (values == null) {
            values2 = new ArrayList<>();
            for (int i = 0; i < 7; i++) {
                Entry entry = new Entry(i, 0);
                values2.add(entry);
            }
        } else {
            values2 = values;
        }

        // 倒序排列数据
        for (int i = values2.size() - 1, n = 0; i >= 0; i--, n++) {
            Entry entry = new Entry(n, values2.get(i).getY());
            list.add(entry);
        }
        // Reuses the first dataset, assumed to be a LineDataSet built below, so the styling
        // survives; both notify calls are needed so the data bounds and then the chart's axes are
        // recomputed for the new values.
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) chart.getData().getDataSetByIndex(0);
            //设置数据
            set1.setValues(list);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            // 创建一个数据集,并给它一个类型
            LineDataSet set = new LineDataSet(list, "");

            // 设置所拥有对象的集合
            initLinearChartDataSetStyle(set);

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set); // 添加数据集
            LineData data = new LineData(dataSets);
            // 设置数据
            chart.setData(data);

        }
    }

    /**
     * Style for the heart-rate series: a smooth cubic curve with small dots, no fill and no value
     * labels, with colors taken from app resources.
     */
    private static void initLinearChartDataSetStyle(LineDataSet set) {
        set.setDrawIcons(false);
        set.setColor(Utils.getApp().getResources().getColor(R.color.color_linear_chart_line));
        set.setCircleColor(Utils.getApp().getResources().getColor(R.color.color_linear_chart_dot));
        set.setLineWidth(2f);
        set.setCircleRadius(2f);
        set.setCircleHoleRadius(2f);
        set.setValueTextSize(9f);
        set.setDrawFilled(false);
        set.setFormLineWidth(1f);
        set.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
        set.setFormSize(15.f);
        set.setMode(LineDataSet.Mode.CUBIC_BEZIER);//设置曲线弧度
        set.setDrawValues(false);
    }


    /**
     * 日历-周
     */
    public static void initSportWeekHistroyBarChart(BarChart chart) {
        // Styling comes first, then an empty placeholder dataset, then the formatter, which is
        // given the chart itself.
        initBarChartStyle(chart);
        setWeekMonthBarChartStyle(chart, null);
        chart.getXAxis().setValueFormatter(new WeekFormatter(chart));
    }

    /**
     * 日历-月
     */
    public static void initSportMonthHistroyBarChart(BarChart chart, Date date) {
        initBarChartStyle(chart);
        setWeekMonthBarChartStyle(chart, null);
        // The month formatter receives both the chart and the caller's date.
        chart.getXAxis().setValueFormatter(new MonthFormatter(chart, date));
    }

    /**
     * 日历-年
     */
    public static void initSportYearHistoryBarChart(BarChart chart, Date date) {
        initBarChartStyle(chart);
        setWeekMonthBarChartStyle(chart, null);
        // The year formatter receives both the chart and the caller's date.
        chart.getXAxis().setValueFormatter(new YearFormatter(chart, date));
    }

    private static void initBarChartStyle(BarChart chart) {
        // Only the top edge gets an offset, 14dp converted to pixels, which leaves room for the X
        // labels that this chart draws above the bars.
        chart.setViewPortOffsets(0, SizeUtils.dp2px(14), 0, 0);
        chart.setDrawBarShadow(false);
        chart.setDrawValueAboveBar(true);
        chart.getDescription().setEnabled(false);
        // 如果 60 个条目后超过了柱状图的极大值，则禁用该值
        chart.setMaxVisibleValueCount(60);
        chart.setPinchZoom(false);
        chart.setScaleEnabled(true);
        chart.setDrawGridBackground(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setYOffset(-3f);
        xAxis.setPosition(XAxis.XAxisPosition.TOP);
        // 不设置表格线
        xAxis.setDrawGridLines(false);
        // A granularity of 1 keeps labels on whole x values, so with entries at 0, 1, 2 … each bar
        // gets at most one label, and about seven are requested.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(7);
        xAxis.setAxisLineColor(Color.TRANSPARENT);
        xAxis.setTextColor(Color.WHITE);
        xAxis.setAxisLineWidth(0f);//x轴线宽度

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setEnabled(false);
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawLabels(false);
        leftAxis.setAxisLineColor(Color.WHITE);//轴的颜色，
        leftAxis.setSpaceBottom(0f);            //底部不留间隙
        leftAxis.setSpaceTop(15f);              //设置顶部空间百分比
        leftAxis.setAxisLineWidth(1f);          //左侧y轴线宽度
        // 设置将从 0 开始的最小轴值。
        leftAxis.setAxisMinimum(0f);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);

        Legend legend = chart.getLegend();
        legend.setEnabled(false);

        // Bars animate in over 2000 ms horizontally and 5000 ms vertically each time this style is
        // applied.
        chart.animateXY(2000, 5000);
    }


    public static void setWeekMonthBarChartStyle(BarChart chart, List<BarEntry> values) {
        // The axis minimum is reset to 0 on every call, so bars start from the baseline even if
        // axis settings changed since init.
        chart.getAxisLeft().setAxisMinimum(0f);

        List<BarEntry> values1;
        // Null becomes an empty list, so the chart shows no bars instead of failing.
        if (values == null) {
            values1 = new ArrayList<>();
        } else {
            values1 = values;
        }
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            // Replaces the values of the existing first dataset, which is cast to BarDataSet, and
            // keeps its color and settings.
            BarDataSet set1 = (BarDataSet) chart.getData().getDataSetByIndex(0);
            //设置数据
            set1.setValues(values1);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            // 创建一个数据集,并给它一个类型
            BarDataSet set = new BarDataSet(values1, "");
            set.setDrawIcons(false);
            set.setColor(Color.WHITE);
            set.setDrawValues(false);

            // 设置所拥有对象的集合
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set); // 添加数据集
            BarData data = new BarData(dataSets);
            // 设置数据
            data.setValueTextSize(10f);
            // Bar width is in x units, so with entries one unit apart each bar fills a fifth of
            // its slot, leaving 0.8 of a unit as the gap.
            data.setBarWidth(0.2f);
            chart.setData(data);

        }
    }


    /**
     * 体温
     */
    public static void initTempLineChart(final LineChart chart) {
        // Touch is enabled but drag and zoom are off; auto-scaling recomputes the Y range from the
        // values in view.
        chart.setDrawGridBackground(false);
        chart.getDescription().setEnabled(false);
        chart.setTouchEnabled(true);
        chart.setDragEnabled(false);
        chart.setScaleEnabled(false);
        chart.setPinchZoom(false);
        chart.setAutoScaleMinMaxEnabled(true);
        LimitLine limitLine = new LimitLine(10f);
        limitLine.setLineWidth(4f);
        limitLine.enableDashedLine(10f, 10f, 0f);
        limitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        limitLine.setTextSize(10f);

        XAxis xAxis = chart.getXAxis();
        xAxis.enableGridDashedLine(10f, 10f, 0f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setEnabled(false);
        // Adds a dashed limit line at x = 10 to the X axis.
        xAxis.addLimitLine(limitLine);
        xAxis.setDrawLabels(false);
        xAxis.setAxisMinimum(0);
        // The X range is fixed at 0 to 11, which leaves twelve slots for index-based entries;
        // readings past index 11 fall outside it.
        xAxis.setAxisMaximum(11);

        YAxis leftYAxis = chart.getAxisLeft();
        leftYAxis.removeAllLimitLines();
        leftYAxis.enableGridDashedLine(10f, 10f, 0f);
        leftYAxis.setDrawZeroLine(false);
        leftYAxis.setDrawLabels(false);
        // Leaves 20% of the data span free above the highest reading.
        leftYAxis.setSpaceTop(20f);
        leftYAxis.setDrawLimitLinesBehindData(true);
        leftYAxis.setDrawGridLines(false);
        leftYAxis.setEnabled(false);

        chart.getAxisRight().setEnabled(false);
        chart.setClipValuesToContent(false);
        setTempLineChartData(chart, null);
        chart.getLegend().setEnabled(false);
    }

    /**
     * Null input clears the chart. An empty list gives one point at (0,0), and the rest of the
     * loop adds nothing. Otherwise each getTmp() is divided by 10. For
     * example, 365 becomes 36.5, so tenths are kept.
     */
    public static void setTempLineChartData(LineChart chart, List<TempModel> values) {
        ArrayList<Entry> list = new ArrayList<>();
        if (values != null) {
            int initTempIndex = 0;
            if (values.size() == 0) {
                Entry entry = new Entry(0, 0);
                list.add(entry);
                initTempIndex = 1;
            }
            for (int i = 0; i < values.size(); i++) {
                float tempValue = 0;
                if (values != null && i < values.size()) {
                    tempValue = values.get(i).getTmp() / 10.0f;
                }

                // The x position is the reading's index in the list, so readings are spaced evenly
                // whatever their timing.
                Entry entry = new Entry(i + initTempIndex, tempValue);
                list.add(entry);
            }
        }
        // Null input reaches this branch with an empty list, so an existing chart keeps its styled
        // dataset but shows no points.
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) chart.getData().getDataSetByIndex(0);
            //设置数据
            set1.setValues(list);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            // 创建一个数据集,并给它一个类型
            LineDataSet set = new LineDataSet(list, "");

            // 设置所拥有对象的集合
            initTempLinearChartDataSetStyle(set);

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set); // 添加数据集
            LineData data = new LineData(dataSets);
            // 设置数据
            chart.setData(data);
        }
    }

    /**
     * Style for the temperature series: a red cubic curve with small dots and a filled area
     * underneath.
     */
    private static void initTempLinearChartDataSetStyle(LineDataSet set) {
        set.setDrawIcons(false);
        set.setColor(Utils.getApp().getResources().getColor(R.color.color_linear_chart_line_red));
        set.setCircleColor(Utils.getApp().getResources().getColor(R.color.color_linear_chart_dot_red));
        set.setLineWidth(2f);
        set.setCircleRadius(2f);
        set.setCircleHoleRadius(2f);
        set.setValueTextSize(9f);
        set.setFormLineWidth(1f);
        set.setFormSize(15.f);
        set.setMode(LineDataSet.Mode.CUBIC_BEZIER);//设置曲线弧度
        set.setDrawValues(false);
        set.setDrawFilled(true);
        // Highlight lines are turned off, so touching the chart (allowed in init) does not draw
        // crosshairs.
        set.setDrawHighlightIndicators(false);
        // API 18 and later gets the red gradient drawable as the fill; older versions get a flat
        // black fill.
        if (DeviceUtils.getSDKVersionCode() >= 18) {
            // 填充渐变色
            Drawable drawable = ContextCompat.getDrawable(Utils.getApp(), R.drawable.fade_red);
            set.setFillDrawable(drawable);
        } else {
            set.setFillColor(Color.BLACK);
        }
    }

    /**
     * 初始化设置k线图
     *
     * @param chart           图表对象
     * @param decreasingColor 下跌蜡烛的颜色
     */
    public static void initCandleStickChart(CandleStickChart chart, int decreasingColor) {
        // Sets a white, static chart with no legend, grid or X labels, and fixes the left axis to
        // 1..150 before seeding a dataset.
        chart.setBackgroundColor(Color.WHITE);
        //描述
        chart.getDescription().setEnabled(false);
        //捏合缩放
        chart.setPinchZoom(false);
        //不显示网格背景
        chart.setDrawGridBackground(false);
        //关闭图例
        chart.getLegend().setEnabled(false);
        chart.setScaleEnabled(false);
        //############### X轴 ###########
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //不显示网线
        xAxis.setDrawGridLines(false);
        //不显示标签
        xAxis.setDrawLabels(false);

        //########### y轴  ###########
        YAxis axisLeft = chart.getAxisLeft();
        //设置左边y轴显示label的个数
        axisLeft.setLabelCount(7, false);
        //不显示网线
        axisLeft.setDrawGridLines(false);
        //不绘制坐标轴线
        axisLeft.setDrawAxisLine(false);
        //设置y轴上的最低值
        axisLeft.setAxisMinimum(1f);
        //设置y轴最高值
        axisLeft.setAxisMaximum(150f);
        // The left axis is hidden, but the dataset depends on it, so its fixed 1..150 range still
        // decides where candles are drawn.
        axisLeft.setEnabled(false);
        //############### 右边y轴  ###########
        YAxis rightAxis = chart.getAxisRight();
        // 禁止绘制y轴的标签
        rightAxis.setDrawLabels(false);
        // 禁止绘制网格线
        rightAxis.setDrawGridLines(false);

        //设置数据
        ArrayList<CandleEntry> values = new ArrayList<>();
        // The seed is one all-zero candle at x = -1, so that setCandleStickChartData has a dataset
        // to update.
        values.add(getCandleEntity(-1, 0, 0));
        CandleDataSet set1 = new CandleDataSet(values, "Data Set");
        set1.setDrawIcons(false);
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        //设置四根线的颜色
        set1.setShadowColor(Color.DKGRAY);
        set1.setShadowWidth(0.7f);
        // A candle whose open is above its close is filled with the caller's color; one whose open
        // is below its close is outlined in green.
        set1.setDecreasingColor(decreasingColor);
        set1.setDecreasingPaintStyle(Paint.Style.FILL);
        set1.setIncreasingColor(Color.rgb(122, 242, 84));
        set1.setIncreasingPaintStyle(Paint.Style.STROKE);
        set1.setNeutralColor(Color.BLUE);
        //柱状图间隔
        set1.setBarSpace(0.33f);
        //不显示蜡烛柱上方的柱状值  设置为true显示
        set1.setDrawValues(false);
        set1.setHighlightEnabled(true);
        CandleData candleData = new CandleData(set1);
        chart.setData(candleData);
    }


    /**
     * 设置k线数据
     *
     * @param chart CandleStickChart
     * @param list  data
     */
    public static void setCandleStickChartData(CandleStickChart chart, ArrayList<CandleEntry> list) {
        // Values are replaced only when a dataset already exists, so initCandleStickChart must run
        // first; otherwise the call does nothing.
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            CandleDataSet set = (CandleDataSet) chart.getData().getDataSetByIndex(0);
            set.setValues(list);
            ((CandleData) chart.getData()).notifyDataChanged();
            chart.notifyDataSetChanged();
            // Forces a redraw so the new candles show at once.
            chart.invalidate();
        }
    }


    /**
     * @param x     X轴值
     * @param max   最大Y值
     * @param range 最小Y值
     */
    public static CandleEntry getCandleEntity(int x, float max, float range) {

        // Turns two Y bounds, in either order, into a candle whose body spans the range; both
        // shadow values sit at the midpoint.
        Log.i(TAG, "x:" + x + ";max:" + max + ";min:" + range);

        // When both bounds are zero the result is a flat all-zero candle, the same as the seed
        // entry.
        if (max == 0 && range == 0) {
            return new CandleEntry(x, 0f, 0f, 0f, 0f);
        }

        // Equal bounds are split by one unit, e.g. 70 and 70 become 71 and 70.
        if (max == range) {
            max = max + 1;
        }

        // Swaps the bounds so max holds the smaller one and range the larger one.
        if (max > range) {
            float temp;
            temp = max;
            max = range;
            range = temp;
        }

        //柱子宽度
        float bodyLength = (range - max) / 2f;
        // bodyLength is half the spread and bodyHeight is the midpoint; for bounds 120 and 60 they
        // are 30 and 90.
        float bodyHeight = max + bodyLength;

        // The half-height has a floor of 10; for bounds 80 and 75, 2.5 is raised to 10, giving
        // 77.5 ± 10.
        if (bodyLength < 10) bodyLength = 10;
        // The arguments are x, high shadow, low shadow, open and close, so open = midpoint + half
        // and close = midpoint − half; with 120 and 60 that is open 120, close 60, so the candle
        // is drawn as a decreasing one in the filled color.
        return new CandleEntry(x, bodyHeight, bodyHeight, bodyHeight + bodyLength, bodyHeight - bodyLength);
    }

    /**
     * 初始化血液数据图
     * @param chart
     */
    public static void initBloodChart(final LineChart chart) {
        //设置图标于 整个布局边距
        chart.setViewPortOffsets(8f, 0f, 8f, 4f);
        //网格背景
        chart.setDrawGridBackground(false);
        //设置描述
        chart.getDescription().setEnabled(false);
        //设置         能够触摸
        chart.setTouchEnabled(true);

        //设置拖拽
        chart.setDragEnabled(true);
        //缩放和拖动
        chart.setScaleEnabled(true);
        //这不会将轴分别用于双指缩放
        //如果两轴需要独立的缩放 false
        chart.setPinchZoom(false);
        // This later call wins, so scaling ends up disabled while touch and drag stay on.
        chart.setScaleEnabled(false);

        XAxis xAxis = chart.getXAxis();
        //设置绘制网络 虚线
        xAxis.enableGridDashedLine(10f, 10f, 0f);
        //坐标轴位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //不绘制网格线
        xAxis.setDrawGridLines(false);
        // 在数据下方绘制限制线
        xAxis.setDrawLimitLinesBehindData(true);
        //是否可用
        xAxis.setEnabled(true);
        xAxis.setTextColor(Color.parseColor("#ACABAF"));
        xAxis.setGridColor(Color.parseColor("#FDDDD4"));
        // The X axis stays enabled with its labels off; colors are set for its text and grid.
        xAxis.setDrawLabels(false);

        xAxis.setValueFormatter(new DateFormatter(chart));

        xAxis.setAxisMinimum(0f);

        YAxis rightAxis = chart.getAxisRight();
        //字体颜色
        rightAxis.setTextColor(Color.parseColor("#ffacabaf"));

        // Values on the right axis, which starts at 0, are shown through IntegerFormatter.
        rightAxis.setValueFormatter(new IntegerFormatter());
        // 是否绘制网格线
        rightAxis.setDrawGridLines(false);
        rightAxis.setAxisMinimum(0f);

        YAxis leftYAxis = chart.getAxisLeft();
        leftYAxis.setEnabled(false);

        chart.setClipValuesToContent(false);
        // Creates the two placeholder series before any readings arrive.
        setBloodChartData(chart, null, null);
        final Legend legend = chart.getLegend();
        legend.setEnabled(false);
    }

    /**
     * Loads two series into the chart; null lists become empty ones.
     */
    public static void setBloodChartData(LineChart chart, List<Entry> values1, List<Entry> values2) {
        List<Entry> values3;
        List<Entry> values4;

        if (values1 == null) {
            values3 = new ArrayList<>();
        } else {
            values3 = values1;
        }

        if (values2 == null) {
            values4 = new ArrayList<>();
        } else {
            values4 = values2;
        }
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) chart.getData().getDataSetByIndex(0);
            // The update path assumes two LineDataSets at indexes 0 and 1, as built in the other
            // branch.
            LineDataSet set2 = (LineDataSet) chart.getData().getDataSetByIndex(1);
            //设置数据
            set1.setValues(values3);
            set2.setValues(values4);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
            chart.invalidate();
        } else {
            //没数据时设置
            values3.add(new Entry(0f, 0f));
            // On first build both series start with a point at (0,0); when lists were passed in,
            // that point is added to the caller's own lists.
            values4.add(new Entry(0f, 0f));
            LineDataSet set1 = new LineDataSet(values3, "");
            LineDataSet set2 = new LineDataSet(values4, "");

            // The first series uses an orange-red line with an orange fade, the second an amber
            // line with a yellow fade.
            addBloodSetStyle(set1, Color.parseColor("#F84417"), Color.parseColor("#F84417"), ContextCompat.getDrawable(Utils.getApp(), R.drawable.fade_orange));
            addBloodSetStyle(set2, Color.parseColor("#FFA800"), Color.parseColor("#FFA800"), ContextCompat.getDrawable(Utils.getApp(), R.drawable.fade_yellow));
            ArrayList<Entry> list = new ArrayList<>();

            LineDataSet set3 = new LineDataSet(list, "");
            set3.setColor(Color.TRANSPARENT);
            set3.setDrawCircleHole(false);
            set3.setHighlightEnabled(false);
            //取消圆点
            set3.setDrawCircles(false);
            set3.setDrawValues(false);
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            dataSets.add(set2);
            // 创建一个数据集,并给它一个类型
            LineData data = new LineData(dataSets);
            // 设置数据
            chart.setData(data);
        }
    }

    /**
     * Applies the shared blood-series style: a cubic curve with no dots or values, a filled area
     * and a dashed vertical highlight only.
     */
    public static void addBloodSetStyle(LineDataSet set1, int color, int circleColor, Drawable drawable) {
        set1.setDrawIcons(false);
        set1.setColor(color);
        set1.setCircleColor(circleColor);
        set1.setLineWidth(2f);
        set1.setCircleRadius(2f);
        //取消底部  颜色点
        set1.setDrawCircles(false);
        set1.setCircleHoleRadius(2f);
        set1.setValueTextSize(9f);
        set1.setFormLineWidth(1f);
        set1.setDrawVerticalHighlightIndicator(true);
        set1.setDrawHorizontalHighlightIndicator(false);
        set1.enableDashedHighlightLine(5f, 5f, 0f);
        // The highlight color is transparent, so a selected point draws no visible highlight line.
        set1.setHighLightColor(Color.TRANSPARENT);
        set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
        set1.disableDashedLine();
        set1.setFormSize(15.f);
        //设置曲线弧度
        set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set1.setDrawValues(false);
        set1.setDrawFilled(true);
        set1.setHighlightEnabled(true);
        // The later call leaves icons enabled, overriding the setDrawIcons(false) above.
        set1.setDrawIcons(true);
        //渲染 填充色
        if (DeviceUtils.getSDKVersionCode() >= 18) {
            // 填充渐变色
            set1.setFillDrawable(drawable);
        } else {
            // 填充黑色
            set1.setFillColor(Color.BLACK);
        }
    }


}
