/*
 * Small replacement for MPAndroidChart (com.github.mikephil.charting, 3.0.x API), written from
 * the app's calls; no registry serves the library.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.Paint;

import java.util.List;

/**
 * Entries drawn as candles: a wick from low to high and a body from open to close, coloured by
 * whether the value fell (open above close), rose or stayed the same.
 */
public class CandleDataSet extends DataSet<CandleEntry> {

    /**
     * Fixed default colours; in MPAndroidChart the shadow, decreasing, increasing and neutral
     * colours start unset, and the candles then take the data set's colour.
     */
    private int mShadowColor = Color.DKGRAY;
    private float mShadowWidth = 3f;
    private int mDecreasingColor = Color.RED;
    private Paint.Style mDecreasingPaintStyle = Paint.Style.FILL;
    private int mIncreasingColor = Color.GREEN;
    private Paint.Style mIncreasingPaintStyle = Paint.Style.STROKE;
    private int mNeutralColor = Color.GRAY;
    private float mBarSpace = 0.1f;

    public CandleDataSet(List<CandleEntry> values, String label) {
        super(values, label);
    }

    @Override
    protected float entryLow(CandleEntry e) {
        // Also counts open and close; MPAndroidChart takes only low and high for the y range.
        return Math.min(e.getLow(), Math.min(e.getOpen(), e.getClose()));
    }

    @Override
    protected float entryHigh(CandleEntry e) {
        return Math.max(e.getHigh(), Math.max(e.getOpen(), e.getClose()));
    }

    public void setShadowColor(int color) {
        mShadowColor = color;
    }

    public int getShadowColor() {
        return mShadowColor;
    }

    /** Wick width in dp. */
    public void setShadowWidth(float width) {
        mShadowWidth = width;
    }

    public float getShadowWidth() {
        return mShadowWidth;
    }

    public void setDecreasingColor(int color) {
        mDecreasingColor = color;
    }

    public int getDecreasingColor() {
        return mDecreasingColor;
    }

    public void setDecreasingPaintStyle(Paint.Style style) {
        mDecreasingPaintStyle = style;
    }

    public Paint.Style getDecreasingPaintStyle() {
        return mDecreasingPaintStyle;
    }

    public void setIncreasingColor(int color) {
        mIncreasingColor = color;
    }

    public int getIncreasingColor() {
        return mIncreasingColor;
    }

    public void setIncreasingPaintStyle(Paint.Style style) {
        mIncreasingPaintStyle = style;
    }

    public Paint.Style getIncreasingPaintStyle() {
        return mIncreasingPaintStyle;
    }

    public void setNeutralColor(int color) {
        mNeutralColor = color;
    }

    public int getNeutralColor() {
        return mNeutralColor;
    }

    /** Space left free on each side of a body, in x units (0 to 0.45). */
    public void setBarSpace(float space) {
        mBarSpace = Math.max(0f, Math.min(space, 0.45f));
    }

    public float getBarSpace() {
        return mBarSpace;
    }
}
