/*
 * Throttles user actions with a single static timestamp shared by every caller, so a tap on one
 * button also blocks a different button for a second; a blocked call does not extend the wait.
 */
package xfkj.fitpro.utils;

/**
 * Guards against repeats: tells whether an action comes too soon after the last one let through.
 */
public class NoFastClickUtils {

    /** Shortest gap in milliseconds between two actions that are let through. */
    private static final int MIN_DELAY_TIME = 1000;

    /**
     * Starts at 0, so the first call passes.
     */
    private static long lastClickTime;

    /**
     * Returns true when less than {@link #MIN_DELAY_TIME} ms have passed since the last action
     * that was let through; otherwise records this one as the last and returns false.
     */
    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime < MIN_DELAY_TIME) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }
}
