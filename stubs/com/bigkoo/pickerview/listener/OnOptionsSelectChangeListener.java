/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview, 4.x API; no registry serves it): a small
 * replacement with only the members the app calls.
 */
package com.bigkoo.pickerview.listener;

/**
 * Told the indexes of the three columns whenever a column settles on another item.
 */
public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
