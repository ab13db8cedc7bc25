/*
 * Holds one heart-rate and blood-pressure sample plus its upload flag, with getters and setters
 * and no checks. The flag starts false with the no-argument constructor and is the field that
 * marks the sample as sent.
 */
package xfkj.fitpro.model;

import java.util.Date;

/**
 * One heart-rate and blood-pressure sample kept for upload to the server.
 */
public class MeasureDetailsModel {
    /**
     * Row id, set by the database on insert.
     */
    private Long id;
    /**
     * When the sample was taken.
     */
    private Date date;
    /**
     * Heart rate in beats per minute.
     */
    private int heart;
    /**
     * Systolic (high) pressure in mmHg.
     */
    private int hBlood;
    /**
     * Diastolic (low) pressure in mmHg.
     */
    private int lBlood;
    /**
     * True once the server has accepted the sample.
     */
    private boolean isUpload;

    public MeasureDetailsModel() {
    }

    /**
     * Sets every field as given, the upload flag included, so a sample can be built already marked
     * as sent.
     */
    public MeasureDetailsModel(Long id, Date date, int heart, int hBlood, int lBlood, boolean isUpload) {
        this.id = id;
        this.date = date;
        this.heart = heart;
        this.hBlood = hBlood;
        this.lBlood = lBlood;
        this.isUpload = isUpload;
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

    /**
     * Getter named getIsUpload after the field isUpload, not isUpload().
     */
    public boolean getIsUpload() {
        return isUpload;
    }

    public void setIsUpload(boolean isUpload) {
        this.isUpload = isUpload;
    }
}
