/*
 * Carries a habit's counters right after a sign: which habit, when it was signed, and the new
 * streak and total. It has no explicit constructor, so all fields read as 0 or null until set, and
 * toString prints them all for logging.
 */
package xfkj.fitpro.model;

import java.util.Date;

/**
 * The counters of a habit after signing it.
 */
public class UserHabbitSignModel {
    /**
     * Server id of the habit that was signed.
     */
    private long habbitId;
    private Date lastSign;
    private int continueDays;
    private int totalDays;

    public long getHabbitId() {
        return habbitId;
    }

    public void setHabbitId(long habbitId) {
        this.habbitId = habbitId;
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

    @Override
    public String toString() {
        return "UserHabbitSignModel{" +
                "habbitId=" + habbitId +
                ", lastSign=" + lastSign +
                ", continueDays=" + continueDays +
                ", totalDays=" + totalDays +
                '}';
    }
}
