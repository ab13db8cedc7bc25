/*
 * Holds the user id and nickname of the other party in a pushed friend event, readable only
 * through getters, since this class never assigns either field itself.
 */
package xfkj.fitpro.websocket.model;

/**
 * The other user in a friend request or acceptance pushed over the chat WebSocket.
 */
public class WebSocketUserBody {
    private long userId;
    private String nickname;

    public long getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    @Override
    public String toString() {
        // The nickname is wrapped in single quotes, so an empty nickname still shows up in log
        // output.
        return "WebSocketUserBody{" +
                "userId=" + userId +
                ", nickname='" + nickname + '\'' +
                '}';
    }
}
