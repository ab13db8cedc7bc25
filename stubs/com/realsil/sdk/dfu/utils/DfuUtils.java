/*
 * Stand-in for DfuUtils of the Realtek DFU SDK (com.realsil.sdk.dfu, which no registry serves):
 * only the members this app calls.
 */
package com.realsil.sdk.dfu.utils;

import com.realsil.sdk.dfu.image.wrapper.BinImageWrapper;

import java.util.Locale;

/**
 * Text forms of battery levels and image versions.
 */
public final class DfuUtils {
    private DfuUtils() {
    }

    /**
     * 80 gives "80%"; a level outside 0..100 gives "--".
     */
    public static String formatBatteryLevel(int level) {
        if (level < 0 || level > 100) {
            return "--";
        }
        return String.format(Locale.US, "%d%%", level);
    }

    /**
     * The level for a battery drawable's level list (0..100).
     */
    public static int getBatteryLevel(int level) {
        return Math.max(0, Math.min(100, level));
    }

    /**
     * The version as BinImageWrapper shows it; -1 (none) gives "--".
     */
    public static String formatImageVersionWithBinId(int icType, int binId, int specVersion, int version) {
        return BinImageWrapper.formatVersion(version);
    }
}
