/*
 * Stand-in for the calendar library com.ldf.calendar (not served by any registry): only the
 * members the app calls, drawing the data it is given.
 */
package com.ldf.calendar.component;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.model.Day;
import com.ldf.calendar.view.Calendar;
import com.ldf.calendar.view.DayView;
import com.ldf.calendar.view.MonthPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Month pages for a MonthPager. The three pages alive at a time (the shown one and its
 * neighbours) are kept in getPagers at index position % 3. Days whose "yyyy-MM-dd" text is a key
 * of the mark data are marked; the picked day (today at first) is drawn as selected.
 */
public class CalendarViewAdapter extends PagerAdapter {
    private static final int PAGES = 3;

    private final Context context;
    private final OnSelectDateListener listener;
    private final CalendarAttr.WeekArrayType weekType;
    private final DayView renderer;
    private final ArrayList<Calendar> pagers = new ArrayList<>();
    private Map<String, String> markData = new HashMap<>();
    private CalendarDate selectedDate = new CalendarDate();

    public CalendarViewAdapter(Context context, OnSelectDateListener listener,
                               CalendarAttr.WeekArrayType weekType, DayView dayView) {
        this.context = context;
        this.listener = listener;
        this.weekType = weekType;
        this.renderer = dayView;
        for (int i = 0; i < PAGES; i++) {
            pagers.add(null);
        }
    }

    public void setMarkData(Map<String, String> markData) {
        this.markData = markData == null ? new HashMap<>() : markData;
        refresh();
    }

    public ArrayList<Calendar> getPagers() {
        return pagers;
    }

    public CalendarDate getSelectedDate() {
        return selectedDate;
    }

    public boolean isMarked(CalendarDate date) {
        return markData.containsKey(date.toString());
    }

    /**
     * Called by a month page when one of its days is tapped.
     */
    public void onDayTapped(Day day) {
        if (day.getState() == Day.State.PAST_MONTH) {
            listener.onSelectOtherMonth(-1);
        } else if (day.getState() == Day.State.NEXT_MONTH) {
            listener.onSelectOtherMonth(1);
        } else {
            selectedDate = day.getDate();
            refresh();
            listener.onSelectDate(day.getDate());
        }
    }

    private void refresh() {
        for (Calendar calendar : pagers) {
            if (calendar != null) {
                calendar.invalidate();
            }
        }
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Calendar calendar = new Calendar(context, this, weekType, renderer.copy());
        calendar.showMonth(new CalendarDate().modifyMonth(position - MonthPager.CURRENT_DAY_INDEX));
        pagers.set(position % PAGES, calendar);
        container.addView(calendar);
        return calendar;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
        if (pagers.get(position % PAGES) == object) {
            pagers.set(position % PAGES, null);
        }
    }
}
