/*
 * Stand-in for the calendar library com.ldf.calendar (not served by any registry): only the
 * members the app calls, drawing the data it is given.
 */
package com.ldf.calendar.component;

/**
 * Settings of the calendar: the weekday a week row starts with.
 */
public class CalendarAttr {
    public enum WeekArrayType {
        Sunday, Monday
    }
}
