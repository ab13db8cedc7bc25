/*
 * Static helpers that check a state or open the matching settings screen. Checks return a boolean,
 * while the openers only start an activity. All of them go through start, which logs a missing
 * settings screen instead of throwing.
 */
package com.realsil.sdk.support.permission;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import com.realsil.sdk.core.logger.ZLogger;

/**
 * Reads and opens the phone settings PermissionActivity lists: location, notifications, battery
 * optimisation and the app's own settings page.
 */
public final class PermissionHelper {
    private PermissionHelper() {
    }

    /**
     * Whether location is on (GPS or network).
     */
    public static boolean isLocServiceEnable(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Without a location service the answer is false.
        if (manager == null) {
            return false;
        }
        // From Android 9 one call covers every provider; before that, either GPS or network being
        // on counts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return manager.isLocationEnabled();
        }
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static boolean isIgnoringBatteryOptimizations(Context context) {
        // Battery optimisation starts with Android 6, so older phones always count as exempt.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        PowerManager manager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // A missing power service counts as not exempt.
        return manager != null && manager.isIgnoringBatteryOptimizations(context.getPackageName());
    }

    /**
     * Asks the user to let the app run without battery optimisation; the answer comes to
     * onActivityResult under requestCode.
     */
    public static void requestIgnoreBatteryOptimizations(Activity activity, int requestCode) {
        // On phones older than Android 6 there is nothing to ask, so no result comes back either.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
        // The package URI names this app as the one to exempt.
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        start(activity, intent, requestCode);
    }

    /**
     * The app's own settings page, where the phone's maker puts its background-running switch.
     */
    public static void goVendorSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        // A request code of -1 makes start use a plain startActivity, so no result is delivered.
        start(activity, intent, -1);
    }

    public static void openLocation(Activity activity) {
        start(activity, new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), -1);
    }

    /**
     * The app's notification settings.
     */
    public static void openPush(Activity activity) {
        Intent intent;
        // Android 8 and later have a notification page per app, chosen by the package extra; older
        // phones get the app details page instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
        }
        start(activity, intent, -1);
    }

    private static void start(Activity activity, Intent intent, int requestCode) {
        try {
            // Only a non-negative code asks for a result.
            if (requestCode >= 0) {
                activity.startActivityForResult(intent, requestCode);
            } else {
                activity.startActivity(intent);
            }
        } catch (ActivityNotFoundException e) {
            ZLogger.w(e.toString());
        }
    }
}
