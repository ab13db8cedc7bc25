/*
 * Small replacement for MPAndroidChart (com.github.mikephil.charting, 3.0.x API), written from
 * the app's calls; no registry serves the library.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * Draws each data set as a line through its entries (straight or smooth), with the area under it
 * filled by a colour or a drawable when asked, and circles, icons and values at the points.
 */
public class LineChart extends Chart<LineData> {

    /**
     * The curve's smoothness is fixed here; MPAndroidChart reads it from the data set's cubic
     * intensity, which is 0.2 by default.
     */
    private static final float CUBIC_INTENSITY = 0.2f;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Pixel positions of the first count entries, as x0, y0, x1, y1, ... */
    private float[] points(LineDataSet set, int count) {
        float[] pts = new float[count * 2];
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            pts[2 * i] = xPx(e.getX());
            pts[2 * i + 1] = yPx(e.getY() * mPhaseY, set.getAxisDependency());
        }
        return pts;
    }

    private Path linePath(LineDataSet set, float[] pts, int count) {
        Path path = new Path();
        path.moveTo(pts[0], pts[1]);
        for (int j = 1; j < count; j++) {
            if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                int pp = Math.max(j - 2, 0);
                int p = j - 1;
                int n = Math.min(j + 1, count - 1);
                float prevDx = (pts[2 * j] - pts[2 * pp]) * CUBIC_INTENSITY;
                float prevDy = (pts[2 * j + 1] - pts[2 * pp + 1]) * CUBIC_INTENSITY;
                float curDx = (pts[2 * n] - pts[2 * p]) * CUBIC_INTENSITY;
                float curDy = (pts[2 * n + 1] - pts[2 * p + 1]) * CUBIC_INTENSITY;
                path.cubicTo(pts[2 * p] + prevDx, pts[2 * p + 1] + prevDy,
                        pts[2 * j] - curDx, pts[2 * j + 1] - curDy,
                        pts[2 * j], pts[2 * j + 1]);
            } else {
                // Every mode other than CUBIC_BEZIER gets straight segments here; MPAndroidChart
                // draws steps for STEPPED and curves with horizontal tangents for
                // HORIZONTAL_BEZIER.
                path.lineTo(pts[2 * j], pts[2 * j + 1]);
            }
        }
        return path;
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (ILineDataSet iSet : mData.getDataSets()) {
            LineDataSet set = (LineDataSet) iSet;
            int count = visibleCount(set);
            if (count < 2) continue;
            float[] pts = points(set, count);
            Path line = linePath(set, pts, count);
            if (set.isDrawFilledEnabled()) {
                // The fill goes down to zero, or to the nearest edge when zero is not shown.
                YAxis axis = axis(set.getAxisDependency());
                float base = Math.max(axis.mAxisMinimum, Math.min(0f, axis.mAxisMaximum));
                float baseY = yPx(base, set.getAxisDependency());
                Path fill = new Path(line);
                fill.lineTo(pts[2 * (count - 1)], baseY);
                fill.lineTo(pts[0], baseY);
                fill.close();
                Drawable drawable = set.getFillDrawable();
                if (drawable != null) {
                    int save = canvas.save();
                    canvas.clipPath(fill);
                    drawable.setBounds((int) mContent.left, (int) mContent.top,
                            (int) mContent.right, (int) mContent.bottom);
                    drawable.draw(canvas);
                    canvas.restoreToCount(save);
                } else {
                    mPaint.setStyle(Paint.Style.FILL);
                    mPaint.setColor(set.getFillColor());
                    // The fill alpha is fixed; MPAndroidChart uses the set's fill alpha, which is
                    // 85 by default.
                    mPaint.setAlpha(85);
                    canvas.drawPath(fill, mPaint);
                }
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(set.getColor());
            mPaint.setStrokeWidth(dp(set.getLineWidth()));
            canvas.drawPath(line, mPaint);
        }
    }

    @Override
    protected void drawExtras(Canvas canvas) {
        for (ILineDataSet iSet : mData.getDataSets()) {
            LineDataSet set = (LineDataSet) iSet;
            int count = visibleCount(set);
            if (count == 0) continue;
            float[] pts = points(set, count);
            float radius = dp(set.getCircleRadius());
            float hole = dp(set.getCircleHoleRadius());
            boolean values = set.isDrawValuesEnabled() && set.getEntryCount() < mMaxVisibleCount;
            for (int i = 0; i < count; i++) {
                float x = pts[2 * i];
                float y = pts[2 * i + 1];
                if (set.isDrawCirclesEnabled()) {
                    mPaint.setStyle(Paint.Style.FILL);
                    mPaint.setColor(set.getCircleColor());
                    canvas.drawCircle(x, y, radius, mPaint);
                    if (set.isDrawCircleHoleEnabled() && hole < radius) {
                        // The hole is always white here; MPAndroidChart uses the set's circle hole
                        // colour, which is white by default.
                        mPaint.setColor(Color.WHITE);
                        canvas.drawCircle(x, y, hole, mPaint);
                    }
                }
                Entry e = set.getEntryForIndex(i);
                if (set.isDrawIconsEnabled()) {
                    drawIcon(canvas, e, x, y);
                }
                if (values) {
                    float above = set.isDrawCirclesEnabled() ? radius : 0f;
                    drawValueText(canvas, set, e.getY(), x, y - above - dp(4));
                }
            }
        }
    }
}
