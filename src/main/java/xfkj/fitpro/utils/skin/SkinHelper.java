/*
 * Tracks the skin held on disk by two things that must agree: the file at getSkinPath() and the
 * name stored under KEY_SKIN_NAME. downloadSkin goes to the network only when they don't match the
 * requested skin. It writes the name only after a successful download and always ends either in
 * loadSkin or in a direct onComplete call. restoreDefaultThemeAndDeleteFile clears both the file
 * and the name.
 */
package xfkj.fitpro.utils.skin;

import android.util.Log;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;

import java.io.File;

import skin.support.SkinCompatManager;
import xfkj.fitpro.utils.DownloadMannager;
import xfkj.fitpro.utils.PathUtils;

/**
 * The skin (an APK of colors and pictures) that the server offers for the bound watch's product:
 * one skin file at getSkinPath(), downloaded by name, loaded through skin.support, and dropped to
 * go back to the app's own look.
 */
public class SkinHelper {
    private static final String TAG = "SkinHelper";
    /**
     * SPUtils key of the name of the skin held at getSkinPath().
     */
    private static final String KEY_SKIN_NAME = "skin_name";

    /**
     * Where the downloaded skin file is kept.
     */
    public static String getSkinPath() {
        // Every skin is stored under this one file name, so a new download replaces the old file
        // and KEY_SKIN_NAME is what tells which skin the file holds.
        return PathUtils.getOtherDir() + "skin" + File.separator + "product.skin";
    }

    /**
     * At start-up: loads the downloaded skin if its file is there, otherwise makes sure the app's
     * own look is used.
     */
    public static void checkAndRestoreDefaultSkin() {
        if (FileUtils.isFileExists(getSkinPath())) {
            // Loads without a callback, and the stored name is not checked here.
            loadSkin(null);
        } else {
            SkinCompatManager.getInstance().restoreDefaultTheme();
        }
    }

    /**
     * Makes the skin with this name current, downloading it from url unless it is the one already
     * held. onComplete runs on the main thread when the skin is loaded or could not be had.
     */
    public static void downloadSkin(String url, String name, Runnable onComplete) {
        // Skips the download only when the file exists and its recorded name equals name; a stored
        // name with no file still leads to a download.
        if (FileUtils.isFileExists(getSkinPath())
                && StringUtils.equals(SPUtils.getInstance().getString(KEY_SKIN_NAME), name)) {
            // An empty current skin name means skin.support is showing the default look, so the
            // held file still has to be loaded; otherwise the skin counts as already shown.
            if (StringUtils.isEmpty(SkinCompatManager.getInstance().getCurSkinName())) {
                loadSkin(onComplete);
            } else if (onComplete != null) {
                onComplete.run();
            }
            return;
        }
        DownloadMannager downloadMannager = new DownloadMannager();
        downloadMannager.setDownLoadListener(new DownloadMannager.DownLoadListener() {
            @Override
            public void onStartDownload(String url) {
                Log.i(TAG, "download skin " + name + " from " + url);
            }

            @Override
            public void onSuccess(String filePath, String url) {
                // The name is saved only in the success callback, so a failed download never
                // records the new name.
                SPUtils.getInstance().put(KEY_SKIN_NAME, name);
                loadSkin(onComplete);
            }

            @Override
            public void onFailed(String error, String url) {
                Log.e(TAG, "skin download failed: " + error);
                // onComplete runs on failure as well, so callers cannot tell success from failure
                // through it.
                if (onComplete != null) {
                    onComplete.run();
                }
            }
        });
        downloadMannager.startDownLoad(url, getSkinPath());
    }

    /**
     * Goes back to the app's own look and deletes the skin file.
     */
    public static void restoreDefaultThemeAndDeleteFile() {
        SkinCompatManager.getInstance().restoreDefaultTheme();
        // The file and the stored name are removed together, so the next downloadSkin fetches the
        // skin again.
        FileUtils.delete(getSkinPath());
        SPUtils.getInstance().remove(KEY_SKIN_NAME);
    }

    private static void loadSkin(Runnable onComplete) {
        // Always loads from getSkinPath(); success and failure both run onComplete, so it runs
        // once for each load.
        SkinCompatManager.getInstance().loadSkin(getSkinPath(), new SkinCompatManager.SkinLoaderListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess() {
                Log.i(TAG, "skin loaded");
                if (onComplete != null) {
                    onComplete.run();
                }
            }

            @Override
            public void onFailed(String errMsg) {
                Log.e(TAG, "skin load failed: " + errMsg);
                if (onComplete != null) {
                    onComplete.run();
                }
            }
        });
    }
}
