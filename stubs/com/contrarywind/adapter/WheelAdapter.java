/*
 * Stand-in for Android-PickerView's wheel (com.contrarywind, 4.x API; no registry serves it): a
 * small replacement with only the members the app calls.
 */
package com.contrarywind.adapter;

/**
 * Items of a WheelView.
 */
public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
