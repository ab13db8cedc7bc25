/*
 * Stand-in for the calendar library com.ldf.calendar (not served by any registry): only the
 * members the app calls, drawing the data it is given.
 */
package com.ldf.calendar.interf;

import com.ldf.calendar.model.CalendarDate;

/**
 * Told when a day of the shown month is tapped, or a day of the previous (-1) or next (1) month.
 */
public interface OnSelectDateListener {
    void onSelectDate(CalendarDate date);

    void onSelectOtherMonth(int offset);
}
