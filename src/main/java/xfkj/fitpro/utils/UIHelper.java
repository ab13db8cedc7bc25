/*
 * Reads resources through the Application object from Utils.getApp, so results follow the app's
 * configuration rather than any single activity's.
 */
package xfkj.fitpro.utils;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;

/**
 * Reads strings and colors from the app's resources where no Context is at hand.
 */
public class UIHelper {

    public static String getString(@StringRes int resId) {
        return Utils.getApp().getString(resId);
    }

    public static String getString(@StringRes int resId, Object... formatArgs) {
        // formatArgs fill the string's format placeholders, e.g. "%1$d steps" with 5 gives "5
        // steps".
        return Utils.getApp().getString(resId, formatArgs);
    }

    public static int getColor(@ColorRes int resId) {
        return ContextCompat.getColor(Utils.getApp(), resId);
    }
}
