/*
 * A callback interface that an advertising run reports to: whether starting succeeded or failed,
 * and timestamps for when advertising begins and when it stops.
 */
package com.example.bluetoothlibrary.bluetooth4;

/**
 * What became of an advertising run: started (with a description of the settings in effect, then
 * the start time), failed (with the reason), and ended when its duration ran out (with the time).
 */
public interface AdvertiseStateListener {
    void onStartSuccess(String msg);

    void onStartFailure(String msg);

    void onStartAdvertise(String dateTime);

    void onStopAdvertise(String dateTime);
}
