/*
 * Turns off every touch gesture of the pager: both touch hooks return false, so gestures pass to
 * the children and pages change only when code changes them.
 */
package xfkj.fitpro.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * View pager that changes pages only from code, e.g. from the tabs it is set up with. It ignores
 * swipes, so its pages' own horizontal lists get them.
 */
public class MyViewPager extends ViewPager {

    /**
     * Constructors for creating the pager in code and for inflating it from XML. Neither adds any
     * state of its own.
     */
    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never takes a gesture away from a child.
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // A touch no child wanted does not drag the pages either.
        return false;
    }
}
