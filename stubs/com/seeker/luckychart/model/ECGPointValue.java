/*
 * Stand-in for the chart library com.seeker.luckychart (not served by any registry): only the
 * members the app calls, drawing the data it is given.
 */
package com.seeker.luckychart.model;

/**
 * One sample of an ECG recording, in millivolts (the JSON field "coorY").
 */
public class ECGPointValue {
    private float coorY;

    public ECGPointValue() {
    }

    public ECGPointValue(float coorY) {
        this.coorY = coorY;
    }

    public float getCoorY() {
        return coorY;
    }

    public void setCoorY(float coorY) {
        this.coorY = coorY;
    }
}
