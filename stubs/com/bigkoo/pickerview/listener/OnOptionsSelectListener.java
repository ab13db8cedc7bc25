/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview, 4.x API; no registry serves it): a small
 * replacement with only the members the app calls.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Told the chosen indexes of the three columns when the picker returns its data.
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
