/*
 * Small replacement for com.yanzhenjie.recyclerview.swipe (SwipeRecyclerView 1.x; the served build
 * is made on the old support library): only the members the app calls.
 */
package com.yanzhenjie.recyclerview.swipe;

/**
 * The menu button that was clicked: which side's menu it is on, the row it belongs to, and a way
 * to close that row's menu.
 */
public class SwipeMenuBridge {
    private final SwipeMenuLayout mLayout;
    private final int mDirection;
    private final int mAdapterPosition;

    SwipeMenuBridge(SwipeMenuLayout layout, int direction, int adapterPosition) {
        mLayout = layout;
        mDirection = direction;
        mAdapterPosition = adapterPosition;
    }

    /**
     * SwipeMenuRecyclerView.LEFT_DIRECTION or RIGHT_DIRECTION.
     */
    public int getDirection() {
        return mDirection;
    }

    /**
     * Position of the row in the adapter the app gave the list.
     */
    public int getAdapterPosition() {
        return mAdapterPosition;
    }

    public void closeMenu() {
        mLayout.smoothCloseMenu();
    }
}
