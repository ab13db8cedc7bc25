/*
 * Text view that turns itself into a dismissible hint when built. init adds a rounded
 * GradientDrawable and default padding only if inflation left no background. It always installs a
 * click listener that sets the view GONE, so a tap takes the view out of the layout until code
 * makes it visible again.
 */
package xfkj.fitpro.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Hint bar: its text sits on a rounded pale bubble (unless the XML gives a background) and a tap
 * on it hides it.
 */
public class TipView extends AppCompatTextView {
    /**
     * Opaque fill colour of the bubble; its alpha byte is 0xFF.
     */
    private static final int BUBBLE_COLOR = 0xFFFFF4D6;

    public TipView(Context context) {
        super(context);
        init();
    }

    public TipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // The super constructor has already applied any android:background, so null means the XML
        // gave none.
        if (getBackground() == null) {
            float density = getResources().getDisplayMetrics().density;
            GradientDrawable bubble = new GradientDrawable();
            bubble.setColor(BUBBLE_COLOR);
            // Corner radius of 6 dp, which is 18 px at density 3.
            bubble.setCornerRadius(6 * density);
            setBackground(bubble);
            // Room around the text, unless the XML set padding of its own.
            if (getPaddingLeft() == 0 && getPaddingTop() == 0
                    && getPaddingRight() == 0 && getPaddingBottom() == 0) {
                // At density 2 this is 24 px at the sides and 16 px above and below.
                int horizontal = (int) (12 * density);
                int vertical = (int) (8 * density);
                setPadding(horizontal, vertical, horizontal, vertical);
            }
        }
        // A view holds one click listener. One set later by code replaces this one, and a tap then
        // no longer hides the view.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibility(GONE);
            }
        });
    }
}
