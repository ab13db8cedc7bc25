/*
 * Computes calendar boundaries in the phone's default time zone and formats durations and paces.
 * Every boundary method builds on startOfDay, which zeroes the time of day, and then moves by
 * whole days, months or years, so its results are always exact midnights. The methods counted back
 * from today read the clock on each call, so two calls made around midnight can land in different
 * periods.
 */
package xfkj.fitpro.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date arithmetic for the history pages and measure screens (days, weeks from Monday, months and
 * years counted back from today), and the duration and pace texts of the sport screens.
 */
public class MyTimeUtils {

    private MyTimeUtils() {
    }

    /**
     * The date moved by the given number of days (negative goes back), keeping its time of day.
     */
    public static Date getFutureDate(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    /**
     * The date moved by the given number of months, keeping its day (clamped to the month's last
     * day) and time.
     */
    public static Date getFutureMonth(Date date, int months) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // For example, 31 January plus 1 month gives 28 or 29 February, because Calendar.add
        // clamps the day rather than running into March.
        calendar.add(Calendar.MONTH, months);
        return calendar.getTime();
    }

    /**
     * Midnight of the first day of the month that lies the given number of months after the
     * date's month.
     */
    public static Date getFutureMonthFirstDay(Date date, int months) {
        Calendar calendar = startOfDay(date);
        // The day is set to 1 before the month is added, so the result is always a month start,
        // e.g. 15 May 2024 with months -3 gives 1 February 2024 00:00.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, months);
        return calendar.getTime();
    }

    /**
     * Midnight of the first day of the month the given number of months before this one; 0 is
     * the current month.
     */
    public static Date getFirstDayOfMonth(int monthsBack) {
        return getFutureMonthFirstDay(new Date(), -monthsBack);
    }

    /**
     * Number of days of the date's month, e.g. 29 for February 2024.
     */
    public static int getDaysOfMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // getActualMaximum takes leap years into account, while getMaximum would always give 31.
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Midnight of the Monday that starts the current week.
     */
    public static Date getCurWeekFirtDay() {
        return getCurWeekFirtDay(0);
    }

    /**
     * Midnight of the Monday that starts the week the given number of weeks before this one; 0 is
     * the current week.
     */
    public static Date getCurWeekFirtDay(int weeksBack) {
        Calendar calendar = startOfDay(new Date());
        // Days since Monday: Monday 0 ... Sunday 6.
        int sinceMonday = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        // The Monday comes from arithmetic on DAY_OF_WEEK, not from the locale's first day of the
        // week. For example, on a Wednesday (DAY_OF_WEEK 4) sinceMonday is (4 + 5) % 7 = 2, so
        // weeksBack 1 moves back 2 + 7 = 9 days.
        calendar.add(Calendar.DAY_OF_MONTH, -sinceMonday - 7 * weeksBack);
        return calendar.getTime();
    }

    /**
     * Midnight of the 1st of January of the year the given number of years before this one; 0 is
     * the current year.
     */
    public static Date getYearFirstMonthDay(int yearsBack) {
        Calendar calendar = startOfDay(new Date());
        // Day 1 is set before the year is subtracted, so yearsBack 1 during 2024 gives 1 January
        // 2023 00:00.
        calendar.set(Calendar.DAY_OF_YEAR, 1);
        calendar.add(Calendar.YEAR, -yearsBack);
        return calendar.getTime();
    }

    /**
     * Short name of the date's weekday in the phone's language, e.g. "Mon".
     */
    public static String getWeekByDate(Date date) {
        return new SimpleDateFormat("EEE", Locale.getDefault()).format(date);
    }

    /**
     * Seconds as hours, minutes and seconds, e.g. 3725 gives "01:02:05".
     */
    public static String formatseconds(long seconds) {
        // Hours are not capped at 24, so 90000 gives "25:00:00", and Locale.ENGLISH keeps the
        // digits ASCII in any phone language.
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        return String.format(Locale.ENGLISH, "%02d:%02d:%02d", hours, minutes, secs);
    }

    /**
     * A pace in seconds per kilometre as minutes and seconds, e.g. 330 gives 05'30".
     */
    public static String formatPeiSpeed(long pace) {
        // Minutes are not capped either, so 3725 gives 62'05".
        return String.format(Locale.ENGLISH, "%02d'%02d\"", pace / 60, pace % 60);
    }

    /**
     * Returns a new Calendar set to the date with hour, minute, second and millisecond zeroed,
     * which callers then shift by day, month or year.
     */
    private static Calendar startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }
}
