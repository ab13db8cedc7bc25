/*
 * Draws ripples with a Runnable that re-posts itself rather than with an animator. While running,
 * mFrame records a start time in mWaveStarts every WAVE_INTERVAL and re-posts itself every
 * FRAME_MILLIS. onDraw turns each start time into a radius and an alpha from its age, and drops
 * circles older than mDuration. stop clears the list and removes the Runnable, which ends the
 * loop.
 */
package xfkj.fitpro.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Ripples of the SpO2 screen: while started, a new circle leaves the centre every half second and
 * grows from the initial radius to the edge of the view during the duration, fading out.
 */
public class WaveView extends View {
    /**
     * A new circle every 500 ms. With the default 2000 ms duration, about four circles are on
     * screen at once.
     */
    private static final long WAVE_INTERVAL = 500;
    /**
     * About 60 frames per second.
     */
    private static final long FRAME_MILLIS = 16;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Start times in uptime milliseconds, oldest first. onDraw removes each one once it is a full
     * duration old.
     */
    private final List<Long> mWaveStarts = new ArrayList<>();
    private long mDuration = 2000;
    /**
     * Radius in pixels at age zero. At 0 each circle grows from a point.
     */
    private float mInitialRadius;
    private Interpolator mInterpolator = new LinearInterpolator();
    private boolean mRunning;
    /**
     * Uptime of the newest circle. start() resets it to 0, so the first frame adds a circle at
     * once.
     */
    private long mLastCreated;

    private final Runnable mFrame = new Runnable() {
        @Override
        public void run() {
            if (mRunning) {
                long now = SystemClock.uptimeMillis();
                // Frames come about every 16 ms, so a circle is added at the first frame at least
                // 500 ms after the previous one. The gaps are 500 ms rounded up to a frame.
                if (now - mLastCreated >= WAVE_INTERVAL) {
                    mWaveStarts.add(now);
                    mLastCreated = now;
                }
            }
            // Redraws on every frame even when no circle is added, because existing circles keep
            // growing.
            invalidate();
            if (mRunning || !mWaveStarts.isEmpty()) {
                postDelayed(this, FRAME_MILLIS);
            }
        }
    };

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.RED);
    }

    /**
     * Time a circle takes to reach the edge, in milliseconds.
     */
    public void setDuration(long duration) {
        // Read on every draw, so a new value also changes circles already on screen.
        mDuration = duration;
    }

    public void setStyle(Paint.Style style) {
        // STROKE draws rings and FILL draws solid discs.
        mPaint.setStyle(style);
    }

    public void setColor(int color) {
        // The alpha of this colour is the peak that each circle fades from.
        mPaint.setColor(color);
    }

    public void setInterpolator(Interpolator interpolator) {
        // Maps age to both growth and fade.
        mInterpolator = interpolator;
    }

    public void setInitialRadius(float radius) {
        mInitialRadius = radius;
    }

    public void start() {
        if (!mRunning) {
            mRunning = true;
            mLastCreated = 0;
            // Drops any frame still queued, so only one loop runs.
            removeCallbacks(mFrame);
            post(mFrame);
        }
    }

    /**
     * Stops and clears the circles at once.
     */
    public void stop() {
        mRunning = false;
        mWaveStarts.clear();
        removeCallbacks(mFrame);
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Ends the frame loop when the view leaves the window, so the Runnable stops posting.
        stop();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The edge is half the shorter side, so a 400x300 view gives 150.
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        int alpha = Color.alpha(mPaint.getColor());
        long now = SystemClock.uptimeMillis();
        Iterator<Long> iterator = mWaveStarts.iterator();
        while (iterator.hasNext()) {
            // Example: duration 2000 and age 500 give 0.25. With the linear interpolator the
            // radius is a quarter of the way from the initial radius to the edge, and the alpha is
            // 75% of the colour's.
            float fraction = (now - iterator.next()) / (float) mDuration;
            if (fraction >= 1f) {
                iterator.remove();
                continue;
            }
            float value = mInterpolator.getInterpolation(fraction);
            float radius = mInitialRadius + (maxRadius - mInitialRadius) * value;
            mPaint.setAlpha((int) (alpha * (1f - value)));
            canvas.drawCircle(cx, cy, radius, mPaint);
        }
        mPaint.setAlpha(alpha);
    }
}
