/*
 * Reports whether a Context still belongs to a live Activity, so work such as image loading can be
 * skipped for finishing or destroyed screens. Only such activities yield false.
 */
package xfkj.fitpro.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class ImageLoaderUtils {

    /**
     * 验证有效请求
     * @param context
     * @return
     */
    public static boolean assertValidRequest(Context context) {
        if (context instanceof Activity) {
            return !isDestroy((Activity) context);
        } else if (context instanceof ContextWrapper) {
            if (((ContextWrapper) context).getBaseContext() instanceof Activity) {
                Activity activity = (Activity) ((ContextWrapper) context).getBaseContext();
                return !isDestroy(activity);
            }
        }
        return true;
    }
    private static boolean isDestroy(Activity activity) {
        if (activity == null) {
            return true;
        }
        if (activity.isFinishing() || activity.isDestroyed()) {
            return true;
        }
        return false;
    }
}
