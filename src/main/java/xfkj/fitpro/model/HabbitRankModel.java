/*
 * Holds one ranking entry with plain getters and setters and only the default constructor, so
 * every field starts at null or 0 until set.
 */
package xfkj.fitpro.model;

/**
 * One user in the ranking of a habit.
 */
public class HabbitRankModel {
    /**
     * Numeric id of the ranked user.
     */
    private long userId;
    /**
     * Name shown in the ranking.
     */
    private String nickname;
    /**
     * Avatar URL.
     */
    private String avator;
    /**
     * Days signed in all.
     */
    private int totalDays;
    /**
     * Days signed in a row.
     */
    private int continueDays;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvator() {
        return avator;
    }

    public void setAvator(String avator) {
        this.avator = avator;
    }

    public int getTotalDays() {
        return totalDays;
    }

    public void setTotalDays(int totalDays) {
        this.totalDays = totalDays;
    }

    public int getContinueDays() {
        return continueDays;
    }

    public void setContinueDays(int continueDays) {
        this.continueDays = continueDays;
    }

    @Override
    public String toString() {
        // Lists all five fields; unset strings print as null.
        return "HabbitRankModel{" +
                "userId=" + userId +
                ", nickname='" + nickname + '\'' +
                ", avator='" + avator + '\'' +
                ", totalDays=" + totalDays +
                ", continueDays=" + continueDays +
                '}';
    }
}
