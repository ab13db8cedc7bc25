/*
 * Text view that draws a filled circle after the end of its first text line whenever setShowDot
 * has turned it on. The circle is drawn on top of the normal text drawing.
 */
package xfkj.fitpro.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;

import xfkj.fitpro.R;

/**
 * Text view that can show a small red dot after the end of its first line, e.g. to say that
 * something new (newer firmware) is waiting behind it.
 */
public class DotTextView extends AppCompatTextView {
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Both sizes are converted from dp to pixels once, when the view is constructed.
     */
    private final float mRadius = SizeUtils.dp2px(4);
    private final float mGap = SizeUtils.dp2px(4);
    private boolean mShowDot;

    public DotTextView(Context context) {
        this(context, null);
    }

    public DotTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public DotTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDotPaint.setColor(ContextCompat.getColor(context, R.color.material_red_500));
    }

    public void setShowDot(boolean showDot) {
        // Redraws only on a real change, so repeating the same value costs nothing.
        if (mShowDot != showDot) {
            mShowDot = showDot;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Layout layout = getLayout();
        // getLayout is null before the text has been measured, and there is no line position to
        // place the dot on yet.
        if (!mShowDot || layout == null) {
            return;
        }
        float right = getWidth() - getTotalPaddingRight() - mRadius;
        // Example with 8 px for both the gap and the radius: padding 16 and a line ending at 100
        // give cx = 16 + 100 + 8 + 8 = 132. The value is capped at the right edge inside the
        // padding, so long text pushes the dot against that edge instead of outside the view.
        float cx = Math.min(getTotalPaddingLeft() + layout.getLineRight(0) + mGap + mRadius, right);
        // Adding the radius lines up the top of the dot with the top of the first line.
        float cy = getTotalPaddingTop() + layout.getLineTop(0) + mRadius;
        canvas.drawCircle(cx - getScrollX(), cy, mRadius, mDotPaint);
    }
}
