/*
 * Text view built on AppCompatTextView whose code-only and XML-inflation constructors both hand
 * their context to one shared init step after the superclass is set up.
 */
package xfkj.fitpro.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class NewsLabFontsTextView extends AppCompatTextView {
    private Typeface mMiniFonts;

    public NewsLabFontsTextView(Context context) {
        super(context);
        init(context);
    }

    public NewsLabFontsTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
    }
}
