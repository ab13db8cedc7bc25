/*
 * Small replacement for MPAndroidChart (com.github.mikephil.charting, 3.0.x API), written from
 * the app's calls; no registry serves the library.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.List;

/**
 * A list of entries with the look they are drawn with. It keeps the x and y range of its entries,
 * recalculated whenever the values are replaced.
 */
public abstract class DataSet<T extends Entry> implements IDataSet<T> {

    protected List<T> mValues;
    private final String mLabel;
    private int mColor = Color.rgb(140, 234, 255);
    private YAxis.AxisDependency mAxisDependency = YAxis.AxisDependency.LEFT;
    private boolean mDrawValues = true;
    private boolean mDrawIcons = true;
    private float mValueTextSize = 17f;
    private boolean mHighlightEnabled = true;
    private int mHighLightColor = Color.rgb(255, 187, 115);
    private boolean mDrawVerticalHighlight = true;
    private boolean mDrawHorizontalHighlight = true;
    private DashPathEffect mHighlightDashPathEffect;
    // Legend form settings; the legend itself is not drawn by this replacement.
    private float mFormLineWidth = 3f;
    private float mFormSize = 8f;
    private DashPathEffect mFormLineDashEffect;

    protected float mXMin;
    protected float mXMax;
    protected float mYMin;
    protected float mYMax;

    public DataSet(List<T> values, String label) {
        mValues = values;
        mLabel = label;
        calcMinMax();
    }

    /** Takes the x and y range of the entries; with no entries min is above max. */
    protected void calcMinMax() {
        // Reset even for a null or empty list; MPAndroidChart returns early in that case and keeps
        // the previous range.
        mXMin = Float.MAX_VALUE;
        mXMax = -Float.MAX_VALUE;
        mYMin = Float.MAX_VALUE;
        mYMax = -Float.MAX_VALUE;
        if (mValues == null) return;
        for (T e : mValues) {
            mXMin = Math.min(mXMin, e.getX());
            mXMax = Math.max(mXMax, e.getX());
            mYMin = Math.min(mYMin, entryLow(e));
            mYMax = Math.max(mYMax, entryHigh(e));
        }
    }

    protected float entryLow(T e) {
        return e.getY();
    }

    protected float entryHigh(T e) {
        return e.getY();
    }

    public List<T> getValues() {
        return mValues;
    }

    /** Replaces all entries (the list itself is kept, not copied) and recalculates the range. */
    public void setValues(List<T> values) {
        mValues = values;
        calcMinMax();
    }

    public String getLabel() {
        return mLabel;
    }

    @Override
    public int getEntryCount() {
        return mValues == null ? 0 : mValues.size();
    }

    @Override
    public T getEntryForIndex(int index) {
        return mValues.get(index);
    }

    @Override
    public float getXMin() {
        return mXMin;
    }

    @Override
    public float getXMax() {
        return mXMax;
    }

    @Override
    public float getYMin() {
        return mYMin;
    }

    @Override
    public float getYMax() {
        return mYMax;
    }

    public void setColor(int color) {
        mColor = color;
    }

    public int getColor() {
        return mColor;
    }

    public void setAxisDependency(YAxis.AxisDependency dependency) {
        mAxisDependency = dependency;
    }

    @Override
    public YAxis.AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    public boolean isDrawValuesEnabled() {
        return mDrawValues;
    }

    /** Size in dp of the value texts. */
    @Override
    public void setValueTextSize(float size) {
        // Stored in dp as given; MPAndroidChart converts the size to pixels.
        mValueTextSize = size;
    }

    public float getValueTextSize() {
        return mValueTextSize;
    }

    /** When on, each entry's icon (if it has one) is drawn at its point. */
    public void setDrawIcons(boolean enabled) {
        mDrawIcons = enabled;
    }

    public boolean isDrawIconsEnabled() {
        return mDrawIcons;
    }

    public void setHighlightEnabled(boolean enabled) {
        mHighlightEnabled = enabled;
    }

    @Override
    public boolean isHighlightEnabled() {
        return mHighlightEnabled;
    }

    public void setHighLightColor(int color) {
        mHighLightColor = color;
    }

    public int getHighLightColor() {
        return mHighLightColor;
    }

    public void setDrawVerticalHighlightIndicator(boolean enabled) {
        mDrawVerticalHighlight = enabled;
    }

    public boolean isVerticalHighlightIndicatorEnabled() {
        return mDrawVerticalHighlight;
    }

    public void setDrawHorizontalHighlightIndicator(boolean enabled) {
        mDrawHorizontalHighlight = enabled;
    }

    public boolean isHorizontalHighlightIndicatorEnabled() {
        return mDrawHorizontalHighlight;
    }

    /** Turns both highlight lines on or off. */
    public void setDrawHighlightIndicators(boolean enabled) {
        mDrawVerticalHighlight = enabled;
        mDrawHorizontalHighlight = enabled;
    }

    /** Draws the highlight lines dashed: dash and gap lengths in pixels. */
    public void enableDashedHighlightLine(float lineLength, float spaceLength, float phase) {
        mHighlightDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public DashPathEffect getDashPathEffectHighlight() {
        return mHighlightDashPathEffect;
    }

    public void setFormLineWidth(float width) {
        mFormLineWidth = width;
    }

    public void setFormSize(float size) {
        mFormSize = size;
    }

    public void setFormLineDashEffect(DashPathEffect effect) {
        mFormLineDashEffect = effect;
    }
}
