/*
 * Holds one friend request, with plain getters and setters. It is built either empty or from all
 * four fields, and toString lists every field with the nickname quoted.
 */
package xfkj.fitpro.websocket.model;

/**
 * A friend request another user sent to the signed-in user.
 */
public class AddUserResponse {
    /**
     * Server id; also the row id.
     */
    private Long id;
    /**
     * User who sent the request; unique in the table.
     */
    private long userId;
    private String nickname;
    /**
     * 0 waiting, 1 agreed, 2 rejected.
     */
    private int status;

    /**
     * Empty instance, to be filled through the setters.
     */
    public AddUserResponse() {
    }

    public AddUserResponse(Long id, long userId, String nickname, int status) {
        this.id = id;
        this.userId = userId;
        this.nickname = nickname;
        this.status = status;
    }

    /**
     * The id is boxed, so it is null until set; userId, a primitive, defaults to 0.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "AddUserResponse{" +
                "id=" + id +
                ", userId=" + userId +
                ", nickname='" + nickname + '\'' +
                ", status=" + status +
                '}';
    }
}
