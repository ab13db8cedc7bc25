/*
 * Holds the sport type of the saved workout, fixed at construction with no setter.
 */
package xfkj.fitpro.event;

/**
 * A workout was saved; mode is its sport type (1 walk, 2 run, 3 bike).
 */
public class SportUpdateEvent {
    private int mode;

    public SportUpdateEvent(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }
}
