/*
 * Builds the cell's three round drawables once in the constructor, all in the accent colour. On
 * every refreshContent it reads the inherited day to set the number, which shapes show and the
 * text colour. On a picked day only the fill shows, since it stands in for both the ring and the
 * dot.
 */
package xfkj.fitpro.view.calender;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ldf.calendar.model.Day;
import com.ldf.calendar.view.DayView;

import xfkj.fitpro.R;

/**
 * Day cell of the measure screens' calendar, from the given layout (layout_calendar_select_sign):
 * the day's number, a dot under days that have readings (the mark data), a filled circle behind
 * the picked day and a ring around today. Days of the neighbouring months are greyed.
 */
@SuppressLint("ViewConstructor")
public class CustomDayView extends DayView {
    /**
     * Shared by the selected fill, the today ring and the mark dot.
     */
    private static final int ACCENT = Color.parseColor("#F84417");

    /**
     * The layout must contain date, maker, selected_background and today_background; if one is
     * missing, the constructor throws when it sets that view's drawable.
     */
    private final TextView mDateTv;
    private final ImageView mMarker;
    private final View mSelectedBackground;
    private final View mTodayBackground;

    public CustomDayView(Context context, int layoutResource) {
        super(context, layoutResource);
        mDateTv = findViewById(R.id.date);
        mMarker = findViewById(R.id.maker);
        mSelectedBackground = findViewById(R.id.selected_background);
        mTodayBackground = findViewById(R.id.today_background);
        GradientDrawable selected = new GradientDrawable();
        selected.setShape(GradientDrawable.OVAL);
        selected.setColor(ACCENT);
        mSelectedBackground.setBackground(selected);
        GradientDrawable today = new GradientDrawable();
        today.setShape(GradientDrawable.OVAL);
        // Ring width is 1.5 dp in pixels, truncated, e.g. 4 px at density 3 (4.5 cut down).
        today.setStroke((int) (1.5f * getResources().getDisplayMetrics().density), ACCENT);
        mTodayBackground.setBackground(today);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(ACCENT);
        mMarker.setImageDrawable(dot);
    }

    @Override
    public void refreshContent() {
        Day.State state = day.getState();
        mDateTv.setText(String.valueOf(day.getDate().getDay()));
        // A SELECT day counts as in the month. Any other state, such as a day of a neighbouring
        // month, falls to the grey branch.
        boolean inMonth = state == Day.State.CURRENT_MONTH || state == Day.State.SELECT;
        boolean selected = state == Day.State.SELECT;
        mSelectedBackground.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        // Ring and dot are hidden on the picked day, where the filled circle replaces them, and on
        // days outside the month.
        mTodayBackground.setVisibility(inMonth && day.isToday() && !selected ? View.VISIBLE : View.INVISIBLE);
        mMarker.setVisibility(inMonth && day.isMarked() && !selected ? View.VISIBLE : View.INVISIBLE);
        // Example: today picked shows only the fill, with white text; today not picked shows the
        // ring, with dark text.
        if (selected) {
            mDateTv.setTextColor(Color.WHITE);
        } else if (inMonth) {
            mDateTv.setTextColor(Color.parseColor("#2E303B"));
        } else {
            mDateTv.setTextColor(Color.parseColor("#D0D0D4"));
        }
    }

    @Override
    public DayView copy() {
        // Builds an independent cell from the same layout id; no day or view state is copied.
        return new CustomDayView(getContext(), layoutResource);
    }
}
