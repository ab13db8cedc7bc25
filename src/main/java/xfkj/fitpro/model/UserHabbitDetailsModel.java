/*
 * Groups one habit with its counters and the full list of sign times. It has no explicit
 * constructor, so every field starts at its Java default until a setter runs: 0 for the numbers
 * and null for the name, date and list. The counters follow the same meaning as in the stored
 * habit model.
 */
package xfkj.fitpro.model;

import java.util.Date;
import java.util.List;

/**
 * A habit of the user with every day it was signed.
 */
public class UserHabbitDetailsModel {
    /**
     * Server id of the habit this summary describes.
     */
    private long habbitId;
    private String habbitName;
    /**
     * Null when never signed.
     */
    private Date lastSign;
    /**
     * Days signed in a row up to the last sign.
     */
    private int continueDays;
    /**
     * Days signed in all; 0 together with a null lastSign means the habit was never signed.
     */
    private int totalDays;
    /**
     * Sign times, oldest first.
     */
    private List<Date> signDates;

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

    /**
     * Returns null until setSignDates is called, because the field has no initializer.
     */
    public List<Date> getSignDates() {
        return signDates;
    }

    public void setSignDates(List<Date> signDates) {
        this.signDates = signDates;
    }

    /**
     * Prints the whole sign-date list, so the output grows with every sign.
     */
    @Override
    public String toString() {
        return "UserHabbitDetailsModel{" +
                "habbitId=" + habbitId +
                ", habbitName='" + habbitName + '\'' +
                ", lastSign=" + lastSign +
                ", continueDays=" + continueDays +
                ", totalDays=" + totalDays +
                ", signDates=" + signDates +
                '}';
    }
}
