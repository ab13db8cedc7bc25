/*
 * Draws a sideways-scrolling ruler and turns touch into a value on it. Everything hangs on one
 * pixel offset. Drags move it directly. Flings hand it to an OverScroller, whose positions
 * mFlingStep feeds back each animation frame. Every move goes through moveTo, which clamps the
 * offset, takes the nearest mark's value and redraws. When a gesture or fling ends, settle snaps
 * the offset onto that mark so that the drawing and mValue agree at rest, while onDraw only reads
 * offset and range.
 */
package com.torvenex.tapelibrary;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

/**
 * A ruler (tape) that scrolls sideways under a triangle marking the middle: the value under the
 * triangle is the chosen one. Marks stand gapWidth apart, one per {@code per}; every perCount-th
 * mark is long and labelled with its value. Dragging or flinging the tape changes the value, which
 * always settles on a mark, and the listener hears each new value.
 * <p>
 * The look comes from the TapeView attributes (R.styleable.TapeView) that the layout sets, else
 * from the defaults here; the range and value from {@link #setValue(float, float, float, float, int)}.
 */
public class TapeView extends View {

    /**
     * Hears the ruler's value whenever it changes.
     */
    public interface OnValueChangeListener {
        void onValueChange(float value);
    }

    private int mBgColor = 0xFFF5F5F5;
    private int mCalibrationColor = 0xFFB0B0B0;
    private float mCalibrationWidth;
    private float mCalibrationShort;
    private float mCalibrationLong;
    private float mGapWidth;
    private int mTextColor = 0xFF333333;
    private float mTextSize;
    private int mTriangleColor = 0xFFFF6A2B;
    private float mTriangleHeight;

    private float mMinValue = 0;
    private float mMaxValue = 100;
    private float mPer = 1;
    private int mPerCount = 10;
    private float mValue = 50;

    /**
     * Distance of the tape from the range's start, in pixels: the value is
     * min + offset / gapWidth * per.
     */
    private float mOffset;
    /**
     * Offset of the range's last mark, (max − min) / per × gapWidth; for 0 to 100 in steps of 1
     * with 10 px gaps it is 1000. Only updateRange sets it.
     */
    private float mMaxOffset;

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTrianglePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mTrianglePath = new Path();

    private final OverScroller mScroller;
    private VelocityTracker mVelocityTracker;
    private final int mMinFlingVelocity;
    private final int mMaxFlingVelocity;
    private float mLastX;
    private OnValueChangeListener mListener;

    /**
     * Runs once per animation frame while a fling lasts. computeScrollOffset advances the
     * scroller, moveTo applies its position, and the runnable reposts itself until the scroller
     * finishes; settle then snaps to a mark. A false from computeScrollOffset means the scroller
     * was already done, so it settles at once.
     */
    private final Runnable mFlingStep = new Runnable() {
        @Override
        public void run() {
            if (mScroller.computeScrollOffset()) {
                moveTo(mScroller.getCurrX());
                if (mScroller.isFinished()) {
                    settle();
                } else {
                    postOnAnimation(this);
                }
            } else {
                settle();
            }
        }
    };

    public TapeView(Context context) {
        this(context, null);
    }

    public TapeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TapeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Defaults are set before readAttributes so that each attribute the layout leaves out
        // falls back to them.
        mCalibrationWidth = dp(1);
        mCalibrationShort = dp(16);
        mCalibrationLong = dp(30);
        mGapWidth = dp(10);
        // Given in sp, so the label size follows the user's font scale.
        mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        mTriangleHeight = dp(10);
        readAttributes(context, attrs, defStyleAttr);

        mLinePaint.setStrokeCap(Paint.Cap.ROUND);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTrianglePaint.setStyle(Paint.Style.FILL);
        // Paints take their colours and sizes only after the attributes are read, so layout values
        // reach them.
        applyPaints();

        mScroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        // updateRange turns the starting mValue into an offset; updateValue then puts mValue on
        // the nearest mark before mOffset itself is snapped. No listener can be set yet, so nobody
        // is told.
        updateRange();
        updateValue(snap(mOffset));
        mOffset = snap(mOffset);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        if (attrs == null) {
            return;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TapeView, defStyleAttr, 0);
        try {
            mBgColor = a.getColor(R.styleable.TapeView_bgColor, mBgColor);
            mCalibrationColor = a.getColor(R.styleable.TapeView_calibrationColor, mCalibrationColor);
            mCalibrationWidth = a.getDimension(R.styleable.TapeView_calibrationWidth, mCalibrationWidth);
            mCalibrationShort = a.getDimension(R.styleable.TapeView_calibrationShort, mCalibrationShort);
            mCalibrationLong = a.getDimension(R.styleable.TapeView_calibrationLong, mCalibrationLong);
            mGapWidth = a.getDimension(R.styleable.TapeView_gapWidth, mGapWidth);
            mTextColor = a.getColor(R.styleable.TapeView_textColor, mTextColor);
            mTextSize = a.getDimension(R.styleable.TapeView_textSize, mTextSize);
            mTriangleColor = a.getColor(R.styleable.TapeView_triangleColor, mTriangleColor);
            mTriangleHeight = a.getDimension(R.styleable.TapeView_triangleHeight, mTriangleHeight);
            mMinValue = a.getFloat(R.styleable.TapeView_tpminValue, mMinValue);
            mMaxValue = a.getFloat(R.styleable.TapeView_tpmaxValue, mMaxValue);
            mPer = a.getFloat(R.styleable.TapeView_per, mPer);
            mPerCount = a.getInt(R.styleable.TapeView_perCount, mPerCount);
            mValue = a.getFloat(R.styleable.TapeView_value, mValue);
        } finally {
            a.recycle();
        }
        // A step, mark count or gap of zero or less would divide by zero in updateRange and snap,
        // or take a modulo by zero in onDraw, so each falls back to its default.
        if (mPer <= 0) {
            mPer = 1;
        }
        if (mPerCount <= 0) {
            mPerCount = 10;
        }
        if (mGapWidth <= 0) {
            mGapWidth = dp(10);
        }
    }

    private void applyPaints() {
        mLinePaint.setColor(mCalibrationColor);
        mLinePaint.setStrokeWidth(mCalibrationWidth);
        mTextPaint.setColor(mTextColor);
        mTextPaint.setTextSize(mTextSize);
        mTrianglePaint.setColor(mTriangleColor);
    }

    /**
     * Sets the range and the value shown; the value is kept within the range and put on a mark.
     *
     * @param value    the value under the triangle
     * @param minValue the value at the tape's start
     * @param maxValue the value at the tape's end
     * @param per      the step between two marks
     * @param perCount every this many marks a long, labelled one
     */
    public void setValue(float value, float minValue, float maxValue, float per, int perCount) {
        // A running fling is stopped first so that its frames cannot move the tape away from the
        // value set here.
        mScroller.forceFinished(true);
        removeCallbacks(mFlingStep);
        mMinValue = minValue;
        // A maximum below the minimum is lifted to it, leaving a range of a single mark.
        mMaxValue = Math.max(minValue, maxValue);
        mPer = per > 0 ? per : 1;
        mPerCount = perCount > 0 ? perCount : 10;
        // updateRange places the offset for the old value under the new range, and the next line
        // replaces it. Example: value 65.3, min 0, step 0.1 and a 10 px gap give offset 6530, mark
        // 653 and value 65.3.
        updateRange();
        mOffset = clampOffset((value - mMinValue) / mPer * mGapWidth);
        updateValue(snap(mOffset));
        mOffset = snap(mOffset);
        invalidate();
    }

    /**
     * The value under the triangle, on a mark.
     */
    public float getValue() {
        return mValue;
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        mListener = listener;
    }

    private void updateRange() {
        mMaxOffset = (mMaxValue - mMinValue) / mPer * mGapWidth;
        // The offset follows from mValue, so a range change keeps the value if it still fits and
        // otherwise pulls it to the nearer end.
        mOffset = clampOffset((mValue - mMinValue) / mPer * mGapWidth);
    }

    private float clampOffset(float offset) {
        // Keeps an offset between the first mark (0) and the last (mMaxOffset).
        return Math.max(0, Math.min(mMaxOffset, offset));
    }

    /**
     * The offset of the nearest mark.
     */
    private float snap(float offset) {
        // Rounds to whole gaps: with 10 px gaps, 14 snaps to 10 and 15 snaps to 20.
        return Math.round(offset / mGapWidth) * mGapWidth;
    }

    /**
     * Takes the value of the mark nearest the offset and tells the listener when it changed.
     */
    private void updateValue(float offset) {
        // The offset is clamped before rounding, so a drag past either end still yields the end
        // value. With 10 px gaps, 47 px gives mark 5, which is value min + 5 × per.
        int marks = Math.round(clampOffset(offset) / mGapWidth);
        // Rounded to the step's decimals, so a step of 0.1 gives 65.3 and not 65.30000001.
        float value = Math.round((mMinValue + marks * mPer) * 1000f) / 1000f;
        // Only a real change reaches the listener, so moving within half a gap of the same mark
        // fires nothing.
        if (value != mValue) {
            mValue = value;
            if (mListener != null) {
                mListener.onValueChange(mValue);
            }
        }
    }

    private void moveTo(float offset) {
        // During a drag the offset stays unsnapped so the tape follows the finger; only the value
        // sits on a mark.
        mOffset = clampOffset(offset);
        updateValue(mOffset);
        invalidate();
    }

    /**
     * Puts the tape on the mark of the current value.
     */
    private void settle() {
        removeCallbacks(mFlingStep);
        moveTo(snap(mOffset));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height fits the triangle, a long mark and about two lines of label. Width asks only for
        // padding and the suggested minimum, so the parent's spec decides it.
        int height = (int) (mTriangleHeight + mCalibrationLong + mTextSize * 2.2f) + getPaddingTop() + getPaddingBottom();
        int width = getSuggestedMinimumWidth() + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(mBgColor);
        float top = getPaddingTop();
        float centerX = getWidth() / 2f;
        // Only marks near the visible width are drawn, plus one extra on each side, clamped to the
        // first and last mark. Example: width 400, offset 1000 and gap 10 give marks 79 to 100;
        // mark 100 lands at x 200, the centre.
        int firstMark = (int) Math.max(0, Math.floor((mOffset - centerX) / mGapWidth) - 1);
        int lastMark = (int) Math.min(Math.round(mMaxOffset / mGapWidth), Math.ceil((mOffset + centerX) / mGapWidth) + 1);
        // Label baseline, a little below the long marks.
        float textY = top + mCalibrationLong + mTextSize * 1.4f;
        for (int mark = firstMark; mark <= lastMark; mark++) {
            // Each mark sits at its own offset, shifted so that mOffset falls at the centre.
            float x = centerX + mark * mGapWidth - mOffset;
            // Marks count from min, so the labelled ones are min, min + perCount × per, and so on.
            boolean isLong = mark % mPerCount == 0;
            canvas.drawLine(x, top, x, top + (isLong ? mCalibrationLong : mCalibrationShort), mLinePaint);
            if (isLong) {
                canvas.drawText(format(mMinValue + mark * mPer), x, textY, mTextPaint);
            }
        }
        mTrianglePath.reset();
        // A downward triangle 1.4 × its height wide, its tip at the centre over the chosen mark.
        mTrianglePath.moveTo(centerX - mTriangleHeight * 0.7f, top);
        mTrianglePath.lineTo(centerX + mTriangleHeight * 0.7f, top);
        mTrianglePath.lineTo(centerX, top + mTriangleHeight);
        mTrianglePath.close();
        canvas.drawPath(mTrianglePath, mTrianglePaint);
    }

    private static String format(float value) {
        // Labels keep one decimal and drop a trailing .0: 12.0 shows as 12, 0.25 as 0.3, and 2.5
        // as 2.5.
        float rounded = Math.round(value * 10f) / 10f;
        if (rounded == (int) rounded) {
            return String.valueOf((int) rounded);
        }
        return String.valueOf(rounded);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The tracker lives for one gesture: it is obtained on the first event and recycled at up
        // or cancel.
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mScroller.forceFinished(true);
                removeCallbacks(mFlingStep);
                mLastX = event.getX();
                // Keeps scrolling parents from taking the horizontal drag away.
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Claiming the down event is what makes the view receive the rest of the gesture.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Dragging the tape to the left brings larger values under the triangle.
                moveTo(mOffset + mLastX - event.getX());
                mLastX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
                mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
                // The speed is negated because the offset grows as the finger moves left, which is
                // a negative x velocity. It is in px per second, capped at the system maximum.
                int velocity = (int) -mVelocityTracker.getXVelocity();
                releaseVelocityTracker();
                // A slower release just snaps. A faster one flings within 0 to mMaxOffset, and
                // mFlingStep settles it at the end.
                if (Math.abs(velocity) > mMinFlingVelocity) {
                    mScroller.fling((int) mOffset, 0, velocity, 0, 0, (int) mMaxOffset, 0, 0);
                    postOnAnimation(mFlingStep);
                } else {
                    settle();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture still leaves the tape on a mark.
                releaseVelocityTracker();
                settle();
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

    @Override
    protected void onDetachedFromWindow() {
        // Without this, a posted fling frame could keep running for a view that is no longer
        // shown.
        removeCallbacks(mFlingStep);
        super.onDetachedFromWindow();
    }
}
