package xfkj.fitpro.utils.gps;

import android.location.Location;

/**
 * Receives what GpsStatusProxy learns from the phone's GPS: engine start and stop, fix gained and
 * lost, satellite counts and new positions. Called on the main thread.
 */
public interface GpsStatusListener {
    /**
     * The GPS engine started.
     */
    void onStart();

    /**
     * The GPS engine stopped.
     */
    void onStop();

    /**
     * A position fix was obtained.
     */
    void onFixed();

    /**
     * The fix was lost: no satellite is used for a fix any more.
     */
    void onUnFixed();

    /**
     * Satellite counts: inUser is the number used in the current fix, count the number seen.
     */
    void onSignalStrength(int inUser, int count);

    /**
     * A new GPS position.
     */
    void onPosition(Location location);
}
