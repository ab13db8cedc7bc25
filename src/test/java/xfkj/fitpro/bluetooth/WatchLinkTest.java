/*
 * Tests the watch link against a FakeWatch that is attached and then bound through LeService;
 * calling idle on the watch lets its exchanges run. Tests cover binding from the scan screen, a
 * sync written into the database, settings and time sent as frames, and calls and SMS forwarded to
 * the watch. They also cover the frame parser dropping junk and reassembling a split frame.
 * Constant.BleState and Constant.mService are statics, so setUp clears them and each test builds a
 * fresh watch.
 */
package xfkj.fitpro.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.widget.ListView;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import watch.FakeWatch;
import xfkj.fitpro.R;
import xfkj.fitpro.TestBackend;
import xfkj.fitpro.activity.MiBandReaderActivity;
import xfkj.fitpro.bluetooth.revData.BaseReceiveData;
import xfkj.fitpro.db.DBHelper;
import xfkj.fitpro.service.CallService;
import xfkj.fitpro.service.LeService;
import xfkj.fitpro.service.NotifyService;
import xfkj.fitpro.utils.Constant;
import xfkj.fitpro.utils.MySPUtils;
import xfkj.fitpro.utils.NumberUtils;
import xfkj.fitpro.utils.SaveKeyValues;

/** The watch link against the stand-in watch: bind, sync into the database, commands and phone events as frames. */
@RunWith(RobolectricTestRunner.class)
public class WatchLinkTest {
    /**
     * A fresh watch per test, preset with battery 77 and today's totals.
     */
    private FakeWatch watch;

    /**
     * Returns today's date at the given hour and minute with seconds and milliseconds zeroed, so
     * today(0, 1) is 00:01 today.
     */
    private static Date today(int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    @Before
    public void setUp() throws Exception {
        TestBackend.freshMainThread();
        Constant.BleState = -1;
        Constant.mService = null;
        watch = new FakeWatch("C0:11:22:33:44:55", "FitWatch").setBattery(77).setTodayTotals(4321, 3100, 150);
    }

    private void connect() {
        // The watch is attached and stored as the bound address before LeService is created, so
        // the service links to it; idle then completes the connection.
        watch.attach();
        MySPUtils.setBluetoothAddress(watch.getAddress());
        Robolectric.buildService(LeService.class).create();
        watch.idle();
    }

    private boolean received(byte[] command) {
        // A command counts only if some single frame the watch received equals it byte for byte.
        for (byte[] frame : watch.getFrames()) {
            if (Arrays.equals(frame, command)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void theScanScreenBindsTheWatchAndConnects() {
        watch.attach();
        Robolectric.buildService(LeService.class).create();
        MiBandReaderActivity screen = Robolectric.buildActivity(MiBandReaderActivity.class).setup().get();
        // Lets the scan find the attached watch, which becomes the list's only entry.
        watch.idle();
        ListView list = screen.findViewById(R.id.drives_lists);
        assertEquals(1, list.getAdapter().getCount());

        // Picking the entry binds the watch; idle completes the link, after which the scan screen
        // finishes.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        watch.idle();

        assertEquals(watch.getAddress(), MySPUtils.getBluetoothAddress());
        assertTrue(watch.isConnected());
        assertEquals(1, Constant.BleState);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aSyncStoresTheWatchsRecords() {
        // Two step records, one sleep record and one reading each of heart rate, blood pressure
        // and SpO2, all minutes apart early today.
        watch.addSteps(today(0, 1), 500, 400, 20).addSteps(today(0, 2), 700, 560, 30)
                .addSleep(today(0, 3), 1).addHeartRate(today(0, 5), 66).addBloodPressure(today(0, 6), 118, 79)
                .addSpo(today(0, 7), 97);
        connect();
        assertEquals(77, SaveKeyValues.getIntValues("battery", 0));

        // Asks the watch for its data, and idle delivers the replies that the app writes to the
        // database.
        SDKCmdMannager.getTotalSportData();
        watch.idle();

        assertEquals(2, DBHelper.getAllSportsDetails().size());
        // The 00:02 record is the second row, with 700 steps.
        assertEquals(700, DBHelper.getAllSportsDetails().get(1).getSteps());
        assertEquals(1, DBHelper.getAllSleepDetailsDatasByDateAsc().size());
        assertEquals(66, DBHelper.getLastMeasureHeart().getHeart());
        assertEquals(118, DBHelper.getLastMeasureBlood().getHBlood());
        assertEquals(97, DBHelper.getLastMeasureSpo().getSpo());
        // Today's step total comes from the watch's preset totals, not from the sum of the
        // records.
        assertEquals(4321, MySPUtils.getRealSteps());
    }

    @Test
    public void theTimeAndASettingReachTheWatchAsTheirBytes() {
        connect();
        // Exactly one time frame is sent as the link comes up.
        assertEquals("the time is set once the link is up", 1, watch.getFrames(18, 1).size());

        SaveKeyValues.putIntValues("step", 8000);
        // The expected bytes are built once and then matched exactly against what the watch
        // received, so the encoding of the 8000-step goal is checked as a whole.
        byte[] stepTarget = SendData.getSetStepValue();
        Constant.mService.commandPoolWrite(stepTarget, "step");
        watch.idle();

        assertTrue(received(stepTarget));
    }

    @Test
    public void anIncomingCallAndAnSmsAreForwardedAsFrames() {
        connect();
        Robolectric.buildService(NotifyService.class).create();
        // The call service is driven directly with a ringing state, without a real phone call.
        new CallService().onCallStateChanged(TelephonyManager.CALL_STATE_RINGING, "5550100");
        watch.idle();
        // The expected payload is a 1 byte followed by the caller's number in UTF-8.
        byte[] call = NumberUtils.combineBytes(new byte[]{1}, "5550100".getBytes(StandardCharsets.UTF_8));
        assertTrue(received(SendData.getSendPushRemindValue(1, call)));

        // The provider is registered under the "sms" authority, so the app's SMS queries read its
        // one row.
        Robolectric.setupContentProvider(Inbox.class, "sms");
        // A new message, as the phone's SMS store announces it.
        RuntimeEnvironment.getApplication().getContentResolver().notifyChange(Uri.parse("content://sms/inbox"), null);
        watch.idle();
        List<byte[]> messages = watch.getFrames();
        byte[] last = messages.get(messages.size() - 1);
        // The last frame the watch got must carry the message as "number:body".
        assertTrue(new String(last, StandardCharsets.UTF_8).contains("5550101:Meet at six"));
    }

    @Test
    public void aMalformedFrameIsDroppedAndTheNextOneStillCounts() {
        // The parser is used directly, without a link, and receives raw chunks as if read from the
        // watch.
        BaseReceiveData parser = new BaseReceiveData(RuntimeEnvironment.getApplication());
        byte[] battery = FakeWatch.frame(21, 9, new byte[]{55});

        // Two junk chunks come first, which must not be mistaken for a frame.
        parser.testParse2(new byte[]{0x12, 0x34, (byte) 0xCD, 0x00});
        parser.testParse2(new byte[]{0x7F});
        // Three seconds pass on the clock before the real frame arrives.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        // The battery frame is split at byte 4, so the parser must join the two chunks into one
        // frame.
        parser.testParse2(Arrays.copyOfRange(battery, 0, 4));
        parser.testParse2(Arrays.copyOfRange(battery, 4, battery.length));
        // Runs work the parser posted to the main thread, which stores the battery level.
        ShadowLooper.idleMainLooper();

        assertEquals(55, SaveKeyValues.getIntValues("battery", 0));
    }

    /** The phone's SMS inbox with one message. */
    public static class Inbox extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"address", "body", "date"});
            cursor.addRow(new Object[]{"5550101", "Meet at six", "1700000000000"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
