/*
 * Small replacement for MPAndroidChart (com.github.mikephil.charting, 3.0.x API), written from
 * the app's calls; no registry serves the library.
 */
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

/**
 * One point of a chart: x and y, an optional object the app attaches, and an optional icon drawn
 * at the point.
 */
public class Entry {

    /**
     * x is fixed at construction here; the library's Entry also has setX to change it.
     */
    private final float mX;
    private float mY;
    private Object mData;
    private Drawable mIcon;

    public Entry(float x, float y) {
        mX = x;
        mY = y;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }

    public void setY(float y) {
        mY = y;
    }

    public Object getData() {
        return mData;
    }

    public void setData(Object data) {
        mData = data;
    }

    public Drawable getIcon() {
        return mIcon;
    }

    /** Null removes the icon. */
    public void setIcon(Drawable icon) {
        mIcon = icon;
    }
}
