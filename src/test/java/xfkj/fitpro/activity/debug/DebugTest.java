/*
 * Exercises the debug menu and the screens it launches under Robolectric, with a FakeWatch linked
 * through LeService for the tests that need live traffic. setUp resets the main thread and the
 * static Bluetooth state in Constant before every test, so no service or link from an earlier test
 * carries over. Tests build each activity directly, press buttons found by their visible label
 * through the recursive button helper, and read the next started intent from the application
 * shadow. Tests that need the watch call connect before building the screen under test.
 */
package xfkj.fitpro.activity.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileIOUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.akexorcist.bluetotohspp.demo.Main;
import backend.FitProBackend;
import watch.FakeWatch;
import xfkj.fitpro.R;
import xfkj.fitpro.TestBackend;
import xfkj.fitpro.activity.home.MenusActivity;
import xfkj.fitpro.activity.log.SleepLogActivity;
import xfkj.fitpro.activity.test.FileSendFilesActivity;
import xfkj.fitpro.bluetooth.SDKCmdMannager;
import xfkj.fitpro.bluetooth.SendData;
import xfkj.fitpro.db.DBHelper;
import xfkj.fitpro.model.SleepDetailsModel;
import xfkj.fitpro.service.LeService;
import xfkj.fitpro.utils.Constant;
import xfkj.fitpro.utils.MySPUtils;
import xfkj.fitpro.utils.PathUtils;

/** The debug menu, unlocked from the device tab, and the screens it opens, against the stand-in watch. */
@RunWith(RobolectricTestRunner.class)
public class DebugTest {
    /**
     * Recreated in setUp for every test, so frames recorded by one test never show up in the next.
     */
    private FakeWatch watch;

    @Before
    public void setUp() throws Exception {
        TestBackend.freshMainThread();
        // Clears the static link state and service reference so each test starts out disconnected.
        Constant.BleState = -1;
        Constant.mService = null;
        watch = new FakeWatch("C0:11:22:33:44:66", "FitWatch");
    }

    /**
     * Stores the watch's address as the bound device before LeService is created, so the address
     * is there when the service starts; watch.idle then runs the queued traffic so the link is up
     * before the caller goes on.
     */
    private void connect() {
        watch.attach();
        MySPUtils.setBluetoothAddress(watch.getAddress());
        Robolectric.buildService(LeService.class).create();
        watch.idle();
    }

    /**
     * Each call removes one queued start from the application shadow and returns null once none is
     * left, so a test must drain earlier starts before it checks for a new one.
     */
    private static Intent nextStarted() {
        return shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).getNextStartedActivity();
    }

    /**
     * Depth-first search for the first Button whose text equals the label exactly; returns null
     * when nothing matches, and callers then fail with a NullPointerException on performClick
     * rather than with an assertion.
     */
    private static Button button(View root, String text) {
        if (root instanceof Button && text.contentEquals(((Button) root).getText())) {
            return (Button) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                Button found = button(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void nineQuickTapsOnTheWatchPictureOpenTheDebugMenu() {
        MenusActivity home = Robolectric.buildActivity(MenusActivity.class).setup().get();
        home.findViewById(R.id.rad_2).performClick();
        View picture = home.findViewById(R.id.img_device);
        // The empty body only drains the queue; without it the assertNull below would see a start
        // made by the tabs.
        while (nextStarted() != null) {
            // the tabs' own starts
        }
        // The clicks run back to back with no looper time passing in between; eight of them must
        // start nothing, and the ninth must open the menu.
        for (int i = 0; i < 8; i++) {
            picture.performClick();
        }
        assertNull(nextStarted());

        picture.performClick();

        assertEquals(DebugFunctionActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void eachMenuEntryOpensItsScreen() {
        Activity menu = Robolectric.buildActivity(DebugFunctionActivity.class).setup().get();
        Map<Integer, Class<? extends Activity>> entries = new LinkedHashMap<>();
        entries.put(R.string.debug_on_click_sleep_log, SleepLogActivity.class);
        entries.put(R.string.debug_on_click_debug_api, ApiDebugActivity.class);
        entries.put(R.string.debug_on_click_debug_command, BluetoothCommandActivity.class);
        entries.put(R.string.debug_on_image_crop, PictureCropTestActivity.class);
        entries.put(R.string.debug_local_watch_theme, WatchTimeCheckActivity.class);
        entries.put(R.string.debug_on_jump_local_function, LocalFunctionTestActivity.class);
        entries.put(R.string.debug_on_click_of_sleep_begin, OtherBluetoothDebugActivity.class);
        entries.put(R.string.debug_on_click_message_notifications, MessageNotificationTestActivity.class);
        entries.put(R.string.debug_on_click_common_file, FileSendFilesActivity.class);
        entries.put(R.string.debug_on_click_s_p_p, Main.class);
        // The same menu instance is reused and each click consumes exactly one start; building
        // every target from its intent makes a screen that crashes on create fail the test.
        for (Map.Entry<Integer, Class<? extends Activity>> entry : entries.entrySet()) {
            button(menu.getWindow().getDecorView(), menu.getString(entry.getKey())).performClick();
            Intent next = nextStarted();
            assertEquals(entry.getValue().getName(), next.getComponent().getClassName());
            assertNotNull(Robolectric.buildActivity(entry.getValue(), next).setup().get());
        }
    }

    @Test
    public void aConsoleCommandReachesTheWatchAndItsAnswerIsLogged() {
        connect();
        BluetoothCommandActivity console = Robolectric.buildActivity(BluetoothCommandActivity.class).setup().get();
        // The framed command is typed as a hex string, and the watch must then record exactly
        // these bytes as one of its frames.
        byte[] command = SendData.getProtocol((byte) 18, (byte) 3, new byte[]{1});
        TextView in = console.findViewById(R.id.edt_tmp1);
        in.setText(ConvertUtils.bytes2HexString(command));

        button(console.getWindow().getDecorView(), console.getString(R.string.send)).performClick();
        watch.idle();

        assertTrue(watch.getFrames().stream().anyMatch(frame -> Arrays.equals(frame, command)));
        TextView log = console.findViewById(R.id.edt_tmp2);
        // The log text is passed as the message so a failure shows what the console actually
        // printed.
        assertTrue(log.getText().toString(), log.getText().toString().contains("\"is_ok\":\"1\""));
    }

    @Test
    public void theApiDebugRegisterReachesTheBackend() throws Exception {
        FitProBackend backend = TestBackend.get();
        Activity api = Robolectric.buildActivity(ApiDebugActivity.class).setup().get();

        button(api.getWindow().getDecorView(), api.getString(R.string.debug_register)).performClick();

        // The test has no assertion of its own and passes once the backend holds a profile for
        // that address.
        TestBackend.waitFor(() -> backend.profile("tester@mail.example") != null);
    }

    @Test
    public void theDebugLogShowsTheTrafficAndClears() {
        // Built before any link exists, the log screen must finish itself at once; the instance
        // built after connect stays open.
        assertTrue("no link, no log", Robolectric.buildActivity(DebugLogActivity.class).setup().get().isFinishing());
        connect();
        Activity log = Robolectric.buildActivity(DebugLogActivity.class).setup().get();

        // findWatch sends a command, and idle lets the watch answer, so the log gets both a sent
        // line and a received line starting with DC.
        SDKCmdMannager.findWatch();
        watch.idle();

        TextView content = log.findViewById(R.id.tv_content);
        assertTrue(content.getText().toString().contains("发送"));
        assertTrue(content.getText().toString().contains("接收:DC"));
        button(log.getWindow().getDecorView(), log.getString(R.string.debug_clear_content)).performClick();
        assertEquals("", content.getText().toString());
    }

    @Test
    public void theTimeCheckSendsEachHourToTheWatch() {
        connect();
        Activity check = Robolectric.buildActivity(WatchTimeCheckActivity.class).setup().get();

        check.findViewById(R.id.btn_h).performClick();
        // Moves the main looper five seconds ahead so the screen's timed sends fire; watch.idle
        // then delivers them.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        watch.idle();

        byte[] oneOClock = {0x51, (byte) 0xE8, 0x10, 0x00};
        // Only frames matching 18 and 1 are compared, and one of them must equal the four fixed
        // bytes.
        assertTrue(watch.getFrames(18, 1).stream().anyMatch(frame -> Arrays.equals(frame, oneOClock)));
    }

    /**
     * Reads the size of the private mListeners list by reflection; throws NoSuchFieldException if
     * the instance's class has no field by that name.
     */
    private static int listeners(Object tools) throws Exception {
        java.lang.reflect.Field field = tools.getClass().getDeclaredField("mListeners");
        field.setAccessible(true);
        return ((java.util.List<?>) field.get(tools)).size();
    }

    @Test
    public void theFileSendingScreensStopListeningWhenClosed() throws Exception {
        // The singletons outlive single tests, so the test compares counts from before and after
        // instead of expecting zero; anything a screen registers while it runs must be removed by
        // destroy.
        int themes = listeners(xfkj.fitpro.utils.WatchThemeTools.getInstance());
        int files = listeners(xfkj.fitpro.utils.BleFileSendTools.getInstance());

        Robolectric.buildActivity(WatchTimeCheckActivity.class).setup().pause().stop().destroy();
        Robolectric.buildActivity(FileSendFilesActivity.class).setup().pause().stop().destroy();

        assertEquals(themes, listeners(xfkj.fitpro.utils.WatchThemeTools.getInstance()));
        assertEquals(files, listeners(xfkj.fitpro.utils.BleFileSendTools.getInstance()));
    }

    @Test
    public void theSleepLogListsTheWatchsSleepRecords() {
        // Two records 600000 ms apart with values 1 and 3; the null id leaves the key to the DAO.
        DBHelper.getDaoSession().getSleepDetailsModelDao().insert(new SleepDetailsModel(null, new Date(1700000000000L), 1));
        DBHelper.getDaoSession().getSleepDetailsModelDao().insert(new SleepDetailsModel(null, new Date(1700000600000L), 3));

        Activity log = Robolectric.buildActivity(SleepLogActivity.class).setup().get();
        RecyclerView list = log.findViewById(R.id.recycler);
        // Without this measure and layout pass the RecyclerView has no child rows to inspect.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);

        assertEquals(2, list.getAdapter().getItemCount());
        // The second row must end with two spaces and the value 3, which puts the rows in
        // insertion order.
        assertTrue(((TextView) list.getChildAt(1).findViewById(R.id.tv_content)).getText().toString().endsWith("  3"));
    }

    @Test
    public void theCrashLogDialogSharesTheLogFiles() {
        FileIOUtils.writeFileFromString(PathUtils.getLogDir() + "crash1.txt", "boom");
        DebugFunctionActivity menu = Robolectric.buildActivity(DebugFunctionActivity.class).setup().get();
        button(menu.getWindow().getDecorView(), menu.getString(R.string.debug_on_click_export_crash_log)).performClick();
        // Runs the pending main-thread work so the dialog fragment is added and can be found by
        // its tag.
        ShadowLooper.idleMainLooper();
        DialogFragment dialog = (DialogFragment) menu.getSupportFragmentManager().findFragmentByTag("ddddd");

        dialog.requireView().findViewById(R.id.btn_share).performClick();

        Intent chooser = nextStarted();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        ArrayList<Uri> files = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // The count of one holds only when the log directory has no other files at this point.
        assertEquals(1, files.size());
        assertTrue(files.get(0).toString().endsWith("crash1.txt"));
    }
}
