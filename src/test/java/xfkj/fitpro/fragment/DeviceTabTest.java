/*
 * Drives the device tab of MenusActivity end to end. Each test binds a FakeWatch through the tab's
 * bind button and scan list, opens a setting screen from a tab row and acts on it. It then lets
 * the watch process what was sent and checks the frames the watch received, the stored preferences
 * and the toasts. open() ties a tab click to the screen it starts: it clears earlier start
 * requests, clicks, builds the activity from the intent that was started, and keeps its controller
 * in screen for later lifecycle calls. lastSent() reads back the newest frame for a command and
 * key, and toast() covers both plain and custom-view toasts.
 */
package xfkj.fitpro.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.tabs.TabLayout;
import com.weigan.loopview.LoopView;

import watch.FakeWatch;
import xfkj.fitpro.R;
import xfkj.fitpro.TestBackend;
import xfkj.fitpro.activity.AlarmActivity;
import xfkj.fitpro.activity.BTConectGuideActivity;
import xfkj.fitpro.activity.BrightScreenActivity;
import xfkj.fitpro.activity.Camera2Activity;
import xfkj.fitpro.activity.DisturbSwitchActivity;
import xfkj.fitpro.activity.LongsitWarnActivity;
import xfkj.fitpro.activity.MessageSettingActivity;
import xfkj.fitpro.activity.MiBandReaderActivity;
import xfkj.fitpro.activity.SkinChangeActivity;
import xfkj.fitpro.activity.SynContractsActivity;
import xfkj.fitpro.activity.UpdateOtaActivity;
import xfkj.fitpro.activity.clockDial.watchTheme1.ClockDialListActivity;
import xfkj.fitpro.activity.home.MenusActivity;
import xfkj.fitpro.activity.keeplive.BackPermissionSettingsActivity;
import xfkj.fitpro.db.DBHelper;
import xfkj.fitpro.db.build.ContractModelDao;
import xfkj.fitpro.model.ContractModel;
import xfkj.fitpro.model.sever.body.ClockDialInfoBody;
import xfkj.fitpro.model.sever.reponse.WatchVersionModel;
import xfkj.fitpro.service.LeService;
import xfkj.fitpro.utils.Constant;
import xfkj.fitpro.utils.DeviceWhiteListHelper;
import xfkj.fitpro.utils.MySPUtils;
import xfkj.fitpro.utils.PathUtils;
import xfkj.fitpro.utils.SaveKeyValues;
import xfkj.fitpro.utils.watch.WatchFunctionManager;
import xfkj.fitpro.view.BatteryView;

/** The device tab with the stand-in watch bound through it, and the setting screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class DeviceTabTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private FakeWatch watch;
    private MenusActivity home;
    private View tab;
    /**
     * Controller of the screen most recently opened by open(); the camera test uses it to pause,
     * stop and destroy that screen.
     */
    private ActivityController<? extends Activity> screen;

    @Before
    public void setUp() throws Exception {
        TestBackend.freshMainThread();
        // These static fields outlive a single test, so the connection state and the service
        // reference are reset before each one.
        Constant.BleState = -1;
        Constant.mService = null;
        // The default watch has this address, name, an 80% battery and firmware V1.2.0, which the
        // tab and the update screen later show.
        watch = new FakeWatch("C0:11:22:33:44:66", "FitWatch").setBattery(80).setFirmware("V1.2.0");
    }

    /** Opens the device tab and binds the watch through its bind button and the scan screen. */
    private void bindFromTab() {
        // The watch is attached before the service is created, and the home screen is built after
        // both.
        watch.attach();
        Robolectric.buildService(LeService.class).create();
        home = Robolectric.buildActivity(MenusActivity.class).setup().get();
        // Selects the second bottom tab; the fragment at index 1 then holds the device tab's view.
        home.findViewById(R.id.rad_2).performClick();
        tab = home.getSupportFragmentManager().getFragments().get(1).getView();
        MiBandReaderActivity scan = open(R.id.btn_go_bind, MiBandReaderActivity.class);
        // A scan within three seconds of the last one starts 2.5 s late.
        watch.idle(3000);
        ListView list = scan.findViewById(R.id.drives_lists);
        // Clicking the first device found binds it, and idle() then lets the connection and the
        // first exchanges finish.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        watch.idle();
    }

    /** Clicks the view and starts the screen this opened. */
    private <T extends Activity> T open(int viewId, Class<T> type) {
        // Start requests left from earlier steps are dropped, so the intent checked next is the
        // one this click made.
        drainStarted();
        tab.findViewById(viewId).performClick();
        // If the click starts nothing, drainStarted returns null and the next line fails on it.
        Intent intent = drainStarted();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() takes the screen through create, start and resume with the started intent.
        // idle() then lets the watch answer the reads the screen sends on opening.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        screen = controller;
        watch.idle();
        return controller.get();
    }

    /**
     * Empties the queue of started activities and returns the newest one, or null when nothing was
     * started.
     */
    private Intent drainStarted() {
        Intent last = null;
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            last = next;
        }
        return last;
    }

    /**
     * Fails, naming the command and key, when no frame went out. Otherwise the newest frame wins,
     * since a screen may send the same setting more than once.
     */
    private byte[] lastSent(int cmd, int key) {
        List<byte[]> frames = watch.getFrames(cmd, key);
        assertTrue("nothing sent as " + cmd + "/" + key, !frames.isEmpty());
        return frames.get(frames.size() - 1);
    }

    private String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The latest toast, made with Toast.makeText or with a view of its own. */
    private static String toast() {
        // ShadowToast only knows text toasts and returns null for a toast with its own view, so
        // the backend's record is used instead.
        String text = ShadowToast.getTextOfLatestToast();
        return text != null ? text : TestBackend.latestToast();
    }

    private static void press(CompoundButton button) {
        // The button is marked pressed around the click, as during a real touch, for any listener
        // that reads isPressed().
        button.setPressed(true);
        button.performClick();
        button.setPressed(false);
    }

    private static void choose(int position) {
        // Sets the wheel in the newest popup to the given position and confirms. On the long-sit
        // screen the position becomes the hour, so choose(20) sends 20 and shows 20:00.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((LoopView) popup.getContentView().findViewById(R.id.longsit_item)).setCurrentPosition(position);
        popup.getContentView().findViewById(R.id.confirm_set_btn).performClick();
    }

    @Test
    public void theTabBindsTheWatchAndShowsItsState() {
        bindFromTab();

        // Once bound, the tab shows the watch's name and the connected text and hides the bind
        // card.
        assertEquals("FitWatch", ((TextView) tab.findViewById(R.id.tv_status)).getText().toString());
        assertEquals(app.getString(R.string.connected), ((TextView) tab.findViewById(R.id.tv_status2)).getText().toString());
        assertEquals(View.GONE, tab.findViewById(R.id.card_bind).getVisibility());
        // The version line ends with the firmware set in setUp.
        assertTrue(((TextView) tab.findViewById(R.id.tv_device_version)).getText().toString().endsWith(":V1.2.0"));
        assertEquals(100, ((BatteryView) tab.findViewById(R.id.batterView)).getPower());
    }

    @Test
    public void brightScreenAndDisturbShowTheWatchsValuesAndSendTheSwitch() throws Exception {
        // row on the tab, screen, the watch's setting key, switch, start hour text
        Object[][] screens = {
                {R.id.tv_hand_light, BrightScreenActivity.class, 9, R.id.screen_status, R.id.screen_star_time, "screen_status"},
                {R.id.tv_disturb, DisturbSwitchActivity.class, 20, R.id.disturb_status, R.id.disturb_star_time, "disturb_status"},
        };
        // Keys 9 and 20 both start switched on with 07:00 and 21:00, so each screen opens showing
        // on and a 07:00 start.
        watch.setSetting(9, FakeWatch.concat(new byte[]{1}, FakeWatch.minutes(7, 0), FakeWatch.minutes(21, 0)));
        watch.setSetting(20, FakeWatch.concat(new byte[]{1}, FakeWatch.minutes(7, 0), FakeWatch.minutes(21, 0)));
        bindFromTab();
        for (Object[] row : screens) {
            @SuppressWarnings("unchecked")
            Activity screen = open((Integer) row[0], (Class<Activity>) row[1]);
            CompoundButton onOff = screen.findViewById((Integer) row[3]);
            assertTrue(onOff.isChecked());
            assertEquals("07:00", text(screen, (Integer) row[4]));

            press(onOff);
            watch.idle();

            // Switching off changes only the first byte; both times go back unchanged.
            byte[] off = FakeWatch.concat(new byte[]{0}, FakeWatch.minutes(7, 0), FakeWatch.minutes(21, 0));
            assertArrayEquals(off, lastSent(18, (Integer) row[2]));
            // The sixth column is the preference key, and it holds 0 once the off frame has been
            // sent.
            assertEquals(0, SaveKeyValues.getIntValues((String) row[5], -1));
            assertEquals(app.getString(R.string.set), toast());
        }
    }

    @Test
    public void longSitShowsTheWatchsHoursSendsAChosenHourAndUndoesARefusal() {
        // Byte 5 is read as the start hour and byte 6 as the end hour. 9 shows as 09:00, and
        // choosing 20 for the end changes byte 6 from 18 to 20 while the other bytes go back as
        // they came.
        watch.setSetting(5, new byte[]{0, 1, 0, (byte) 150, 4, 9, 18, 0x7F});
        bindFromTab();
        LongsitWarnActivity screen = open(R.id.tv_long_sit, LongsitWarnActivity.class);
        assertEquals("09:00", text(screen, R.id.warn_star_time));
        assertEquals(app.getString(R.string.long_sit_n_minutes, 60), text(screen, R.id.long_sit_time));

        // The end-time row opens the hour popup that choose() operates.
        screen.findViewById(R.id.warn_end_time_linear).performClick();
        choose(20);
        watch.idle();

        assertArrayEquals(new byte[]{0, 1, 0, (byte) 150, 4, 9, 20, 0x7F}, lastSent(18, 5));
        assertEquals("20:00", text(screen, R.id.warn_end_time));

        // A refused setting: the screen reads the watch's own values back.
        watch.refuseSettings(true);
        screen.findViewById(R.id.warn_star_time_linear).performClick();
        choose(10);
        watch.idle();
        assertEquals(app.getString(R.string.set_err), toast());
        // The start text does not keep the refused 10:00.
        assertEquals("09:00", text(screen, R.id.warn_star_time));
    }

    @Test
    public void anAlarmIsAddedAndTheLastOneDeletedOnTheWatch() throws Exception {
        bindFromTab();
        AlarmActivity screen = open(R.id.tv_alarms, AlarmActivity.class);
        // With no alarms stored, the empty tip shows.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.no_alarm_tip_box).getVisibility());

        // Opens the alarm editor dialog. Wheel positions 7 and 30 give 07:30, and mon_id picks
        // Monday alone.
        screen.findViewById(R.id.edit_box).performClick();
        Dialog editor = ShadowDialog.getLatestDialog();
        ((LoopView) editor.findViewById(R.id.time_hours)).setCurrentPosition(7);
        ((LoopView) editor.findViewById(R.id.time_minute)).setCurrentPosition(30);
        editor.findViewById(R.id.mon_id).performClick();
        editor.findViewById(R.id.confirm_id).performClick();
        watch.idle();

        // The alarm's date is taken when it is saved, so the test reads year, month and day back
        // from the stored JSON instead of fixing them.
        JSONObject stored = new JSONArray(SaveKeyValues.getStringValues("alarms", "[]")).getJSONObject(0);
        // Packs the alarm into 40 bits, high to low: year minus 2000 from bit 34, month from bit
        // 30, day from bit 25, hour from bit 20, minute from bit 14, zero at bit 11, and the
        // weekday value 1 at the bottom. The hour alone, for example, adds 7 << 20 = 7340032.
        long packed = (stored.getLong("year") - 2000) << 34 | stored.getLong("month") << 30
                | stored.getLong("day") << 25 | 7L << 20 | 30L << 14 | 0L << 11 | 1;
        // The five bytes go out highest first: packed >> 32 is the top byte, and the last byte
        // holds the low eight bits.
        byte[] expected = {(byte) (packed >> 32), (byte) (packed >> 24), (byte) (packed >> 16), (byte) (packed >> 8), (byte) packed};
        assertArrayEquals(expected, lastSent(18, 2));
        // Monday alone is stored as weeks 1, the same value as the frame's lowest bits.
        assertEquals(1L, stored.getLong("weeks"));
        ListView list = screen.findViewById(R.id.alarm_list_view);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("07:30", ((TextView) row.findViewById(R.id.alarm_time)).getText().toString());

        row.findViewById(R.id.alarm_del_btn).performClick();

        watch.idle();

        // With no alarms left, the key 2 frame is empty rather than a list of zeros.
        assertEquals(0, lastSent(18, 2).length);
        // The stored list is back to an empty JSON array and the empty tip shows again.
        assertEquals("[]", SaveKeyValues.getStringValues("alarms", ""));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.no_alarm_tip_box).getVisibility());
        assertEquals(app.getString(R.string.set), toast());
    }

    @Test
    public void aMessageSwitchAndTheWristSideGoToTheWatch() {
        bindFromTab();
        MessageSettingActivity push = open(R.id.tv_msg_push, MessageSettingActivity.class);
        RecyclerView rows = push.findViewById(R.id.rlv);
        assertEquals(11, rows.getAdapter().getItemCount());

        // Clicking position 1 sets byte 1 of the key 7 frame and leaves bytes 0, 2 and 10 at zero.
        // The same switch is saved as SMSState "1".
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_status).performClick();
        watch.idle();

        byte[] reminders = lastSent(18, 7);
        assertEquals(1, reminders[1]);
        assertEquals(0, reminders[0] + reminders[2] + reminders[10]);
        assertEquals("1", SaveKeyValues.getStringValues("SMSState", "0"));
        assertEquals(app.getString(R.string.set), toast());

        // The tab's other row opens the same activity class showing the wrist-side switch, which
        // sends {1} under key 6.
        MessageSettingActivity other = open(R.id.tv_other, MessageSettingActivity.class);
        other.findViewById(R.id.hand_status).performClick();
        watch.idle();
        assertArrayEquals(new byte[]{1}, lastSent(18, 6));
    }

    @Test
    public void theRemoteCameraSwitchesTheWatchsCameraModeOnAndOff() {
        // The camera permission is granted first, so the camera screen has it when it opens.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        bindFromTab();
        open(R.id.card_remote_camera, Camera2Activity.class);
        // Opening the camera screen alone sends 1 under key 12.
        assertArrayEquals(new byte[]{1}, lastSent(18, 12));

        // Key 2 on the watch asks the phone to take a photo.
        watch.pressKey(2);
        watch.idle();
        // The watch's key takes a photo; the camera preview never runs under Robolectric.
        assertEquals(app.getString(R.string.take_photo_failed), toast());

        // Destroying the screen through the controller kept by open() sends 0 under key 12, which
        // ends the watch's camera mode.
        screen.pause().stop().destroy();
        watch.idle();
        assertArrayEquals(new byte[]{0}, lastSent(18, 12));
    }

    @Test
    public void findTheWatchAndTheWatchFindsThePhone() {
        bindFromTab();
        // The find card sends 1 under key 11. Key 1 pressed on the watch then opens a finding
        // dialog on the phone.
        tab.findViewById(R.id.card_find).performClick();
        watch.idle();
        assertArrayEquals(new byte[]{1}, lastSent(18, 11));

        watch.pressKey(1);
        watch.idle();
        Dialog finding = ShadowDialog.getLatestDialog();
        assertTrue(finding.isShowing());
    }

    @Test
    public void anEmptyContactListSyncsAsNoContacts() {
        bindFromTab();
        // The daily-contacts row is visible for this watch, so the sync screen can be reached from
        // it.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_daily_contract).getVisibility());
        SynContractsActivity screen = open(R.id.tv_sync_contracts, SynContractsActivity.class);

        // With no contacts stored, the sync sends only a zero count under key 19 and nothing under
        // key 37.
        screen.findViewById(R.id.btn_sync_contract).performClick();
        watch.idle();

        assertArrayEquals(new byte[]{0}, lastSent(18, 19));
        assertTrue(watch.getFrames(18, 37).isEmpty());
        assertEquals(app.getString(R.string.sync_suc), toast());
    }

    @Test
    public void theSosContactIsMarkedAndSyncedWithTheList() {
        bindFromTab();
        ContractModelDao contracts = DBHelper.getDaoSession().getContractModelDao();
        // One contact, not yet marked SOS.
        contracts.insert(new ContractModel(null, "Ann", "5550123", false));
        SynContractsActivity screen = open(R.id.tv_sync_contracts, SynContractsActivity.class);
        RecyclerView list = screen.findViewById(R.id.contract_list);

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_sos).performClick();
        // The SOS mark reaches the database at the click, before any sync.
        assertTrue(contracts.loadAll().get(0).getSos());
        screen.findViewById(R.id.btn_sync_contract).performClick();
        watch.idle();

        // Each contact is a length-prefixed name followed by a length-prefixed number: 3 then
        // "Ann", and 7 then "5550123". Key 19 gets a count of 1 followed by that entry, and key 37
        // gets the SOS contact's entry alone.
        byte[] ann = FakeWatch.concat(new byte[]{3}, "Ann".getBytes(), new byte[]{7}, "5550123".getBytes());
        assertArrayEquals(FakeWatch.concat(new byte[]{1}, ann), lastSent(18, 19));
        assertArrayEquals(ann, lastSent(18, 37));
    }

    @Test
    public void aProductsSkinIsOfferedOnTheTab() throws Exception {
        // The backend offers product P7/C7 a skin whose package bytes are not an APK. The watch
        // reports the same product, so the tab shows the skin row once the lookup returns.
        TestBackend.get().addProduct("P7", "C7", new byte[]{1}, "blue", new byte[]{'n', 'o', 't', 'a', 'p', 'k'});
        watch.setProduct("P7", "C7");
        bindFromTab();
        // The lookup finishes later, so the test waits for the row instead of checking at once.
        TestBackend.waitFor(() -> tab.findViewById(R.id.tv_change_skin).getVisibility() == View.VISIBLE);
        SkinChangeActivity screen = open(R.id.tv_change_skin, SkinChangeActivity.class);
        CompoundButton skin = screen.findViewById(R.id.switch_skin);
        assertFalse(skin.isChecked());

        skin.performClick();
        // The test waits until the switch is enabled again, which marks the end of the load
        // attempt.
        TestBackend.waitFor(skin::isEnabled);

        // What the server sent is no skin package: the app keeps its own look.
        assertFalse(skin.isChecked());
        assertEquals(app.getString(R.string.skin_load_failed), toast());
    }

    @Test
    public void aNewlyBoundWatchIsAskedForItsOwnFaces() {
        // What an earlier watch, of the other face scheme, reported on this phone.
        DBHelper.getDaoSession().getClockDialInfoBodyDao().insert(new ClockDialInfoBody(null, 0, 0, 1, 0,
                (short) 240, (short) 280, (short) 0, (short) 0, 0));
        // The new watch reports values that differ from the stored record, and the settings row
        // still leads to ClockDialListActivity.
        watch.setClockDialInfo(0, 0, 0, 0, 320, 300, 0, 0, 0);
        bindFromTab();

        tab.findViewById(R.id.tv_clock_dial_settings).performClick();
        watch.idle();

        assertEquals(ClockDialListActivity.class.getName(), drainStarted().getComponent().getClassName());
    }

    @Test
    public void ecgSpoAndBloodPressureAreOffForTheListedWatches() {
        // This watch name is on the list that turns off ECG, SpO2 and blood pressure.
        watch = new FakeWatch("C0:11:22:33:44:77", "IMAZINE X1");
        bindFromTab();
        assertFalse(WatchFunctionManager.isSupportEcg() || WatchFunctionManager.isSupportSPO()
                || WatchFunctionManager.isSupportBlood());
        // Support follows the name cached under "cache_bluetooth_name_" plus the address, so
        // replacing it with an unlisted name turns all three back on without rebinding.
        SPUtils.getInstance().put("cache_bluetooth_name_" + watch.getAddress(), "FitWatch");
        assertTrue(WatchFunctionManager.isSupportEcg() && WatchFunctionManager.isSupportSPO()
                && WatchFunctionManager.isSupportBlood());
    }

    @Test
    public void theWhiteListPassesListedVersionsOnlyOnceItIsLoaded() {
        // The watch's firmware version for the checks below is V1.2.0.
        SaveKeyValues.putStringValues("soft_version", "V1.2.0");
        assertTrue("nothing loaded yet", DeviceWhiteListHelper.isWhiteList());
        assertTrue(DeviceWhiteListHelper.isOverGetWhiteListAPI());

        DBHelper.saveDeviceWhiteList(new WatchVersionModel(null, "V1.1.0"));
        // Records the fetch time, so the next fetch is not due for a day.
        MySPUtils.updateGetDeviceWhiteList();
        assertFalse(DeviceWhiteListHelper.isWhiteList());
        assertFalse("asked again within a day", DeviceWhiteListHelper.isOverGetWhiteListAPI());

        // Once V1.2.0 is on the list, the version passes.
        DBHelper.saveDeviceWhiteList(new WatchVersionModel(null, "V1.1.0"), new WatchVersionModel(null, "V1.2.0"));
        assertTrue(DeviceWhiteListHelper.isWhiteList());
    }

    @Test
    public void theCallGuideNamesTheWatchsClassicSideAndPagesThrough() {
        // Classic name code 1 makes the guide name the watch's call side "WellAudio" in its texts.
        watch.setClassicNameCode(1);
        bindFromTab();
        BTConectGuideActivity guide = open(R.id.card_bt_call, BTConectGuideActivity.class);
        assertEquals(app.getString(R.string.bt_guide_settings_txt2, "WellAudio"), text(guide, R.id.tv_txt_content3));

        // Two clicks page forward to the disconnect step, and a third click closes the guide.
        for (int page = 1; page <= 2; page++) {
            guide.findViewById(R.id.btn_understand).performClick();
            // ButterKnife takes one click a frame.
            ShadowLooper.idleMainLooper();
        }
        assertEquals(app.getString(R.string.bt_guide_disconnect_txt2, "WellAudio"), text(guide, R.id.tv_txt_content3));
        guide.findViewById(R.id.btn_understand).performClick();
        assertTrue(guide.isFinishing());
    }

    @Test
    public void theBackgroundGuideOpensThePhonesSettings() {
        bindFromTab();
        BackPermissionSettingsActivity guide = open(R.id.tv_background_settings, BackPermissionSettingsActivity.class);
        TabLayout tabs = guide.findViewById(R.id.tabLayout);
        // The guide has three tabs, with auto-start first.
        assertEquals(3, tabs.getTabCount());
        assertEquals(app.getString(R.string.keep_live_auto_start), tabs.getTabAt(0).getText().toString());

        // The first button opens the phone's app details page for this package.
        guide.findViewById(R.id.btn_click1).performClick();

        Intent settings = drainStarted();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
    }

    @Test
    public void theFirmwareCheckFindsAndUnpacksANewerVersion() throws Exception {
        // A zip with the single entry fw_app.bin is served as firmware V1.3.0, named fw130, for
        // the name FitWatch.
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("fw_app.bin"));
            out.write(new byte[]{1, 2, 3});
        }
        TestBackend.get().addFirmware("FitWatch", "0", "V1.3.0", "fw130", zip.toByteArray());
        bindFromTab();
        UpdateOtaActivity screen = open(R.id.tv_ota, UpdateOtaActivity.class);
        assertTrue(text(screen, R.id.tv_versionName).endsWith(":V1.2.0"));
        // A file from an earlier download sits in the update folder before the check.
        File earlier = new File(PathUtils.getOTADir(), "fw120_app.bin");
        earlier.getParentFile().mkdirs();
        assertTrue("an earlier download's package", earlier.createNewFile());

        // The first click checks for updates: the button takes the download label and the new
        // version's name shows.
        screen.findViewById(R.id.checkVersion).performClick();
        TestBackend.waitFor(() -> text(screen, R.id.checkVersion).equals(app.getString(R.string.ota_download_upgrade)));
        assertEquals(app.getString(R.string.ota_new_version, "fw130"), text(screen, R.id.tv_progress));

        // The second click downloads and unpacks. Afterwards the folder holds only the unpacked
        // entry, so the earlier file is gone.
        screen.findViewById(R.id.checkVersion).performClick();
        TestBackend.waitFor(() -> text(screen, R.id.tv_progress).equals(app.getString(R.string.ota_downloaded)));
        assertArrayEquals(new String[]{"fw_app.bin"}, new File(PathUtils.getOTADir()).list());
    }

    @Test
    public void unbindingForgetsTheWatch() {
        bindFromTab();
        // The watch is disconnected first, so the unbind runs with no link.
        watch.disconnect();
        watch.idle();

        tab.findViewById(R.id.tv_unbind_device).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        watch.idle();

        // Unbinding clears the stored address, shows the deleted toast and brings the bind card
        // back.
        assertEquals("", MySPUtils.getBluetoothAddress());
        assertEquals(app.getString(R.string.del_device_txt), toast());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.card_bind).getVisibility());
    }
}
