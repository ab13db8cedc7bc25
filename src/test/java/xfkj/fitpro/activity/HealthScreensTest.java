/*
 * Opens the screens behind the home tab's cards the way a user reaches them: build MenusActivity,
 * click a card, then build the activity from the started intent. Each test first seeds the profile
 * values, database rows or a FakeWatch setting that the screen reads, then checks the texts and
 * charts it derives. setUp resets the shared backend fixture, static Constant fields and stored
 * key values, so each test sees only the data it seeds. day() builds the timestamps for seeded
 * rows relative to the current date.
 */
package xfkj.fitpro.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.weigan.loopview.LoopView;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import watch.FakeWatch;
import xfkj.fitpro.R;
import xfkj.fitpro.TestBackend;
import xfkj.fitpro.activity.home.MenusActivity;
import xfkj.fitpro.db.DBHelper;
import xfkj.fitpro.model.SleepDetailsModel;
import xfkj.fitpro.model.SportDetailsModel;
import xfkj.fitpro.model.TempModel;
import xfkj.fitpro.service.LeService;
import xfkj.fitpro.utils.Constant;
import xfkj.fitpro.utils.MySPUtils;
import xfkj.fitpro.utils.SaveKeyValues;

/** The screens the home tab's cards open: health report, temperature history, sleep details with the sleep switch, step details. */
@RunWith(RobolectricTestRunner.class)
public class HealthScreensTest {

    /**
     * Today shifted by whole days at the given hour and minute with zero seconds: day(-1, 23, 0)
     * is yesterday at 23:00:00.000.
     */
    private static Date day(int daysFromToday, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, daysFromToday);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Opens the home tab, taps the card and opens the screen it starts. */
    private static Activity openFromHome(int card) {
        MenusActivity home = Robolectric.buildActivity(MenusActivity.class).setup().get();
        home.findViewById(card).performClick();
        // The intent is built with the activity so the target screen receives any extras the card
        // put in.
        Intent intent = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(activityClass(intent), intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // A class that cannot be loaded fails the test as an assertion error.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Before
    public void setUp() throws Exception {
        // Also resets main-thread hooks and cached settings, which the screens built here rely on.
        TestBackend.get();
        // These static fields outlive a test within the sandbox, so each test starts from the same
        // values.
        Constant.BleState = -1;
        Constant.mService = null;
        // utilcode's SPUtils keeps the values an earlier test stored (a watch's totals, a profile).
        MySPUtils.clearSaveKeyValues();
    }

    @Test
    public void theReportShowsTheBodyIndexesOfTheProfile() {
        // Stored before the screen opens, because the report reads the profile when it is created.
        SaveKeyValues.putIntValues("height", 175);
        SaveKeyValues.putIntValues("weight", 70);
        SaveKeyValues.putIntValues("gender", 1);
        SaveKeyValues.putIntValues("age", 30);

        Activity report = openFromHome(R.id.cardview_health);
        // Gives the report's delayed work two seconds of looper time to fill its fields.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        // The body indexes keep one decimal, cut off: BMI 22.857 is 22.8; fat rate 1.2 * 22.8 + 0.23 * 30 - 16.2 = 18.06.
        assertEquals("22.8", text(report, R.id.tv_weight));
        // 70 kg at 1.75 m gives 70 / 3.0625 = 22.857.
        assertEquals("18.0", text(report, R.id.tv_fat_rate));
        assertEquals("94", text(report, R.id.tv_health_index));
        assertEquals("(" + report.getString(R.string.health) + ")", text(report, R.id.tv_weight_desp));
    }

    @Test
    public void theTemperatureHistoryListsReadingsNewestFirstOrSaysThereAreNone() {
        Activity empty = openFromHome(R.id.cardview_temp);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.no_alarm_tip_box).getVisibility());

        // The stored values are shown with one decimal place: 366 is 36.6℃ and 381 is 38.1℃.
        // Today's reading is listed first.
        DBHelper.getDaoSession().getTempModelDao().insert(new TempModel(null, day(-1, 9, 0), 366));
        DBHelper.getDaoSession().getTempModelDao().insert(new TempModel(null, day(0, 9, 0), 381));
        Activity history = openFromHome(R.id.cardview_temp);
        RecyclerView list = history.findViewById(R.id.recyclerView);
        // The list only creates child views once measured and laid out, and getChildAt below needs
        // them.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);

        assertEquals(View.GONE, history.findViewById(R.id.no_alarm_tip_box).getVisibility());
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("38.1℃", ((TextView) list.getChildAt(0).findViewById(R.id.tv_temp)).getText().toString());
        assertEquals("36.6℃", ((TextView) list.getChildAt(1).findViewById(R.id.tv_temp)).getText().toString());
    }

    @Test
    public void theSleepScreenShowsLastNightAndMovesToTheNightBefore() {
        // Rows are days from today, hour, minute and a state. The asserted totals equal the gaps
        // between rows, grouped by the state that starts each gap.
        int[][] night = {{-1, 23, 0, 2}, {0, 1, 0, 1}, {0, 3, 0, 2}, {0, 6, 30, 3}, {0, 7, 0, 2}};
        for (int[] row : night) {
            DBHelper.getDaoSession().getSleepDetailsModelDao().insert(new SleepDetailsModel(null, day(row[0], row[1], row[2]), row[3]));
        }
        Activity sleep = openFromHome(R.id.cardview_sleep);

        // State 1 runs 01:00 to 03:00 for 2h 00m. State 2 runs 23:00 to 01:00 and 03:00 to 06:30
        // for 5h 30m. State 3 runs 06:30 to 07:00 for 0h 30m. The total of 7h 30m is the first
        // two.
        assertEquals("7h 30m", text(sleep, R.id.m_total_sleep_time));
        assertEquals("2h 00m", text(sleep, R.id.m_deep_sleep_time));
        assertEquals("5h 30m", text(sleep, R.id.m_somnolence_sleep_time));
        assertEquals("0h 30m", text(sleep, R.id.m_sober_time));
        assertEquals("23:00", text(sleep, R.id.m_start_sleep_time));
        assertEquals("07:00", text(sleep, R.id.m_end_sleep_time));
        assertTrue(text(sleep, R.id.m_sleep_qk_txt).contains(sleep.getString(R.string.good_txt)));

        // The night before has no rows, so the total is zero and the start time is the
        // placeholder.
        sleep.findViewById(R.id.btn_pre_day).performClick();
        assertEquals("0h 00m", text(sleep, R.id.m_total_sleep_time));
        assertEquals("--:--", text(sleep, R.id.m_start_sleep_time));

        sleep.findViewById(R.id.tv_detail).performClick();
        assertEquals(SleepSwitchActivity.class.getName(), shadowOf(sleep).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theSleepSwitchShowsTheWatchsSettingAndSendsChanges() {
        // On, from 22:00 to 06:00: the switch, then the start and end in minutes.
        FakeWatch watch = new FakeWatch("C0:11:22:33:44:99", "FitWatch").setSetting(15, new byte[]{1, 0x05, 0x28, 0x01, 0x68});
        // The watch is attached and its address stored before LeService is created, so the service
        // connects to it.
        watch.attach();
        MySPUtils.setBluetoothAddress(watch.getAddress());
        Robolectric.buildService(LeService.class).create();
        watch.idle();
        SleepSwitchActivity screen = Robolectric.buildActivity(SleepSwitchActivity.class).setup().get();
        // Idling the watch after the screen is built lets the screen's request for the setting be
        // answered.
        watch.idle();
        SwitchCompat on = screen.findViewById(R.id.sleep_status);
        assertTrue(on.isChecked());
        assertEquals("22:00", text(screen, R.id.sleep_star_time));
        // endsWith allows a prefix before the end time in that text.
        assertTrue(text(screen, R.id.sleep_end_time).endsWith("06:00"));

        screen.findViewById(R.id.sleep_end_time_linear).performClick();
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        LoopView hours = picker.getContentView().findViewById(R.id.longsit_item);
        // The hour wheel opens at 6, matching the 06:00 end.
        assertEquals(6, hours.getSelectedItem());
        hours.setCurrentPosition(7);
        picker.getContentView().findViewById(R.id.confirm_set_btn).performClick();
        watch.idle();
        // Marked pressed first, as a real touch would leave it, before the click toggles the
        // switch off.
        on.setPressed(true);
        on.performClick();
        watch.idle();

        // The frames the screen sent for setting 15, the same setting seeded above, in order.
        List<byte[]> sent = watch.getFrames(18, 15);
        // The first frame changes only the end time to 07:00 with the switch still on; the second
        // clears the leading switch byte and keeps those times.
        assertArrayEquals(new byte[]{1, 0x05, 0x28, 0x01, (byte) 0xA4}, sent.get(0));
        assertArrayEquals(new byte[]{0, 0x05, 0x28, 0x01, (byte) 0xA4}, sent.get(1));
        assertTrue(text(screen, R.id.sleep_end_time).endsWith("07:00"));
        assertFalse(on.isChecked());
        // The confirmation toast appears only after a second of looper time.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(screen.getString(R.string.set), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theStepDetailsAddUpTodayByHourAndTheWeekByDay() {
        // Rows are days from today, hour, steps and two more summed columns. Today's two rows add
        // up to 1500 steps, 1200 and 60.
        int[][] records = {{0, 8, 1000, 800, 40}, {0, 9, 500, 400, 20}, {-1, 10, 2000, 1600, 80}};
        for (int[] row : records) {
            DBHelper.getDaoSession().getSportDetailsModelDao().insert(new SportDetailsModel(null, day(row[0], row[1], 0), row[2], row[3], row[4]));
        }
        Activity steps = openFromHome(R.id.cardview_sport);
        GridView totals = steps.findViewById(R.id.gv);
        BarChart chart = steps.findViewById(R.id.stepts_chart);

        assertEquals("1500", totals.getAdapter().getItem(0));
        // The second column's 800 + 400 = 1200 is shown as "1.2".
        assertEquals("1.2", totals.getAdapter().getItem(1));
        assertEquals("60", totals.getAdapter().getItem(2));
        // Index 8 is the 08:00 bucket of today's hourly chart.
        assertEquals(1000f, chart.getData().getDataSetByIndex(0).getEntryForIndex(8).getY(), 0f);

        steps.findViewById(R.id.week_btn).performClick();
        Calendar monday = Calendar.getInstance();
        monday.setTime(day(0, 0, 0));
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so (d + 5) % 7 is the number of days
        // since Monday: 0 on Monday, 1 on Tuesday and 6 on Sunday.
        monday.add(Calendar.DAY_OF_MONTH, -((monday.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        boolean yesterdayInWeek = !day(-1, 10, 0).before(monday.getTime());
        // Yesterday's 2000 falls outside the week only when today is Monday, so the week total is
        // 1500 + 2000 = 3500 on any other day and 1500 on a Monday.
        assertEquals(String.valueOf(yesterdayInWeek ? 3500 : 1500), totals.getAdapter().getItem(0));
        assertEquals(7, chart.getData().getDataSetByIndex(0).getEntryCount());
    }
}
