/*
 * Labels each axis value with an "MM/dd" date that MyTimeUtils.getFutureDate derives from a fixed
 * start date and the truncated value. The start date is fixed when the formatter is built, so
 * every label counts from the same origin.
 */
package xfkj.fitpro.view.chart;

import com.blankj.utilcode.util.TimeUtils;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import xfkj.fitpro.utils.MyTimeUtils;

public class MonthFormatter implements IAxisValueFormatter {

    BarChart mBarChart;
    private List<BarEntry> mDatas;
    Date mStartDate;

    public MonthFormatter(BarChart barChart, Date startDate) {
        mBarChart = barChart;
        // Casts the chart's data to BarData and its first set to BarDataSet, so the chart must
        // already hold bar data before this constructor runs.
        mDatas = ((BarDataSet) (((BarData)mBarChart.getData()).getDataSetByIndex(0))).getValues();
        mStartDate =  startDate;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // The value is truncated toward zero, so 4.7 is passed as offset 4. A new SimpleDateFormat
        // is built on every call.
        return TimeUtils.date2String(MyTimeUtils.getFutureDate(mStartDate, (int)value),
                new SimpleDateFormat("MM/dd", Locale.ENGLISH));

    }
}
