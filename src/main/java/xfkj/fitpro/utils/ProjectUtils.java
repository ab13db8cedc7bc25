/*
 * Holds the app's directory paths as static strings, read once from PathUtils when the class
 * loads. The init methods create those directories on external storage. init(name) can change
 * PROJECT_NAME, but it never reassigns the path fields, which keep their load-time values.
 */
package xfkj.fitpro.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SDCardUtils;

/**
 * 工程基本目录管理
 */
public class ProjectUtils {

    //工程名称
    public static String PROJECT_NAME = "fitPro";

    //手机的下载目录（用户看到的SD卡）
    public static String DOWNLOAD_DIR = PathUtils.getDownloadDir();

    //工程根目录
    public static String ROOT_PATH = PathUtils.getExternalStoragePath();

    //数据库
    public static String DB = PathUtils.getDbDir();

    //日志
    public static String LOG = PathUtils.getLogDir();

    //下载、缓存目录
    public static String CACHE = PathUtils.getCacheDir();

    //其它
    public static String OTHER = PathUtils.getOtherDir();

    //相机目录
    public static String CAMERA = PathUtils.getCameraDir();

    //补丁目录
    public static String PATCH = PathUtils.getPatchDir();

    //OTA
    public static String OTA = PathUtils.getOTADir();

    //APK
    public static String APK = PathUtils.getAPKDir();

    /**
     * 创建各目录；返回APK目录是否已存在（SD卡不可用时返回true）
     */
    public static boolean init(){
        // Starting at true means a device without usable external storage reports success, even
        // though no directory is created.
        boolean result = true;
        if (SDCardUtils.isSDCardEnableByEnvironment()) {
            FileUtils.createOrExistsDir(DOWNLOAD_DIR);
            FileUtils.createOrExistsDir(ROOT_PATH);
            FileUtils.createOrExistsDir(DB);
            FileUtils.createOrExistsDir(LOG);
            FileUtils.createOrExistsDir(CACHE);
            FileUtils.createOrExistsDir(OTHER);
            FileUtils.createOrExistsDir(CAMERA);
            FileUtils.createOrExistsDir(PATCH);
            FileUtils.createOrExistsDir(OTA);
            // Only the APK directory's outcome reaches the caller. A failure to create any earlier
            // directory is not reported.
            result = FileUtils.createOrExistsDir(APK);
        }
        return result;
    }

    /**
     * 设置工程名称（为空时保持原值）后初始化目录
     */
    public static boolean init(String name){
        // Both null and "" keep the current name, so init(null) leaves "fitPro" in place.
        PROJECT_NAME = TextUtils.isEmpty(name) ? PROJECT_NAME : name;
        return init();
    }
}
