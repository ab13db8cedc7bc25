package xfkj.fitpro.activity.clockDial;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import backend.FitProBackend;
import watch.FakeWatch;
import xfkj.fitpro.R;
import xfkj.fitpro.TestBackend;
import xfkj.fitpro.activity.clockDial.watchTheme1.ClockDialListActivity;
import xfkj.fitpro.activity.clockDial.watchTheme1.fragment.ClockDialMoRenFragment;
import xfkj.fitpro.activity.clockDial.watchTheme1.fragment.ClockDialTuiJianFragment;
import xfkj.fitpro.activity.clockDial.watchTheme2.WatchTheme2Activity;
import xfkj.fitpro.activity.clockDial.watchTheme2.WatchTheme2DetailsActivity;
import xfkj.fitpro.bluetooth.SDKCmdMannager;
import xfkj.fitpro.service.LeService;
import xfkj.fitpro.utils.Constant;
import xfkj.fitpro.utils.MySPUtils;

/** Watch faces from the backend stand-in: the list, an install sent to the stand-in watch, a failed download. */
@RunWith(RobolectricTestRunner.class)
public class WatchFaceTest {
    private FitProBackend backend;
    /**
     * Replaced on every connect call; the tests read the bytes and frames it received.
     */
    private FakeWatch watch;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.get();
        // Resets static connection state that an earlier test in the same run could leave set, so
        // each test starts with no service and no link.
        Constant.BleState = -1;
        Constant.mService = null;
    }

    /** Binds and connects a watch of this screen size and lets the app read its watch-face info, as the device tab does. */
    private void connect(int version, int algorithm, int width, int height) {
        // Passes config 0; only the tests that call the five-argument form directly set config to
        // 1.
        connect(0, version, algorithm, width, height);
    }

    private void connect(int config, int version, int algorithm, int width, int height) {
        // The watch answers the watch-face info request with this config, version, algorithm and
        // screen size; its remaining fields stay zero.
        watch = new FakeWatch("C0:11:22:33:44:66", "FitWatch").setClockDialInfo(config, 0, version, algorithm, width,
                height, 0, 0, 0);
        watch.attach();
        // The address is stored before the service is created, so it is already in place when the
        // service starts.
        MySPUtils.setBluetoothAddress(watch.getAddress());
        Robolectric.buildService(LeService.class).create();
        // Idles the watch so the connection settles before the info request goes out, then idles
        // again so the reply is handled before any screen opens.
        watch.idle();
        SDKCmdMannager.getClockDialInfo();
        watch.idle();
    }

    /**
     * Gives the whole window a fixed 1080 by 1920 layout pass; RecyclerViews create their child
     * rows only during layout, so rows can't be read or clicked before this runs.
     */
    static void layout(Activity screen) {
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** The face rows of the first category on the second scheme's list, once the list is there. */
    private static RecyclerView firstCategory(WatchTheme2Activity screen) throws InterruptedException {
        RecyclerView list = screen.findViewById(R.id.list);
        // Lays out again on every poll, because the category list fills in only after the backend
        // answers, and one early layout would still find no rows.
        TestBackend.waitFor(() -> {
            layout(screen);
            return list.getChildCount() > 0;
        });
        // Each row of the outer list is a category that holds its own inner list of faces; this
        // returns the inner list of category 0.
        return list.getChildAt(0).findViewById(R.id.item_list);
    }

    private void waitForWatch(java.util.function.BooleanSupplier condition) throws InterruptedException {
        TestBackend.waitFor(() -> {
            // Steps the watch on every poll, so frames the app sent get answered while the wait
            // goes on.
            watch.idle();
            return condition.getAsBoolean();
        });
    }

    private static byte[] bytes(int size) {
        byte[] data = new byte[size];
        // Seeding Random with the size makes the data repeatable: equal sizes give equal arrays.
        // The two 300-byte faces below therefore carry the same file, and only the 500-byte Blue
        // face can match the received bytes.
        new Random(size).nextBytes(data);
        return data;
    }

    @Test
    public void theListShowsTheBackendsFacesAndOneIsSentToTheWatchWithProgress() throws Exception {
        byte[] blue = bytes(500);
        backend.addWatchFace("Sport", "Blue", 240, 280, false, 0, 0, null, blue, null, null);
        backend.addWatchFace("Sport", "Red", 240, 280, false, 0, 0, null, bytes(300), null, null);
        // This face's screen size differs from the watch's, so it is left out and the count below
        // is 2, not 3.
        backend.addWatchFace("Sport", "Other screen", 360, 360, false, 0, 0, null, bytes(300), null, null);
        // Version 1, algorithm 0, config 0; the test then opens WatchTheme2Activity directly.
        connect(1, 0, 240, 280);

        WatchTheme2Activity screen = Robolectric.buildActivity(WatchTheme2Activity.class).setup().get();
        RecyclerView faces = firstCategory(screen);
        assertEquals(2, faces.getAdapter().getItemCount());

        // Row 0 is Blue, the first face added for this size.
        faces.getChildAt(0).findViewById(R.id.btn_install).performClick();
        waitForWatch(() -> watch.getReceivedFile() != null);

        assertArrayEquals(blue, watch.getReceivedFile());
        Dialog progress = ShadowDialog.getLatestDialog();
        // The progress dialog is checked after the whole file has arrived, so the bar stands at
        // 1000 and the title contains 100.
        assertEquals(1000, ((ProgressBar) progress.findViewById(R.id.progressBar)).getProgress());
        assertTrue(((TextView) progress.findViewById(R.id.tv_title)).getText().toString().contains("100"));
        waitForWatch(() -> screen.getString(R.string.upgrade_success).equals(TestBackend.latestToast()));
    }

    @Test
    public void aFailedDownloadShowsItsMessageAndSendsNothing() throws Exception {
        long lost = backend.addWatchFace("Lost", "Gone", 200, 320, false, 0, 0, null, bytes(100), null, null);
        // Makes the backend fail the download of this face's file; the toast is expected to start
        // with the loading_failed text and to contain 404.
        backend.loseWatchFaceFile(lost, "face.bin");
        connect(1, 0, 200, 320);

        WatchTheme2Activity screen = Robolectric.buildActivity(WatchTheme2Activity.class).setup().get();
        firstCategory(screen).getChildAt(0).findViewById(R.id.btn_install).performClick();
        waitForWatch(() -> TestBackend.latestToast() != null && TestBackend.latestToast().contains("404"));

        assertTrue(TestBackend.latestToast().startsWith(screen.getString(R.string.loading_failed)));
        assertNull(watch.getReceivedFile());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aCustomFaceTakesAPhotoConvertedToTheWatchsPixels() throws Exception {
        byte[] font = bytes(40);
        // A custom face on an 8 by 4 screen with a 40-byte font and an 80-byte picture; the bytes
        // sent are the font followed by the converted photo, not those 80 picture bytes.
        backend.addWatchFace("Mine", "Photo", 8, 4, true, 0, 0, null, bytes(80), font, null);
        connect(1, 2, 8, 4);
        WatchTheme2DetailsActivity details = openFirstCustomFace();
        choosePhoto(details);
        // Chooses the bottom-right time position, which the first frame of command 31, 2 must
        // carry as its first byte.
        details.findViewById(R.id.rad_pos_right_bottom).performClick();
        details.findViewById(R.id.btn_install).performClick();
        waitForWatch(() -> watch.getReceivedFile() != null);

        assertEquals("time at the bottom right", 3, watch.getFrames(31, 2).get(0)[0]);
        byte[] sent = watch.getReceivedFile();
        assertArrayEquals(font, Arrays.copyOf(sent, 40));
        // The ten bytes after the font are a header that must match exactly.
        assertArrayEquals(new byte[]{0x16, 0x01, 8, 0, 4, 0, 0, 0, 0x0a, 0}, Arrays.copyOfRange(sent, 40, 50));
        // 40 font bytes plus 10 header bytes plus 8 by 4 pixels at two bytes each: 50 + 64 = 114.
        assertEquals(50 + 8 * 4 * 2, sent.length);
        // Top row first, each pixel RGB565 with its high byte first.
        assertArrayEquals(new byte[]{(byte) 0xF8, 0}, Arrays.copyOfRange(sent, 50, 52));
        assertArrayEquals(new byte[]{0, 0x1F}, Arrays.copyOfRange(sent, sent.length - 2, sent.length));
    }

    /** Taps install on the first face of the list, a custom one, which opens its details screen. */
    private static WatchTheme2DetailsActivity openFirstCustomFace() throws InterruptedException {
        // Builds a new list screen on every call; on a custom face, the install tap starts the
        // details screen instead of sending anything.
        WatchTheme2Activity list = Robolectric.buildActivity(WatchTheme2Activity.class).setup().get();
        firstCategory(list).getChildAt(0).findViewById(R.id.btn_install).performClick();
        // The start can happen after the tap returns, so the test polls until an intent is queued
        // before taking it.
        TestBackend.waitFor(() -> shadowOf(list.getApplication()).peekNextStartedActivity() != null);
        Intent opened = shadowOf(list.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(WatchTheme2DetailsActivity.class, opened).setup().get();
    }

    /** Chooses an 8x4 photo, red above and blue below, as the face's picture. */
    private static void choosePhoto(WatchTheme2DetailsActivity details) throws Exception {
        // Rows 0 and 1 are painted red and rows 2 and 3 blue, which fixes the first and last
        // pixels the tests read back.
        Bitmap photo = Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColor(Color.BLUE);
        new Canvas(photo).drawRect(0, 2, 8, 4, paint);
        paint.setColor(Color.RED);
        new Canvas(photo).drawRect(0, 0, 8, 2, paint);
        File file = new File(details.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Saved as a lossless PNG, so the colours reach the app unchanged.
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        details.findViewById(R.id.btn_choise_img).performClick();
        // Answers the picker that the choose button started, giving the saved file's URI as the
        // chosen image.
        shadowOf(details).receiveResult(shadowOf(details).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aWatchThatAsksForBmpHeadersStrippedGetsTheCustomPhotoTurnedOnce() throws Exception {
        // The screen is 16 by 8 while the photo is 8 by 4; the first sent pixel must still be red
        // and the last one blue.
        backend.addWatchFace("Mine", "Turned", 16, 8, true, 0, 0, null, bytes(80), bytes(40), null);
        // This differs from the earlier custom-face connect only in the leading config 1 and the
        // screen size; version 1 and algorithm 2 are the same.
        connect(1, 1, 2, 16, 8);
        WatchTheme2DetailsActivity details = openFirstCustomFace();
        choosePhoto(details);
        details.findViewById(R.id.btn_install).performClick();
        waitForWatch(() -> watch.getReceivedFile() != null);

        byte[] sent = watch.getReceivedFile();
        // As without the config bit: top row first, each pixel with its high byte first.
        assertArrayEquals(new byte[]{(byte) 0xF8, 0}, Arrays.copyOfRange(sent, 50, 52));
        assertArrayEquals(new byte[]{0, 0x1F}, Arrays.copyOfRange(sent, sent.length - 2, sent.length));
    }

    @Test
    public void aCustomFaceWithNoPictureOnAWatchThatAsksForBmpHeadersStrippedSaysThePictureIsMissing() throws Exception {
        backend.addWatchFace("Mine", "No picture", 24, 12, true, 0, 0, null, null, bytes(40), null);
        // Config 1, version 1, algorithm 0; the face was added with a null picture file.
        connect(1, 1, 0, 24, 12);
        WatchTheme2DetailsActivity details = openFirstCustomFace();

        // Install before choosing a photo: the face has no picture file.
        details.findViewById(R.id.btn_install).performClick();
        waitForWatch(() -> details.getString(R.string.dial_file_no_exist).equals(TestBackend.latestToast()));
        // When the picture is missing, nothing reaches the watch.
        assertNull(watch.getReceivedFile());
    }

    @Test
    public void aFaceTheWatchFailsToCheckShowsTheError() throws Exception {
        backend.addWatchFace("Check", "Bad", 200, 200, false, 0, 0, null, bytes(50), null, null);
        connect(1, 0, 200, 200);
        watch.onCommand(31, 3, (w, data) -> w.sendFrame(31, 1, FakeWatch.u16(1)));

        WatchTheme2Activity screen = Robolectric.buildActivity(WatchTheme2Activity.class).setup().get();
        firstCategory(screen).getChildAt(0).findViewById(R.id.btn_install).performClick();
        // The toast the screen must show for this failure, built from the upgrade_failed format
        // with 1003.
        String failed = screen.getString(R.string.upgrade_failed, 1003);
        waitForWatch(() -> failed.equals(TestBackend.latestToast()));
        // After the failure, WatchThemeTools' isUpgrade() must return false.
        assertTrue(!xfkj.fitpro.utils.WatchThemeTools.getInstance().isUpgrade());
    }

    @Test
    public void theFirstSchemesListHasTheFirstCategoryAsDefaultAndTheOthersAsRecommended() throws Exception {
        backend.addWatchFace("Classic", "One", 320, 300, false, 0, 0, null, bytes(10), null, null);
        backend.addWatchFace("New", "Two", 320, 300, false, 0, 0, null, bytes(10), null, null);
        backend.addWatchFace("Newer", "Three", 320, 300, false, 0, 0, null, bytes(10), null, null);
        // Version 0 here, where the other tests use 1; the screen under test is the first scheme's
        // ClockDialListActivity.
        connect(0, 0, 320, 300);

        ClockDialListActivity screen = Robolectric.buildActivity(ClockDialListActivity.class).setup().get();
        // The first category, Classic, goes to the default page, and New and Newer go to the
        // recommended page.
        TestBackend.waitFor(() -> count(screen, ClockDialTuiJianFragment.class) == 2);
        assertEquals(1, count(screen, ClockDialMoRenFragment.class));
    }

    /**
     * Returns the item count of the first fragment of the given type that has a view. It returns
     * -1 when there is no such fragment or its list has no adapter yet, so a wait on it just keeps
     * polling.
     */
    private static int count(ClockDialListActivity screen, Class<?> page) {
        List<androidx.fragment.app.Fragment> fragments = screen.getSupportFragmentManager().getFragments();
        for (androidx.fragment.app.Fragment fragment : fragments) {
            if (page.isInstance(fragment) && fragment.getView() != null) {
                RecyclerView list = fragment.getView().findViewById(R.id.RecyclerView);
                return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
            }
        }
        return -1;
    }
}
