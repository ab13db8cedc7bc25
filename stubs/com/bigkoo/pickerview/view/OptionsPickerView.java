/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview, 4.x API; no registry serves it): a small
 * replacement with only the members the app calls. The picker lies over the bottom of its
 * activity's window; a tap on the dimmed part above it closes it.
 */
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.contrarywind.view.WheelView;

import java.util.List;

import xfkj.fitpro.R;

/**
 * A picker of one column (the app uses one; columns two and three stay hidden). returnData hands
 * the chosen index to the select listener; the change listener hears every column that settles.
 */
public class OptionsPickerView<T> {
    private final OptionsPickerBuilder mBuilder;
    private final FrameLayout mOverlay;
    private final WheelView mWheel1;
    private final WheelView mWheel2;
    private final WheelView mWheel3;
    private boolean mShowing;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        mBuilder = builder;
        mOverlay = new FrameLayout(builder.context);
        mOverlay.setBackgroundColor(0x60000000);
        mOverlay.setClickable(true);
        mOverlay.setOnClickListener(v -> dismiss());
        View content = LayoutInflater.from(builder.context).inflate(builder.layoutRes, mOverlay, false);
        if (content.getBackground() == null) {
            content.setBackgroundColor(Color.WHITE);
        }
        // Taps on the picker itself must not reach the overlay, which would close it.
        content.setClickable(true);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        mOverlay.addView(content, params);
        mWheel1 = content.findViewById(R.id.options1);
        mWheel2 = content.findViewById(R.id.options2);
        mWheel3 = content.findViewById(R.id.options3);
        mWheel1.setCyclic(builder.cyclic1);
        mWheel1.setLabel(builder.label1);
        mWheel1.setTextColorCenter(builder.textColorCenter);
        mWheel1.setOnItemSelectedListener(index -> {
            if (mBuilder.optionsSelectChangeListener != null) {
                // Columns two and three are always reported as 0 here, because this stub never
                // shows them; the library reports every column's index.
                mBuilder.optionsSelectChangeListener.onOptionsSelectChanged(index, 0, 0);
            }
        });
        mWheel2.setVisibility(View.GONE);
        mWheel3.setVisibility(View.GONE);
        if (builder.customListener != null) {
            builder.customListener.customLayout(content);
        }
    }

    /**
     * The items of the first column.
     */
    public void setPicker(List<T> options1Items) {
        mWheel1.setAdapter(new ArrayWheelAdapter<>(options1Items));
    }

    /**
     * Puts the item at this index in the middle of the first column.
     */
    public void setSelectOptions(int option1) {
        mWheel1.setCurrentItem(option1);
    }

    public void show() {
        if (mShowing) {
            return;
        }
        ViewGroup root = ((Activity) mBuilder.context).getWindow().getDecorView().findViewById(android.R.id.content);
        root.addView(mOverlay, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mShowing = true;
    }

    public boolean isShowing() {
        return mShowing;
    }

    public void dismiss() {
        if (!mShowing) {
            return;
        }
        ViewGroup parent = (ViewGroup) mOverlay.getParent();
        if (parent != null) {
            parent.removeView(mOverlay);
        }
        mShowing = false;
    }

    /**
     * Hands the chosen indexes to the select listener.
     */
    public void returnData() {
        if (mBuilder.optionsSelectListener != null) {
            // The library passes the view that was clicked; this stub always passes null, and
            // always passes 0 for columns two and three.
            mBuilder.optionsSelectListener.onOptionsSelect(mWheel1.getCurrentItem(), 0, 0, null);
        }
    }
}
