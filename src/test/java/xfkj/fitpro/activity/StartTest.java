/*
 * Checks the path from the splash screen to the home screen through the looper's fake clock.
 * SplashActivity is built directly and the main looper is advanced a set number of seconds. The
 * next started activity is read from the application's shadow. Consent is stored through
 * MySPUtils, which each test starts without, so the dialog's presence depends only on what the
 * test stores first. The last test builds MenusActivity and checks the started service and the
 * fragments its tab buttons add and hide.
 */
package xfkj.fitpro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import xfkj.fitpro.R;
import xfkj.fitpro.activity.home.MenusActivity;
import xfkj.fitpro.application.MyApplication;
import xfkj.fitpro.db.DBModule;
import xfkj.fitpro.fragment.DeviceFragmentNew;
import xfkj.fitpro.fragment.HomeFragment;
import xfkj.fitpro.service.LeService;
import xfkj.fitpro.utils.MySPUtils;

/** The app's start: the consent dialog on the first start, then the home screen after two seconds. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstStartAsksConsentThenOpensTheHome() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // No consent is stored yet, so the dialog the splash opens is the latest one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(MySPUtils.isAgreeProtocol());

        dialog.findViewById(R.id.confirm_button).performClick();

        assertTrue(MySPUtils.isAgreeProtocol());
        assertFalse(dialog.isShowing());
        // The database session exists once consent has been given.
        assertTrue(DBModule.getInstance().getDaoSession() != null);
        // After the two seconds, the home screen is the next activity the splash started.
        assertEquals(MenusActivity.class.getName(), nextActivityAfter(2));
    }

    @Test
    public void secondStartSkipsTheDialog() {
        MySPUtils.setAgreeProtocol();

        Robolectric.buildActivity(SplashActivity.class).setup();

        assertNull(ShadowDialog.getLatestDialog());
        // One second is not enough, and the next second completes the two. A null read consumes
        // nothing, so the second call still finds the start.
        assertNull("no jump before the splash's two seconds", nextActivityAfter(1));
        assertEquals(MenusActivity.class.getName(), nextActivityAfter(1));
    }

    @Test
    public void theHomeStartsTheWatchServiceAndItsTabsSwitchTheShownFragment() {
        MenusActivity home = Robolectric.buildActivity(MenusActivity.class).setup().get();
        assertEquals(1, home.getSupportFragmentManager().getFragments().size());
        assertTrue(home.getSupportFragmentManager().getFragments().get(0) instanceof HomeFragment);
        Intent service = shadowOf(ApplicationProvider.<MyApplication>getApplicationContext()).getNextStartedService();
        assertEquals(LeService.class.getName(), service.getComponent().getClassName());

        home.findViewById(R.id.rad_2).performClick();

        // The tab adds the device fragment and hides the home fragment instead of replacing it, so
        // both stay in the manager.
        assertEquals(2, home.getSupportFragmentManager().getFragments().size());
        assertTrue(home.getSupportFragmentManager().getFragments().get(1) instanceof DeviceFragmentNew);
        assertTrue(home.getSupportFragmentManager().getFragments().get(0).isHidden());
        assertFalse(home.getSupportFragmentManager().getFragments().get(1).isHidden());
    }

    private static String nextActivityAfter(int seconds) {
        // Reading the next started activity consumes it, so each call reports only starts made
        // since the last call.
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
        Intent next = shadowOf(ApplicationProvider.<MyApplication>getApplicationContext()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }
}
