/*
 * Holds a boxed user id, which may be null, and a step count, read through getters only.
 */
package xfkj.fitpro.websocket.model;

/**
 * A friend's step count from the server.
 */
public class WatchFriendStepResponse {
    private Long userId;
    private int step;

    public Long getUserId() {
        return userId;
    }

    public int getStep() {
        return step;
    }
}
