/*
 * Holds one chart point's date together with a max and a min value. Because it implements
 * ChartDataInterface, DateFormatter can label entries that carry it; getChartDate and getDate
 * return the same field.
 */
package xfkj.fitpro.view.chart.model;

import java.util.Date;

public class MaxMinDataModel implements ChartDataInterface {
    Date date;
    float max;
    float min;

    public MaxMinDataModel(Date date, float max, float min) {
        this.date = date;
        this.max = max;
        this.min = min;
    }

    @Override
    public Date getChartDate() {
        return date;
    }

    public Date getDate() {
        return date;
    }

    public float getMax() {
        return max;
    }

    public float getMin() {
        return min;
    }

    @Override
    public String toString() {
        return "MaxMinDataModel{" +
                "date=" + date +
                ", max=" + max +
                ", min=" + min +
                '}';
    }
}
