/*
 * Draws from one stored value. setProgress stores it, clamped at 0, and invalidates the view.
 * onDraw fits a circle into the padded area, draws the full pale track, then draws the coloured
 * arc whose sweep is the progress share of 360 degrees, capped at MAX.
 */
package xfkj.fitpro.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise from the top with a progress of 0 to 100 (health index, share of
 * the step target). Larger values show a full ring. Square, 120dp when wrap_content.
 */
public class CircleProgress extends View {
    private static final int DEFAULT_SIZE_DP = 120;
    private static final int STROKE_DP = 8;
    private static final int MAX = 100;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private int mProgress;
    private int mBackgroundColor = Color.parseColor("#1F000000");
    private int mProgressColor = Color.parseColor("#FF9704");

    public CircleProgress(Context context) {
        this(context, null);
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(STROKE_DP * getResources().getDisplayMetrics().density);
    }

    /**
     * Progress in percent; values below 0 count as 0.
     */
    public void setProgress(int progress) {
        // Only the lower bound is enforced here; values above 100 are kept and capped in onDraw.
        mProgress = Math.max(0, progress);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (DEFAULT_SIZE_DP * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = mPaint.getStrokeWidth();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // One stroke width is taken off so the stroke, centred on the circle, stays inside the
        // padded area; nothing is drawn when that leaves no room.
        float diameter = Math.min(width, height) - stroke;
        if (diameter <= 0) {
            return;
        }
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        mOval.set(cx - diameter / 2f, cy - diameter / 2f, cx + diameter / 2f, cy + diameter / 2f);
        mPaint.setColor(mBackgroundColor);
        canvas.drawArc(mOval, 0, 360, false, mPaint);
        if (mProgress > 0) {
            mPaint.setColor(mProgressColor);
            // Starting at -90 puts the start at 12 o'clock, and 360f keeps the division in floats:
            // progress 45 sweeps 360 * 45 / 100 = 162 degrees, while 150 is capped to 100, a full
            // ring.
            canvas.drawArc(mOval, -90, 360f * Math.min(mProgress, MAX) / MAX, false, mPaint);
        }
    }
}
