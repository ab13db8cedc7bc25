/*
 * Keeps a LinearGradient shader on the text paint and rebuilds it after every layout and text
 * change, so the two colours span exactly the drawn text. updateShader measures the text and finds
 * where the gravity places it inside the compound padding. It then starts a horizontal gradient
 * there that runs over the text width. horizontalShift converts the gravity into the multiplier of
 * the free space.
 */
package xfkj.fitpro.view;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import xfkj.fitpro.R;

/**
 * Text view of the sport tab that paints the chosen sport's name with a left-to-right colour
 * gradient.
 */
public class SportTypeGradientColorTextView extends AppCompatTextView {

    public SportTypeGradientColorTextView(Context context) {
        super(context);
    }

    public SportTypeGradientColorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SportTypeGradientColorTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The width is known only after layout. Before that getWidth() is 0 and updateShader does
        // nothing.
        updateShader();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // A new name has a new width, so the gradient is rebuilt even if the view's size stays the
        // same.
        updateShader();
    }

    /**
     * Spreads the gradient over the text itself, so a short name still shows both colours.
     */
    private void updateShader() {
        CharSequence text = getText();
        float textWidth = text == null ? 0 : getPaint().measureText(text, 0, text.length());
        // With empty text or a view that has not been laid out, the previous shader is kept.
        if (textWidth <= 0 || getWidth() == 0) {
            return;
        }
        int contentWidth = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        // Example: 300 px of content and 120 px of text leave 180 px free. Centred text gives a
        // start of padding + 90, right-aligned gives padding + 180, and left-aligned gives the
        // padding itself. Math.max keeps text wider than the content starting at the padding.
        float start = getCompoundPaddingLeft() + Math.max(0, (contentWidth - textWidth) / 2f * horizontalShift());
        getPaint().setShader(new LinearGradient(start, 0, start + textWidth, 0,
                ContextCompat.getColor(getContext(), R.color.sport_gradient_start),
                ContextCompat.getColor(getContext(), R.color.sport_gradient_end),
                Shader.TileMode.CLAMP));
        // Redraws with the new shader.
        invalidate();
    }

    /**
     * 0 for text at the left, 1 when centred, 2 at the right, from the gravity.
     */
    private float horizontalShift() {
        // Absolute gravity turns START and END into LEFT and RIGHT for the layout direction, so
        // END counts as left in a right-to-left layout.
        int gravity = Gravity.getAbsoluteGravity(getGravity(), getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        // Gravity.CENTER also matches here, because its horizontal bits are CENTER_HORIZONTAL.
        if (gravity == Gravity.CENTER_HORIZONTAL) {
            return 1;
        }
        if (gravity == Gravity.RIGHT) {
            return 2;
        }
        return 0;
    }
}
