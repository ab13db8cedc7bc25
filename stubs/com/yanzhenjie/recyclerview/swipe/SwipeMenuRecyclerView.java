/*
 * Small replacement for com.yanzhenjie.recyclerview.swipe (SwipeRecyclerView 1.x; the served build
 * is made on the old support library): only the members the app calls.
 */
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView whose rows have menus: the creator set here gives each row its left and right
 * menu buttons; a row's menu is shown by dragging the row sideways or by a long press on it, and a
 * click on a button reaches the menu item click listener with the side and the row's position.
 * One menu is open at a time: opening one, or touching another row, closes the open one.
 */
public class SwipeMenuRecyclerView extends RecyclerView {
    /**
     * The menu on the left of the row (shown by dragging the row to the right).
     */
    public static final int LEFT_DIRECTION = 1;
    /**
     * The menu on the right of the row (shown by dragging the row to the left).
     */
    public static final int RIGHT_DIRECTION = -1;

    private SwipeMenuCreator mSwipeMenuCreator;
    private SwipeMenuItemClickListener mSwipeMenuItemClickListener;
    private SwipeAdapterWrapper mAdapterWrapper;
    private SwipeMenuLayout mOpenLayout;

    public SwipeMenuRecyclerView(Context context) {
        super(context);
    }

    public SwipeMenuRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Makes the menus of the rows made from now on: set it before the adapter.
     */
    public void setSwipeMenuCreator(SwipeMenuCreator creator) {
        mSwipeMenuCreator = creator;
    }

    public void setSwipeMenuItemClickListener(SwipeMenuItemClickListener listener) {
        mSwipeMenuItemClickListener = listener;
    }

    SwipeMenuCreator getSwipeMenuCreator() {
        return mSwipeMenuCreator;
    }

    /**
     * Shows the adapter's rows, each in a layout with its menus.
     */
    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        if (mAdapterWrapper != null) {
            mAdapterWrapper.release();
            mAdapterWrapper = null;
        }
        mOpenLayout = null;
        if (adapter != null) {
            mAdapterWrapper = new SwipeAdapterWrapper(this, adapter);
        }
        super.setAdapter(mAdapterWrapper);
    }

    void onMenuItemClick(SwipeMenuLayout layout, int direction) {
        if (mSwipeMenuItemClickListener != null) {
            mSwipeMenuItemClickListener.onItemClick(new SwipeMenuBridge(layout, direction, layout.getAdapterPosition()));
        }
    }

    /**
     * A row's menu starts to open: any other open row closes.
     */
    void onMenuOpening(SwipeMenuLayout layout) {
        if (mOpenLayout != null && mOpenLayout != layout) {
            mOpenLayout.smoothCloseMenu();
        }
        mOpenLayout = layout;
    }

    void onMenuClosed(SwipeMenuLayout layout) {
        if (mOpenLayout == layout) {
            mOpenLayout = null;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN && mOpenLayout != null) {
            View touched = findChildViewUnder(e.getX(), e.getY());
            if (touched != mOpenLayout) {
                mOpenLayout.smoothCloseMenu();
            }
        }
        return super.onInterceptTouchEvent(e);
    }
}
