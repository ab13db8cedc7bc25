/*
 * A Chronometer that always reports itself as focused. Its ticking time text can therefore use
 * marquee scrolling, which TextView runs only for focused or selected views, while another view
 * holds focus.
 */
package xfkj.fitpro.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Chronometer;

/**
 * 此textView可以实现跑马灯效果
 */
public class RxRunChronometer extends Chronometer {

    public RxRunChronometer(Context context) {
        super(context);
    }

    public RxRunChronometer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RxRunChronometer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public RxRunChronometer(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    @Override
    public boolean isFocused() {
        // Returning true here makes the focus checks pass.
        return true;
    }
}
