package xfkj.fitpro.activity.clockDial;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import java.util.Random;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.FitProBackend;
import watch.FakeWatch;
import xfkj.fitpro.R;
import xfkj.fitpro.TestBackend;
import xfkj.fitpro.activity.clockDial.watchTheme2.WatchTheme2Activity;
import xfkj.fitpro.bluetooth.SDKCmdMannager;
import xfkj.fitpro.service.LeService;
import xfkj.fitpro.utils.Constant;
import xfkj.fitpro.utils.MySPUtils;

/** Watch faces from the backend stand-in: the list, an install sent to the stand-in watch, a failed download. */
@RunWith(RobolectricTestRunner.class)
public class WatchFaceTest {
    private FitProBackend backend;
    private FakeWatch watch;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.get();
        Constant.BleState = -1;
        Constant.mService = null;
    }

    /** Binds and connects a watch of this screen size and lets the app read its watch-face info, as the device tab does. */
    private void connect(int version, int algorithm, int width, int height) {
        watch = new FakeWatch("C0:11:22:33:44:66", "FitWatch").setClockDialInfo(0, 0, version, algorithm, width,
                height, 0, 0, 0);
        watch.attach();
        MySPUtils.setBluetoothAddress(watch.getAddress());
        Robolectric.buildService(LeService.class).create();
        watch.idle();
        SDKCmdMannager.getClockDialInfo();
        watch.idle();
    }

    static void layout(Activity screen) {
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** The face rows of the first category on the second scheme's list, once the list is there. */
    private static RecyclerView firstCategory(WatchTheme2Activity screen) throws InterruptedException {
        RecyclerView list = screen.findViewById(R.id.list);
        TestBackend.waitFor(() -> {
            layout(screen);
            return list.getChildCount() > 0;
        });
        return list.getChildAt(0).findViewById(R.id.item_list);
    }

    private void waitForWatch(java.util.function.BooleanSupplier condition) throws InterruptedException {
        TestBackend.waitFor(() -> {
            watch.idle();
            return condition.getAsBoolean();
        });
    }

    private static byte[] bytes(int size) {
        byte[] data = new byte[size];
        new Random(size).nextBytes(data);
        return data;
    }

    @Test
    public void theListShowsTheBackendsFacesAndOneIsSentToTheWatchWithProgress() throws Exception {
        byte[] blue = bytes(500);
        backend.addWatchFace("Sport", "Blue", 240, 280, false, 0, 0, null, blue, null, null);
        backend.addWatchFace("Sport", "Red", 240, 280, false, 0, 0, null, bytes(300), null, null);
        backend.addWatchFace("Sport", "Other screen", 360, 360, false, 0, 0, null, bytes(300), null, null);
        connect(1, 0, 240, 280);

        WatchTheme2Activity screen = Robolectric.buildActivity(WatchTheme2Activity.class).setup().get();
        RecyclerView faces = firstCategory(screen);
        assertEquals(2, faces.getAdapter().getItemCount());

        faces.getChildAt(0).findViewById(R.id.btn_install).performClick();
        waitForWatch(() -> watch.getReceivedFile() != null);

        assertArrayEquals(blue, watch.getReceivedFile());
        Dialog progress = ShadowDialog.getLatestDialog();
        assertEquals(1000, ((ProgressBar) progress.findViewById(R.id.progressBar)).getProgress());
        assertTrue(((TextView) progress.findViewById(R.id.tv_title)).getText().toString().contains("100"));
        waitForWatch(() -> screen.getString(R.string.upgrade_success).equals(TestBackend.latestToast()));
    }

    @Test
    public void aFailedDownloadShowsItsMessageAndSendsNothing() throws Exception {
        long lost = backend.addWatchFace("Lost", "Gone", 200, 320, false, 0, 0, null, bytes(100), null, null);
        backend.loseWatchFaceFile(lost, "face.bin");
        connect(1, 0, 200, 320);

        WatchTheme2Activity screen = Robolectric.buildActivity(WatchTheme2Activity.class).setup().get();
        firstCategory(screen).getChildAt(0).findViewById(R.id.btn_install).performClick();
        waitForWatch(() -> TestBackend.latestToast() != null && TestBackend.latestToast().contains("404"));

        assertTrue(TestBackend.latestToast().startsWith(screen.getString(R.string.loading_failed)));
        assertNull(watch.getReceivedFile());
    }
}
