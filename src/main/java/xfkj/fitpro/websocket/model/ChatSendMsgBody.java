/*
 * The outgoing counterpart of ChatRecvMsgBody: it names the receiver in to instead of a sender in
 * from, and adds a type.
 */
package xfkj.fitpro.websocket.model;

/**
 * A voice message recorded on the watch, sent to the server for another user.
 */
public class ChatSendMsgBody {
    /**
     * The AMR audio, Base64 encoded.
     */
    private String content;
    /**
     * User id of the receiver.
     */
    private long to;
    /**
     * Kind of message; 0 is voice.
     */
    private int type;
    /**
     * Length in seconds.
     */
    private int duration;

    /**
     * All four fields are set only here; the class has no getters or setters.
     */
    public ChatSendMsgBody(String content, long to, int type, int duration) {
        this.content = content;
        this.to = to;
        this.type = type;
        this.duration = duration;
    }
}
