/*
 * Robolectric tests that drive the app's screens as real activities on the main looper, with
 * FakeWatch and RtkOtaTarget on the Bluetooth side. The upgrade tests build a firmware pack with
 * firmware and bytes, start MuilGattDfuActivity with path and device extras, let the watch idle,
 * then check what RtkOtaTarget installed and the activity's result code. Other tests walk the
 * multi-device flow from MulpUpdateConfigActivity through ScanBleActivity, the splash and menu,
 * the permission screen and the DFU settings page, reading the screen through texts.
 * setUpModuleForThisApplication runs before each test so preferences from one test do not carry
 * into the next.
 */
package com.realsil.ota;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.TwoStatePreference;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.realsil.ota.function.mupdate.MuilGattDfuActivity;
import com.realsil.ota.function.mupdate.MulpUpdateConfigActivity;
import com.realsil.ota.function.mupdate.ScanBleActivity;
import com.realsil.ota.ui.MainActivity;
import com.realsil.ota.ui.SplashActivity;
import com.realsil.ota.utils.MySPMannager;
import com.realsil.sdk.dfu.support.settings.SettingsActivity;
import com.realsil.sdk.dfu.support.settings.SettingsHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import watch.FakeWatch;
import watch.RtkOtaTarget;

/**
 * Native graphics and a fixed 360 by 720 dp screen make views measure and lay out at one known
 * size.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class RealtekOtaTest {
    /**
     * MAC of the watch under test. The same address keys the updated status that MySPMannager
     * keeps.
     */
    private static final String ADDRESS = "C0:11:22:33:44:55";

    /**
     * OtaApplication sets the module up once per process, and utilcode keeps the preferences of
     * the first application; each test has its own application and starts with no watch updated.
     */
    @org.junit.Before
    public void setUpModuleForThisApplication() {
        // Clears the OTA_NAME preferences, the stored context and the RtkSettings instance, so
        // initialize sets the module up for this test's application.
        com.blankj.utilcode.util.SPUtils.getInstance("OTA_NAME").clear();
        OtaApplication.Companion.setMContext(null);
        com.realsil.sdk.support.settings.RtkSettings.instance = null;
        OtaApplication.Companion.initialize(ApplicationProvider.getApplicationContext());
    }

    /** A firmware file of the stand-in's format: a pack of the app and the patch. */
    static File firmware(File dir, int icType, byte[] app, byte[] patch) throws Exception {
        File file = new File(dir, "watch_fw.bin");
        // A 16-byte head plus one 16-byte entry per image. Two images make 48 bytes, which is
        // where the app data starts.
        ByteBuffer head = ByteBuffer.allocate(16 + 2 * 16).order(ByteOrder.LITTLE_ENDIAN);
        // The 'RTKF' mark, then four single bytes; the second of them is icType.
        head.put(new byte[]{'R', 'T', 'K', 'F'}).put((byte) 1).put((byte) icType).put((byte) 1).put((byte) 15);
        // An int and two shorts complete the 16-byte head.
        head.putInt(0x01020000).putShort((short) 2).putShort((short) 0);
        int offset = 48;
        // Each entry holds a short id, two bytes, an int version, an int offset and an int length.
        // The app (id 0x0300, version 0x01020000) starts at 48. The patch (id 0x0200, version
        // 0x01010000) follows at 48 + app.length, for example 3048 for a 3000-byte app.
        head.putShort((short) 0x0300).put((byte) 1).put((byte) 0).putInt(0x01020000).putInt(offset).putInt(app.length);
        head.putShort((short) 0x0200).put((byte) 0).put((byte) 0).putInt(0x01010000).putInt(offset + app.length)
                .putInt(patch.length);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(head.array());
            out.write(app);
            out.write(patch);
        }
        return file;
    }

    /**
     * Repeatable data: byte i is i * 31 + seed cut to 8 bits, so bytes(3, 7) is 7, 38, 69, and
     * different seeds give different images.
     */
    static byte[] bytes(int size, int seed) {
        byte[] data = new byte[size];
        for (int i = 0; i < size; i++) {
            data[i] = (byte) (i * 31 + seed);
        }
        return data;
    }

    @Test
    public void gattUpgradeRunsAgainstTheWatchToTheEnd() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        // Both images start at 0x01000000, below the file's 0x01020000 and 0x01010000, so both are
        // expected to be installed.
        RtkOtaTarget target = new RtkOtaTarget().setIcType(5).setMac(ADDRESS)
                .setImageVersion(0x0300, 0x01000000).setImageVersion(0x0200, 0x01000000);
        FakeWatch watch = new FakeWatch(ADDRESS, "Watch").acceptOta(target).attach();
        byte[] appImage = bytes(3000, 7);
        byte[] patchImage = bytes(1000, 3);
        File file = firmware(app.getCacheDir(), 5, appImage, patchImage);

        Intent intent = new Intent(app, MuilGattDfuActivity.class)
                .putExtra("path", file.getAbsolutePath())
                .putExtra("device", BluetoothAdapter.getDefaultAdapter().getRemoteDevice(ADDRESS));
        MuilGattDfuActivity activity = Robolectric.buildActivity(MuilGattDfuActivity.class, intent).setup().get();
        // Lets the attached watch process what the activity sent before the checks run.
        watch.idle();

        assertTrue(target.isActivated());
        List<RtkOtaTarget.Image> installed = target.getInstalled();
        assertEquals(2, installed.size());
        // Images are installed in the file's order and carry the versions from its entries.
        assertArrayEquals(appImage, installed.get(0).data);
        assertArrayEquals(patchImage, installed.get(1).data);
        assertEquals(0x01020000, target.getImageVersion(0x0300));
        assertEquals(0x01010000, target.getImageVersion(0x0200));
        // The activity finishes on its own with result code 17, and the address is then stored as
        // updated.
        assertTrue(activity.isFinishing());
        assertEquals(17, shadowOf(activity).getResultCode());
        assertTrue(MySPMannager.isUpdatedStatus(ADDRESS));
    }

    @Test
    public void withoutAFilePickerTheFileBrowserChoiceIsOffered() {
        MulpUpdateConfigActivity activity = Robolectric.buildActivity(MulpUpdateConfigActivity.class).setup().get();
        activity.findViewById(R.id.mFilePathView).performClick();
        ShadowLooper.idleMainLooper();
        // Reads the last dialog shown. texts collects only visible text, so both labels must
        // actually be on screen.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        List<String> shown = texts(dialog.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Files") && shown.contains("Downloads"));
    }

    @Test
    public void multiDeviceUpgradeShowsTheFileThenUpdatesEachWatchInReach() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        RtkOtaTarget target = new RtkOtaTarget().setImageVersion(0x0300, 0x01000000);
        FakeWatch watch = new FakeWatch(ADDRESS, "Watch").acceptOta(target).attach();
        byte[] appImage = bytes(2000, 9);
        File file = firmware(app.getCacheDir(), 5, appImage, bytes(500, 4));
        // Storing the path first makes the config screen open showing that file's name.
        MySPMannager.saveOTAPath(file.getAbsolutePath());

        MulpUpdateConfigActivity activity = Robolectric.buildActivity(MulpUpdateConfigActivity.class).setup().get();
        View fileView = activity.findViewById(R.id.mFilePathView);
        assertTrue(texts(fileView).contains("watch_fw.bin"));
        fileView.performClick();
        ShadowLooper.idleMainLooper();
        // The click opens the image info dialog under this tag. On its second page the app entry's
        // 0x01020000 is expected as 1.2.0.0.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(
                "ImageInfoDialogFragment");
        ViewPagerPage(dialog, 1);
        ShadowLooper.idleMainLooper();
        List<String> shown = texts(dialog.getDialog().getWindow().getDecorView());
        assertTrue(shown.toString(), shown.toString().contains("1.2.0.0"));
        TextView size = dialog.getDialog().findViewById(R.id.file_size);
        assertTrue(size.getText().toString(), size.getText().toString().startsWith("Size"));
        dialog.dismiss();
        ShadowLooper.idleMainLooper();

        ((TextView) activity.findViewById(R.id.edt_limit_update)).setText("70");
        activity.findViewById(R.id.btnUpload).performClick();
        assertEquals(-70, MySPMannager.getRssi());
        Intent next = shadowOf(activity).getNextStartedActivity();
        ScanBleActivity scan = Robolectric.buildActivity(ScanBleActivity.class, next).setup().get();
        // Six seconds of main-looper time let the scan find the watch and start
        // MuilGattDfuActivity for it.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        next = shadowOf(scan).getNextStartedActivity();
        assertEquals(MuilGattDfuActivity.class.getName(), next.getComponent().getClassName());

        MuilGattDfuActivity update = Robolectric.buildActivity(MuilGattDfuActivity.class, next).setup().get();
        watch.idle();
        assertEquals(17, shadowOf(update).getResultCode());
        assertArrayEquals(appImage, target.getInstalled().get(0).data);
        assertTrue(MySPMannager.isUpdatedStatus(ADDRESS));
    }

    /** A device that reports no Bluetooth class is listed by the multi-device scan like any other. */
    @Test
    public void aScannedDeviceWithNoClassIsListed() {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        new FakeWatch(ADDRESS, "Watch").attach();
        // Removes the device's Bluetooth class, so the list has to handle a null class.
        shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(ADDRESS)).setBluetoothClass(null);

        ScanBleActivity scan = Robolectric.buildActivity(ScanBleActivity.class).setup().get();
        // One second of main-looper time lets scan results reach the list.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        List<String> shown = texts(scan.findViewById(R.id.RecyclerView));
        assertTrue(shown.toString(), shown.contains("Watch") && shown.contains(ADDRESS));
    }

    /** A file for another chip, or whose images do not fit in it, is refused before anything is sent. */
    @Test
    public void aFileTheWatchCannotTakeIsRefused() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        RtkOtaTarget target = new RtkOtaTarget().setIcType(5).setImageVersion(0x0300, 0x01000000);
        FakeWatch watch = new FakeWatch(ADDRESS, "Watch").acceptOta(target).attach();
        // cut drops the last 50 bytes, so the entries point past the end of the data. otherChip
        // differs only in icType: 6 against the target's 5.
        File cut = new File(app.getCacheDir(), "cut.bin");
        byte[] whole = Files.readAllBytes(firmware(app.getCacheDir(), 5, bytes(300, 1), bytes(100, 2)).toPath());
        Files.write(cut.toPath(), Arrays.copyOf(whole, whole.length - 50));
        File otherChip = firmware(app.getCacheDir(), 6, bytes(300, 1), bytes(100, 2));
        String[][] cases = {{otherChip.getPath(), "The file is for another chip"},
                {cut.getPath(), "The file's images do not fit in it"}};
        for (String[] test : cases) {
            Intent intent = new Intent(app, MuilGattDfuActivity.class).putExtra("path", test[0])
                    .putExtra("device", BluetoothAdapter.getDefaultAdapter().getRemoteDevice(ADDRESS));
            MuilGattDfuActivity activity = Robolectric.buildActivity(MuilGattDfuActivity.class, intent).setup().get();
            watch.idle();
            assertTrue(texts(activity.getWindow().getDecorView()).toString().contains(test[1]));
            // Each refusal ends with result code 18, and the watch receives nothing and is not
            // activated.
            assertEquals(18, shadowOf(activity).getResultCode());
            assertTrue(target.getReceived().isEmpty() && !target.isActivated());
        }
    }

    /**
     * Moves the dialog's ViewPager to the given page; page 1 is the second.
     */
    private static void ViewPagerPage(DialogFragment dialog, int page) {
        androidx.viewpager.widget.ViewPager pager = dialog.requireView().findViewById(R.id.mViewPager);
        pager.setCurrentItem(page);
    }

    @Test
    public void splashOpensTheMenuAndEachFunction() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // Grants these permissions up front and enables the adapter, so the splash is expected to
        // start MainActivity within a second.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE,
                Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView menus = main.findViewById(R.id.menus);
        List<String> opened = new ArrayList<>();
        // Each row is scrolled into view so its holder exists, then clicked. The started activity
        // is built, so it must also open without error, and only its simple class name is kept.
        for (int i = 0; i < menus.getAdapter().getItemCount(); i++) {
            menus.scrollToPosition(i);
            ShadowLooper.idleMainLooper();
            RecyclerView.ViewHolder holder = menus.findViewHolderForAdapterPosition(i);
            holder.itemView.performClick();
            Intent started = shadowOf(main).getNextStartedActivity();
            String cls = started.getComponent().getClassName();
            opened.add(cls.substring(cls.lastIndexOf('.') + 1));
            Robolectric.buildActivity(Class.forName(cls).asSubclass(Activity.class), started).setup();
            ShadowLooper.idleMainLooper();
        }
        // The menu must hold exactly these four entries, in this order.
        assertEquals(Arrays.asList("MulpUpdateConfigActivity", "LeScannerActivity", "LegacyScannerActivity",
                "PermissionActivity"), opened);
    }

    @Test
    public void thePermissionScreenShowsTheLocationSwitchAsItTurns() {
        Application app = ApplicationProvider.getApplicationContext();
        android.location.LocationManager location = app.getSystemService(android.location.LocationManager.class);
        // Location starts off, so the button first shows the off text.
        shadowOf(location).setLocationEnabled(false);
        Activity screen = Robolectric.buildActivity(com.realsil.sdk.support.permission.PermissionActivity.class).setup().get();
        TextView button = screen.findViewById(R.id.btnSetLocation);
        assertEquals(screen.getString(R.string.rtk_switchTextOff), button.getText().toString());

        shadowOf(location).setLocationEnabled(true);
        // The text changes on the mode-change broadcast, with no pause or resume of the screen.
        app.sendBroadcast(new Intent(android.location.LocationManager.MODE_CHANGED_ACTION));
        ShadowLooper.idleMainLooper();

        assertEquals(screen.getString(R.string.rtk_switchTextOn), button.getText().toString());
    }

    @Test
    public void aChangedDfuSettingIsKept() {
        Application app = ApplicationProvider.getApplicationContext();
        // Version check starts disabled, and its mode row is disabled with it.
        assertFalse(SettingsHelper.getInstance().isDfuVersionCheckEnabled());
        Intent intent = new Intent(app, SettingsActivity.class).putExtra("preferencesIndicator", 7);
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class, intent)
                .setup();
        ShadowLooper.idleMainLooper();
        PreferenceFragmentCompat fragment = currentPreferences(controller.get());
        TwoStatePreference versionCheck = fragment.findPreference("switch_dfu_version_check");
        assertFalse(versionCheck.isChecked());
        assertFalse(fragment.findPreference("dfu_version_check_mode").isEnabled());
        // Clicking the row, rather than calling setChecked, goes through the preference's own
        // click handling and storage.
        clickRow(fragment, versionCheck.getTitle().toString());
        ShadowLooper.idleMainLooper();
        assertTrue(versionCheck.isChecked());
        assertTrue(SettingsHelper.getInstance().isDfuVersionCheckEnabled());
        // The activity is destroyed and built again, so the switch being on comes from the stored
        // setting.
        controller.pause().stop().destroy();

        ActivityController<SettingsActivity> again = Robolectric.buildActivity(SettingsActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        TwoStatePreference kept = currentPreferences(again.get()).findPreference("switch_dfu_version_check");
        assertTrue(kept.isChecked());
    }

    /**
     * Returns the first resumed preference fragment, skipping any page that is stacked but not
     * shown.
     */
    private static PreferenceFragmentCompat currentPreferences(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PreferenceFragmentCompat && fragment.isResumed()) {
                return (PreferenceFragmentCompat) fragment;
            }
        }
        throw new AssertionError("no preference page");
    }

    /**
     * Rows are scrolled into view one by one because RecyclerView binds only visible holders. It
     * throws when no row shows the title.
     */
    private static void clickRow(PreferenceFragmentCompat fragment, String title) {
        RecyclerView list = fragment.getListView();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            ShadowLooper.idleMainLooper();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && texts(holder.itemView).contains(title)) {
                holder.itemView.performClick();
                return;
            }
        }
        throw new AssertionError("no row " + title);
    }

    /**
     * Collects non-empty texts depth first, in view order.
     */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A view that is not VISIBLE hides its whole subtree, so text under a hidden parent is
        // never collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
