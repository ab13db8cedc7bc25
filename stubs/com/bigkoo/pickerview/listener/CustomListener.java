/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview, 4.x API; no registry serves it): a small
 * replacement with only the members the app calls.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Given the picker's own layout once it is inflated, to wire its buttons.
 */
public interface CustomListener {
    void customLayout(View v);
}
