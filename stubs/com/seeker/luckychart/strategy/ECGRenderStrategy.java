/*
 * Stand-in for the chart library com.seeker.luckychart (not served by any registry): only the
 * members the app calls, drawing the data it is given.
 */
package com.seeker.luckychart.strategy;

/**
 * How an ECG chart lays out its traces: how many lines (leads) it draws, one above the other.
 */
public class ECGRenderStrategy {
    private final int ecgLineCount;

    public ECGRenderStrategy(int ecgLineCount) {
        this.ecgLineCount = ecgLineCount;
    }

    public int getEcgLineCount() {
        return ecgLineCount;
    }
}
