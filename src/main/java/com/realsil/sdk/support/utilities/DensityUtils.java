/*
 * Converts sizes using the display metrics of the given context's resources.
 */
package com.realsil.sdk.support.utilities;

import android.content.Context;

/**
 * Conversions between pixels, dp and sp for the screen of a context.
 */
public final class DensityUtils {
    private DensityUtils() {
    }

    /**
     * Pixels to sp, rounded: 48 px at a font scale of 3 gives 16.
     */
    public static int px2sp(Context context, float px) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (px / scaledDensity + 0.5f);
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 16 dp at density 2.75 is 44.0,
     * plus 0.5, which gives 44.
     */
    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
