/*
 * Small replacement for MPAndroidChart (com.github.mikephil.charting, 3.0.x API), written from
 * the app's calls; no registry serves the library.
 */
package com.github.mikephil.charting.components;

import android.graphics.Color;

/**
 * Settings shared by the parts of a chart: on/off, text size and colour, and vertical offset.
 */
public abstract class ComponentBase {

    protected boolean mEnabled = true;
    protected float mYOffset = 5f;
    protected float mTextSize = 10f;
    protected int mTextColor = Color.BLACK;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    /** Offset in dp of the texts from the drawing area; negative pulls them towards it. */
    public void setYOffset(float yOffset) {
        mYOffset = yOffset;
    }

    public float getYOffset() {
        return mYOffset;
    }

    /** Text size in dp. */
    public void setTextSize(float size) {
        // Stored as given, with no clamping; MPAndroidChart clamps to 6 to 24 dp and stores
        // pixels.
        mTextSize = size;
    }

    public float getTextSize() {
        return mTextSize;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public int getTextColor() {
        return mTextColor;
    }
}
