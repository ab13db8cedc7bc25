/*
 * Stand-in for the calendar library com.ldf.calendar (not served by any registry): only the
 * members the app calls, drawing the data it is given.
 */
package com.ldf.calendar.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * Pages months: page CURRENT_DAY_INDEX shows the current month, each page before or after it the
 * month before or after. Without a fixed height it is as tall as six weeks of square cells.
 */
public class MonthPager extends ViewPager {
    public static final int CURRENT_DAY_INDEX = 1000;

    public MonthPager(Context context) {
        super(context);
    }

    public MonthPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getCurrentPosition() {
        return getCurrentItem();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = width * 6 / 7 + (int) (24 * getResources().getDisplayMetrics().scaledDensity);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Listener of page changes, as ViewPager's.
     */
    public interface OnPageChangeListener extends ViewPager.OnPageChangeListener {
    }
}
