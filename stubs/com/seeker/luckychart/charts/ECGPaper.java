/*
 * Stand-in for the chart library com.seeker.luckychart (not served by any registry): only the
 * members the app calls, drawing the data it is given.
 */
package com.seeker.luckychart.charts;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * ECG paper: 1 mm squares with a bolder line every 5 mm, traces at 25 mm/s and 10 mm/mV, 250
 * samples a second.
 */
public class ECGPaper {
    public static final int SAMPLES_PER_SECOND = 250;
    public static final float MM_PER_SECOND = 25f;
    public static final float MM_PER_MV = 10f;

    private final float pxPerMm;
    private final Paint thinPaint = new Paint();
    private final Paint boldPaint = new Paint();
    private final Paint tracePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ECGPaper(float pxPerMm) {
        this.pxPerMm = pxPerMm;
        thinPaint.setColor(Color.rgb(0xF8, 0xD0, 0xD0));
        thinPaint.setStrokeWidth(1);
        boldPaint.setColor(Color.rgb(0xF0, 0x90, 0x90));
        boldPaint.setStrokeWidth(2);
        tracePaint.setColor(Color.rgb(0x20, 0x20, 0x20));
        tracePaint.setStyle(Paint.Style.STROKE);
        tracePaint.setStrokeWidth(Math.max(2, pxPerMm / 4));
    }

    public float getPxPerMm() {
        return pxPerMm;
    }

    /**
     * Horizontal distance between two samples, in pixels.
     */
    public float pxPerSample() {
        return pxPerMm * MM_PER_SECOND / SAMPLES_PER_SECOND;
    }

    public void drawGrid(Canvas canvas, float left, float top, float right, float bottom) {
        int index = 0;
        for (float x = left; x <= right; x += pxPerMm, index++) {
            canvas.drawLine(x, top, x, bottom, index % 5 == 0 ? boldPaint : thinPaint);
        }
        index = 0;
        for (float y = top; y <= bottom; y += pxPerMm, index++) {
            canvas.drawLine(left, y, right, y, index % 5 == 0 ? boldPaint : thinPaint);
        }
    }

    /**
     * A 1 mV, 0.2 s calibration pulse starting at x on the base line.
     */
    public void drawCalibration(Canvas canvas, float x, float baseLine) {
        float high = baseLine - MM_PER_MV * pxPerMm;
        float width = 5 * pxPerMm;
        Path path = new Path();
        path.moveTo(x, baseLine);
        path.lineTo(x + pxPerMm, baseLine);
        path.lineTo(x + pxPerMm, high);
        path.lineTo(x + pxPerMm + width, high);
        path.lineTo(x + pxPerMm + width, baseLine);
        path.lineTo(x + 2 * pxPerMm + width, baseLine);
        canvas.drawPath(path, tracePaint);
    }

    /**
     * Draws millivolt samples from x on, about the base line.
     */
    public void drawTrace(Canvas canvas, float[] samples, int from, int count, float x, float baseLine) {
        if (count < 2) {
            return;
        }
        float step = pxPerSample();
        float pxPerMv = MM_PER_MV * pxPerMm;
        Path path = new Path();
        path.moveTo(x, baseLine - samples[from] * pxPerMv);
        for (int i = 1; i < count; i++) {
            path.lineTo(x + i * step, baseLine - samples[from + i] * pxPerMv);
        }
        canvas.drawPath(path, tracePaint);
    }
}
