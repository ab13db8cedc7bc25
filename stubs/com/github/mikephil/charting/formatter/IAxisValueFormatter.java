/*
 * Small replacement for MPAndroidChart (com.github.mikephil.charting, 3.0.x API), written from
 * the app's calls; no registry serves the library.
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

/**
 * Turns an axis position into the label drawn there.
 */
public interface IAxisValueFormatter {

    String getFormattedValue(float value, AxisBase axis);
}
