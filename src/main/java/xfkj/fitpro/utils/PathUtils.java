/*
 * Builds every folder path from getExternalStoragePath, so all project folders move together if
 * that root changes. The methods only build strings and create no folders.
 */
package xfkj.fitpro.utils;

import android.text.TextUtils;

import java.io.File;

/**
 * Folders of the project (ProjectUtils names them): a folder named ProjectUtils.PROJECT_NAME in the
 * app's own external files folder, which needs no storage permission, or in its internal files
 * folder when no external storage is mounted. Every path ends with a separator.
 */
public class PathUtils {

    /**
     * The phone's public Download folder, the one the user sees; a "download" folder of the
     * project when no external storage is mounted.
     */
    public static String getDownloadDir() {
        String path = com.blankj.utilcode.util.PathUtils.getExternalDownloadsPath();
        if (TextUtils.isEmpty(path)) {
            return getSubDir("download");
        }
        // The library's path may lack a trailing separator, so one is added to match the other
        // paths.
        return withSeparator(path);
    }

    /**
     * Root folder of the project.
     */
    public static String getExternalStoragePath() {
        // An empty external path falls back to the internal files folder.
        String base = com.blankj.utilcode.util.PathUtils.getExternalAppFilesPath();
        if (TextUtils.isEmpty(base)) {
            base = com.blankj.utilcode.util.PathUtils.getInternalAppFilesPath();
        }
        // For example, a base ending in "files" becomes "files/", then PROJECT_NAME, then a
        // separator.
        return withSeparator(base) + ProjectUtils.PROJECT_NAME + File.separator;
    }

    public static String getDbDir() {
        return getSubDir("db");
    }

    public static String getLogDir() {
        return getSubDir("log");
    }

    /**
     * Downloads and other cached files.
     */
    public static String getCacheDir() {
        return getSubDir("cache");
    }

    public static String getOtherDir() {
        return getSubDir("other");
    }

    public static String getCameraDir() {
        return getSubDir("camera");
    }

    public static String getPatchDir() {
        return getSubDir("patch");
    }

    /**
     * Firmware packages for the watch.
     */
    public static String getOTADir() {
        return getSubDir("ota");
    }

    public static String getAPKDir() {
        return getSubDir("apk");
    }

    /**
     * Watch-face files made or downloaded for the watch.
     */
    public static String getWatchThemePath() {
        return getSubDir("watchTheme");
    }

    /**
     * For example, "log" gives the root followed by "log/", so callers can append a file name
     * directly.
     */
    private static String getSubDir(String name) {
        return getExternalStoragePath() + name + File.separator;
    }

    /**
     * Adds the separator only when it is missing, so a path never ends in two separators.
     */
    private static String withSeparator(String path) {
        if (path.endsWith(File.separator)) {
            return path;
        }
        return path + File.separator;
    }
}
