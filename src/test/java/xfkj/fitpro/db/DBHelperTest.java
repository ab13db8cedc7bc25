/*
 * Checks DBHelper against a real SQLite database under Robolectric: login built from a token row
 * plus a matching profile row, heart readings filtered to one calendar day and ordered either way,
 * habits keyed by their server id, and sport records picked by a seven-day window and a mode. Each
 * test writes rows through the DAOs or DBHelper's own save methods and reads them back through
 * DBHelper's queries. Dates come from at(), so every row lands on a known day and hour.
 */
package xfkj.fitpro.db;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import xfkj.fitpro.model.MeasureHeartModel;
import xfkj.fitpro.model.UserHabbitModel;
import xfkj.fitpro.model.motion.PathRecord;
import xfkj.fitpro.model.sever.reponse.QueryDataReponse;
import xfkj.fitpro.model.sever.reponse.SessionBean;

/** DBHelper's rules on real SQLite: rows written through it read back by day, order and key. */
@RunWith(RobolectricTestRunner.class)
public class DBHelperTest {

    /**
     * Builds a date on the given day of a fixed month at the whole hour; clear() first zeroes the
     * minutes, seconds and milliseconds of the current time, so two calls with equal arguments
     * give equal dates.
     */
    private static Date at(int day, int hour) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(2026, Calendar.MARCH, day, hour, 0);
        return calendar.getTime();
    }

    @Test
    public void loginNeedsATokenAndTheUsersProfile() {
        assertFalse(DBHelper.isLogin());
        // The session row carries user id 42 and a token, but no profile row exists yet.
        DBHelper.getDaoSession().getSessionBeanDao().insert(new SessionBean(null, 42, "token-42"));
        assertFalse("a token alone is no login", DBHelper.isLogin());

        // A profile whose id 42 matches the session's user id is what turns login on.
        DBHelper.getUserInfoDao().insert(new QueryDataReponse(42L, "Ann", null, null, null, 0));
        assertTrue(DBHelper.isLogin());
        assertEquals(42, DBHelper.getUserId());

        // After clearing, the token reads back as an empty string rather than null.
        DBHelper.clearUserData();
        assertFalse(DBHelper.isLogin());
        assertEquals("", DBHelper.getUserToken());
    }

    @Test
    public void heartReadingsOfADayAreThatDaysInOrder() {
        // Five readings over days 2 to 4 are inserted out of time order. Day 3 holds 08:00→60,
        // 12:00→110 and 20:00→95, and the reading at midnight of day 4 must fall outside day 3.
        for (Object[] row : new Object[][]{{at(2, 9), 70}, {at(3, 20), 95}, {at(3, 8), 60}, {at(3, 12), 110}, {at(4, 0), 50}}) {
            DBHelper.getDaoSession().getMeasureHeartModelDao().insert(new MeasureHeartModel(null, (Date) row[0], (int) row[1]));
        }

        // Any time on day 3 selects that day. false gives oldest first (60, 110, 95) and true
        // gives newest first.
        assertArrayEquals(new int[]{60, 110, 95}, hearts(DBHelper.getMeasureHeartOfOneDay(at(3, 15), false)));
        assertArrayEquals(new int[]{95, 110, 60}, hearts(DBHelper.getMeasureHeartOfOneDay(at(3, 15), true)));
        // Index 0 holds the day's highest reading and index 1 its lowest.
        MeasureHeartModel[] maxAndMin = DBHelper.getMeasureHeartMaxAndMinByDate(at(3, 1));
        assertEquals(110, maxAndMin[0].getHeart());
        assertEquals(60, maxAndMin[1].getHeart());
        assertNull(DBHelper.getMeasureHeartMaxAndMinByDate(at(5, 1)));
        // The latest reading overall is day 4 at 00:00 with 50, so "last" goes by date, not by
        // insertion order.
        assertEquals(50, DBHelper.getLastMeasureHeart().getHeart());
    }

    @Test
    public void noHeartReadingGivesAnEmptyOneNotNull() {
        // With an empty table, the last reading is an object with heart 0, so callers need no null
        // check.
        assertEquals(0, DBHelper.getLastMeasureHeart().getHeart());
    }

    @Test
    public void aHabitSavedAgainReplacesTheOneWithItsServerId() {
        UserHabbitModel first = new UserHabbitModel();
        first.setHabbitId(7);
        first.setHabbitName("Drink water");
        DBHelper.saveHealthHabbit(first);
        UserHabbitModel again = new UserHabbitModel();
        again.setHabbitId(7);
        again.setHabbitName("Drink more water");
        DBHelper.saveHealthHabbit(again);

        // Two saves with habit id 7 leave one row, and that row holds the second name.
        assertEquals(1, DBHelper.getHabbitList().size());
        assertEquals("Drink more water", DBHelper.getHabbitByHabbitId(7).getHabbitName());
        DBHelper.deleteHabbitByHabbitId(7);
        assertNull(DBHelper.getHabbitByHabbitId(7));
    }

    @Test
    public void aWeekHoldsSevenDaysOfOneModeNewestFirst() {
        // Each row is {day, mode}. The distance is set to the day number, so the result reads back
        // as days.
        int[][] rows = {{1, 1}, {3, 1}, {7, 1}, {8, 1}, {4, 2}};
        for (int[] row : rows) {
            PathRecord record = new PathRecord();
            record.setDate(at(row[0], 10));
            record.setMode(row[1]);
            record.setDistance(row[0]);
            DBHelper.saveSportRecord(record);
        }

        // Starting from day 1 with mode 1, days 1, 3 and 7 fall in the week. Day 8 lies past the
        // seven days and day 4 has mode 2, so neither appears, and the rest come newest first.
        List<PathRecord> week = DBHelper.getSportRecordForWeek(at(1, 18), 1);

        List<Double> distances = new ArrayList<>();
        for (PathRecord record : week) {
            distances.add(record.getDistance());
        }
        assertEquals(List.of(7.0, 3.0, 1.0), distances);
    }

    /**
     * Pulls out the heart values so that whole lists compare with one assertArrayEquals.
     */
    private static int[] hearts(List<MeasureHeartModel> list) {
        int[] values = new int[list.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = list.get(i).getHeart();
        }
        return values;
    }
}
