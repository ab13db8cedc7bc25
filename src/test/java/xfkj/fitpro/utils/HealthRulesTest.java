/*
 * Checks plain helpers on fixed inputs: sleep minutes by state, the sleep quality label, blood
 * pressure levels and the Celsius to Fahrenheit conversion. Robolectric is needed because the
 * quality labels are read as string resources through UIHelper.
 */
package xfkj.fitpro.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import xfkj.fitpro.R;
import xfkj.fitpro.model.MeasureBloodModel;
import xfkj.fitpro.model.SleepDetailsModel;

/** The rules the sleep, blood pressure and temperature screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class HealthRulesTest {

    private static SleepDetailsModel sleep(int hour, int minute, int type) {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes seconds and milliseconds, so the time between records is a whole number
        // of minutes.
        calendar.clear();
        calendar.set(2026, Calendar.MARCH, 3, hour, minute);
        return new SleepDetailsModel(null, calendar.getTime(), type);
    }

    @Test
    public void eachSleepStateLastsUntilTheNextRecord() {
        List<SleepDetailsModel> night = new ArrayList<>();
        // Records at 1:00, 2:30, 4:00, 4:20, 4:45 and 6:00; each state runs until the next record,
        // giving 90, 90, 20, 25 and 75 minutes.
        night.add(sleep(1, 0, 2));
        night.add(sleep(2, 30, 1));
        night.add(sleep(4, 0, 0));
        night.add(sleep(4, 20, 3));
        night.add(sleep(4, 45, 2));
        night.add(sleep(6, 0, 1));

        // light 90 + 75, deep 90 (the last record's state adds nothing), awake 25, type 0 not counted
        assertArrayEquals(new int[]{90, 165, 25}, SleepUtils.calSleepStatus(night));
        // The array is deep, light, awake; with no records, or with one, there is no next record
        // to end a state, so all are zero.
        assertArrayEquals(new int[]{0, 0, 0}, SleepUtils.calSleepStatus(new ArrayList<>()));
        assertArrayEquals(new int[]{0, 0, 0}, SleepUtils.calSleepStatus(night.subList(0, 1)));
    }

    @Test
    public void sleepQualityGoesByHoursAndTheDeepShare() {
        // Minutes of sleep and of deep sleep: 7 h with 105 deep is exactly a quarter and rates
        // good, while 104 falls just below and drops back to common.
        assertEquals(UIHelper.getString(R.string.none), SleepUtils.getSleepQuality(0, 0));
        assertEquals(UIHelper.getString(R.string.commonly_txt), SleepUtils.getSleepQuality(360, 180));
        assertEquals(UIHelper.getString(R.string.good_txt), SleepUtils.getSleepQuality(420, 105));
        assertEquals(UIHelper.getString(R.string.commonly_txt), SleepUtils.getSleepQuality(420, 104));
        assertEquals(UIHelper.getString(R.string.excellent_txt), SleepUtils.getSleepQuality(480, 120));
        // Ten hours with no deep sleep still rate only common, so the deep share counts, not the
        // length alone.
        assertEquals(UIHelper.getString(R.string.commonly_txt), SleepUtils.getSleepQuality(600, 0));
    }

    @Test
    public void bloodPressureLevelsFollowTheBands() {
        // Each row holds systolic, diastolic and the expected level.
        int[][] cases = {{85, 55, 0}, {120, 80, 1}, {145, 92, 2}, {155, 97, 3}, {170, 105, 4}, {185, 112, 5},
                {150, 80, -1}, {130, 95, -1}, {200, 101, 6}};
        for (int[] c : cases) {
            // The message names the pair, so a failure shows which case broke.
            assertEquals(c[0] + "/" + c[1], c[2],
                    BloodPressureTools.getBloodPresureLevel(new MeasureBloodModel(null, new Date(), c[0], c[1])));
        }
    }

    @Test
    public void aTemperatureInFahrenheitKeepsItsTenth() {
        // The home tab shows a reading in Fahrenheit through this conversion: 37 ℃ is 98.6 ℉, 36.5 ℃ is 97.7 ℉.
        assertEquals(98.6f, UnitConvertUtils.sheshiConvertHuashiFloat(37f), 0f);
        // The tolerance is 0, so the result must equal the float literal exactly.
        assertEquals(97.7f, UnitConvertUtils.sheshiConvertHuashiFloat(36.5f), 0f);
    }
}
