/*
 * Small replacement for MPAndroidChart (com.github.mikephil.charting, 3.0.x API), written from
 * the app's calls; no registry serves the library.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * Data of a LineChart.
 */
public class LineData extends ChartData<ILineDataSet> {

    public LineData(List<ILineDataSet> dataSets) {
        super(dataSets);
    }
}
