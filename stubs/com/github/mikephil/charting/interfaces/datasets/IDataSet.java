/*
 * Small replacement for MPAndroidChart (com.github.mikephil.charting, 3.0.x API), written from
 * the app's calls; no registry serves the library.
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;

/**
 * What a chart reads from any data set: its entries, their range and the axis they belong to.
 */
public interface IDataSet<T extends Entry> {

    int getEntryCount();

    T getEntryForIndex(int index);

    float getXMin();

    float getXMax();

    float getYMin();

    float getYMax();

    YAxis.AxisDependency getAxisDependency();

    boolean isHighlightEnabled();

    void setValueTextSize(float size);
}
