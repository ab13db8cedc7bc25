/*
 * Small replacement for MPAndroidChart (com.github.mikephil.charting, 3.0.x API), written from
 * the app's calls; no registry serves the library.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * Entries joined by a line, with optional circles at the points and an optional fill below.
 */
public class LineDataSet extends DataSet<Entry> implements ILineDataSet {

    /** How the points are joined. */
    public enum Mode {
        /**
         * Only these two modes exist here; the library's Mode also offers STEPPED and
         * HORIZONTAL_BEZIER.
         */
        LINEAR,
        CUBIC_BEZIER
    }

    private Mode mMode = Mode.LINEAR;
    private int mCircleColor = Color.rgb(140, 234, 255);
    private float mCircleRadius = 8f;
    private float mCircleHoleRadius = 4f;
    private boolean mDrawCircles = true;
    private boolean mDrawCircleHole = true;
    private float mLineWidth = 2.5f;
    private boolean mDrawFilled = false;
    private int mFillColor = Color.rgb(140, 234, 255);
    private Drawable mFillDrawable;

    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    public Mode getMode() {
        return mMode;
    }

    public void setCircleColor(int color) {
        mCircleColor = color;
    }

    public int getCircleColor() {
        return mCircleColor;
    }

    /** Radius in dp. */
    public void setCircleRadius(float radius) {
        // Kept as given; the library's setter converts the dp value to pixels before storing it.
        mCircleRadius = radius;
    }

    public float getCircleRadius() {
        return mCircleRadius;
    }

    /** Radius in dp of the white hole; it shows only when smaller than the circle. */
    public void setCircleHoleRadius(float radius) {
        mCircleHoleRadius = radius;
    }

    public float getCircleHoleRadius() {
        return mCircleHoleRadius;
    }

    public void setDrawCircles(boolean enabled) {
        mDrawCircles = enabled;
    }

    public boolean isDrawCirclesEnabled() {
        return mDrawCircles;
    }

    public void setDrawCircleHole(boolean enabled) {
        mDrawCircleHole = enabled;
    }

    public boolean isDrawCircleHoleEnabled() {
        return mDrawCircleHole;
    }

    /** Width in dp. */
    public void setLineWidth(float width) {
        // Kept as given; the library clamps the width to 0.2 to 10 dp and converts it to pixels.
        mLineWidth = width;
    }

    public float getLineWidth() {
        return mLineWidth;
    }

    public void setDrawFilled(boolean filled) {
        mDrawFilled = filled;
    }

    public boolean isDrawFilledEnabled() {
        return mDrawFilled;
    }

    /** Fill colour, drawn slightly transparent; a fill drawable, when set, wins. */
    public void setFillColor(int color) {
        mFillColor = color;
        mFillDrawable = null;
    }

    public int getFillColor() {
        return mFillColor;
    }

    /** Drawable stretched over the drawing area and cut to the area under the line. */
    public void setFillDrawable(Drawable drawable) {
        mFillDrawable = drawable;
    }

    public Drawable getFillDrawable() {
        return mFillDrawable;
    }

    /** Lines are always drawn solid here, so there is no dash to turn off. */
    public void disableDashedLine() {
    }
}
