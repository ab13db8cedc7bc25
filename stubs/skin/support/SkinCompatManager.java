/*
 * Stand-in for skin.support.SkinCompatManager of the Android-skin-support library
 * (skin-support 4.x), which no registry serves. Only what the app calls: getInstance,
 * loadSkin, restoreDefaultTheme, getCurSkinName and SkinLoaderListener. The real loadSkin(name,
 * listener, strategy) finds the skin file through a registered loader strategy; here loadSkin
 * takes the skin file's path itself. The real library also re-skins every inflated view; this one
 * only provides the skin's resources through SkinCompatResources, which the app reads directly.
 */
package skin.support;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;

import java.io.File;

import skin.support.content.res.SkinCompatResources;

/**
 * Loads a skin, an APK that holds only resources, and makes it the current one.
 */
public class SkinCompatManager {
    private static volatile SkinCompatManager sInstance;
    private final Context mContext;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private String mCurSkinName = "";

    private SkinCompatManager(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * Makes the instance on first call from Utils.getApp(), where the library's getInstance only
     * returns the one that its init or withoutActivity made, and null before.
     */
    public static SkinCompatManager getInstance() {
        if (sInstance == null) {
            synchronized (SkinCompatManager.class) {
                if (sInstance == null) {
                    sInstance = new SkinCompatManager(Utils.getApp());
                }
            }
        }
        return sInstance;
    }

    /**
     * Loads the skin APK at skinPath on a worker thread; the listener hears the result on the main
     * thread.
     */
    public void loadSkin(final String skinPath, final SkinLoaderListener listener) {
        if (listener != null) {
            listener.onStart();
        }
        new Thread(() -> {
            String error = null;
            try {
                File file = new File(skinPath);
                if (!file.isFile()) {
                    error = "skin file not found: " + skinPath;
                } else {
                    PackageManager pm = mContext.getPackageManager();
                    PackageInfo info = pm.getPackageArchiveInfo(skinPath, 0);
                    if (info == null || info.applicationInfo == null) {
                        error = "not a skin package: " + skinPath;
                    } else {
                        info.applicationInfo.sourceDir = skinPath;
                        info.applicationInfo.publicSourceDir = skinPath;
                        Resources resources = pm.getResourcesForApplication(info.applicationInfo);
                        synchronized (SkinCompatManager.this) {
                            SkinCompatResources.getInstance().setupSkin(resources, info.packageName);
                            // Only kept in memory here, while the library also saves the skin's
                            // name in SkinPreference so the skin comes back at the next start.
                            mCurSkinName = skinPath;
                        }
                    }
                }
            } catch (Exception e) {
                error = e.toString();
            }
            final String errMsg = error;
            mMainHandler.post(() -> {
                if (listener == null) {
                    return;
                }
                if (errMsg == null) {
                    listener.onSuccess();
                } else {
                    listener.onFailed(errMsg);
                }
            });
        }, "skin-loader").start();
    }

    /**
     * Goes back to the app's own resources.
     */
    public synchronized void restoreDefaultTheme() {
        // Resets at once on the calling thread, where the library restores through its
        // asynchronous loadSkin with the no-skin strategy.
        SkinCompatResources.getInstance().reset();
        mCurSkinName = "";
    }

    /**
     * Path of the current skin, "" for the app's own look.
     */
    public synchronized String getCurSkinName() {
        return mCurSkinName;
    }

    public interface SkinLoaderListener {
        void onStart();

        void onSuccess();

        void onFailed(String errMsg);
    }
}
