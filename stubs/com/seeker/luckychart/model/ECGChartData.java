/*
 * Stand-in for the chart library com.seeker.luckychart (not served by any registry): only the
 * members the app calls, drawing the data it is given.
 */
package com.seeker.luckychart.model;

/**
 * The samples an ECG chart shows: for each line the latest samples, up to a capacity, oldest
 * first.
 */
public class ECGChartData {
    private final float[][] samples;
    private final int[] counts;

    public ECGChartData(int lines, int capacity) {
        samples = new float[lines][capacity];
        counts = new int[lines];
    }

    public int getLineCount() {
        return samples.length;
    }

    public int getCapacity() {
        return samples[0].length;
    }

    /**
     * Appends samples to a line, dropping the oldest ones past the capacity.
     */
    public void append(int line, ECGPointValue[] points) {
        if (line >= samples.length || points == null) {
            return;
        }
        float[] buffer = samples[line];
        for (ECGPointValue point : points) {
            if (counts[line] == buffer.length) {
                System.arraycopy(buffer, 1, buffer, 0, buffer.length - 1);
                counts[line]--;
            }
            buffer[counts[line]++] = point == null ? 0 : point.getCoorY();
        }
    }

    public int getCount(int line) {
        return counts[line];
    }

    public float getSample(int line, int index) {
        return samples[line][index];
    }
}
