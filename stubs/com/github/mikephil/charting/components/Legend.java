/*
 * Small replacement for MPAndroidChart (com.github.mikephil.charting, 3.0.x API), written from
 * the app's calls; no registry serves the library.
 */
package com.github.mikephil.charting.components;

/**
 * The chart's legend. The app only turns it off, and this replacement draws none.
 */
public class Legend extends ComponentBase {
}
