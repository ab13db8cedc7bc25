/*
 * Stores a habit the user has taken on, with a name and three sign-in counters. The constructor
 * with every field sets the whole row at once, and the empty constructor pairs with the setters.
 * The counters are plain fields: nothing in this class keeps continueDays at or below totalDays,
 * so whoever updates a sign must set both.
 */
package xfkj.fitpro.model;

import java.util.Date;

/**
 * A habit the user has added, with its sign-in counters.
 */
public class UserHabbitModel {
    /**
     * Row id, set by the database on insert.
     */
    private Long id;
    /**
     * Server id of the habit; unique in the table.
     */
    private long habbitId;
    /**
     * Display name kept with the row, so the habit can be listed without another lookup.
     */
    private String habbitName;
    /**
     * Last time the habit was signed; null when never.
     */
    private Date lastSign;
    /**
     * Days signed in a row.
     */
    private int continueDays;
    /**
     * Days signed in all.
     */
    private int totalDays;

    public UserHabbitModel() {
    }

    /**
     * Pass a null id for a new row; a null lastSign marks a habit never signed.
     */
    public UserHabbitModel(Long id, long habbitId, String habbitName, Date lastSign, int continueDays, int totalDays) {
        this.id = id;
        this.habbitId = habbitId;
        this.habbitName = habbitName;
        this.lastSign = lastSign;
        this.continueDays = continueDays;
        this.totalDays = totalDays;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getHabbitId() {
        return habbitId;
    }

    public void setHabbitId(long habbitId) {
        this.habbitId = habbitId;
    }

    public String getHabbitName() {
        return habbitName;
    }

    public void setHabbitName(String habbitName) {
        this.habbitName = habbitName;
    }

    public Date getLastSign() {
        return lastSign;
    }

    /**
     * Setting this does not change either counter; update them in the same step.
     */
    public void setLastSign(Date lastSign) {
        this.lastSign = lastSign;
    }

    public int getContinueDays() {
        return continueDays;
    }

    public void setContinueDays(int continueDays) {
        this.continueDays = continueDays;
    }

    public int getTotalDays() {
        return totalDays;
    }

    public void setTotalDays(int totalDays) {
        this.totalDays = totalDays;
    }
}
