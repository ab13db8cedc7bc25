/*
 * Animates the ring through one shared value. startAnim creates a repeating linear ValueAnimator
 * whose updates write mFraction and invalidate the view, and onDraw reads mFraction to size the
 * bright arc over the pale full arc. stopAnim cancels and drops the animator and resets mFraction
 * to 0. onDetachedFromWindow calls stopAnim, so the animator stops once the view leaves its
 * window.
 */
package xfkj.fitpro.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * The open ring of the heart-rate screen (240 degrees, gap at the bottom). While a measurement
 * runs (startAnim) a bright arc fills it again and again, once a second and a half; stopAnim
 * leaves the empty ring. Square, 200dp when wrap_content.
 */
public class ArcProgressBar2 extends View {
    private static final int DEFAULT_SIZE_DP = 200;
    private static final int STROKE_DP = 10;
    /**
     * Canvas angles run clockwise from 3 o'clock, so 150 degrees is at the lower left; a
     * 240-degree sweep ends at 30 degrees, lower right, leaving a 120-degree gap at the bottom.
     */
    private static final float START_ANGLE = 150;
    private static final float SWEEP_ANGLE = 240;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private final int mBackgroundColor = Color.parseColor("#FDDDD4");
    private final int mProgressColor = Color.parseColor("#F84417");
    private ValueAnimator mAnimator;
    private float mFraction;

    public ArcProgressBar2(Context context) {
        this(context, null);
    }

    public ArcProgressBar2(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(STROKE_DP * getResources().getDisplayMetrics().density);
    }

    public void startAnim() {
        // A running animator is kept as it is, so a second startAnim does not restart the fill
        // from zero.
        if (mAnimator != null && mAnimator.isRunning()) {
            return;
        }
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(1500);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(animation -> {
            // Each repeat runs from 0 to 1 over 1500 ms, so 750 ms into a repeat, half of the 240
            // degrees (120) is bright.
            mFraction = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    public void stopAnim() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        mFraction = 0;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnim();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (DEFAULT_SIZE_DP * getResources().getDisplayMetrics().density);
        // resolveSize uses the default only for wrap_content: an exact size wins, and an AT_MOST
        // limit below the default caps it.
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = mPaint.getStrokeWidth();
        // One full stroke width is taken off so that half the stroke on each side stays inside the
        // view: a 600 px view with a 30 px stroke gives a 570 px circle.
        float diameter = Math.min(getWidth(), getHeight()) - stroke;
        if (diameter <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        mOval.set(cx - diameter / 2f, cy - diameter / 2f, cx + diameter / 2f, cy + diameter / 2f);
        mPaint.setColor(mBackgroundColor);
        canvas.drawArc(mOval, START_ANGLE, SWEEP_ANGLE, false, mPaint);
        // Skipped at 0, so after stopAnim only the pale ring is drawn.
        if (mFraction > 0) {
            mPaint.setColor(mProgressColor);
            canvas.drawArc(mOval, START_ANGLE, SWEEP_ANGLE * mFraction, false, mPaint);
        }
    }
}
