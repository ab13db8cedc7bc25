/*
 * Stand-in for Android-PickerView's wheel (com.contrarywind, 4.x API; no registry serves it): a
 * small replacement with only the members the app calls. It draws the adapter's items on a
 * vertical wheel that the user drags or flings; the item that settles in the middle is the current
 * one.
 */
package com.contrarywind.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * A wheel of items: seven rows are visible, the middle one between two divider lines is the
 * current item, drawn in the center color with the label after it. A cyclic wheel goes round from
 * the last item to the first.
 */
public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 7;
    /**
     * Milliseconds a fling goes on at its start speed: a fling of v pixels per millisecond moves
     * the wheel v times this many pixels more.
     */
    private static final float FLING_MILLIS = 250f;

    private WheelAdapter mAdapter;
    private OnItemSelectedListener mOnItemSelectedListener;
    private boolean mCyclic = true;
    private String mLabel;
    private int mCurrentItem;
    /**
     * Pixels the wheel is dragged past the current item; positive shows later items.
     */
    private float mOffset;

    private final Paint mCenterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mOutPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mItemHeight;

    private VelocityTracker mVelocityTracker;
    private ValueAnimator mAnimator;
    private float mLastY;
    private float mDownY;
    private boolean mDragged;
    private final int mTouchSlop;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        mCenterPaint.setTextSize(textSize);
        mCenterPaint.setTextAlign(Paint.Align.CENTER);
        mCenterPaint.setColor(0xFF2A2A2A);
        mOutPaint.setTextSize(textSize * 0.9f);
        mOutPaint.setTextAlign(Paint.Align.CENTER);
        mOutPaint.setColor(0xFFA8A8A8);
        mDividerPaint.setColor(0xFFD5D5D5);
        mDividerPaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
        mItemHeight = textSize * 2.2f;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(WheelAdapter adapter) {
        mAdapter = adapter;
        mOffset = 0;
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * Shows the item at this index in the middle, without telling the listener.
     */
    public void setCurrentItem(int currentItem) {
        stopAnimation();
        mCurrentItem = currentItem;
        mOffset = 0;
        invalidate();
    }

    /**
     * The index of the item in the middle; 0 without an adapter.
     */
    public int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        return normalize(mCurrentItem, count);
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
        invalidate();
    }

    public void setTextColorCenter(int color) {
        mCenterPaint.setColor(color);
        invalidate();
    }

    /**
     * Text drawn after the middle item, such as a unit.
     */
    public void setLabel(String label) {
        mLabel = label;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

    private int getItemsCount() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    private static int normalize(int index, int count) {
        int result = index % count;
        return result < 0 ? result + count : result;
    }

    /**
     * The position shown in the middle, in items, with the drag's fraction.
     */
    private float position() {
        return mCurrentItem + mOffset / mItemHeight;
    }

    /**
     * Keeps a wheel that does not go round between its first and last item.
     */
    private float clampPosition(float position) {
        int count = getItemsCount();
        if (mCyclic || count == 0) {
            return position;
        }
        return Math.max(0, Math.min(count - 1, position));
    }

    private void setPosition(float position) {
        position = clampPosition(position);
        int base = Math.round(position);
        mCurrentItem = base;
        mOffset = (position - base) * mItemHeight;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getSuggestedMinimumWidth() + getPaddingLeft() + getPaddingRight();
        int count = getItemsCount();
        for (int i = 0; i < count; i++) {
            width = Math.max(width, (int) (mCenterPaint.measureText(textOf(i) + (mLabel == null ? "" : mLabel)) * 1.6f));
        }
        int height = (int) (mItemHeight * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private String textOf(int index) {
        Object item = mAdapter.getItem(index);
        return item == null ? "" : String.valueOf(item);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        float half = mItemHeight / 2f;
        canvas.drawLine(0, centerY - half, getWidth(), centerY - half, mDividerPaint);
        canvas.drawLine(0, centerY + half, getWidth(), centerY + half, mDividerPaint);
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        float position = position();
        int base = (int) Math.floor(position);
        float fraction = position - base;
        int rows = VISIBLE_ITEMS / 2 + 1;
        for (int k = -rows; k <= rows; k++) {
            int index = base + k;
            if (mCyclic) {
                index = normalize(index, count);
            } else if (index < 0 || index >= count) {
                continue;
            }
            float rowCenter = centerY + (k - fraction) * mItemHeight;
            boolean isCenter = Math.abs(rowCenter - centerY) < half;
            Paint paint = isCenter ? mCenterPaint : mOutPaint;
            float baseline = rowCenter - (paint.descent() + paint.ascent()) / 2f;
            String text = textOf(index);
            canvas.drawText(text, centerX, baseline, paint);
            if (isCenter && mLabel != null && !mLabel.isEmpty()) {
                Paint.Align align = mCenterPaint.getTextAlign();
                mCenterPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(mLabel, centerX + mCenterPaint.measureText(text) / 2f + mItemHeight / 6f, baseline, mCenterPaint);
                mCenterPaint.setTextAlign(align);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getItemsCount() == 0) {
            return super.onTouchEvent(event);
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopAnimation();
                mLastY = event.getY();
                mDownY = mLastY;
                mDragged = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                if (!mDragged && Math.abs(y - mDownY) > mTouchSlop) {
                    mDragged = true;
                }
                setPosition(position() + (mLastY - y) / mItemHeight);
                mLastY = y;
                return true;
            case MotionEvent.ACTION_UP:
                float target;
                if (mDragged) {
                    mVelocityTracker.computeCurrentVelocity(1);
                    float velocity = -mVelocityTracker.getYVelocity();
                    target = Math.round(clampPosition(position() + velocity * FLING_MILLIS / mItemHeight));
                } else {
                    // A tap on a row above or below the middle brings that row to the middle.
                    target = Math.round(clampPosition(position() + Math.round((event.getY() - getHeight() / 2f) / mItemHeight)));
                }
                releaseVelocityTracker();
                smoothScrollTo(target);
                return true;
            case MotionEvent.ACTION_CANCEL:
                releaseVelocityTracker();
                smoothScrollTo(Math.round(clampPosition(position())));
                return true;
            default:
                return true;
        }
    }

    private void releaseVelocityTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    private void smoothScrollTo(float target) {
        stopAnimation();
        float start = position();
        mAnimator = ValueAnimator.ofFloat(start, target);
        mAnimator.setDuration((long) Math.min(600, 120 + 40 * Math.abs(target - start)));
        mAnimator.setInterpolator(new DecelerateInterpolator());
        mAnimator.addUpdateListener(animation -> setPosition((float) animation.getAnimatedValue()));
        mAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean mCanceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                mCanceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!mCanceled) {
                    settle(Math.round(target));
                }
            }
        });
        mAnimator.start();
    }

    private void stopAnimation() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    /**
     * Puts the item at this position in the middle and tells the listener its index.
     */
    private void settle(int position) {
        mCurrentItem = mCyclic ? normalize(position, getItemsCount()) : position;
        mOffset = 0;
        invalidate();
        if (mOnItemSelectedListener != null) {
            mOnItemSelectedListener.onItemSelected(getCurrentItem());
        }
    }
}
