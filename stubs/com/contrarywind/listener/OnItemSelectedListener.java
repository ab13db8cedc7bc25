/*
 * Stand-in for Android-PickerView's wheel (com.contrarywind, 4.x API; no registry serves it): a
 * small replacement with only the members the app calls.
 */
package com.contrarywind.listener;

/**
 * Told the index of the item that stays in the middle of a WheelView after it settles.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
