/*
 * Stand-in for the ad SDK (com.unad.sdk), which is not rebuilt here: no ad is ever loaded.
 */
package com.unad.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Banner ad view, placed in layouts. It never loads an ad, so it stays empty.
 */
public class UNADBannerView extends FrameLayout {

    public UNADBannerView(Context context) {
        super(context);
    }

    public UNADBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UNADBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
