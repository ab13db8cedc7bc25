/*
 * Adds nothing to AppCompatSpinner: both constructors only pass their arguments on, and the second
 * is the one layout inflation calls.
 */
package xfkj.fitpro.view.skin;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * Spinner of the skinnable screens. The skin library is not part of this build, so it is the
 * AppCompat spinner, themed by the app's theme.
 */
public class SkinMaterialSpinner extends AppCompatSpinner {

    public SkinMaterialSpinner(Context context) {
        super(context);
    }

    public SkinMaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
