/*
 * Checks the home tab of MenusActivity in three cases. With a synced watch, it shows today's
 * totals, sleep, latest readings and weather, and each card opens its screen. With no data or
 * watch, it shows placeholders. The temperature chart plots stored readings. The first test
 * attaches the watch and stores its address before the service starts, and a refresh then pulls
 * the day's data that the cards show. Temperatures are kept in tenths of a degree and shown with
 * one decimal.
 */
package xfkj.fitpro.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;

import java.util.Calendar;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import watch.FakeWatch;
import xfkj.fitpro.R;
import xfkj.fitpro.TestBackend;
import xfkj.fitpro.activity.HealthReportActivity;
import xfkj.fitpro.activity.MoreSleepActivity;
import xfkj.fitpro.activity.StepNumberMoreActivity;
import xfkj.fitpro.activity.TempHistoryActivity;
import xfkj.fitpro.activity.ecg.ECGMeasureActivity;
import xfkj.fitpro.activity.home.MenusActivity;
import xfkj.fitpro.activity.measure.BloodMeasureActivity;
import xfkj.fitpro.activity.measure.HeartMeasureActivity;
import xfkj.fitpro.activity.measure.SpoMeasureActivity;
import xfkj.fitpro.db.DBHelper;
import xfkj.fitpro.model.TempModel;
import xfkj.fitpro.service.LeService;
import xfkj.fitpro.utils.Constant;
import xfkj.fitpro.utils.MySPUtils;

/** The home tab: today's values from a watch sync and the weather, and the screens its cards open. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Today's date at the given time, with seconds and milliseconds zeroed so readings fall on
     * exact minutes.
     */
    static Date today(int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void theHomeTabShowsTodaysValuesAfterARefreshAndOpensItsScreens() throws Exception {
        // The backend's weather answer, whose temperature the tab shows as "21°".
        TestBackend.get().setWeather("100", "21");
        Constant.BleState = -1;
        Constant.mService = null;
        // Sleep samples run from 00:00 to 06:30 and readings sit between 00:10 and 00:50, all
        // dated today.
        FakeWatch watch = new FakeWatch("C0:11:22:33:44:66", "FitWatch").setBattery(64)
                .setTodayTotals(5200, 3900, 180)
                .addSleep(today(0, 0), 1).addSleep(today(2, 0), 2).addSleep(today(6, 0), 3).addSleep(today(6, 30), 2)
                .addHeartRate(today(0, 10), 62).addHeartRate(today(0, 20), 75)
                .addBloodPressure(today(0, 30), 121, 80).addSpo(today(0, 40), 97).addTemperature(today(0, 50), 366);
        watch.attach();
        // The address is stored before the service is created, so the service finds the watch to
        // connect to.
        MySPUtils.setBluetoothAddress(watch.getAddress());
        Robolectric.buildService(LeService.class).create();
        watch.idle();
        MenusActivity home = Robolectric.buildActivity(MenusActivity.class).setup().get();
        // The weather arrives later, so the test waits for it before going on.
        TestBackend.waitFor(() -> text(home, R.id.tv_weather).equals("21°"));

        // The refresh button asks the watch for the day's data, and idle() lets the exchange
        // finish.
        home.findViewById(R.id.imgbtn_refresh).performClick();
        watch.idle();

        assertEquals("5200", text(home, R.id.tv_steps));
        assertEquals("64%", text(home, R.id.tv_battery));
        // Six hours and zero minutes equals the span from the first sleep sample at 00:00 to the
        // one at 06:00.
        assertEquals("6", text(home, R.id.tv_sleep_hour));
        assertEquals("0", text(home, R.id.tv_sleep_min));
        // Of the two heart readings, the later one (75 at 00:20) is shown.
        assertEquals("75", text(home, R.id.tv_heart));
        assertEquals("121/80", text(home, R.id.tv_blood));
        assertEquals("97%", text(home, R.id.tv_spo));
        // The stored 366 tenths shows as 36.6℃.
        assertEquals("36.6℃", text(home, R.id.tv_temp));
        Object[][] cards = {{R.id.cardview_sport, StepNumberMoreActivity.class}, {R.id.cardview_health, HealthReportActivity.class},
                {R.id.cardview_sleep, MoreSleepActivity.class}, {R.id.cardview_heart, HeartMeasureActivity.class},
                {R.id.cardview_blood, BloodMeasureActivity.class}, {R.id.cardview_spo, SpoMeasureActivity.class},
                {R.id.cardview_temp, TempHistoryActivity.class}, {R.id.cardview_xindian, ECGMeasureActivity.class}};
        // Each click must start the matching screen. getNextStartedActivity takes that start off
        // the queue, so the next card's check sees only its own.
        for (Object[] card : cards) {
            home.findViewById((int) card[0]).performClick();
            assertEquals(((Class<?>) card[1]).getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void withoutDataOrWatchTheCardsShowNoValuesAndARefreshSaysSo() throws Exception {
        TestBackend.get();
        Constant.BleState = -1;
        // utilcode's SPUtils keeps the values of an earlier test of this class.
        MySPUtils.clearSaveKeyValues();
        MenusActivity home = Robolectric.buildActivity(MenusActivity.class).setup().get();

        // With nothing stored, the value cards show "--", blood pressure shows "--/--" and steps
        // show 0.
        for (int id : new int[]{R.id.tv_battery, R.id.tv_heart, R.id.tv_spo, R.id.tv_temp}) {
            assertEquals("--", text(home, id));
        }
        assertEquals("--/--", text(home, R.id.tv_blood));
        assertEquals("0", text(home, R.id.tv_steps));
        assertEquals(home.getString(R.string.none), text(home, R.id.tv_sleep_status));
        assertEquals(View.VISIBLE, home.findViewById(R.id.img_def_hr).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.img_def_bld).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.img_def_spo).getVisibility());
        assertEquals(home.getString(R.string.hh_no_ecg_yet), text(home, R.id.tv_last_hr_el));

        // Without a connected watch, a refresh only shows the unconnected toast.
        home.findViewById(R.id.imgbtn_refresh).performClick();
        assertEquals(home.getString(R.string.unconnected), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theTemperatureChartPlotsTodaysReadingsWithTheirTenths() throws Exception {
        TestBackend.get();
        Constant.BleState = -1;
        MySPUtils.clearSaveKeyValues();
        // Two readings today, in tenths: 365 and 372.
        DBHelper.getDaoSession().getTempModelDao().insert(new TempModel(null, today(8, 0), 365));
        DBHelper.getDaoSession().getTempModelDao().insert(new TempModel(null, today(9, 0), 372));
        MenusActivity home = Robolectric.buildActivity(MenusActivity.class).setup().get();

        LineChart chart = home.findViewById(R.id.templineChart);
        // They plot in time order as 36.5 and 37.2, and the 0.001 tolerance covers float rounding.
        assertEquals(36.5f, chart.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0.001f);
        assertEquals(37.2f, chart.getData().getDataSetByIndex(0).getEntryForIndex(1).getY(), 0.001f);
    }
}
