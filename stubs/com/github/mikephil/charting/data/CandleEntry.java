/*
 * Small replacement for MPAndroidChart (com.github.mikephil.charting, 3.0.x API), written from
 * the app's calls; no registry serves the library.
 */
package com.github.mikephil.charting.data;

/**
 * One candle: the wick runs from low to high, the body from open to close. Its y is the middle of
 * the wick.
 */
public class CandleEntry extends Entry {

    private final float mHigh;
    private final float mLow;
    private final float mOpen;
    private final float mClose;

    public CandleEntry(float x, float shadowH, float shadowL, float open, float close) {
        super(x, (shadowH + shadowL) / 2f);
        mHigh = shadowH;
        mLow = shadowL;
        mOpen = open;
        mClose = close;
    }

    public float getHigh() {
        return mHigh;
    }

    public float getLow() {
        return mLow;
    }

    public float getOpen() {
        return mOpen;
    }

    public float getClose() {
        return mClose;
    }
}
