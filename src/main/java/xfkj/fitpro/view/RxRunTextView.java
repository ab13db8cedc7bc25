/*
 * A text view whose isFocused always returns true. Marquee scrolling of ellipsized text then keeps
 * running even when several of these views share a screen and none actually holds focus.
 */
package xfkj.fitpro.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 此textView可以实现跑马灯效果
 * */
public class RxRunTextView extends AppCompatTextView {


    public RxRunTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RxRunTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RxRunTextView(Context context) {
        super(context);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
