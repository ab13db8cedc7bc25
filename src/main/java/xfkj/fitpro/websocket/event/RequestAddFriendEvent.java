/*
 * Holds the user asking to be added as a friend; it is posted when the server sends
 * addFriendRequest.
 */
package xfkj.fitpro.websocket.event;

import xfkj.fitpro.websocket.model.WebSocketUserBody;

public class RequestAddFriendEvent {
    WebSocketUserBody body;

    public RequestAddFriendEvent(WebSocketUserBody body) {
        this.body = body;
    }

    public WebSocketUserBody getBody() {
        return body;
    }
}
