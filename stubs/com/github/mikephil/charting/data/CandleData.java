/*
 * Small replacement for MPAndroidChart (com.github.mikephil.charting, 3.0.x API), written from
 * the app's calls; no registry serves the library.
 */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Data of a CandleStickChart.
 */
public class CandleData extends ChartData<CandleDataSet> {

    public CandleData(CandleDataSet... dataSets) {
        super(new ArrayList<>(Arrays.asList(dataSets)));
    }
}
