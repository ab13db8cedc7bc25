/*
 * Stand-in for the calendar library com.ldf.calendar (not served by any registry): only the
 * members the app calls, drawing the data it is given.
 */
package com.ldf.calendar.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.ldf.calendar.model.Day;

/**
 * Renders one day cell of a month page from a layout of the app. A month page sets the cell's
 * day, lets refreshContent fill the views, and draws the cell at its place; copy gives a fresh
 * renderer of the same kind for another page.
 */
public abstract class DayView extends RelativeLayout {
    protected final int layoutResource;
    protected Day day;

    public DayView(Context context, int layoutResource) {
        super(context);
        this.layoutResource = layoutResource;
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    public void setDay(Day day) {
        this.day = day;
    }

    public Day getDay() {
        return day;
    }

    /**
     * Shows the cell's day in the views.
     */
    public abstract void refreshContent();

    public abstract DayView copy();
}
