/*
 * Labels an axis value with MyTimeUtils.getWeekByDate of the date that getFutureDate derives from
 * getCurWeekFirtDay and the truncated value.
 */
package xfkj.fitpro.view.chart;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import xfkj.fitpro.utils.MyTimeUtils;

public class WeekFormatter implements IAxisValueFormatter {

    BarChart mBarChart;
    public WeekFormatter(BarChart barChart) {
        mBarChart = barChart;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // The base day comes from getCurWeekFirtDay on every call, not from a value fixed at
        // construction.
        return MyTimeUtils.getWeekByDate(MyTimeUtils.getFutureDate(MyTimeUtils.getCurWeekFirtDay(), (int)value));
    }
}
