/*
 * Read-only holder of one friend entry: the owner's id and the friend's id, nickname and avatar,
 * each read through a getter. friendUserId is boxed and may be null, while userId defaults to 0.
 */
package xfkj.fitpro.websocket.model;

/**
 * One friend of the signed-in user, as the server lists them for the watch's voice chat.
 */
public class WatchUserResponse {
    /**
     * Owner of this friend entry.
     */
    private long userId;
    private Long friendUserId;
    private String friendNickname;
    /**
     * Avatar URL or path.
     */
    private String friendAvatar;

    public long getUserId() {
        return userId;
    }

    public Long getFriendUserId() {
        return friendUserId;
    }

    public String getFriendNickname() {
        return friendNickname;
    }

    public String getFriendAvatar() {
        return friendAvatar;
    }
}
