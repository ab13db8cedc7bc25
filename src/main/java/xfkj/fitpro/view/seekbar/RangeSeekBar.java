/*
 * Draws a horizontal bar split evenly into bands, one per tick label, coloured in turn from
 * BAND_COLORS. Each label is written centred below its band, and a round marker sits at the
 * value's position between mMin and mMax. The setters only store and invalidate; all the layout
 * maths is redone in onDraw from the current size and padding.
 */
package xfkj.fitpro.view.seekbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A read-only scale of the health report (BMI, body fat): a bar from android:min to android:max
 * split into one coloured band per tick label (android:entries, or setTickMarkTextArray), the
 * labels under their bands, and a marker at the value given with setValue.
 */
public class RangeSeekBar extends View {
    /**
     * android:entries, android:max and android:min, read once in the constructor.
     */
    private static final int[] ATTRS = {android.R.attr.entries, android.R.attr.max, android.R.attr.min};
    /**
     * Band i uses colour i mod 5, so a sixth label reuses the first colour.
     */
    private static final int[] BAND_COLORS = {
            Color.parseColor("#5ADEFF"), Color.parseColor("#33D24E"),
            Color.parseColor("#FFA800"), Color.parseColor("#FE6F46"), Color.parseColor("#DE2C00")};

    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final float mDensity;
    private float mMin;
    private float mMax;
    /**
     * Stored as given; onDraw holds the marker to the bar.
     */
    private float mValue;
    private CharSequence[] mTickMarkTextArray;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        // Indices follow ATTRS, which obtainStyledAttributes needs in ascending id order.
        mTickMarkTextArray = a.getTextArray(0);
        // Missing attributes give a 0–100 range; with no entries, mTickMarkTextArray stays null.
        mMax = a.getInt(1, 100);
        mMin = a.getInt(2, 0);
        a.recycle();
        // The marker starts at the left end until setValue is called.
        mValue = mMin;
        mTextPaint.setColor(Color.parseColor("#ACABAF"));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        mThumbPaint.setColor(Color.WHITE);
        mThumbPaint.setStyle(Paint.Style.FILL);
    }

    public void setTickMarkTextArray(CharSequence[] tickMarkTextArray) {
        mTickMarkTextArray = tickMarkTextArray;
        invalidate();
    }

    /**
     * Moves the marker to the value; values outside the range stay at its ends.
     */
    public void setValue(float value) {
        mValue = value;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is 20 dp plus two text heights, e.g. 40 + 48 = 88 px at density 2 with 12 sp text
        // of 24 px, before padding; the width takes what the parent offers.
        int height = (int) (20 * mDensity + mTextPaint.getTextSize() * 2);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float thumbRadius = 7 * mDensity;
        // The bar is inset by the marker radius on each side so the marker stays inside the view
        // at both ends.
        float left = getPaddingLeft() + thumbRadius;
        float right = getWidth() - getPaddingRight() - thumbRadius;
        // Too narrow to hold the bar: nothing is painted.
        if (right <= left) {
            return;
        }
        float barTop = getPaddingTop() + 6 * mDensity;
        float barBottom = barTop + 6 * mDensity;
        // Without labels the bar is a single band in the first colour.
        int bands = mTickMarkTextArray == null || mTickMarkTextArray.length == 0 ? 1 : mTickMarkTextArray.length;
        float bandWidth = (right - left) / bands;
        for (int i = 0; i < bands; i++) {
            mBarPaint.setColor(BAND_COLORS[i % BAND_COLORS.length]);
            mRect.set(left + i * bandWidth, barTop, left + (i + 1) * bandWidth, barBottom);
            canvas.drawRect(mRect, mBarPaint);
            if (mTickMarkTextArray != null && i < mTickMarkTextArray.length) {
                CharSequence text = mTickMarkTextArray[i];
                // The label baseline sits 6 dp plus one text size below the bar, centred in its
                // band.
                canvas.drawText(text, 0, text.length(), left + (i + 0.5f) * bandWidth,
                        barBottom + 6 * mDensity + mTextPaint.getTextSize(), mTextPaint);
            }
        }
        // Example: min 10, max 40, value 25 gives (25 − 10) / 30 = 0.5, the middle of the bar. A
        // range whose max is not above min puts the marker at the left.
        float fraction = mMax > mMin ? (mValue - mMin) / (mMax - mMin) : 0;
        fraction = Math.max(0f, Math.min(1f, fraction));
        float x = left + (right - left) * fraction;
        float cy = (barTop + barBottom) / 2;
        // White fill first, then a 2 dp outline over it, drawn with the bar paint.
        canvas.drawCircle(x, cy, thumbRadius, mThumbPaint);
        mBarPaint.setColor(Color.parseColor("#2E303B"));
        mBarPaint.setStyle(Paint.Style.STROKE);
        mBarPaint.setStrokeWidth(2 * mDensity);
        canvas.drawCircle(x, cy, thumbRadius, mBarPaint);
        // Set back to FILL so the next onDraw fills its bands instead of outlining them; the
        // colour is set again for each band.
        mBarPaint.setStyle(Paint.Style.FILL);
    }
}
