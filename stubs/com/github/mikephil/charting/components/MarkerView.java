/*
 * Small replacement for MPAndroidChart (com.github.mikephil.charting, 3.0.x API), written from
 * the app's calls; no registry serves the library.
 */
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import java.lang.ref.WeakReference;

/**
 * A layout drawn by the chart next to the selected value. Subclasses fill their views in
 * refreshContent(); the chart then measures the marker and draws it with its top-left corner at
 * the value, moved back inside the chart set with setChartView() where it would stick out.
 */
public class MarkerView extends RelativeLayout {

    private WeakReference<Chart> mChart;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    public void setChartView(Chart chart) {
        mChart = new WeakReference<>(chart);
    }

    public Chart getChartView() {
        return mChart == null ? null : mChart.get();
    }

    /** Called with the selected entry before each drawing. */
    public void refreshContent(Entry e, Highlight highlight) {
    }

    /** Measures, lays out and draws the marker at the given point of the chart's canvas. */
    public void draw(Canvas canvas, float posX, float posY) {
        // Measured and laid out on every draw; MPAndroidChart does this in refreshContent(), which
        // is empty here, and also adds the marker's offset, which this stub lacks.
        int spec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        measure(spec, spec);
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
        float x = posX;
        float y = posY;
        Chart chart = getChartView();
        if (chart != null) {
            if (x + getWidth() > chart.getWidth()) x = chart.getWidth() - getWidth();
            if (y + getHeight() > chart.getHeight()) y = chart.getHeight() - getHeight();
            if (x < 0) x = 0;
            if (y < 0) y = 0;
        }
        int count = canvas.save();
        canvas.translate(x, y);
        draw(canvas);
        canvas.restoreToCount(count);
    }
}
