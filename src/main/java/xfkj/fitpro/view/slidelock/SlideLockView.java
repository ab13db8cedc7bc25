/*
 * Keeps the knob's position in mOffset and draws everything from it. The track fills the padded
 * area, the knob is a circle as tall as the track, and the hint fades as the knob moves right. A
 * drag starts only on the knob and moves with the finger; on release the knob either locks at the
 * end or goes back through slideToBegin, which animates it home through animateTo. While mAtEnd is
 * set, touches are ignored until slideToBegin clears it.
 */
package xfkj.fitpro.view.slidelock;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import xfkj.fitpro.R;

/**
 * "Slide to pause" bar of the sport screen: a round knob in a rounded track. Dragging the knob to
 * the right end locks it there and reports onSlideToEnd; letting it go before the end, or calling
 * slideToBegin, brings it back to the left and reports onSlideToBegin.
 */
public class SlideLockView extends View {
    /**
     * Share of the way the knob must be dragged before letting go counts as reaching the end.
     */
    private static final float END_RATIO = 0.9f;
    /**
     * Length of the ride back to the left in slideToBegin.
     */
    private static final long BACK_DURATION_MS = 200;

    /**
     * onSlideToEnd fires when a drag is released past the threshold. onSlideToBegin fires once the
     * knob is back at the left, and at once if it was already there.
     */
    public interface SlideLockListener {
        void onSlideToEnd();

        void onSlideToBegin();
    }

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mKnobPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mTrackRect = new RectF();
    private final String mHint;

    private SlideLockListener mListener;
    /**
     * Knob's distance from the left, in pixels, between 0 and getMaxOffset().
     */
    private float mOffset;
    /**
     * Finger x and knob offset at ACTION_DOWN; moves are measured from these, so the knob keeps
     * its place under the finger.
     */
    private float mDownX;
    private float mDownOffset;
    /**
     * True only between a DOWN on the knob and the following UP or CANCEL.
     */
    private boolean mDragging;
    /**
     * Set by a release past the threshold; only slideToBegin clears it.
     */
    private boolean mAtEnd;
    private ValueAnimator mAnimator;

    public SlideLockView(Context context) {
        this(context, null);
    }

    public SlideLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTrackPaint.setColor(ContextCompat.getColor(context, R.color.slide_lock_track));
        mKnobPaint.setColor(ContextCompat.getColor(context, R.color.slide_lock_knob));
        mTextPaint.setColor(ContextCompat.getColor(context, R.color.slide_lock_text));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        mHint = context.getString(R.string.sport_slide_to_pause);
    }

    public void setListener(SlideLockListener listener) {
        mListener = listener;
    }

    /**
     * Brings the knob back to the left end, unlocking the bar.
     */
    public void slideToBegin() {
        // Cleared first, so touches work again while the knob is still travelling back.
        mAtEnd = false;
        animateTo(0, () -> {
            if (mListener != null) {
                mListener.onSlideToBegin();
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Default height is 56 dp, e.g. 168 px at density 3; the width takes what the parent
        // offers.
        int height = resolveSize((int) (56 * getResources().getDisplayMetrics().density), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A locked knob follows the new right end; otherwise the offset is clamped into the new
        // range.
        mOffset = mAtEnd ? getMaxOffset() : Math.min(mOffset, getMaxOffset());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The knob diameter equals the track's inner height, and the same radius rounds the ends
        // of the track.
        float radius = getKnobSize() / 2f;
        mTrackRect.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        canvas.drawRoundRect(mTrackRect, radius, radius, mTrackPaint);
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        // Moves the baseline by half of ascent plus descent so the text is centred vertically.
        float textY = mTrackRect.centerY() - (metrics.ascent + metrics.descent) / 2;
        // Hint opacity falls linearly with the offset, e.g. offset 200 of max 400 gives alpha 127.
        // The max with 1 avoids dividing by zero when there is no room to slide.
        mTextPaint.setAlpha((int) (255 * (1 - mOffset / Math.max(1, getMaxOffset()))));
        canvas.drawText(mHint, mTrackRect.centerX(), textY, mTextPaint);
        canvas.drawCircle(mTrackRect.left + mOffset + radius, mTrackRect.centerY(), radius, mKnobPaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The hit test checks x only, over the knob's drawn span starting at the left
                // padding.
                float knobLeft = getPaddingLeft() + mOffset;
                // Only a touch on the knob starts a drag; a locked bar is unlocked by slideToBegin.
                if (mAtEnd || event.getX() < knobLeft || event.getX() > knobLeft + getKnobSize()) {
                    return false;
                }
                cancelAnimation();
                mDragging = true;
                mDownX = event.getX();
                mDownOffset = mOffset;
                // Stops scrolling parents from taking over the horizontal drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragging) {
                    // Example: down at x 50 with offset 0, finger now at x 170, so the offset is
                    // 120, clamped to 0 through the maximum.
                    mOffset = Math.max(0, Math.min(getMaxOffset(), mDownOffset + event.getX() - mDownX));
                    invalidate();
                }
                // Moves that are not part of a knob drag are not consumed.
                return mDragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!mDragging) {
                    return false;
                }
                mDragging = false;
                // Example: with max 400, a release at 360 or more locks the knob. CANCEL never
                // locks and always sends the knob back.
                if (event.getActionMasked() == MotionEvent.ACTION_UP && mOffset >= getMaxOffset() * END_RATIO) {
                    mAtEnd = true;
                    mOffset = getMaxOffset();
                    invalidate();
                    if (mListener != null) {
                        mListener.onSlideToEnd();
                    }
                } else {
                    slideToBegin();
                }
                return true;
            default:
                // Other actions, such as extra pointers, go to the default handling.
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops a running return so it does not update a detached view; its end callback is then
        // not run.
        cancelAnimation();
        super.onDetachedFromWindow();
    }

    private void animateTo(float target, Runnable end) {
        cancelAnimation();
        // Already at the target: the callback runs at once without an animation.
        if (mOffset == target) {
            end.run();
            return;
        }
        mAnimator = ValueAnimator.ofFloat(mOffset, target);
        mAnimator.setDuration(BACK_DURATION_MS);
        mAnimator.addUpdateListener(animation -> {
            mOffset = (float) animation.getAnimatedValue();
            invalidate();
            // The end is detected when an update reaches fraction 1. A cancelled animation never
            // gets there, so a new touch on the knob during the return drops the pending
            // onSlideToBegin.
            if (animation.getAnimatedFraction() >= 1f) {
                mAnimator = null;
                end.run();
            }
        });
        mAnimator.start();
    }

    private void cancelAnimation() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    /**
     * Equals the track's inner height, and is 0 before layout.
     */
    private int getKnobSize() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    private float getMaxOffset() {
        // Distance the knob can travel, e.g. width 600, no padding and height 112 give 488; never
        // negative.
        return Math.max(0, getWidth() - getPaddingLeft() - getPaddingRight() - getKnobSize());
    }
}
