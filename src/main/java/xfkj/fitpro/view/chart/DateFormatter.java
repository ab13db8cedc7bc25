/*
 * Turns an x-axis value into a time label by treating the value as an index into the chart's first
 * data set and formatting the date carried by that entry. An entry may carry a plain Date or a
 * ChartDataInterface whose getChartDate supplies the date. Negative, fractional or out-of-range
 * values, and entries with any other payload, yield an empty label.
 */
package xfkj.fitpro.view.chart;

import com.blankj.utilcode.util.TimeUtils;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import xfkj.fitpro.view.chart.model.ChartDataInterface;

public class DateFormatter implements IAxisValueFormatter {

    private Chart mBarChart;
    private SimpleDateFormat mFormater;

    /**
     * Defaults to a 24-hour "HH:mm" pattern; the other constructor lets the caller supply any
     * pattern.
     */
    public DateFormatter(Chart chart){
        this.mBarChart = chart;
        mFormater = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
    }

    public DateFormatter(Chart chart, SimpleDateFormat formatter) {
        mBarChart = chart;
        mFormater = formatter;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        String date = "";
        if (value < 0) return date;
        // The chart's data is read on every call, so the chart must already hold data with a set
        // at index 0 before the axis is drawn.
        DataSet SetByIndex = (DataSet) mBarChart.getData().getDataSetByIndex(0);
        if (value < SetByIndex.getValues().size()) {
            int index = (int) value;
            // Only whole values get a label: 2.5 casts to 2, fails this test and stays empty, so
            // no label appears between entries.
            if (index == value) {
                Entry entryIndex = (Entry) SetByIndex.getValues().get(index);
                Object data = entryIndex.getData();
                if (data != null && data instanceof Date) {
                    date = TimeUtils.date2String((Date) data, mFormater);
                } else if (data instanceof ChartDataInterface) {
                    date = TimeUtils.date2String(((ChartDataInterface) entryIndex.getData()).getChartDate(), mFormater);
                }
            }
        }
        return date;
    }
}
