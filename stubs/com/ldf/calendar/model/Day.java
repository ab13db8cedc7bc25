/*
 * Stand-in for the calendar library com.ldf.calendar (not served by any registry): only the
 * members the app calls, drawing the data it is given.
 */
package com.ldf.calendar.model;

/**
 * One cell of a month page: its date, whether it belongs to the shown month, the picked day or a
 * neighbouring month, and whether the mark data holds it.
 */
public class Day {
    public enum State {
        CURRENT_MONTH, PAST_MONTH, NEXT_MONTH, SELECT
    }

    private final State state;
    private final CalendarDate date;
    private final boolean today;
    private final boolean marked;

    public Day(State state, CalendarDate date, boolean today, boolean marked) {
        this.state = state;
        this.date = date;
        this.today = today;
        this.marked = marked;
    }

    public State getState() {
        return state;
    }

    public CalendarDate getDate() {
        return date;
    }

    public boolean isToday() {
        return today;
    }

    public boolean isMarked() {
        return marked;
    }
}
