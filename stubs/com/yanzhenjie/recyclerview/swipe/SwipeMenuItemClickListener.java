/*
 * Small replacement for com.yanzhenjie.recyclerview.swipe (SwipeRecyclerView 1.x; the served build
 * is made on the old support library): only the members the app calls.
 */
package com.yanzhenjie.recyclerview.swipe;

/**
 * Hears a click on a menu button of a row.
 */
public interface SwipeMenuItemClickListener {
    void onItemClick(SwipeMenuBridge menuBridge);
}
