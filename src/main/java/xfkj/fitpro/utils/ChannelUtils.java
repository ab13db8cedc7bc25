/*
 * Identifies which build of the app is running, either by a channel name stored in the manifest
 * meta-data or by comparing the package name or app name with fixed values. Channel checks compare
 * exactly and case-sensitively, while package-name checks ignore case.
 */
package xfkj.fitpro.utils;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;

public class ChannelUtils {

    /**
     * Falls back to "unkown_channel" when the lookup throws or no meta-data exists; if meta-data
     * exists but lacks the key, String.valueOf turns the null into "null".
     */
    public static String getChannelName() {
        String channel = "unkown_channel";
        try {
            Application context = Utils.getApp();
            final PackageManager pm = context.getPackageManager();
            if (pm != null) {
                // Each call queries the package manager again; the result is not cached.
                ApplicationInfo ai = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (ai != null && ai.metaData != null) channel = String.valueOf(ai.metaData.get("UMENG_CHANNEL"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return channel;
    }

    /**
     * These channel checks use equals, so a channel differing only in case does not match.
     */
    public static boolean isGooglePlay() {
        return getChannelName().equals("googleplay");
    }

    public static boolean isHuaWei() {
        return getChannelName().equals("huawei");
    }

    public static boolean isYingyongBao() {
        return getChannelName().equals("yingyongbao");
    }

    /**
     * Package-name checks are independent of the channel, so a build can satisfy one of these and
     * a channel check at the same time.
     */
    public static boolean isFitPro() {
        return StringUtils.equalsIgnoreCase(AppUtils.getAppPackageName(), "cn.xiaofengkj.fitpro");
    }

    public static boolean isFitPro2Channel() {
        return getChannelName().equals("fitPro2");
    }

    public static boolean isYouhuo2() {
        return StringUtils.equalsIgnoreCase(AppUtils.getAppPackageName(), "com.legend.youhuo.watch");
    }

    public static boolean isSuperBand() {
        return StringUtils.equalsIgnoreCase(AppUtils.getAppPackageName(), "com.legend.superband.watch");
    }

    public static boolean isDasmart() {
        return StringUtils.equalsIgnoreCase(AppUtils.getAppPackageName(), "com.majia.dasmart.watch");
    }

    public static boolean isFontafit() {
        return StringUtils.equalsIgnoreCase(AppUtils.getAppPackageName(), "com.majia.fontafit.watch");
    }

    public static boolean isHiWatchPlus() {
        return StringUtils.equalsIgnoreCase(AppUtils.getAppPackageName(), "com.legend.hiwtchMax.app");
    }

    public static boolean isPtron() {
        return StringUtils.equalsIgnoreCase(AppUtils.getAppPackageName(), "com.legend.pTron.app");
    }

    /**
     * Unlike its neighbours, this matches the app's display name rather than its package name.
     */
    public static boolean isSmarPair() {
        return StringUtils.equalsIgnoreCase(AppUtils.getAppName(), "Smar-Pair");
    }

    public static boolean isGymwatch() {
        return StringUtils.equalsIgnoreCase(AppUtils.getAppPackageName(), "com.legend.Gymwatch.app");
    }
    public static boolean isInnSportBands() {
        return StringUtils.equalsIgnoreCase(AppUtils.getAppPackageName(), "com.legend.InnSportBands.app");
    }
    public static boolean isHiWatchUltra() {
        return StringUtils.equalsIgnoreCase(AppUtils.getAppPackageName(), "com.legend.HiWatchUltra.app");
    }
    public static boolean isLaxasfiPro() {
        return StringUtils.equalsIgnoreCase(AppUtils.getAppPackageName(), "com.legend.LaxasfiPro.app");
    }
    /**
     * True for any of four package-name variants grouped under one check.
     */
    public static boolean isHiWatchPlusLayout() {
        return isHiWatchPlus() || isHiWatchUltra() || isGymwatch() || isLaxasfiPro();
    }
    public static boolean isHiWatchPro() {
        return StringUtils.equalsIgnoreCase(AppUtils.getAppPackageName(), "com.legend.hiwatchpro.app");
    }
    public static boolean isZTfit(){
        return StringUtils.equalsIgnoreCase(AppUtils.getAppPackageName(), "com.legend.ZTfit.app.android");
    }
}
