/*
 * Text view that replaces its face with one read from an asset and shared by every instance of the
 * class. Each constructor ends in init, which asks loadTypeface for the shared face. Only the
 * first call reads the asset, and whether that read works or fails, the result is kept for the
 * rest of the process.
 */
package xfkj.fitpro.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view drawn in the DIN Engalt face used for numbers, loaded once from
 * assets/fonts/dinengalt.ttf. When the asset can't be loaded the view keeps the default face.
 */
public class DinengaltFontsTextView extends AppCompatTextView {
    private static final String TAG = "DinengaltFontsTextView";
    private static final String FONT_PATH = "fonts/dinengalt.ttf";

    private static Typeface sTypeface;
    private static boolean sLoaded;

    public DinengaltFontsTextView(Context context) {
        super(context);
        init(context);
    }

    public DinengaltFontsTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Called last in each constructor; keeps the android:textStyle the XML gave.
     */
    private void init(Context context) {
        Typeface typeface = loadTypeface(context);
        if (typeface != null) {
            Typeface current = getTypeface();
            // Passing the current style lets setTypeface fake bold or italic when the loaded face
            // lacks it, so a view declared with textStyle bold still draws bold.
            setTypeface(typeface, current != null ? current.getStyle() : Typeface.NORMAL);
        }
    }

    /**
     * Synchronized so that views built on different threads cannot both read the asset or see
     * sLoaded set before sTypeface.
     */
    private static synchronized Typeface loadTypeface(Context context) {
        if (!sLoaded) {
            // Set before the read, so an asset that fails is logged once and never retried, and
            // sTypeface then stays null.
            sLoaded = true;
            try {
                sTypeface = Typeface.createFromAsset(context.getAssets(), FONT_PATH);
            } catch (RuntimeException e) {
                // createFromAsset throws when the file is missing or not a font.
                Log.w(TAG, "font " + FONT_PATH + " not loaded", e);
            }
        }
        return sTypeface;
    }
}
