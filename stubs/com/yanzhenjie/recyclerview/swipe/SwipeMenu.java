/*
 * Small replacement for com.yanzhenjie.recyclerview.swipe (SwipeRecyclerView 1.x; the served build
 * is made on the old support library): only the members the app calls.
 */
package com.yanzhenjie.recyclerview.swipe;

import java.util.ArrayList;
import java.util.List;

/**
 * The buttons of one side's menu of a row, in the order they are shown (from the row's edge
 * inwards for the left menu, from the row outwards for the right one: left to right on screen).
 */
public class SwipeMenu {
    private final List<SwipeMenuItem> mItems = new ArrayList<>();

    SwipeMenu() {
    }

    public void addMenuItem(SwipeMenuItem item) {
        mItems.add(item);
    }

    List<SwipeMenuItem> getMenuItems() {
        return mItems;
    }

    boolean hasMenuItems() {
        return !mItems.isEmpty();
    }
}
