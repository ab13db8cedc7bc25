/*
 * Holds one stored temperature reading as a plain bean: an id, a time and a value. It can be built
 * with the empty constructor and then filled through setters, or all at once with the full
 * constructor.
 */
package xfkj.fitpro.model;

import java.util.Date;

/**
 * One body-temperature reading from the watch.
 */
public class TempModel {
    /**
     * Row id, set by the database on insert.
     */
    private Long id;
    /**
     * When the reading was taken.
     */
    private Date measureTime;
    /**
     * Temperature in tenths of a degree Celsius (372 is 37.2).
     */
    private int tmp;

    public TempModel() {
    }

    /**
     * Sets all three fields at once. Pass a null id for a reading that has not been inserted yet.
     */
    public TempModel(Long id, Date measureTime, int tmp) {
        this.id = id;
        this.measureTime = measureTime;
        this.tmp = tmp;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Date getMeasureTime() {
        return measureTime;
    }

    public void setMeasureTime(Date measureTime) {
        this.measureTime = measureTime;
    }

    /**
     * Returns the raw integer, so 365 means 36.5 degrees; divide by 10 before showing it.
     */
    public int getTmp() {
        return tmp;
    }

    public void setTmp(int tmp) {
        this.tmp = tmp;
    }
}
