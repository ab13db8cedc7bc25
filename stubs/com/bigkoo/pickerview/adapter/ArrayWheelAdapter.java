/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview, 4.x API; no registry serves it): a small
 * replacement with only the members the app calls.
 */
package com.bigkoo.pickerview.adapter;

import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

/**
 * Wheel items taken from a list.
 */
public class ArrayWheelAdapter<T> implements WheelAdapter<T> {
    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public T getItem(int index) {
        if (index >= 0 && index < items.size()) {
            return items.get(index);
        }
        return null;
    }

    @Override
    public int indexOf(T o) {
        return items.indexOf(o);
    }
}
