/*
 * Builds the cache folders for logs, bin files and temporary files under A_3GenBandOtaUpgrade_HF
 * on external storage, computing each path once at class initialization.
 */
package yqy.yichip.lib_common.constant;

import android.os.Environment;

import java.io.File;

import yqy.yichip.lib_common.util.SystemUtil;

public class _3GenBandOtaFileCons_HF {
    private static final String CACHE_DIR_NAME
            = "A_3GenBandOtaUpgrade_HF";

    private static String getBaseCacheDir() {
        // Stays empty without an SD card, leaving relative paths such as saveLog/.
        String baseCache = "";
        if (SystemUtil.isExistSD()) {
            baseCache = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + CACHE_DIR_NAME + File.separator;
        }
        return baseCache;
    }
    /**
     * Fixed at class load, so a later change in SD-card state does not update it.
     */
    public static final String CACHE_SAVE_LOG = getBaseCacheDir() + "saveLog" + "/";

    public static final String CACHE_SAVE_FILE = getBaseCacheDir() + "saveFile" + "/";

    public static final String CACHE_SAVE_TEMP_FILE = getBaseCacheDir() + "saveTempFile" + "/";
}
