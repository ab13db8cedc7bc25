/*
 * Static checks that answer false whenever an input or a system service is missing.
 */
package com.realsil.sdk.support.utilities;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.List;

/**
 * Questions about other apps and services on the phone.
 */
public final class IntentUtils {
    private IntentUtils() {
    }

    /**
     * Whether a package of that name is installed.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        // Null inputs answer false rather than throw.
        if (context == null || packageName == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Whether a service of that class name is running (as far as the platform still tells: from
     * Android 8 on only this app's own services are listed).
     */
    @SuppressWarnings("deprecation")
    public static boolean isServiceRunning2(Context context, String serviceClassName) {
        if (context == null || serviceClassName == null) {
            return false;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // Integer.MAX_VALUE asks for every running service the platform will list.
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
        if (services == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo info : services) {
            // Compares the full class name exactly, so a simple name without its package never
            // matches.
            if (serviceClassName.equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
