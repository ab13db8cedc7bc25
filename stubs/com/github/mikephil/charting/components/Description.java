/*
 * Small replacement for MPAndroidChart (com.github.mikephil.charting, 3.0.x API), written from
 * the app's calls; no registry serves the library.
 */
package com.github.mikephil.charting.components;

/**
 * The chart's description text. The app only turns it off, and this replacement draws none.
 */
public class Description extends ComponentBase {
}
