/*
 * Small replacement for MPAndroidChart (com.github.mikephil.charting, 3.0.x API), written from
 * the app's calls; no registry serves the library.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.List;

/**
 * The data sets of one chart, and their joint x range and y range per axis side.
 */
public abstract class ChartData<T extends IDataSet<? extends Entry>> {

    protected final List<T> mDataSets;
    private float mXMin;
    private float mXMax;
    private float mLeftMin;
    private float mLeftMax;
    private float mRightMin;
    private float mRightMax;

    public ChartData(List<T> dataSets) {
        mDataSets = dataSets;
        notifyDataChanged();
    }

    public int getDataSetCount() {
        return mDataSets == null ? 0 : mDataSets.size();
    }

    public T getDataSetByIndex(int index) {
        if (mDataSets == null || index < 0 || index >= mDataSets.size()) return null;
        return mDataSets.get(index);
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    /** Recalculates the ranges from the data sets' current ranges. */
    public void notifyDataChanged() {
        mXMin = Float.MAX_VALUE;
        mXMax = -Float.MAX_VALUE;
        mLeftMin = Float.MAX_VALUE;
        mLeftMax = -Float.MAX_VALUE;
        mRightMin = Float.MAX_VALUE;
        mRightMax = -Float.MAX_VALUE;
        if (mDataSets == null) return;
        for (T set : mDataSets) {
            if (set.getEntryCount() == 0) continue;
            mXMin = Math.min(mXMin, set.getXMin());
            mXMax = Math.max(mXMax, set.getXMax());
            if (set.getAxisDependency() == YAxis.AxisDependency.LEFT) {
                mLeftMin = Math.min(mLeftMin, set.getYMin());
                mLeftMax = Math.max(mLeftMax, set.getYMax());
            } else {
                mRightMin = Math.min(mRightMin, set.getYMin());
                mRightMax = Math.max(mRightMax, set.getYMax());
            }
        }
        // A side with no data sets of its own takes the other side's range.
        if (mLeftMin > mLeftMax) {
            mLeftMin = mRightMin;
            mLeftMax = mRightMax;
        }
        if (mRightMin > mRightMax) {
            mRightMin = mLeftMin;
            mRightMax = mLeftMax;
        }
    }

    /** Size in dp of the value texts of every data set. */
    public void setValueTextSize(float size) {
        for (T set : mDataSets) {
            set.setValueTextSize(size);
        }
    }

    /** Smallest x of all entries; above getXMax() when there are no entries. */
    public float getXMin() {
        return mXMin;
    }

    public float getXMax() {
        return mXMax;
    }

    public float getYMin(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mLeftMin : mRightMin;
    }

    public float getYMax(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mLeftMax : mRightMax;
    }
}
