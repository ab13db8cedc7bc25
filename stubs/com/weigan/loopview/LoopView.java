/*
 * Stand-in for com.weigan.loopview.LoopView of the weigan "loopview" wheel picker (not served by
 * any registry). Only the members the app calls: setItems, setInitPosition, setCurrentPosition,
 * getSelectedItem, setListener and setNotLoop. The real view draws its own 3D wheel; this one is
 * the platform's NumberPicker showing the item texts, which gives the same choose-by-scrolling
 * behaviour.
 */
package com.weigan.loopview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of text items; one of them is the selected one. Turning the wheel past the last item
 * goes on with the first unless setNotLoop was called.
 */
public class LoopView extends NumberPicker {
    private final List<String> mItems = new ArrayList<>();
    private int mInitPosition;
    private OnItemSelectedListener mListener;
    private boolean mLoop = true;

    public LoopView(Context context) {
        super(context);
        init();
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        // NumberPicker calls this value-change listener at each step of a scroll or fling, so the
        // listener hears every item the wheel passes. The real LoopView reports only once, after
        // the wheel comes to rest.
        setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (mListener != null) {
                mListener.onItemSelected(newVal);
            }
        });
    }

    /**
     * The texts of the wheel; the selection goes to the initial position (setInitPosition), or to
     * the last item when the list is shorter.
     */
    public void setItems(List<String> items) {
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
        // The displayed values must never be shorter than the range, so the range is narrowed
        // first and widened after the values are in.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(0);
        if (mItems.isEmpty()) {
            return;
        }
        setDisplayedValues(mItems.toArray(new String[0]));
        setMaxValue(mItems.size() - 1);
        // NumberPicker turns wrapping back on whenever its range changes.
        setWrapSelectorWheel(mLoop);
        setValue(Math.min(Math.max(mInitPosition, 0), mItems.size() - 1));
    }

    /**
     * The item selected when the items are set.
     */
    public void setInitPosition(int initPosition) {
        mInitPosition = initPosition;
        if (!mItems.isEmpty() && initPosition >= 0 && initPosition < mItems.size()) {
            setValue(initPosition);
        }
    }

    /**
     * Selects the item at this position; a position outside the items is ignored.
     */
    public void setCurrentPosition(int position) {
        if (position >= 0 && position < mItems.size()) {
            setValue(position);
        }
    }

    /**
     * Position of the selected item.
     */
    public int getSelectedItem() {
        return getValue();
    }

    /**
     * Told of the position each time the user turns the wheel to another item.
     */
    public void setListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    /**
     * The wheel stops at its first and last item instead of going round.
     */
    public void setNotLoop() {
        mLoop = false;
        setWrapSelectorWheel(false);
    }
}
