/*
 * Holds one heart-rate reading and feeds it to the charts through ChartDataInterface, with the
 * reading time as the point's date.
 */
package xfkj.fitpro.model;

import java.util.Date;

import xfkj.fitpro.view.chart.model.ChartDataInterface;

/**
 * One heart-rate reading from the watch.
 */
public class MeasureHeartModel implements ChartDataInterface {
    /**
     * Row id, set by the database on insert.
     */
    private Long id;
    /**
     * When the reading was taken.
     */
    private Date date;
    /**
     * Beats per minute.
     */
    private int heart;

    public MeasureHeartModel() {
    }

    /**
     * Sets all three fields; a null id marks a reading not yet stored.
     */
    public MeasureHeartModel(Long id, Date date, int heart) {
        this.id = id;
        this.date = date;
        this.heart = heart;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public int getHeart() {
        return heart;
    }

    public void setHeart(int heart) {
        this.heart = heart;
    }

    /**
     * The time of the reading, the chart's x-axis label of its point.
     */
    @Override
    public Date getChartDate() {
        // Returns the same Date object as getDate, not a copy, so changing one changes the other.
        return date;
    }
}
