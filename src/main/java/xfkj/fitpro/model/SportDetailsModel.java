/*
 * Holds one step record as row id, start time, steps, distance and calories, with plain getters
 * and setters and no checks. The mine tab reads these rows for the last seven days and adds up
 * steps and distance. It also groups steps by the local day of date to find the best day.
 */
package xfkj.fitpro.model;

import java.util.Date;

/**
 * Steps counted by the watch over one period.
 */
public class SportDetailsModel {
    /**
     * Row id, set by the database on insert.
     */
    private Long id;
    /**
     * Start of the period.
     */
    private Date date;
    private int steps;
    /**
     * Metres.
     */
    private int distance;
    /**
     * Kilocalories.
     */
    private int calory;

    public SportDetailsModel() {
    }

    /**
     * Sets all five fields as given; a null id marks a record not yet stored.
     */
    public SportDetailsModel(Long id, Date date, int steps, int distance, int calory) {
        this.id = id;
        this.date = date;
        this.steps = steps;
        this.distance = distance;
        this.calory = calory;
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

    public int getSteps() {
        return steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getCalory() {
        return calory;
    }

    public void setCalory(int calory) {
        this.calory = calory;
    }
}
