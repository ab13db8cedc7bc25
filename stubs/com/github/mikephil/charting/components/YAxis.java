/*
 * Small replacement for MPAndroidChart (com.github.mikephil.charting, 3.0.x API), written from
 * the app's calls; no registry serves the library.
 */
package com.github.mikephil.charting.components;

import android.graphics.Color;

/**
 * A vertical axis, left or right. Data sets say which of the two their values are measured on.
 * The room left above and below the data is a percentage of the range.
 */
public class YAxis extends AxisBase {

    /** The side a data set belongs to. */
    public enum AxisDependency {
        LEFT,
        RIGHT
    }

    private final AxisDependency mAxisDependency;
    private float mSpaceTop = 10f;
    private float mSpaceBottom = 10f;
    private boolean mDrawZeroLine = false;
    private final int mZeroLineColor = Color.GRAY;

    public YAxis(AxisDependency position) {
        mAxisDependency = position;
    }

    public AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    /** Room above the largest value, in percent of the range. */
    public void setSpaceTop(float percent) {
        mSpaceTop = percent;
    }

    /** Room below the smallest value, in percent of the range. */
    public void setSpaceBottom(float percent) {
        mSpaceBottom = percent;
    }

    public void setDrawZeroLine(boolean enabled) {
        mDrawZeroLine = enabled;
    }

    public boolean isDrawZeroLineEnabled() {
        return mDrawZeroLine;
    }

    public int getZeroLineColor() {
        return mZeroLineColor;
    }

    @Override
    public void calculate(float dataMin, float dataMax) {
        float min = mCustomAxisMin ? mMinSetting : dataMin;
        float max = mCustomAxisMax ? mMaxSetting : dataMax;
        // Equal values are widened here to a one-unit range before the percentage spaces are
        // added; MPAndroidChart widens them by one unit each way.
        setRange(min, max);
        float range = mAxisRange;
        setRange(mCustomAxisMin ? mAxisMinimum : mAxisMinimum - range / 100f * mSpaceBottom,
                mCustomAxisMax ? mAxisMaximum : mAxisMaximum + range / 100f * mSpaceTop);
    }
}
