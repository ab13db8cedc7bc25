/*
 * Carries the whole delFriend envelope, topic included, and is posted on the event bus after the
 * watch is told.
 */
package xfkj.fitpro.websocket.event;

import xfkj.fitpro.websocket.model.BaseWebSocketModel;

public class DeleteFriendEvent {
    BaseWebSocketModel body;

    public DeleteFriendEvent(BaseWebSocketModel body) {
        this.body = body;
    }

    public BaseWebSocketModel getBody() {
        return body;
    }
}
