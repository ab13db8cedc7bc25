/*
 * Pairs a topic string with a body of the generic type T; both are read through the two getters,
 * and nothing in the class sets them.
 */
package xfkj.fitpro.websocket.model;

/**
 * One message of the chat WebSocket: a topic naming the kind of message and a body whose shape
 * depends on the topic (a user for friend requests, a user id for deletions, a voice message).
 */
public class BaseWebSocketModel<T> {
    /**
     * addFriendRequest, addFriendAgree, delFriend or receiveMsg.
     */
    private String topic;
    private T body;

    public String getTopic() {
        return topic;
    }

    public T getBody() {
        return body;
    }
}
