/*
 * Holds one reading as row id, time and the two pressures, with getters and setters and no check
 * that hBlood exceeds lBlood.
 */
package xfkj.fitpro.model;

import java.util.Date;

/**
 * One blood-pressure reading from the watch.
 */
public class MeasureBloodModel {
    /**
     * Row id, set by the database on insert.
     */
    private Long id;
    /**
     * When the reading was taken.
     */
    private Date date;
    /**
     * Systolic (high) pressure in mmHg.
     */
    private int hBlood;
    /**
     * Diastolic (low) pressure in mmHg.
     */
    private int lBlood;

    public MeasureBloodModel() {
    }

    /**
     * Sets all four fields as given; a null id marks a reading not yet stored.
     */
    public MeasureBloodModel(Long id, Date date, int hBlood, int lBlood) {
        this.id = id;
        this.date = date;
        this.hBlood = hBlood;
        this.lBlood = lBlood;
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

    public int getHBlood() {
        return hBlood;
    }

    public void setHBlood(int hBlood) {
        this.hBlood = hBlood;
    }

    public int getLBlood() {
        return lBlood;
    }

    public void setLBlood(int lBlood) {
        this.lBlood = lBlood;
    }
}
