/*
 * Small replacement for MPAndroidChart (com.github.mikephil.charting, 3.0.x API), written from
 * the app's calls; no registry serves the library.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;

/**
 * Draws each entry as a candle: a wick from low to high in the shadow colour, and a body from open
 * to close in the falling, rising or neutral colour and paint style of its data set.
 */
public class CandleStickChart extends Chart<CandleData> {

    public CandleStickChart(Context context) {
        super(context);
    }

    public CandleStickChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float getXPadding() {
        return 0.5f;
    }

    @Override
    protected float entryLow(Entry e) {
        CandleEntry c = (CandleEntry) e;
        // Open and close count too; MPAndroidChart's candle data set takes its range from low and
        // high only.
        return Math.min(c.getLow(), Math.min(c.getOpen(), c.getClose()));
    }

    @Override
    protected float entryHigh(Entry e) {
        CandleEntry c = (CandleEntry) e;
        return Math.max(c.getHigh(), Math.max(c.getOpen(), c.getClose()));
    }

    /**
     * No value texts are drawn for candles here; MPAndroidChart writes each candle's high when the
     * set's values are enabled.
     */
    @Override
    protected void drawData(Canvas canvas) {
        for (CandleDataSet set : mData.getDataSets()) {
            int count = visibleCount(set);
            float space = set.getBarSpace();
            for (int i = 0; i < count; i++) {
                CandleEntry e = set.getEntryForIndex(i);
                float x = xPx(e.getX());
                float high = yPx(e.getHigh() * mPhaseY, set.getAxisDependency());
                float low = yPx(e.getLow() * mPhaseY, set.getAxisDependency());
                float open = yPx(e.getOpen() * mPhaseY, set.getAxisDependency());
                float close = yPx(e.getClose() * mPhaseY, set.getAxisDependency());

                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(dp(set.getShadowWidth()));
                mPaint.setColor(set.getShadowColor());
                canvas.drawLine(x, high, x, low, mPaint);

                float left = xPx(e.getX() - 0.5f + space);
                float right = xPx(e.getX() + 0.5f - space);
                mPaint.setStrokeWidth(dp(1));
                if (e.getOpen() > e.getClose()) {
                    mPaint.setColor(set.getDecreasingColor());
                    mPaint.setStyle(set.getDecreasingPaintStyle());
                    canvas.drawRect(left, open, right, close, mPaint);
                } else if (e.getOpen() < e.getClose()) {
                    mPaint.setColor(set.getIncreasingColor());
                    mPaint.setStyle(set.getIncreasingPaintStyle());
                    canvas.drawRect(left, close, right, open, mPaint);
                } else {
                    mPaint.setColor(set.getNeutralColor());
                    canvas.drawLine(left, open, right, open, mPaint);
                }
            }
        }
    }
}
