package com.realsil.sdk.support.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ScalePageTransformer implements ViewPager.PageTransformer {

    /**
     * position
     * |<-1 the page is off-screen to the left
     * |[-1,1] the page is scaled and faded by its distance from the center
     * |>1 the page is off-screen to the right
     *
     * @param page     Generally ViewGroup
     * @param position the x order
     */
    @Override
    public void transformPage(View page, float position) {
        page.getWidth();
        page.getHeight();

        // Off-screen pages only get alpha 0. Their scale keeps whatever value was set last.
        if (position < -1) {
            //the page before
            page.setAlpha(0);
        } else if (position <= 1) { // [-1,1]

            // Shrink the page as it moves away from the center
            float scaleFactor = Math.max(0.65f, 1 - Math.abs(position));

            // Scale the page down (between 0.65 and 1)
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);

            // Fade the page relative to its size.
            page.setAlpha(0.5f + (((scaleFactor - 0.65f) / (1 - 0.65f)) * (1 - 0.5f)));

        } else {
            // (1,+Infinity]
            // This page is way off-screen to the right.
            page.setAlpha(0);
        }
    }
}
