/*
 * Builds both TextViews in code in the constructor and places them side by side, centred
 * horizontally. The constructor reads android:text from the layout attributes into the small view.
 * The big view shows "0" until setBigFontText replaces it.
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
 * A value in big type followed on its base line by a small text, the layout's android:text (for
 * example a unit or what the value is). The value is set with setBigFontText.
 */
public class BigSmallTextView extends LinearLayout {
    /**
     * Only android:text is requested, so index 0 of the TypedArray is that attribute.
     */
    private static final int[] ATTRS = {android.R.attr.text};

    private final TextView mTvBig;
    private final TextView mTvSmall;

    public BigSmallTextView(Context context) {
        this(context, null);
    }

    public BigSmallTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        mTvBig = new TextView(context);
        mTvBig.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        mTvBig.setTypeface(Typeface.DEFAULT_BOLD);
        mTvBig.setTextColor(Color.parseColor("#2E303B"));
        mTvBig.setText("0");
        mTvSmall = new TextView(context);
        mTvSmall.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mTvSmall.setTextColor(Color.parseColor("#ACABAF"));
        // A 4 dp gap before the small text, converted to pixels with the display density.
        mTvSmall.setPadding((int) (4 * getResources().getDisplayMetrics().density), 0, 0, 0);
        // attrs is null when the view is built from code; getText(0) then gives null and the small
        // text stays empty.
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        mTvSmall.setText(a.getText(0));
        a.recycle();
        addView(mTvBig, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(mTvSmall, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setBigFontText(String text) {
        mTvBig.setText(text);
    }
}
