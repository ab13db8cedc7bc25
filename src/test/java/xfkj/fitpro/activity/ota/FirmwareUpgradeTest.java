/*
 * Drives the app's firmware upgrade under Robolectric, from a downloaded package's event to the
 * result handed back to the home screen. connect binds a FakeWatch through LeService and builds
 * the home screen, which startUpgrade needs because it reads the activity that screen started.
 * startUpgrade stores a platform number and posts an OTAUpgradeEvent, and open builds the started
 * screen from its intent. The first test checks which screen each platform gets and how each one
 * reports a missing file. The second runs every vendor's upgrade of one image against a single
 * watch and checks the bytes installed, the result codes, the toasts and the reconnect.
 */
package xfkj.fitpro.activity.ota;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.brabevan.omtoolbox.Constant.UUID;
import com.galnodor.otalib.ble.OTACore;
import com.jieli.jl_bt_ota.constant.BluetoothConstant;
import com.realsil.ota.function.mupdate.MuilGattDfuActivity;
import com.telrolin.telrolin_ota.OTAAppFunctionActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import watch.FakeWatch;
import watch.VendorOtaTarget;
import xfkj.fitpro.R;
import xfkj.fitpro.TestBackend;
import xfkj.fitpro.activity.home.MenusActivity;
import xfkj.fitpro.event.OTAUpgradeEvent;
import xfkj.fitpro.service.LeService;
import xfkj.fitpro.utils.Constant;
import xfkj.fitpro.utils.MySPUtils;
import xfkj.fitpro.utils.PathUtils;
import xfkj.fitpro.utils.PermissionUtil;
import xfkj.fitpro.utils.SaveKeyValues;

/**
 * The firmware upgrade as the app starts it (a downloaded package's OTAUpgradeEvent reaches the
 * home screen, which calls OTAProxyUtils.startOTAPage with the firmware file's path): the screen
 * of the watch's chip platform, the upgrade against the stand-in watch, and the result back to the
 * caller.
 */
@RunWith(RobolectricTestRunner.class)
public class FirmwareUpgradeTest {
    /**
     * The address the watch answers on; connect stores it as the bound address, so LeService links
     * to this FakeWatch.
     */
    private static final String ADDRESS = "C0:11:22:33:44:55";
    /**
     * The home screen built by connect; startUpgrade and the result checks read the activities it
     * started, so connect must run before them.
     */
    private Activity caller;

    @Before
    public void setUp() throws Exception {
        TestBackend.freshMainThread();
        // These statics outlive a single test, so the link state and service are cleared before
        // each test binds its own watch.
        Constant.BleState = -1;
        Constant.mService = null;
        Application app = ApplicationProvider.getApplicationContext();
        // Granted up front so the screens' scan and location permission checks pass without a
        // request.
        shadowOf(app).grantPermissions(PermissionUtil.getBleScanLocationPermissions());
    }

    /** Binds the watch and lets it report its platform and classic address over the link. */
    private FakeWatch connect(FakeWatch watch) {
        watch.attach();
        MySPUtils.setBluetoothAddress(ADDRESS);
        Robolectric.buildService(LeService.class).create();
        // Runs the watch's pending exchanges, so the platform and classic address it reports reach
        // the app before the home screen is built.
        watch.idle();
        caller = Robolectric.buildActivity(MenusActivity.class).setup().get();
        return watch;
    }

    private ShadowActivity.IntentForResult startUpgrade(int platform, String path) {
        // The home screen picks the upgrade screen from this stored "plarm_type", so it must be
        // written before the event is posted.
        SaveKeyValues.putIntValues("plarm_type", platform);
        EventBus.getDefault().post(new OTAUpgradeEvent(path));
        // Delivers the posted event on the main thread, where the home screen starts the upgrade
        // screen for a result; each call takes the next start from the shadow's queue.
        ShadowLooper.idleMainLooper();
        return shadowOf(caller).getNextStartedActivityForResult();
    }

    /**
     * Rebuilds the started screen from its own intent, so it gets the same "path" extra; setup
     * runs create, start and resume.
     */
    private static Activity open(ShadowActivity.IntentForResult started) throws Exception {
        return Robolectric.buildActivity(Class.forName(started.intent.getComponent().getClassName())
                .asSubclass(Activity.class), started.intent).setup().get();
    }

    @Test
    public void eachPlatformOpensItsScreenWhichShowsAMissingFile() throws Exception {
        connect(new FakeWatch(ADDRESS, "Watch").setPlatform(3).setClassicMac("C0:11:22:33:44:66"));
        // The platform the watch reported over the link is stored, as the value startUpgrade later
        // overwrites.
        assertEquals(3, MySPUtils.getPlarmType());
        String path = new File(PathUtils.getOTADir(), "missing.bin").getAbsolutePath();
        // Indexed by platform - 2, so platform 2 expects MuilGattDfuActivity, platform 4 index 2
        // is OMOTAActivity, and platform 7 index 5 is JliOTAActivity.
        Class<?>[] screens = {MuilGattDfuActivity.class, BKOTAActivity.class, OMOTAActivity.class,
                LyOTActivity.class, LPOTAActivity.class, JliOTAActivity.class};
        for (int platform = 2; platform <= 7; platform++) {
            ShadowActivity.IntentForResult started = startUpgrade(platform, path);
            assertEquals(screens[platform - 2].getName(), started.intent.getComponent().getClassName());
            assertEquals(path, started.intent.getStringExtra("path"));
            assertEquals(2001, started.requestCode);
            assertEquals(1, Constant.otaState);
            // Only platforms 3 to 7 have their screen opened here.
            if (platform > 2) {
                Activity screen = open(started);
                String shown = texts(screen.getWindow().getDecorView()).toString();
                assertTrue(platform + shown, shown.contains("The firmware file does not exist: " + path));
                assertEquals(18, shadowOf(screen).getResultCode());
                // Hands the screen's result code 18 to the home screen's result handling, which
                // must show the failure toast.
                shadowOf(caller).receiveResult(started.intent, 18, null);
                assertEquals(caller.getString(R.string.update_ota_failed_tips), TestBackend.latestToast());
            }
        }
    }

    @Test
    public void theUpgradeRunsOnTheWatchAndTheCallerHearsTheResult() throws Exception {
        Map<Integer, VendorOtaTarget> targets = new LinkedHashMap<>();
        // Each target is keyed by platform and uses the service and characteristic UUIDs from that
        // platform's own upgrade code, so the watch answers on the channels that screen uses.
        targets.put(3, VendorOtaTarget.blocks(OTAAppFunctionActivity.SERVICE_UUID, OTAAppFunctionActivity.IDENTIFY_UUID,
                OTAAppFunctionActivity.BLOCK_UUID, "V2.0.1"));
        targets.put(4, VendorOtaTarget.sections(UUID.OTA_SERVICE_UUID, UUID.OTA_TX_CMD_UUID,
                UUID.OTA_TX_DAT_UUID, UUID.OTA_RX_CMD_UUID, UUID.OTA_RX_DAT_UUID));
        targets.put(5, VendorOtaTarget.plain(LyOTActivity.SERVICE_UUID, LyOTActivity.CMD_UUID, LyOTActivity.DATA_UUID,
                LyOTActivity.CMD_UUID));
        targets.put(6, VendorOtaTarget.plain(OTACore.SERVICE_UUID, OTACore.WRITE_UUID, OTACore.WRITE_UUID,
                OTACore.NOTIFY_UUID));
        targets.put(7, VendorOtaTarget.plain(BluetoothConstant.UUID_SERVICE, BluetoothConstant.UUID_WRITE,
                BluetoothConstant.UUID_WRITE, BluetoothConstant.UUID_NOTIFICATION));
        FakeWatch watch = new FakeWatch(ADDRESS, "Watch").setClassicMac("C0:11:22:33:44:66");
        // The watch accepts all five targets at once, so one connection serves every pass of the
        // loop.
        targets.values().forEach(watch::acceptOta);
        connect(watch);
        byte[] data = new byte[3000];
        for (int i = 0; i < data.length; i++) {
            // A varied pattern, where byte 0 is 7, byte 1 is 38 and byte 2 is 69, so any dropped,
            // repeated or reordered chunk changes the installed bytes.
            data[i] = (byte) (i * 31 + 7);
        }
        File dir = new File(PathUtils.getOTADir());
        dir.mkdirs();
        File bin = new File(dir, "watch_app.bin");
        try (FileOutputStream out = new FileOutputStream(bin)) {
            out.write(data);
        }
        // The 6620 chip's package: a zip with the images in a folder.
        File zip = new File(dir.getParentFile(), "watch_app.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            // The image sits in a folder inside the archive, so the installed bytes only match if
            // the screen finds and extracts that entry.
            out.putNextEntry(new ZipEntry("fw/app_watch.bin"));
            out.write(data);
        }

        for (Map.Entry<Integer, VendorOtaTarget> entry : targets.entrySet()) {
            // Platform 4 gets the zip package, and every other platform gets the raw image.
            File file = entry.getKey() == 4 ? zip : bin;
            ShadowActivity.IntentForResult started = startUpgrade(entry.getKey(), file.getAbsolutePath());
            Activity screen = open(started);
            // The screens read the file and send it on threads of their own.
            TestBackend.waitFor(() -> {
                watch.idle();
                return shadowOf(screen).getResultCode() != 0;
            });
            String name = screen.getClass().getSimpleName();
            // The watch must hold exactly the 3000 written bytes, including after the zip case is
            // unpacked.
            assertArrayEquals(name, data, entry.getValue().getInstalled());
            String shown = texts(screen.getWindow().getDecorView()).toString();
            assertTrue(name + shown, shown.contains(file.getName()) && shown.contains("Upgrade finished"));
            assertEquals(name, 17, shadowOf(screen).getResultCode());
            // The screen finishes only after main-looper time passes, so two seconds are run
            // before checking isFinishing.
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            assertTrue(name, screen.isFinishing());
            assertEquals(0, Constant.BleState);
            shadowOf(caller).receiveResult(started.intent, 17, null);
            assertEquals(name, caller.getString(R.string.upgrade_success), TestBackend.latestToast());
            // Lets the app reconnect after the caller has handled the result; the next pass reuses
            // the same connected watch.
            watch.idle();
            assertEquals(name + " reconnects", 1, Constant.BleState);
        }
    }

    /**
     * Collects the non-empty text of visible views depth-first; a null or non-visible view returns
     * an empty list, so text under a hidden parent is never included.
     */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
