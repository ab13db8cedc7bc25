/*
 * Small replacement for MPAndroidChart (com.github.mikephil.charting, 3.0.x API), written from
 * the app's calls; no registry serves the library.
 */
package com.github.mikephil.charting.components;

/**
 * The horizontal axis; its labels go above or below the drawing area.
 */
public class XAxis extends AxisBase {

    /** Side of the drawing area the labels go on. */
    public enum XAxisPosition {
        /**
         * Only two positions; MPAndroidChart also has BOTH_SIDED, TOP_INSIDE and BOTTOM_INSIDE.
         */
        TOP,
        BOTTOM
    }

    private XAxisPosition mPosition = XAxisPosition.TOP;

    public void setPosition(XAxisPosition position) {
        mPosition = position;
    }

    public XAxisPosition getPosition() {
        return mPosition;
    }
}
