/*
 * Holds one ranking entry as the server sends it: who the user is, their step total and their like
 * count for the day, and whether the signed-in user has already liked them. The class only stores
 * values through plain getters and setters, and toString lists every field for logging.
 */
package xfkj.fitpro.model.sever.reponse;

/**
 * One user in the day's step ranking.
 */
public class QueryStepsRankResponse {
    /**
     * Server id of the ranked user; stays 0 until it is set.
     */
    private long userId;
    private String nickname;
    /**
     * Avatar URL.
     */
    private String avator;
    /**
     * Steps of the day.
     */
    private int step;
    /**
     * Likes the user got that day.
     */
    private int like;
    /**
     * True when the signed-in user liked this user that day.
     */
    private boolean likeByMe;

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

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public int getLike() {
        return like;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public boolean isLikeByMe() {
        return likeByMe;
    }

    public void setLikeByMe(boolean likeByMe) {
        this.likeByMe = likeByMe;
    }

    @Override
    public String toString() {
        // All six fields go into the string, including the avatar URL, so a logged entry shows
        // everything that was received.
        return "QueryStepsRankResponse{" +
                "userId=" + userId +
                ", nickname='" + nickname + '\'' +
                ", avator='" + avator + '\'' +
                ", step=" + step +
                ", like=" + like +
                ", likeByMe=" + likeByMe +
                '}';
    }
}
