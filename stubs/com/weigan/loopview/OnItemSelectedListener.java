/*
 * Stand-in for com.weigan.loopview.OnItemSelectedListener of the weigan "loopview" wheel picker
 * (not served by any registry): the listener LoopView.setListener takes.
 */
package com.weigan.loopview;

/**
 * Hears the position of the item the wheel was turned to.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
