/*
 * Read-only holder of a received voice message's three fields.
 */
package xfkj.fitpro.websocket.model;

/**
 * A voice message pushed over the chat WebSocket: Base64 AMR audio, its sender and its length.
 */
public class ChatRecvMsgBody {
    /**
     * The AMR audio, Base64 encoded.
     */
    private String content;
    /**
     * User id of the sender.
     */
    private long from;
    /**
     * Length in seconds.
     */
    private int duration;

    public String getContent() {
        return content;
    }

    public long getFrom() {
        return from;
    }

    public int getDuration() {
        return duration;
    }

    @Override
    public String toString() {
        return "ChatRecvMsgBody{" +
                "from=" + from +
                ", duration=" + duration +
                ", content length=" + (content == null ? 0 : content.length()) +
                '}';
    }
}
