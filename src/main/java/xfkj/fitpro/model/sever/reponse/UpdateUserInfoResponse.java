/*
 * Carries the profile fields the server returns after an update: the user id, the nickname and the
 * avatar. The class only stores values, and toString prints them for logging.
 */
package xfkj.fitpro.model.sever.reponse;

/**
 * The profile as the server keeps it after an update.
 */
public class UpdateUserInfoResponse {
    /**
     * Server id of the updated user; stays 0 until it is set.
     */
    private long userId;
    private String nickname;
    private String avatar;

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

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    @Override
    public String toString() {
        return "UpdateUserInfoResponse{" +
                "userId=" + userId +
                ", nickname='" + nickname + '\'' +
                ", avatar='" + avatar + '\'' +
                '}';
    }
}
