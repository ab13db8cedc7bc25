/*
 * Small replacement for MPAndroidChart (com.github.mikephil.charting, 3.0.x API), written from
 * the app's calls; no registry serves the library.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * Draws each entry as a bar from zero to its value, the data's bar width wide and centred on its
 * x. A selected bar is tinted with the highlight colour.
 */
public class BarChart extends Chart<BarData> {

    private boolean mDrawBarShadow = false;
    private boolean mDrawValueAboveBar = true;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** On: a grey bar the full height of the drawing area stands behind each bar. */
    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    /** On: value texts go above the bars, otherwise just inside their tops. */
    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    @Override
    protected float getXPadding() {
        return mData.getBarWidth() / 2f;
    }

    private float[] barRect(BarDataSet set, Entry e) {
        float half = mData.getBarWidth() / 2f;
        float y = e.getY() * mPhaseY;
        return new float[]{xPx(e.getX() - half), yPx(Math.max(y, 0f), set.getAxisDependency()),
                xPx(e.getX() + half), yPx(Math.min(y, 0f), set.getAxisDependency())};
    }

    @Override
    protected void drawData(Canvas canvas) {
        mPaint.setStyle(Paint.Style.FILL);
        for (IBarDataSet iSet : mData.getDataSets()) {
            BarDataSet set = (BarDataSet) iSet;
            int count = visibleCount(set);
            for (int i = 0; i < count; i++) {
                float[] r = barRect(set, set.getEntryForIndex(i));
                if (mDrawBarShadow) {
                    // The shadow grey is fixed here; MPAndroidChart takes it from the data set's
                    // bar shadow colour, which defaults to this grey.
                    mPaint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(r[0], mContent.top, r[2], mContent.bottom, mPaint);
                }
                // Every bar takes the set's first colour; MPAndroidChart steps through the set's
                // colours bar by bar.
                mPaint.setColor(set.getColor());
                canvas.drawRect(r[0], r[1], r[2], r[3], mPaint);
            }
        }
    }

    @Override
    protected void drawExtras(Canvas canvas) {
        for (IBarDataSet iSet : mData.getDataSets()) {
            BarDataSet set = (BarDataSet) iSet;
            if (!set.isDrawValuesEnabled() || set.getEntryCount() >= mMaxVisibleCount) continue;
            int count = visibleCount(set);
            for (int i = 0; i < count; i++) {
                BarEntry e = set.getEntryForIndex(i);
                float[] r = barRect(set, e);
                float y = mDrawValueAboveBar ? r[1] - dp(4) : r[1] + dp(set.getValueTextSize()) + dp(2);
                drawValueText(canvas, set, e.getY(), (r[0] + r[2]) / 2f, y);
            }
        }
    }

    @Override
    protected void drawHighlight(Canvas canvas, DataSet<?> set, Entry e) {
        float[] r = barRect((BarDataSet) set, e);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(set.getHighLightColor());
        // The alpha is fixed; MPAndroidChart uses the set's highlight alpha, which is 120 by
        // default.
        mPaint.setAlpha(120);
        canvas.drawRect(r[0], r[1], r[2], r[3], mPaint);
    }
}
