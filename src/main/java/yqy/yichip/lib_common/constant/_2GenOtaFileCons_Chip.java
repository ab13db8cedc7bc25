/*
 * Builds the cache folders for logs, bin files and temporary files under A_2GenOtaUpgrade_chip on
 * external storage. Each path is computed once, when the class is first initialized, and does not
 * change afterwards.
 */
package yqy.yichip.lib_common.constant;

import android.os.Environment;

import java.io.File;

import yqy.yichip.lib_common.util.SystemUtil;

/**
 * 文件路径及文件名，缓存路径
 */
public class _2GenOtaFileCons_Chip {
    private static final String CACHE_DIR_NAME
            = "A_2GenOtaUpgrade_chip";

    /**
     * 获取整个应用存储地址，放在sd卡
     */
    private static String getBaseCacheDir() {
        // Stays empty when SystemUtil reports no SD card, so each derived path becomes relative,
        // such as saveTempFile/.
        String baseCache = "";
        if (SystemUtil.isExistSD()) {
            // With external storage root R, CACHE_SAVE_TEMP_FILE becomes
            // R/A_2GenOtaUpgrade_chip/saveTempFile/.
            baseCache = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + CACHE_DIR_NAME + File.separator;
        }
        return baseCache;
    }

    /**
     * 缓存日志文件保存路径
     */
    public static final String CACHE_SAVE_LOG = getBaseCacheDir() + "saveLog" + "/";

    /**
     * 缓存Bin及文件保存路径
     */
    public static final String CACHE_SAVE_FILE = getBaseCacheDir() + "saveFile" + "/";

    /**
     * 缓存临时文件保存路径
     */
    public static final String CACHE_SAVE_TEMP_FILE = getBaseCacheDir() + "saveTempFile" + "/";

}
