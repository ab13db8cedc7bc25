/*
 * Stand-in for skin.support.content.res.SkinCompatResources of the Android-skin-support library
 * (skin-support 4.x), which no registry serves. Only what the app calls: getInstance,
 * getSkinResources and getTargetResId, plus setupSkin and reset through which the stand-in
 * SkinCompatManager installs or drops a skin.
 */
package skin.support.content.res;

import android.content.Context;
import android.content.res.Resources;

import com.blankj.utilcode.util.Utils;

/**
 * Resources of the current skin, and the lookup of an app resource's counterpart in it by type
 * and name.
 */
public class SkinCompatResources {
    private static volatile SkinCompatResources sInstance;
    private Resources mSkinResources;
    private String mSkinPkgName = "";
    private boolean mDefaultSkin = true;

    private SkinCompatResources() {
    }

    public static SkinCompatResources getInstance() {
        if (sInstance == null) {
            synchronized (SkinCompatResources.class) {
                if (sInstance == null) {
                    sInstance = new SkinCompatResources();
                }
            }
        }
        return sInstance;
    }

    /**
     * Makes resources, taken from the skin package pkgName, the current skin.
     */
    public synchronized void setupSkin(Resources resources, String pkgName) {
        mSkinResources = resources;
        mSkinPkgName = pkgName;
        mDefaultSkin = false;
    }

    /**
     * Drops the current skin.
     */
    public synchronized void reset() {
        mSkinResources = null;
        mSkinPkgName = "";
        mDefaultSkin = true;
    }

    /**
     * The current skin's resources, or the app's own when no skin is loaded.
     */
    public synchronized Resources getSkinResources() {
        return mDefaultSkin ? Utils.getApp().getResources() : mSkinResources;
    }

    /**
     * Id in the skin of the resource with the same type and name as resId of the app, 0 when no
     * skin is loaded or the skin has no such resource.
     */
    public synchronized int getTargetResId(Context context, int resId) {
        if (mDefaultSkin) {
            return 0;
        }
        try {
            Resources appResources = context.getResources();
            String name = appResources.getResourceEntryName(resId);
            String type = appResources.getResourceTypeName(resId);
            // Matches by the app's entry name alone, where the library first lets the loader
            // strategy give a target entry name.
            return mSkinResources.getIdentifier(name, type, mSkinPkgName);
        } catch (Resources.NotFoundException e) {
            return 0;
        }
    }
}
