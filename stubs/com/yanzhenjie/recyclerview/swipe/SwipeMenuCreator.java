/*
 * Small replacement for com.yanzhenjie.recyclerview.swipe (SwipeRecyclerView 1.x; the served build
 * is made on the old support library): only the members the app calls.
 */
package com.yanzhenjie.recyclerview.swipe;

/**
 * Fills the menus of a row of a SwipeMenuRecyclerView; called once for each row view made, with
 * the row's view type.
 */
public interface SwipeMenuCreator {
    void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType);
}
