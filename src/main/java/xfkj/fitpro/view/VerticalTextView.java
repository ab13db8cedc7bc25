/*
 * Builds its two TextViews in code rather than from a layout: a small grey caption from
 * android:text with a bold, dark value below it, stacked vertically and centred. The caption is
 * fixed at construction. Only the value changes afterwards, through setBottomFontText.
 */
package xfkj.fitpro.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Two texts one above the other: the layout's android:text in small type on top (what the value
 * is) and the value, set with setBottomFontText, in bold below it.
 */
public class VerticalTextView extends LinearLayout {
    /**
     * A single framework attribute, read at index 0.
     */
    private static final int[] ATTRS = {android.R.attr.text};

    private final TextView mTvTop;
    private final TextView mTvBottom;

    public VerticalTextView(Context context) {
        this(context, null);
    }

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        mTvTop = new TextView(context);
        // Sizes are in sp, so both texts follow the user's font scale.
        mTvTop.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mTvTop.setTextColor(Color.parseColor("#ACABAF"));
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        // The caption is read before the TypedArray is recycled.
        mTvTop.setText(a.getText(0));
        a.recycle();
        mTvBottom = new TextView(context);
        mTvBottom.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mTvBottom.setTypeface(Typeface.DEFAULT_BOLD);
        mTvBottom.setTextColor(Color.parseColor("#2E303B"));
        // Added in this order, so the caption is on top. Both wrap their text and are centred by
        // the gravity set above.
        addView(mTvTop, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(mTvBottom, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setBottomFontText(String text) {
        mTvBottom.setText(text);
    }
}
