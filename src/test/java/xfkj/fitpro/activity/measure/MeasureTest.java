/*
 * Exercises the heart rate, blood pressure and SpO2 screens against readings stored in the local
 * database or sent by a `FakeWatch`. Readings are inserted at fixed hours on days relative to
 * today, and the shown day averages and extremes are compared with values worked out from them.
 * Values are read from the value views through `big` and `text`. Clicks and calendar taps are
 * followed by idling the main looper, so posted UI updates land before the assertions. `setUp`
 * resets static flags and saved key values, so no test inherits Bluetooth or measuring state from
 * another.
 */
package xfkj.fitpro.activity.measure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.github.mikephil.charting.charts.LineChart;
import com.ldf.calendar.component.CalendarViewAdapter;
import com.ldf.calendar.view.Calendar;
import com.ldf.calendar.view.MonthPager;

import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import watch.FakeWatch;
import xfkj.fitpro.R;
import xfkj.fitpro.TestBackend;
import xfkj.fitpro.db.DBHelper;
import xfkj.fitpro.model.MeasureBloodModel;
import xfkj.fitpro.model.MeasureSpoModel;
import xfkj.fitpro.service.LeService;
import xfkj.fitpro.utils.Constant;
import xfkj.fitpro.utils.MySPUtils;

/** The heart rate, blood pressure and SpO2 screens: a measurement on the watch, a day picked on the calendar, moving between days. */
@RunWith(RobolectricTestRunner.class)
public class MeasureTest {

    /**
     * Moves today by whole days and sets the hour with minute zero; seconds and milliseconds keep
     * the current time's values. For example, `day(-1, 20)` is yesterday at 20:00.
     */
    private static Date day(int daysFromToday, int hour) {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.add(java.util.Calendar.DAY_OF_MONTH, daysFromToday);
        calendar.set(java.util.Calendar.HOUR_OF_DAY, hour);
        calendar.set(java.util.Calendar.MINUTE, 0);
        return calendar.getTime();
    }

    /** The value of a big-and-small value view. */
    private static String big(Activity screen, int id) {
        View view = screen.findViewById(id);
        TextView value = view.findViewById(R.id.tv_big);
        // Uses `tv_big` when the view holds one; otherwise it takes the first child, which only
        // works when the view is a `ViewGroup`.
        return (value != null ? value : (TextView) ((ViewGroup) view).getChildAt(0)).getText().toString();
    }

    /** A click, then the main looper runs, as ButterKnife takes no second click before that. */
    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Before
    public void setUp() throws Exception {
        // Reset before each test because `Constant.BleState` and `Constant.hearting` are static
        // fields that outlive a single test.
        TestBackend.freshMainThread();
        Constant.BleState = -1;
        Constant.hearting = false;
        MySPUtils.clearSaveKeyValues();
    }

    @Test
    public void aHeartRateMeasuredOnTheWatchIsShownAndStored() {
        // The watch is set to report 72 for the heart rate and 0 for the other three values.
        FakeWatch watch = new FakeWatch("C0:11:22:33:44:77", "FitWatch").setMeasureResult(72, 0, 0, 0);
        watch.attach();
        // The saved Bluetooth address is set to the watch's before the service is created. The
        // watch is idled after each step that talks to it, so the exchange finishes before the
        // next line.
        MySPUtils.setBluetoothAddress(watch.getAddress());
        Robolectric.buildService(LeService.class).create();
        watch.idle();
        HeartMeasureActivity screen = Robolectric.buildActivity(HeartMeasureActivity.class).setup().get();

        screen.findViewById(R.id.btn_start_measure).performClick();
        watch.idle();

        assertEquals(72, DBHelper.getLastMeasureHeart().getHeart());
        assertEquals("72", big(screen, R.id.vbs_heart_rate));
        // With one reading today, the day's average equals that reading, 72.
        assertEquals("72", big(screen, R.id.vbs_day_avg));
        assertFalse(Constant.hearting);
        // After the result, the measuring flag is cleared and the button reads its start label
        // again.
        assertEquals(screen.getString(R.string.start_test_hb), text(screen, R.id.btn_start_measure));
    }

    @Test
    public void aDayPickedOnTheCalendarShowsItsBloodPressure() {
        int today = java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH);
        // On the first of the month, yesterday falls in the previous month and would not be on the
        // calendar page shown now. In that case the test uses tomorrow, which keeps the picked day
        // on the current month page.
        int picked = today == 1 ? 1 : -1;
        // Rows are day offset, hour, high and low. Today has one reading, 110/70. The picked day
        // has 120/80 and 131/91.
        for (int[] row : new int[][]{{0, 9, 110, 70}, {picked, 8, 120, 80}, {picked, 20, 131, 91}}) {
            DBHelper.getDaoSession().getMeasureBloodModelDao().insert(new MeasureBloodModel(null, day(row[0], row[1]), row[2], row[3]));
        }
        FragmentActivity screen = Robolectric.buildActivity(BloodMeasureActivity.class).setup().get();
        // Before any pick, the screen shows today, and 110 is today's only high.
        assertEquals("110", big(screen, R.id.bs_avg_high));

        screen.findViewById(R.id.tv_calendar).performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("blood");
        MonthPager pager = dialog.getDialog().findViewById(R.id.calendar_view);
        // The adapter keeps a short list of reusable month pages. The page in view is taken at the
        // current item modulo 3.
        Calendar month = ((CalendarViewAdapter) pager.getAdapter()).getPagers().get(pager.getCurrentItem() % 3);
        tapDay(month, day(picked, 0));

        // The picked day's highs average (120+131)/2 = 125.5 and its lows (80+91)/2 = 85.5. The
        // screen is expected to show the whole parts, 125 and 85.
        assertEquals("125", big(screen, R.id.bs_avg_high));
        assertEquals("85", big(screen, R.id.bs_avg_low));
        assertEquals(new java.text.SimpleDateFormat("yyyy/MM/dd").format(day(picked, 0)), text(screen, R.id.tv_calendar));
        // Picking a day is expected to close the dialog as well as change the shown date.
        assertFalse(dialog.isAdded());
    }

    /** Taps the cell of the date on a laid-out month page. */
    private static void tapDay(Calendar month, Date date) {
        // Positions come from the page's measured size, so a page with zero width would give every
        // cell the same point.
        assertTrue("the month page is laid out", month.getWidth() > 0);
        java.util.Calendar wanted = java.util.Calendar.getInstance();
        wanted.setTime(date);
        for (int row = 0; row < 6; row++) {
            for (int column = 0; column < 7; column++) {
                // Matches both day and month, because a 6×7 grid also shows days from the
                // neighbouring months. Java's `Calendar.MONTH` counts from zero, hence the +1
                // before comparing with the calendar's month.
                if (month.getDayAt(row, column).getDate().getDay() == wanted.get(java.util.Calendar.DAY_OF_MONTH)
                        && month.getDayAt(row, column).getDate().getMonth() == wanted.get(java.util.Calendar.MONTH) + 1) {
                    // The six rows share the height left below the header. For example, a page 700
                    // wide and 624 high, with a 24-pixel header, has cells 100 wide and 100 high,
                    // so row 1, column 2 is tapped at (250, 174).
                    float cellHeight = (month.getHeight() - headerHeight(month)) / 6f;
                    float x = month.getWidth() / 7f * (column + 0.5f);
                    float y = headerHeight(month) + cellHeight * (row + 0.5f);
                    long now = SystemClock.uptimeMillis();
                    month.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
                    // A down and an up at the same point, 50 ms apart, make a tap. The looper is
                    // then idled so the resulting click is handled before returning.
                    month.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
                    ShadowLooper.idleMainLooper();
                    return;
                }
            }
        }
        throw new AssertionError("no cell for " + date);
    }

    private static float headerHeight(Calendar month) {
        // Taken as 12 scaled by the font density, twice over. At `scaledDensity` 2 that is 48
        // pixels.
        return 12 * month.getResources().getDisplayMetrics().scaledDensity * 2;
    }

    @Test
    public void theArrowsMoveBetweenDaysAndADayWithoutReadingsShowsNone() {
        // Rows are day offset, hour and SpO2. Today has 96. Yesterday has 95 at 08:00 and 98 at
        // 20:00.
        for (int[] row : new int[][]{{0, 9, 96}, {-1, 8, 95}, {-1, 20, 98}}) {
            DBHelper.getDaoSession().getMeasureSpoModelDao().insert(new MeasureSpoModel(null, day(row[0], row[1]), row[2]));
        }
        SpoMeasureActivity screen = Robolectric.buildActivity(SpoMeasureActivity.class).setup().get();
        assertEquals("96%", big(screen, R.id.vbs_day_avg));

        click(screen, R.id.cl_img_btn_left);
        // Yesterday's average of 95 and 98 is 96.5, shown as "96%". The high is 98 and the low is
        // 95.
        assertEquals("98%", big(screen, R.id.vbs_day_most_high));
        assertEquals("96%", big(screen, R.id.vbs_day_avg));
        assertEquals("95%", big(screen, R.id.vbs_day_most_low));
        LineChart chart = screen.findViewById(R.id.lineChart);
        assertEquals(2, chart.getData().getDataSetByIndex(0).getEntryCount());
        // Chart entries are indexed by reading, so x value 1 is the second reading, labelled with
        // its hour, 20:00.
        assertEquals("20:00", chart.getXAxis().getValueFormatter().getFormattedValue(1, chart.getXAxis()));

        click(screen, R.id.cl_img_btn_left);
        // Two days back has no readings. Every value then shows 0%, and the chart holds an entry
        // at x −1 rather than being empty.
        assertEquals("0%", big(screen, R.id.vbs_day_avg));
        assertEquals("0%", big(screen, R.id.vbs_day_most_high));
        assertEquals(new java.text.SimpleDateFormat("yyyy/MM/dd").format(day(-2, 0)), text(screen, R.id.tv_calendar));
        assertEquals(-1f, ((LineChart) screen.findViewById(R.id.lineChart)).getData().getDataSetByIndex(0).getEntryForIndex(0).getX(), 0f);

        click(screen, R.id.cl_img_btn_right);
        // Two steps right from two days back return to today, whose only reading is 96.
        click(screen, R.id.cl_img_btn_right);
        assertEquals("96%", big(screen, R.id.vbs_day_avg));
    }
}
