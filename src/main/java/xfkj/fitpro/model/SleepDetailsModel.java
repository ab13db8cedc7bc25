/*
 * Holds one sleep-state change as row id, start time and state code, with plain getters and
 * setters and no range check on the code.
 */
package xfkj.fitpro.model;

import java.util.Date;

/**
 * One sleep-state change from the watch; the state lasts until the next row.
 */
public class SleepDetailsModel {
    /**
     * Row id, set by the database on insert.
     */
    private Long id;
    /**
     * When the state began.
     */
    private Date date;
    /**
     * 1 deep sleep, 2 light sleep, 3 awake.
     */
    private int sleepType;

    public SleepDetailsModel() {
    }

    /**
     * Sets all three fields; a null id marks a record not yet stored.
     */
    public SleepDetailsModel(Long id, Date date, int sleepType) {
        this.id = id;
        this.date = date;
        this.sleepType = sleepType;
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

    public int getSleepType() {
        return sleepType;
    }

    public void setSleepType(int sleepType) {
        this.sleepType = sleepType;
    }
}
