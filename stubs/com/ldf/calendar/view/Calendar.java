/*
 * Stand-in for the calendar library com.ldf.calendar (not served by any registry): only the
 * members the app calls, drawing the data it is given.
 */
package com.ldf.calendar.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.ldf.calendar.component.CalendarAttr;
import com.ldf.calendar.component.CalendarViewAdapter;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.model.Day;

import java.text.DateFormatSymbols;
import java.util.Locale;

/**
 * One month page: a row of weekday names over six weeks of day cells, each drawn by the day
 * renderer. Tapping a day of the month picks it; tapping a day of a neighbouring month reports
 * that month.
 */
@SuppressLint("ViewConstructor")
public class Calendar extends View {
    private static final int ROWS = 6;
    private static final int COLUMNS = 7;

    private final CalendarViewAdapter adapter;
    private final DayView renderer;
    private final CalendarAttr.WeekArrayType weekType;
    private final Paint headerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CalendarDate seedDate = new CalendarDate().modifyMonth(0);

    public Calendar(Context context, CalendarViewAdapter adapter, CalendarAttr.WeekArrayType weekType,
                    DayView renderer) {
        super(context);
        this.adapter = adapter;
        this.weekType = weekType;
        this.renderer = renderer;
        headerPaint.setColor(Color.GRAY);
        headerPaint.setTextAlign(Paint.Align.CENTER);
        headerPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * Shows the month of the date.
     */
    public void showMonth(CalendarDate date) {
        seedDate = date.modifyMonth(0);
        invalidate();
    }

    /**
     * The first day of the shown month.
     */
    public CalendarDate getSeedDate() {
        return seedDate;
    }

    private float headerHeight() {
        return headerPaint.getTextSize() * 2;
    }

    /**
     * The day of a cell, row 0..5 and column 0..6.
     */
    public Day getDayAt(int row, int column) {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.clear();
        calendar.set(seedDate.getYear(), seedDate.getMonth() - 1, 1);
        int firstWeekday = weekType == CalendarAttr.WeekArrayType.Monday ? java.util.Calendar.MONDAY
                : java.util.Calendar.SUNDAY;
        int lead = (calendar.get(java.util.Calendar.DAY_OF_WEEK) - firstWeekday + 7) % 7;
        calendar.add(java.util.Calendar.DAY_OF_MONTH, row * COLUMNS + column - lead);
        CalendarDate date = new CalendarDate(calendar.get(java.util.Calendar.YEAR),
                calendar.get(java.util.Calendar.MONTH) + 1, calendar.get(java.util.Calendar.DAY_OF_MONTH));
        Day.State state;
        int monthDiff = (date.getYear() - seedDate.getYear()) * 12 + date.getMonth() - seedDate.getMonth();
        if (monthDiff < 0) {
            state = Day.State.PAST_MONTH;
        } else if (monthDiff > 0) {
            state = Day.State.NEXT_MONTH;
        } else if (date.equals(adapter.getSelectedDate())) {
            state = Day.State.SELECT;
        } else {
            state = Day.State.CURRENT_MONTH;
        }
        return new Day(state, date, date.equals(new CalendarDate()), adapter.isMarked(date));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellWidth = getWidth() / (float) COLUMNS;
        float top = headerHeight();
        float cellHeight = (getHeight() - top) / ROWS;
        if (cellWidth <= 0 || cellHeight <= 0) {
            return;
        }
        String[] names = new DateFormatSymbols(Locale.getDefault()).getShortWeekdays();
        int first = weekType == CalendarAttr.WeekArrayType.Monday ? java.util.Calendar.MONDAY
                : java.util.Calendar.SUNDAY;
        for (int column = 0; column < COLUMNS; column++) {
            int weekday = (first - 1 + column) % 7 + 1;
            canvas.drawText(names[weekday], cellWidth * (column + 0.5f), top * 0.65f, headerPaint);
        }
        int width = (int) cellWidth;
        int height = (int) cellHeight;
        for (int row = 0; row < ROWS; row++) {
            for (int column = 0; column < COLUMNS; column++) {
                renderer.setDay(getDayAt(row, column));
                renderer.refreshContent();
                renderer.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
                renderer.layout(0, 0, width, height);
                int save = canvas.save();
                canvas.translate(column * cellWidth, top + row * cellHeight);
                renderer.draw(canvas);
                canvas.restoreToCount(save);
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(event);
        }
        float top = headerHeight();
        if (event.getY() < top || getWidth() == 0) {
            return true;
        }
        int column = Math.min(COLUMNS - 1, (int) (event.getX() / (getWidth() / (float) COLUMNS)));
        int row = Math.min(ROWS - 1, (int) ((event.getY() - top) / ((getHeight() - top) / ROWS)));
        adapter.onDayTapped(getDayAt(row, column));
        performClick();
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
