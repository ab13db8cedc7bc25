/*
 * Holds the user who accepted a friend request; it is posted on the event bus when the server
 * sends addFriendAgree.
 */
package xfkj.fitpro.websocket.event;

import xfkj.fitpro.websocket.model.WebSocketUserBody;

public class AgreeAddFriendEvent {
    WebSocketUserBody body;

    public AgreeAddFriendEvent(WebSocketUserBody body) {
        this.body = body;
    }

    public WebSocketUserBody getBody() {
        return body;
    }
}
