/*
 * A button that always reports itself as focused. Focus-dependent TextView behaviour, such as
 * marquee scrolling of ellipsized text, therefore runs without the button holding real focus.
 */
package xfkj.fitpro.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class RxRunButton extends AppCompatButton {

    public RxRunButton(Context context) {
        super(context);
    }

    public RxRunButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RxRunButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
