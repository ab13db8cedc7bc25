/*
 * Tests the sport tab and the run screens on a device with location permission and the Google
 * services package. GPS fixes and satellite status are injected through the `LocationManager`
 * shadow. Time is moved by idling the main looper: each `fix` adds five seconds, so a run's length
 * is set by the number of fixes. Tests that need an upload first register and sign in through
 * `login`. Screens opened by a click are then built from the intent the click started, through
 * `start`, so their extras such as `recordId` arrive unchanged. Saved runs are read back through
 * `DBHelper` to check distance, duration, calories and track points.
 */
package xfkj.fitpro.activity.motion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.location.GnssStatus;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonParser;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;

import xfkj.fitpro.R;
import xfkj.fitpro.TestBackend;
import xfkj.fitpro.activity.home.MenusActivity;
import xfkj.fitpro.activity.login.LoginActivity;
import xfkj.fitpro.activity.login.RegisterActivity;
import xfkj.fitpro.db.DBHelper;
import xfkj.fitpro.db.DBModule;
import xfkj.fitpro.model.motion.PathRecord;
import xfkj.fitpro.model.motion.TrackModel;
import xfkj.fitpro.view.TrackMapView;

/** The sport tab: a run recorded from GPS fixes, its history and details, the settings, an empty run. */
@RunWith(RobolectricTestRunner.class)
public class SportTest {
    /**
     * The application context, used for permissions, the package manager, the location service and
     * the record of started activities.
     */
    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * The location manager's shadow, set in `setUp`. `fix` and `satellites` feed it, and the
     * countdown test reads its location requests.
     */
    private ShadowLocationManager gps;

    @Before
    public void setUp() throws Exception {
        TestBackend.get();
        DBModule.getInstance().init(app);
        // Both fine and coarse location are granted, so the sport screens can request updates
        // without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // A phone with Google services, which the sport screens ask for.
        PackageInfo services = new PackageInfo();
        services.packageName = "com.google.android.gms";
        services.applicationInfo = new ApplicationInfo();
        services.applicationInfo.packageName = services.packageName;
        services.applicationInfo.enabled = true;
        // Installed through the package manager's shadow, so lookups of that package name find it
        // enabled.
        shadowOf(app.getPackageManager()).installPackage(services);
        gps = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
    }

    @Test
    public void theSportTabShowsEachModesTotalAndStartsTheChosenMode() {
        // Arguments are mode, metres and seconds, one run per mode.
        saveRun(1, 1000, 600);
        saveRun(2, 5234, 1800);
        saveRun(3, 12000, 2400);
        MenusActivity home = Robolectric.buildActivity(MenusActivity.class).setup().get();
        home.findViewById(R.id.rad_3).performClick();
        // The totals are the metres in kilometres: 1000 gives "1.0", 5234 gives "5.23" and 12000
        // gives "12.0".
        assertEquals("1.0", text(home, R.id.tv_walk_km));
        assertEquals("5.23", text(home, R.id.tv_run_km));
        assertEquals("12.0", text(home, R.id.tv_bike_km));

        TabLayout tabs = home.findViewById(R.id.tabLayout);
        tabs.selectTab(tabs.getTabAt(2));
        home.findViewById(R.id.btn_start_sport).performClick();
        // Selecting the tab at index 2 is expected to start the sport with `sport_type` 3.
        assertEquals(3, shadowOf(app).getNextStartedActivity().getIntExtra("sport_type", 0));
    }

    @Test
    public void aRunIsRecordedPausedResumedAndSavedThenShownInItsDetails() throws Exception {
        login();
        MenusActivity home = Robolectric.buildActivity(MenusActivity.class).setup().get();
        home.findViewById(R.id.rad_3).performClick();
        home.findViewById(R.id.img_run_start).performClick();
        SportGMapActivity sport = (SportGMapActivity) start(SportGMapActivity.class);
        // Three seconds let the countdown run out, after which its overlay is gone.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(View.GONE, sport.findViewById(R.id.fl_count_timer).getVisibility());
        fix(51.0);
        // This fix comes before any satellite status, so the screen reports weak GPS instead of
        // recording it.
        assertEquals(app.getString(R.string.gps_is_weak), TestBackend.latestToast());

        // With eight satellites in use, the following fixes are accepted. Each step of 0.0002° of
        // latitude is about 22.24 m.
        satellites(8);
        for (int i = 0; i < 6; i++) {
            fix(52.0 + i * 0.0002);
        }
        slideLock(sport);
        // Sliding the lock while running shows the continue and stop controls.
        assertEquals(View.VISIBLE, sport.findViewById(R.id.ll_continue_pause).getVisibility());
        fix(53.0);
        // The fix and the 20 seconds spent while paused are expected to count toward neither the
        // track nor the duration.
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
        sport.findViewById(R.id.tv_continue).performClick();
        for (int i = 6; i < 12; i++) {
            fix(52.0 + i * 0.0002);
        }
        // Twelve points along one meridian give 11 gaps of 22.24 m, about 244.6 m in all, shown as
        // "0.24" km.
        assertEquals("0.24", text(sport, R.id.tvMileage));
        assertEquals("16", text(sport, R.id.tvCal));
        assertEquals(12, mapPoints(sport).size());
        slideLock(sport);
        // The elapsed time is read before stopping, so it can be compared with the details screen
        // later.
        String time = text(sport, R.id.cm_passtime);
        sport.findViewById(R.id.tv_pause).performClick();

        TestBackend.waitFor(sport::isFinishing);
        Intent details = shadowOf(app).getNextStartedActivity();
        assertEquals(SportTrackDetailsGmapActivity.class.getName(), details.getComponent().getClassName());
        PathRecord record = DBHelper.getPathRecordById(details.getLongExtra("recordId", -1));
        assertEquals(2, record.getMode());
        // The saved distance must equal the 11 gaps within half a metre, and the saved calories
        // must equal the 16 shown.
        assertEquals(11 * 22.24, record.getDistance(), 0.5);
        assertEquals("the calories shown", 16, record.getCalory());
        // The run took twelve five-second fixes plus the weak one, about 65 seconds. The band 60
        // to 70 excludes the 25 seconds spent paused.
        assertTrue("the pause left out: " + time, record.getDuration() > 60 && record.getDuration() < 70);
        // A non-zero user id on the record is taken as proof that the upload went through.
        assertTrue("uploaded", record.getUserId() != 0);
        assertEquals(12, DBHelper.getTracksByRecodId(record.getId()).size());
        Activity shown = Robolectric.buildActivity(SportTrackDetailsGmapActivity.class, details).setup().get();
        assertEquals("0.24", text(shown, R.id.total_km));
        assertEquals(time, text(shown, R.id.tv_duration));
    }

    @Test
    public void aRetriedUploadAfterAFailedOneSendsEachTrackPointOnce() throws Exception {
        login();
        SportGMapActivity sport = Robolectric.buildActivity(SportGMapActivity.class).setup().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        satellites(8);
        // Each fix also advances the clock by five seconds, so the 13 points span 65 seconds.
        for (int i = 0; i < 13; i++) { // 13 points, 65 seconds: enough to be saved
            fix(52.0 + i * 0.0002);
        }
        slideLock(sport);
        // The returned list collects upload bodies. The first request to that path is set to fail,
        // so stopping leads to a second attempt.
        List<String> uploads = TestBackend.failOnce("POST /api/sport/record", 1);
        sport.findViewById(R.id.tv_pause).performClick();

        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestBackend.waitFor(sport::isFinishing);
        assertEquals(1, uploads.size());
        // After the retry, exactly one body is recorded, and its `posList` holds the 13 points
        // once each, not 26.
        assertEquals(13, JsonParser.parseString(uploads.get(0)).getAsJsonObject().getAsJsonArray("posList").size());
    }

    @Test
    public void theWeekHistoryListsTheRunAndOpensItsDetails() throws Exception {
        login();
        // Three points along the longitude-4 meridian form a straight track. Its pace is
        // (int)(1800 / 5.234) = 343.
        long id = saveRun(2, 5234, 1800, 52.0, 52.001, 52.002);
        MenusActivity home = Robolectric.buildActivity(MenusActivity.class).setup().get();
        home.findViewById(R.id.rad_3).performClick();
        home.findViewById(R.id.tv_run_km).performClick();
        Activity history = start(SportHistoryActivity.class);
        RecyclerView pages = history.findViewById(R.id.viewpager);
        View week = pages.getLayoutManager().findViewByPosition(0);
        RecyclerView list = week.findViewById(R.id.RecyclerView);
        // The week page fills in asynchronously. The test waits until the list has one row and the
        // count reads "1" before checking totals.
        TestBackend.waitFor(() -> list.getChildCount() == 1 && "1".equals(text(week, R.id.tv_sport_times)));
        assertEquals("5.23", text(week, R.id.tv_sport_total_mile));
        // The 1800 seconds of the stored run show as "00:30:00".
        assertEquals("00:30:00", text(list.getChildAt(0), R.id.tv_total_time));

        list.getChildAt(0).performClick();
        Intent details = shadowOf(app).getNextStartedActivity();
        assertEquals(id, details.getLongExtra("recordId", -1));
        Activity shown = Robolectric.buildActivity(SportTrackDetailsGmapActivity.class, details).setup().get();
        assertEquals("5.23", text(shown, R.id.total_km));
        List<LatLng> drawn = mapPoints(shown);
        // The three collinear points are expected to be drawn as one line, a start and an end,
        // beginning at 52.0.
        assertEquals("a straight track is one line", 2, drawn.size());
        assertEquals(52.0, drawn.get(0).latitude, 1e-9);
    }

    @Test
    public void aChangedSportSettingIsKeptAndUsed() {
        MenusActivity home = Robolectric.buildActivity(MenusActivity.class).setup().get();
        home.findViewById(R.id.rad_3).performClick();
        home.findViewById(R.id.btn_settings).performClick();
        Activity settings = start(SportSettingsActivity.class);
        // One click turns the keep-screen-on switch on. The next two screens are built fresh, so
        // they can only see the change if it was stored.
        settings.findViewById(R.id.switch_screen).performClick();

        Activity again = Robolectric.buildActivity(SportSettingsActivity.class).setup().get();
        assertTrue(((SwitchCompat) again.findViewById(R.id.switch_screen)).isChecked());
        Activity sport = Robolectric.buildActivity(SportGMapActivity.class).setup().get();
        // The stored setting is expected to keep the sport screen's content view on.
        assertTrue(sport.findViewById(R.id.sport_content).getKeepScreenOn());
    }

    @Test
    public void stoppingWithNoPointsOffersToGoOnOrLeaveWithoutARecord() {
        SportGMapActivity sport = Robolectric.buildActivity(SportGMapActivity.class).setup().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // No fixes arrive, so the run is stopped with no points.
        slideLock(sport);
        sport.findViewById(R.id.tv_pause).performClick();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(sport.isFinishing());
        // Leaving through the dialog must leave no unfinished record behind.
        assertNull(DBHelper.getExceptionExitPathRecord());
    }

    @Test
    public void leavingDuringTheCountdownStartsNoSport() {
        // Frames only as the test's clock moves, so the 3-2-1 animation does not run the clock on.
        ShadowChoreographer.setPaused(true);
        ActivityController<SportGMapActivity> sport = Robolectric.buildActivity(SportGMapActivity.class).setup();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        sport.pause().stop().destroy();
        // The clock then moves past the countdown's end to show that nothing started afterwards.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        assertNull(DBHelper.getExceptionExitPathRecord());
        // No GPS updates were requested, so the sport never started.
        assertTrue(gps.getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty());
    }

    private void login() throws Exception {
        String email = TestBackend.newEmail();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.edt_email_addr, email);
        type(register, R.id.edt_pwd, "secret1");
        type(register, R.id.edt_pwd_agin, "secret1");
        register.findViewById(R.id.btn_register).performClick();
        // Waits until the register screen has finished, because signing in before the account
        // exists would fail.
        TestBackend.waitFor(register::isFinishing);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.edt_email_addr, email);
        type(login, R.id.edt_pwd, "secret1");
        login.findViewById(R.id.btn_login).performClick();
        TestBackend.waitFor(DBHelper::isLogin);
        // Clears the intents started while signing in, so the next `start` or
        // `getNextStartedActivity` sees only what the test's own clicks start.
        shadowOf(app).clearNextStartedActivities();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        // Searches the whole window through its decor view, so views outside the content tree are
        // found too.
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static List<LatLng> mapPoints(Activity activity) {
        // The track view is the first child of `frm_mapview`. Its points are what the screen drew,
        // not what was stored.
        return ((TrackMapView) ((ViewGroup) activity.findViewById(R.id.frm_mapview)).getChildAt(0)).getPoints();
    }

    private Activity start(Class<? extends Activity> type) {
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        // Built with the started intent, so the new activity gets the same extras the click sent.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** A stored sport of today: mode, metres, seconds and the latitudes of its track along one meridian. */
    private static long saveRun(int mode, double metres, long seconds, double... lats) {
        // Arguments are id, date, distance, mode, seconds, 300, pace and 0. Pace is seconds per
        // kilometre, cut to a whole number: 600 seconds over 1000 m gives 600.
        PathRecord record = new PathRecord(null, new Date(), metres, mode, seconds, 300, (int) (seconds / (metres / 1000)), 0);
        long id = DBHelper.saveSportRecord(record);
        for (double lat : lats) {
            // Each latitude becomes one track point at longitude 4.0, linked to the new record's
            // id.
            DBHelper.saveTrackModel(new TrackModel(null, new Date(), lat, 4.0, id));
        }
        return id;
    }

    private void satellites(int inUse) {
        GnssStatus.Builder status = new GnssStatus.Builder();
        for (int i = 1; i <= inUse; i++) {
            // Each satellite uses GPS with its own svid, a 30 dB-Hz signal, 45° elevation and 90°
            // azimuth. The three true flags are ephemeris, almanac and used in fix.
            status.addSatellite(GnssStatus.CONSTELLATION_GPS, i, 30, 45, 90, true, true, true, false, 0, false, 0);
        }
        // The main looper is idled after the status is sent, so listeners receive it before the
        // next fix.
        gps.simulateGnssStatus(status.build());
        ShadowLooper.idleMainLooper();
    }

    /** A GPS fix at the latitude (longitude 4), then five seconds of sport. */
    private void fix(double lat) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(4.0);
        location.setTime(System.currentTimeMillis());
        // The elapsed-realtime stamp matches the test's current clock, so the fix is as new as the
        // moment it is sent.
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        gps.simulateLocation(location);
        // Five seconds of test time pass after each fix. Tests count fixes to predict durations,
        // such as 13 fixes for 65 seconds.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
    }

    /** Drags the slide lock's knob from the left end to the right end. */
    private static void slideLock(Activity sport) {
        View lock = sport.findViewById(R.id.slideLock);
        float y = lock.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // The press starts two pixels inside the left padding, on the knob. The move and release
        // go 10 pixels past the right edge, so the knob reaches the end.
        lock.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, lock.getPaddingLeft() + 2, y, 0));
        lock.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, lock.getWidth() + 10, y, 0));
        lock.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, lock.getWidth() + 10, y, 0));
        ShadowLooper.idleMainLooper();
    }
}
