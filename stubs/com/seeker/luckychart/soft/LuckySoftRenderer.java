/*
 * Stand-in for the chart library com.seeker.luckychart (not served by any registry): only the
 * members the app calls, drawing the data it is given.
 */
package com.seeker.luckychart.soft;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.seeker.luckychart.charts.ECGPaper;
import com.seeker.luckychart.model.ECGPointValue;

/**
 * Draws a whole ECG recording off screen into a bitmap: ECG paper with the trace in rows of five
 * seconds, each row starting with a 1 mV calibration pulse.
 */
public class LuckySoftRenderer {
    private static final int SECONDS_PER_ROW = 5;
    private static final float ROW_HEIGHT_MM = 25;
    private static final float LEFT_MM = 10;

    private final ECGPointValue[] values;
    private final ECGPaper paper;

    private LuckySoftRenderer(Context context, ECGPointValue[] values) {
        this.values = values == null ? new ECGPointValue[0] : values;
        paper = new ECGPaper(context.getResources().getDisplayMetrics().density * 160f / 25.4f);
    }

    public static LuckySoftRenderer instantiate(Context context, ECGPointValue[] values) {
        return new LuckySoftRenderer(context, values);
    }

    public Bitmap startRender() {
        int perRow = SECONDS_PER_ROW * ECGPaper.SAMPLES_PER_SECOND;
        int rows = Math.max(1, (values.length + perRow - 1) / perRow);
        float mm = paper.getPxPerMm();
        int width = (int) ((LEFT_MM + SECONDS_PER_ROW * ECGPaper.MM_PER_SECOND + 2) * mm);
        int height = (int) (rows * ROW_HEIGHT_MM * mm);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        paper.drawGrid(canvas, 0, 0, width, height);
        float[] samples = new float[values.length];
        for (int i = 0; i < values.length; i++) {
            samples[i] = values[i] == null ? 0 : values[i].getCoorY();
        }
        for (int row = 0; row < rows; row++) {
            float baseLine = (row + 0.65f) * ROW_HEIGHT_MM * mm;
            paper.drawCalibration(canvas, mm, baseLine);
            int from = row * perRow;
            int count = Math.min(perRow, samples.length - from);
            paper.drawTrace(canvas, samples, from, count, LEFT_MM * mm, baseLine);
        }
        return bitmap;
    }
}
