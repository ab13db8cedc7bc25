/*
 * Small replacement for MPAndroidChart (com.github.mikephil.charting, 3.0.x API), written from
 * the app's calls; no registry serves the library.
 */
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * What the x axis and the y axes share: the range shown, where the labels go and how they are
 * written, and the look of the axis line, grid lines and limit lines.
 */
public abstract class AxisBase extends ComponentBase {

    private IAxisValueFormatter mFormatter;
    private int mGridColor = Color.GRAY;
    private DashPathEffect mGridDashPathEffect;
    private int mAxisLineColor = Color.GRAY;
    private float mAxisLineWidth = 1f;
    private int mLabelCount = 6;
    private boolean mForceLabels = false;
    private float mGranularity = 1f;
    private boolean mGranularityEnabled = false;
    private boolean mDrawGridLines = true;
    private boolean mDrawAxisLine = true;
    private boolean mDrawLabels = true;
    private final List<LimitLine> mLimitLines = new ArrayList<>();
    private boolean mDrawLimitLinesBehindData = false;
    protected boolean mCustomAxisMin = false;
    protected boolean mCustomAxisMax = false;
    protected float mMinSetting;
    protected float mMaxSetting;
    protected float mSpaceMin = 0f;
    protected float mSpaceMax = 0f;

    /** Range in use, set by calculate(). */
    public float mAxisMinimum = 0f;
    public float mAxisMaximum = 0f;
    public float mAxisRange = 0f;
    /** Label positions, set by computeAxisValues(). */
    public float[] mEntries = new float[0];
    private int mDecimals;

    public void setValueFormatter(IAxisValueFormatter formatter) {
        mFormatter = formatter;
    }

    public IAxisValueFormatter getValueFormatter() {
        // Null until a formatter is set, unlike MPAndroidChart, which then returns a default
        // formatter built from the label decimals.
        return mFormatter;
    }

    public void setGridColor(int color) {
        mGridColor = color;
    }

    public int getGridColor() {
        return mGridColor;
    }

    /** Dash and gap lengths in pixels for the grid lines. */
    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        mGridDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public DashPathEffect getGridDashPathEffect() {
        return mGridDashPathEffect;
    }

    public void setAxisLineColor(int color) {
        mAxisLineColor = color;
    }

    public int getAxisLineColor() {
        return mAxisLineColor;
    }

    /** Width in dp. */
    public void setAxisLineWidth(float width) {
        mAxisLineWidth = width;
    }

    public float getAxisLineWidth() {
        return mAxisLineWidth;
    }

    /** About this many labels are placed at round values. */
    public void setLabelCount(int count) {
        mLabelCount = Math.max(2, Math.min(count, 25));
        mForceLabels = false;
    }

    /** With force on, exactly this many labels are spread evenly from minimum to maximum. */
    public void setLabelCount(int count, boolean force) {
        setLabelCount(count);
        mForceLabels = force;
    }

    /** Smallest step between two labels. */
    public void setGranularity(float granularity) {
        mGranularity = granularity;
        mGranularityEnabled = true;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return mDrawAxisLine;
    }

    public void setDrawLabels(boolean enabled) {
        mDrawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return mDrawLabels;
    }

    public void addLimitLine(LimitLine line) {
        mLimitLines.add(line);
    }

    public void removeAllLimitLines() {
        mLimitLines.clear();
    }

    public List<LimitLine> getLimitLines() {
        return mLimitLines;
    }

    public void setDrawLimitLinesBehindData(boolean enabled) {
        mDrawLimitLinesBehindData = enabled;
    }

    public boolean isDrawLimitLinesBehindDataEnabled() {
        return mDrawLimitLinesBehindData;
    }

    /** Fixes the lowest value shown instead of taking it from the data. */
    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mMinSetting = min;
    }

    /** Fixes the highest value shown instead of taking it from the data. */
    public void setAxisMaximum(float max) {
        mCustomAxisMax = true;
        mMaxSetting = max;
    }

    /** Extra room, in axis units, below the smallest value (unless the minimum is fixed). */
    public void setSpaceMin(float space) {
        mSpaceMin = space;
    }

    /** Extra room, in axis units, above the largest value (unless the maximum is fixed). */
    public void setSpaceMax(float space) {
        mSpaceMax = space;
    }

    /** Sets the range in use from the data's range, the fixed ends and the spaces. */
    public void calculate(float dataMin, float dataMax) {
        // A range with equal ends is widened by setRange to one unit on one side only;
        // MPAndroidChart widens it by one unit both ways and keeps an upside-down range as it is.
        float min = mCustomAxisMin ? mMinSetting : dataMin - mSpaceMin;
        float max = mCustomAxisMax ? mMaxSetting : dataMax + mSpaceMax;
        setRange(min, max);
    }

    /** Stores min and max, widening an empty or upside-down range to one unit. */
    protected void setRange(float min, float max) {
        if (max - min <= 0f) {
            if (!mCustomAxisMax || mCustomAxisMin) {
                max = min + 1f;
            } else {
                min = max - 1f;
            }
        }
        mAxisMinimum = min;
        mAxisMaximum = max;
        mAxisRange = max - min;
    }

    /** Picks the label positions for the range in use. */
    public void computeAxisValues() {
        float min = mAxisMinimum;
        float max = mAxisMaximum;
        double range = max - min;
        if (mLabelCount <= 0 || range <= 0 || Double.isInfinite(range) || Double.isNaN(range)) {
            mEntries = new float[0];
            mDecimals = 0;
            return;
        }
        double interval;
        if (mForceLabels) {
            interval = range / (mLabelCount - 1);
            mEntries = new float[mLabelCount];
            for (int i = 0; i < mLabelCount; i++) {
                mEntries[i] = (float) (min + i * interval);
            }
        } else {
            // Steps are rounded to 1, 2 or 5 times a power of ten here; MPAndroidChart keeps one
            // significant digit and only rounds a digit above 5 up to 10, so a raw step of 3 stays
            // 3 there but becomes 5 here.
            interval = niceStep(range / mLabelCount);
            if (mGranularityEnabled && interval < mGranularity) {
                interval = mGranularity;
            }
            double first = Math.ceil(min / interval) * interval;
            double last = Math.floor(max / interval) * interval;
            int n = last >= first ? (int) Math.round((last - first) / interval) + 1 : 0;
            mEntries = new float[n];
            for (int i = 0; i < n; i++) {
                float v = (float) (first + i * interval);
                mEntries[i] = v == 0f ? 0f : v; // no "-0"
            }
        }
        mDecimals = interval < 1 ? (int) Math.ceil(-Math.log10(interval)) : 0;
    }

    /** Rounds a step up to 1, 2 or 5 times a power of ten. */
    private static double niceStep(double raw) {
        double mag = Math.pow(10, Math.floor(Math.log10(raw)));
        double r = raw / mag;
        double nice = r <= 1 ? 1 : r <= 2 ? 2 : r <= 5 ? 5 : 10;
        return nice * mag;
    }

    /** Label at the given position: the formatter's text, or the number itself. */
    public String getFormattedLabel(float value) {
        // Takes a value here; MPAndroidChart's getFormattedLabel takes an index into mEntries and
        // gives an empty string outside it.
        if (mFormatter != null) {
            return mFormatter.getFormattedValue(value, this);
        }
        return String.format(Locale.getDefault(), "%." + mDecimals + "f", value);
    }
}
