/*
 * Holds one blood-oxygen reading and feeds it to the charts through ChartDataInterface, with the
 * reading time as the point's date.
 */
package xfkj.fitpro.model;

import java.util.Date;

import xfkj.fitpro.view.chart.model.ChartDataInterface;

/**
 * One blood-oxygen reading from the watch.
 */
public class MeasureSpoModel implements ChartDataInterface {
    /**
     * Row id, set by the database on insert.
     */
    private Long id;
    /**
     * When the reading was taken.
     */
    private Date date;
    /**
     * Oxygen saturation in percent.
     */
    private int spo;

    public MeasureSpoModel() {
    }

    /**
     * Sets all three fields; a null id marks a reading not yet stored.
     */
    public MeasureSpoModel(Long id, Date date, int spo) {
        this.id = id;
        this.date = date;
        this.spo = spo;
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

    public int getSpo() {
        return spo;
    }

    public void setSpo(int spo) {
        this.spo = spo;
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
