/*
 * Runs as the app in every test and, before each test, makes activity starts strict while
 * registering the phone's share chooser, app settings and permission dialog, so the app's intents
 * for those still resolve.
 */
package xfkj.fitpro.application;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.provider.Settings;

import java.lang.reflect.Method;

import org.robolectric.TestLifecycleApplication;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * The app as every test runs it (Robolectric takes Test + the manifest's application class): an
 * activity that the manifest doesn't declare can't be started, as on a phone, whose own share
 * chooser, app settings page and permission dialog are there.
 */
public class TestMyApplication extends MyApplication implements TestLifecycleApplication {

    @Override
    public void beforeTest(Method method) {
        // With checks on, starting an activity that no registered component can handle throws
        // ActivityNotFoundException, as on a device.
        shadowOf(this).checkActivities(true);
        IntentFilter settings = new IntentFilter(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The settings intent carries a package: URI, so the filter must accept that scheme to
        // match.
        settings.addDataScheme("package");
        phoneScreen(new ComponentName("com.android.settings", "com.android.settings.applications.InstalledAppDetails"),
                settings);
        phoneScreen(new ComponentName("android", "com.android.internal.app.ChooserActivity"),
                new IntentFilter(Intent.ACTION_CHOOSER));
        // The permission screen is registered under whatever permission-controller package the
        // package manager reports.
        phoneScreen(new ComponentName(getPackageManager().getPermissionControllerPackageName(),
                "com.android.permissioncontroller.permission.ui.GrantPermissionsActivity"),
                new IntentFilter(PackageManager.ACTION_REQUEST_PERMISSIONS));
    }

    private void phoneScreen(ComponentName screen, IntentFilter filter) {
        ShadowPackageManager packages = shadowOf(getPackageManager());
        // Adding only if missing keeps repeated calls across tests harmless.
        packages.addActivityIfNotPresent(screen);
        // Implicit startActivity intents resolve only to filters with the default category.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        packages.addIntentFilterForActivity(screen, filter);
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
    }
}
