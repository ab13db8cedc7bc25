/*
 * Reads the current time once from a default Calendar in the phone's time zone, so all six fields
 * come from the same moment.
 */
package xfkj.fitpro.utils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Date helpers: splits the phone's current local time into its fields.
 */
public class DateUtils {

    /**
     * Returns the current local date and time as a map with the keys "year", "month" (1-12),
     * "day", "hour" (0-23), "minute" and "second", each an Integer.
     */
    public static Map<String, Integer> getDate() {
        Calendar calendar = Calendar.getInstance();
        Map<String, Integer> date = new HashMap<>();
        date.put("year", calendar.get(Calendar.YEAR));
        // Calendar.MONTH counts from 0, so January, held as 0, is stored as 1.
        date.put("month", calendar.get(Calendar.MONTH) + 1);
        date.put("day", calendar.get(Calendar.DAY_OF_MONTH));
        date.put("hour", calendar.get(Calendar.HOUR_OF_DAY));
        date.put("minute", calendar.get(Calendar.MINUTE));
        date.put("second", calendar.get(Calendar.SECOND));
        return date;
    }
}
