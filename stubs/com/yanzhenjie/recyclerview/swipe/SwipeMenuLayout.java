/*
 * Small replacement for com.yanzhenjie.recyclerview.swipe (SwipeRecyclerView 1.x; the served build
 * is made on the old support library): only the members the app calls.
 */
package com.yanzhenjie.recyclerview.swipe;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * One row of a SwipeMenuRecyclerView: the app's row view with its left menu laid out just before
 * its left edge and its right menu just after its right edge. Dragging the row sideways scrolls
 * this layout so that a menu comes into view; let go past half of the menu it stays open, else it
 * closes. A long press on the row opens its right menu (its left one when it has no right one).
 * While a menu is open, a tap on the row closes it.
 */
class SwipeMenuLayout extends ViewGroup {
    private static final int ANIMATION_MILLIS = 200;
    /**
     * Side padding of a menu button whose width wraps its text.
     */
    private static final int BUTTON_PADDING_DP = 16;

    private final SwipeMenuRecyclerView mList;
    private final View mContent;
    private final LinearLayout mLeftMenu;
    private final LinearLayout mRightMenu;
    private final int mTouchSlop;
    private RecyclerView.ViewHolder mViewHolder;
    private ValueAnimator mAnimator;
    private float mDownX;
    private float mDownY;
    private float mLastX;
    private boolean mDragging;

    SwipeMenuLayout(Context context, SwipeMenuRecyclerView list, View content, SwipeMenu leftMenu, SwipeMenu rightMenu) {
        super(context);
        mList = list;
        mContent = content;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        ViewGroup.LayoutParams contentParams = content.getLayoutParams();
        MarginLayoutParams params = contentParams == null
                ? new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                : contentParams instanceof MarginLayoutParams
                ? new MarginLayoutParams((MarginLayoutParams) contentParams)
                : new MarginLayoutParams(contentParams);
        addView(content, params);
        mLeftMenu = leftMenu.hasMenuItems() ? addMenu(leftMenu, SwipeMenuRecyclerView.LEFT_DIRECTION) : null;
        mRightMenu = rightMenu.hasMenuItems() ? addMenu(rightMenu, SwipeMenuRecyclerView.RIGHT_DIRECTION) : null;

        if (!content.isLongClickable()) {
            content.setOnLongClickListener(v -> {
                smoothOpenMenu();
                return true;
            });
        }
    }

    private LinearLayout addMenu(SwipeMenu menu, int direction) {
        Context context = getContext();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, BUTTON_PADDING_DP,
                context.getResources().getDisplayMetrics());
        List<SwipeMenuItem> items = menu.getMenuItems();
        for (SwipeMenuItem item : items) {
            TextView button = new TextView(context);
            button.setGravity(Gravity.CENTER);
            button.setPadding(padding, 0, padding, 0);
            button.setText(item.getText());
            button.setTextColor(item.getTextColor());
            if (item.getBackgroundRes() != 0) {
                button.setBackgroundResource(item.getBackgroundRes());
            }
            button.setClickable(true);
            button.setOnClickListener(v -> mList.onMenuItemClick(this, direction));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(item.getWidth(), item.getHeight());
            params.gravity = Gravity.CENTER_VERTICAL;
            layout.addView(button, params);
        }
        addView(layout, new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        return layout;
    }

    void setViewHolder(RecyclerView.ViewHolder holder) {
        mViewHolder = holder;
    }

    /**
     * Position of this row in the list's adapter, or RecyclerView.NO_POSITION.
     */
    int getAdapterPosition() {
        return mViewHolder == null ? RecyclerView.NO_POSITION : mViewHolder.getBindingAdapterPosition();
    }

    private int leftMenuWidth() {
        return mLeftMenu == null ? 0 : mLeftMenu.getMeasuredWidth();
    }

    private int rightMenuWidth() {
        return mRightMenu == null ? 0 : mRightMenu.getMeasuredWidth();
    }

    boolean isMenuOpen() {
        return getScrollX() != 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildWithMargins(mContent, widthMeasureSpec, 0, heightMeasureSpec, 0);
        MarginLayoutParams params = (MarginLayoutParams) mContent.getLayoutParams();
        int width = resolveSize(mContent.getMeasuredWidth() + params.leftMargin + params.rightMargin, widthMeasureSpec);
        int height = resolveSize(mContent.getMeasuredHeight() + params.topMargin + params.bottomMargin, heightMeasureSpec);
        int menuWidthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int menuHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        if (mLeftMenu != null) {
            mLeftMenu.measure(menuWidthSpec, menuHeightSpec);
        }
        if (mRightMenu != null) {
            mRightMenu.measure(menuWidthSpec, menuHeightSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        MarginLayoutParams params = (MarginLayoutParams) mContent.getLayoutParams();
        mContent.layout(params.leftMargin, params.topMargin, params.leftMargin + mContent.getMeasuredWidth(),
                params.topMargin + mContent.getMeasuredHeight());
        if (mLeftMenu != null) {
            mLeftMenu.layout(-mLeftMenu.getMeasuredWidth(), 0, 0, height);
        }
        if (mRightMenu != null) {
            mRightMenu.layout(width, 0, width + mRightMenu.getMeasuredWidth(), height);
        }
        // The menus may have changed width: keep an open menu fully open.
        if (getScrollX() > 0) {
            scrollTo(rightMenuWidth(), 0);
        } else if (getScrollX() < 0) {
            scrollTo(-leftMenuWidth(), 0);
        }
    }

    /**
     * Whether a touch at x (this view's coordinates) falls on the part of the row still shown.
     */
    private boolean isOnContent(float x) {
        int scrollX = getScrollX();
        return scrollX > 0 ? x < getWidth() - scrollX : x > -scrollX;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mLastX = mDownX;
                mDragging = false;
                stopAnimation();
                // On an open row a tap on the row closes the menu instead of reaching the row.
                return isMenuOpen() && isOnContent(ev.getX());
            case MotionEvent.ACTION_MOVE:
                if (isSideways(ev)) {
                    startDrag(ev);
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    private boolean isSideways(MotionEvent ev) {
        float dx = ev.getX() - mDownX;
        float dy = ev.getY() - mDownY;
        return (mLeftMenu != null || mRightMenu != null)
                && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy);
    }

    private void startDrag(MotionEvent ev) {
        mDragging = true;
        mLastX = ev.getX();
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        mList.onMenuOpening(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mLastX = mDownX;
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    if (!isSideways(ev)) {
                        return true;
                    }
                    startDrag(ev);
                }
                int target = getScrollX() - (int) (ev.getX() - mLastX);
                scrollTo(Math.max(-leftMenuWidth(), Math.min(rightMenuWidth(), target)), 0);
                mLastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    settle();
                } else if (isMenuOpen()) {
                    smoothCloseMenu();
                }
                mDragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    settle();
                }
                mDragging = false;
                return true;
            default:
                return true;
        }
    }

    /**
     * After a drag: a menu shown more than half stays open, otherwise the row closes.
     */
    private void settle() {
        int scrollX = getScrollX();
        if (scrollX > 0) {
            smoothScrollTo(scrollX * 2 > rightMenuWidth() ? rightMenuWidth() : 0);
        } else if (scrollX < 0) {
            smoothScrollTo(-scrollX * 2 > leftMenuWidth() ? -leftMenuWidth() : 0);
        } else {
            mList.onMenuClosed(this);
        }
    }

    /**
     * Opens the right menu, or the left one when there is no right menu.
     */
    void smoothOpenMenu() {
        if (mRightMenu != null) {
            mList.onMenuOpening(this);
            smoothScrollTo(rightMenuWidth());
        } else if (mLeftMenu != null) {
            mList.onMenuOpening(this);
            smoothScrollTo(-leftMenuWidth());
        }
    }

    void smoothCloseMenu() {
        smoothScrollTo(0);
    }

    /**
     * Closes at once, without animation (a row being given other data).
     */
    void closeMenu() {
        stopAnimation();
        scrollTo(0, 0);
        mList.onMenuClosed(this);
    }

    private void stopAnimation() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    private void smoothScrollTo(int x) {
        stopAnimation();
        if (x == 0) {
            mList.onMenuClosed(this);
        }
        if (getScrollX() == x) {
            return;
        }
        mAnimator = ValueAnimator.ofInt(getScrollX(), x);
        mAnimator.setDuration(ANIMATION_MILLIS);
        mAnimator.addUpdateListener(animation -> scrollTo((Integer) animation.getAnimatedValue(), 0));
        mAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation();
        super.onDetachedFromWindow();
    }
}
