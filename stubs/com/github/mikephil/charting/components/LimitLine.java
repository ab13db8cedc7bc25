/*
 * Small replacement for MPAndroidChart (com.github.mikephil.charting, 3.0.x API), written from
 * the app's calls; no registry serves the library.
 */
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;

/**
 * A line across the drawing area at a fixed value of the axis it is added to.
 */
public class LimitLine extends ComponentBase {

    /** Where the label goes; the app's limit lines have no label. */
    public enum LimitLabelPosition {
        RIGHT_BOTTOM
    }

    private final float mLimit;
    private float mLineWidth = 2f;
    private final int mLineColor = Color.rgb(237, 91, 91);
    private DashPathEffect mDashPathEffect;
    private LimitLabelPosition mLabelPosition = LimitLabelPosition.RIGHT_BOTTOM;

    public LimitLine(float limit) {
        mLimit = limit;
    }

    public float getLimit() {
        return mLimit;
    }

    /** Width in dp. */
    public void setLineWidth(float width) {
        // Stored as given; MPAndroidChart clamps the width to 0.2 to 12 dp and stores it in
        // pixels.
        mLineWidth = width;
    }

    public float getLineWidth() {
        return mLineWidth;
    }

    public int getLineColor() {
        return mLineColor;
    }

    /** Dash and gap lengths in pixels. */
    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        mDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public DashPathEffect getDashPathEffect() {
        return mDashPathEffect;
    }

    public void setLabelPosition(LimitLabelPosition position) {
        mLabelPosition = position;
    }
}
