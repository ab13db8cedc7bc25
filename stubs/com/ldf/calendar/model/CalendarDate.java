/*
 * Stand-in for the calendar library com.ldf.calendar (not served by any registry): only the
 * members the app calls, drawing the data it is given.
 */
package com.ldf.calendar.model;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Locale;

/**
 * A day of the calendar (year, month 1-12, day of month). toString gives "yyyy-MM-dd", the form
 * the app parses and uses as keys of the mark data.
 */
public class CalendarDate implements Serializable {
    private final int year;
    private final int month;
    private final int day;

    /**
     * Today.
     */
    public CalendarDate() {
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
    }

    public CalendarDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /**
     * The first day of the month the given number of months after this date's month.
     */
    public CalendarDate modifyMonth(int months) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        calendar.add(Calendar.MONTH, months);
        return new CalendarDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, 1);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CalendarDate)) {
            return false;
        }
        CalendarDate other = (CalendarDate) o;
        return year == other.year && month == other.month && day == other.day;
    }

    @Override
    public int hashCode() {
        return (year * 13 + month) * 32 + day;
    }

    @Override
    public String toString() {
        return String.format(Locale.ENGLISH, "%04d-%02d-%02d", year, month, day);
    }
}
