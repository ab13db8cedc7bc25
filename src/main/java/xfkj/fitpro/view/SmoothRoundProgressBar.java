/*
 * Draws progress as a ring instead of a bar and animates the value it shows. Every setProgress
 * path ends in glideToProgress, which on the main thread starts a ValueAnimator from
 * mShownProgress to getProgress(). Each frame stores the new value in mShownProgress and
 * invalidates, and onDraw maps mShownProgress over min..max to a sweep angle. onDetachedFromWindow
 * snaps mShownProgress to the real progress, so the ring is correct when it is shown again.
 */
package xfkj.fitpro.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;

/**
 * Round progress bar: a ring filled clockwise from the top to progress / max. A new progress is
 * not jumped to; the ring glides there. It is a determinate ProgressBar, so setProgress, setMax
 * and android:progress / android:max work as usual; the colours come from android:progressTint
 * and android:progressBackgroundTint, else from the theme's accent colour.
 */
public class SmoothRoundProgressBar extends ProgressBar {
    /**
     * Size of the ring for wrap_content, in dp. onMeasure scales it by density, so at density 3 it
     * is 360 px plus padding.
     */
    private static final int DEFAULT_SIZE_DP = 120;
    /**
     * Ring thickness in dp, 24 px at density 3. The stroke is centred on the oval, which is why
     * onDraw subtracts one full stroke from the diameter.
     */
    private static final int STROKE_DP = 8;
    private static final long ANIMATION_MS = 600;

    /**
     * One paint serves both arcs. onDraw sets its colour before each drawArc.
     */
    private final Paint mPaint;
    /**
     * The ring's bounds, reused and reset on every draw so drawing allocates nothing.
     */
    private final RectF mOval;
    /**
     * The running glide, if any. It is cancelled before a new one starts, so two animators never
     * write mShownProgress at the same time.
     */
    private ValueAnimator mAnimator;
    // The progress the ring shows, in progress units; it follows getProgress() over ANIMATION_MS.
    private float mShownProgress;
    // False while ProgressBar's constructor runs, which already calls setProgress.
    private boolean mReady;

    public SmoothRoundProgressBar(Context context) {
        this(context, null);
    }

    public SmoothRoundProgressBar(Context context, AttributeSet attrs) {
        // The horizontal style is the determinate one; the default style only spins.
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        // Without a progress drawable every progress change invalidates the view, which draws the
        // ring itself.
        setProgressDrawable(null);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(STROKE_DP * getResources().getDisplayMetrics().density);
        mOval = new RectF();
        // Starts at the progress the XML set, so the first draw shows that value instead of
        // gliding up from 0.
        mShownProgress = getProgress();
        // From here on, every setProgress glides.
        mReady = true;
    }

    @Override
    public synchronized void setProgress(int progress) {
        // ProgressBar stores the value clamped to its range, so the getProgress() read in
        // glideToProgress is the clamped target.
        super.setProgress(progress);
        glideToProgress();
    }

    @Override
    public void setProgress(int progress, boolean animate) {
        super.setProgress(progress, animate);
        // The glide is the same whatever the animate flag says.
        glideToProgress();
    }

    private void glideToProgress() {
        if (!mReady) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // ProgressBar accepts progress from any thread; animators run on the main thread.
            post(new Runnable() {
                @Override
                public void run() {
                    // The re-run reads getProgress() again on the main thread, so several posted
                    // calls all end at the latest value.
                    glideToProgress();
                }
            });
            return;
        }
        float target = getProgress();
        if (mAnimator != null) {
            // Cancelling leaves mShownProgress at the last frame's value. The new glide therefore
            // starts where the ring is, not where the old glide was heading.
            mAnimator.cancel();
        }
        // Setting the progress the ring already shows ends here, without a new animation.
        if (target == mShownProgress) {
            return;
        }
        // Example: the ring shows 20 and setProgress(80) is called. It glides from 20 to 80 over
        // 600 ms and slows down toward the end.
        mAnimator = ValueAnimator.ofFloat(mShownProgress, target);
        mAnimator.setDuration(ANIMATION_MS);
        mAnimator.setInterpolator(new DecelerateInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // ofFloat produces a Float, which is unboxed here.
                mShownProgress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) {
            // A cancelled glide would leave the ring part-way, so the shown value jumps to the
            // real progress.
            mAnimator.cancel();
            mShownProgress = getProgress();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A square of DEFAULT_SIZE_DP when wrap_content; ProgressBar's own measure would use the
        // horizontal style's bar height.
        int size = (int) (DEFAULT_SIZE_DP * getResources().getDisplayMetrics().density);
        // resolveSize takes the smaller of this size and an AT_MOST limit, and takes an EXACTLY
        // spec as it is.
        int width = resolveSize(size + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        float stroke = mPaint.getStrokeWidth();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Example: 360x360 px of content with a 24 px stroke gives a 336 px oval, keeping half a
        // stroke inside each edge.
        float diameter = Math.min(width, height) - stroke;
        // When the view is no bigger than the stroke, nothing is drawn, not even the background
        // ring.
        if (diameter <= 0) {
            return;
        }
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        mOval.set(cx - diameter / 2f, cy - diameter / 2f, cx + diameter / 2f, cy + diameter / 2f);

        // Colours are looked up on every draw, so tint and drawable-state changes show on the next
        // frame.
        int progressColor = colorOf(getProgressTintList(), accentColor());
        mPaint.setColor(colorOf(getProgressBackgroundTintList(),
                (progressColor & 0x00FFFFFF) | 0x33000000));
        canvas.drawArc(mOval, 0, 360, false, mPaint);

        int range = getMax() - getMinCompat();
        // A range of zero or less would divide by zero, so only the background ring is drawn.
        if (range <= 0) {
            return;
        }
        // Example: min 0, max 200, shown 50 gives 0.25 and a 90° sweep, from -90 (top) clockwise
        // to 0 (right). The clamp keeps a value that is out of range from drawing more than a full
        // circle.
        float fraction = (mShownProgress - getMinCompat()) / range;
        fraction = Math.max(0f, Math.min(1f, fraction));
        if (fraction > 0f) {
            mPaint.setColor(progressColor);
            canvas.drawArc(mOval, -90, 360 * fraction, false, mPaint);
        }
    }

    private int getMinCompat() {
        // getMin exists from API 26; before that the range starts at 0.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? getMin() : 0;
    }

    private int colorOf(ColorStateList list, int fallback) {
        // Picks the colour for the current drawable state, such as disabled, falling back to the
        // list's default. Without a tint list it returns the fallback.
        return list != null ? list.getColorForState(getDrawableState(), list.getDefaultColor())
                : fallback;
    }

    private int accentColor() {
        TypedValue value = new TypedValue();
        // Only a value in the colour-integer range can be used directly. An attribute that
        // resolves to any other type, such as a colour file, falls back.
        if (getContext().getTheme().resolveAttribute(android.R.attr.colorAccent, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT
                && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        // Fixed fallback colour for when the theme gives no colour accent.
        return 0xFF4FEAAC;
    }
}
