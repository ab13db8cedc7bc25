/*
 * Stand-in for the chart library com.seeker.luckychart (not served by any registry): only the
 * members the app calls, drawing the data it is given.
 */
package com.seeker.luckychart.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.seeker.luckychart.model.ECGChartData;
import com.seeker.luckychart.model.ECGPointValue;
import com.seeker.luckychart.strategy.ECGRenderStrategy;

/**
 * A live ECG strip on ECG paper. While resumed it asks its FrameRenderCallback for the next
 * samples about every 16 ms (updatePointsToRender), keeps the latest samples of each line that fit
 * the width and draws them with the newest at the right edge.
 */
public class ECGChartView extends View {
    private static final long FRAME_MILLIS = 16;
    private static final float LINE_HEIGHT_MM = 30;

    /**
     * Asked for the samples of the next frame.
     */
    public interface FrameRenderCallback {
        void onPrepareNextFrame(ECGChartView chart);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ECGPaper paper;
    private ECGRenderStrategy renderStrategy = new ECGRenderStrategy(1);
    private ECGChartData chartData;
    private FrameRenderCallback frameRenderCallback;
    private boolean drawGrid = true;
    private boolean drawCalibration = true;
    private boolean running;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            if (frameRenderCallback != null) {
                frameRenderCallback.onPrepareNextFrame(ECGChartView.this);
            }
            handler.postDelayed(this, FRAME_MILLIS);
        }
    };

    public ECGChartView(Context context) {
        this(context, null);
    }

    public ECGChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paper = new ECGPaper(getResources().getDisplayMetrics().density * 160f / 25.4f);
        setBackgroundColor(Color.WHITE);
    }

    /**
     * Sets up empty data for one line, with or without the paper grid and the 1 mV calibration
     * pulse.
     */
    public void initDefaultChartData(boolean drawGrid, boolean drawCalibration) {
        this.drawGrid = drawGrid;
        this.drawCalibration = drawCalibration;
        renderStrategy = new ECGRenderStrategy(1);
        chartData = new ECGChartData(renderStrategy.getEcgLineCount(), capacity());
        invalidate();
    }

    private int capacity() {
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        return Math.max(2, (int) (width / paper.pxPerSample()) + 1);
    }

    public ECGChartData getChartData() {
        return chartData;
    }

    public ECGRenderStrategy getECGRenderStrategy() {
        return renderStrategy;
    }

    public void setFrameRenderCallback(FrameRenderCallback callback) {
        frameRenderCallback = callback;
    }

    /**
     * Adds samples to each line (index = line) and redraws.
     */
    public void updatePointsToRender(ECGPointValue[][] points) {
        if (chartData == null || points == null) {
            return;
        }
        for (int line = 0; line < points.length; line++) {
            chartData.append(line, points[line]);
        }
        invalidate();
    }

    public void onResume() {
        if (!running) {
            running = true;
            handler.postDelayed(frame, FRAME_MILLIS);
        }
    }

    public void onPause() {
        running = false;
        handler.removeCallbacks(frame);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        onPause();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (chartData != null && chartData.getCapacity() != capacity()) {
            ECGChartData resized = new ECGChartData(chartData.getLineCount(), capacity());
            for (int line = 0; line < chartData.getLineCount(); line++) {
                int count = chartData.getCount(line);
                ECGPointValue[] old = new ECGPointValue[count];
                for (int i = 0; i < count; i++) {
                    old[i] = new ECGPointValue(chartData.getSample(line, i));
                }
                resized.append(line, old);
            }
            chartData = resized;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawGrid) {
            paper.drawGrid(canvas, 0, 0, getWidth(), getHeight());
        }
        if (chartData == null) {
            return;
        }
        int lines = chartData.getLineCount();
        float lineHeight = Math.min(getHeight() / (float) lines, LINE_HEIGHT_MM * paper.getPxPerMm());
        for (int line = 0; line < lines; line++) {
            float baseLine = lineHeight * (line + 0.6f);
            if (drawCalibration) {
                paper.drawCalibration(canvas, 0, baseLine);
            }
            int count = chartData.getCount(line);
            float[] samples = new float[count];
            for (int i = 0; i < count; i++) {
                samples[i] = chartData.getSample(line, i);
            }
            float x = getWidth() - (count - 1) * paper.pxPerSample();
            paper.drawTrace(canvas, samples, 0, count, x, baseLine);
        }
    }
}
