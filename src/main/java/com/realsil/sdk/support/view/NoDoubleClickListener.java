package com.realsil.sdk.support.view;

import android.view.View;

import java.util.Calendar;

/**
 * Blocks a second click that lands within MIN_CLICK_DELAY_TIME ms of the last accepted one.
 * lastClickTime is per listener, so each view needs its own instance.
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {

    public static final int MIN_CLICK_DELAY_TIME = 500;
    public long lastClickTime = 0;

    @Override
    public void onClick(View view) {

        long currentTime = Calendar.getInstance().getTimeInMillis();

        // If the wall clock was set back, reset so clicks are not blocked until the old time is
        // reached again.
        if(currentTime < lastClickTime) {
            lastClickTime = 0;
        }

        // Strictly greater, so a click exactly 500 ms after the last accepted one is still
        // dropped.
        if ((currentTime - lastClickTime) > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(view);
        }
    }

    /**
     * Called for a click that is not within {@link #MIN_CLICK_DELAY_TIME} of the previous one.
     *
     * @param v the clicked view
     */
    public void onNoDoubleClick(View v){};
}
