/*
 * Turns RecyclerView scrolling into page steps. When a drag starts, onScrollStateChanged records
 * the page covering the centre. fling then replaces the normal fling with a smooth scroll by whole
 * pages from that page. A drag that reaches the idle state without a fling is settled by
 * settleAfterDrag, which compares how far the starting page moved with the trigger offset. Both
 * paths clear mNeedAdjust before calling smoothScrollToPosition, so the idle state after that
 * scroll settles nothing more.
 */
package xfkj.fitpro.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that pages like a view pager: its items fill it, and a swipe moves to the next or
 * previous item and stops there. A drag changes the page when it moved more than the trigger
 * offset (a share of the page size); a fling moves at least one page, more when its velocity, scaled
 * by the fling factor, covers more pages.
 */
public class MyLoopRecyclerViewPager extends RecyclerView {
    /**
     * With the default 0.25 and a 1080 px page, a drag must move more than 270 px to change the
     * page.
     */
    private float mTriggerOffset = 0.25f;
    private float mFlingFactor = 0.15f;
    /**
     * Page shown when the current drag began.
     */
    private int mPositionOnTouchDown = NO_POSITION;
    /**
     * Whether a drag ended without a fling, so the page still has to be settled.
     */
    private boolean mNeedAdjust;

    public MyLoopRecyclerViewPager(Context context) {
        super(context);
    }

    public MyLoopRecyclerViewPager(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyLoopRecyclerViewPager(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Share of the page size a drag must cover to change the page, e.g. 0.15.
     */
    public void setTriggerOffset(float triggerOffset) {
        mTriggerOffset = triggerOffset;
    }

    /**
     * Scale applied to a fling's velocity before it is turned into pages.
     */
    public void setFlingFactor(float flingFactor) {
        mFlingFactor = flingFactor;
    }

    /**
     * Adapter position of the page that covers the middle of the view, or NO_POSITION.
     */
    public int getCurrentPosition() {
        boolean horizontal = isHorizontal();
        int center = horizontal ? getWidth() / 2 : getHeight() / 2;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int start = horizontal ? child.getLeft() : child.getTop();
            int end = horizontal ? child.getRight() : child.getBottom();
            // The range is half-open, so a centre on the boundary between two pages belongs to the
            // later one.
            if (start <= center && center < end) {
                return getChildAdapterPosition(child);
            }
        }
        // When no child covers the centre, for example a gap between items, the first child laid
        // out is used.
        return getChildCount() > 0 ? getChildAdapterPosition(getChildAt(0)) : NO_POSITION;
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        // Without a layout manager or adapter, or with no items, the normal fling is kept. clamp
        // needs an adapter with at least one item.
        if (getLayoutManager() == null || getAdapter() == null || getAdapter().getItemCount() == 0) {
            return super.fling(velocityX, velocityY);
        }
        // Returning false for a slow fling makes RecyclerView go idle, and the drag is then
        // settled in onScrollStateChanged.
        if (Math.abs(isHorizontal() ? velocityX : velocityY) < getMinFlingVelocity()) {
            return false;
        }
        mNeedAdjust = false;
        boolean horizontal = isHorizontal();
        float velocity = (horizontal ? velocityX : velocityY) * mFlingFactor;
        int size = horizontal ? getWidth() : getHeight();
        // Example: a velocity of 8000 times 0.15 is 1200. On a 1080 px page that rounds to 1 page,
        // and 16000 gives round(2.22) = 2 pages. Math.max(1, size) avoids dividing by zero before
        // layout.
        int pages = Math.max(1, Math.round(Math.abs(velocity) / Math.max(1, size)));
        // In a reversed layout the same swipe moves to the opposite neighbour.
        int direction = (velocity > 0 ? 1 : -1) * (isReverse() ? -1 : 1);
        // A fling with no recorded drag start, such as one called from code, counts from the page
        // under the centre.
        int start = mPositionOnTouchDown != NO_POSITION ? mPositionOnTouchDown : getCurrentPosition();
        smoothScrollToPosition(clamp(start + direction * pages));
        return true;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_DRAGGING) {
            mNeedAdjust = true;
            mPositionOnTouchDown = getCurrentPosition();
        } else if (state == SCROLL_STATE_IDLE && mNeedAdjust) {
            mNeedAdjust = false;
            settleAfterDrag();
        }
    }

    private void settleAfterDrag() {
        int target = mPositionOnTouchDown;
        LayoutManager layoutManager = getLayoutManager();
        View page = layoutManager == null ? null : layoutManager.findViewByPosition(mPositionOnTouchDown);
        if (page != null) {
            boolean horizontal = isHorizontal();
            int size = horizontal ? getWidth() : getHeight();
            // How far the page that was shown moved backwards (to the left or up).
            int moved = -(horizontal ? page.getLeft() : page.getTop());
            int direction = isReverse() ? -1 : 1;
            if (moved > size * mTriggerOffset) {
                target += direction;
            } else if (moved < -size * mTriggerOffset) {
                target -= direction;
            }
        } else {
            // The starting page is no longer laid out, so the page now covering the centre is
            // used.
            target = getCurrentPosition();
        }
        // Cleared so that a later fling not preceded by a drag counts from the current page.
        mPositionOnTouchDown = NO_POSITION;
        if (target != NO_POSITION) {
            smoothScrollToPosition(clamp(target));
        }
    }

    private int clamp(int position) {
        // Keeps a target within 0 to count - 1. For example, 7 with 5 items becomes 4, and -1
        // becomes 0.
        return Math.max(0, Math.min(getAdapter().getItemCount() - 1, position));
    }

    private boolean isHorizontal() {
        // With no layout manager the pager is treated as vertical.
        return getLayoutManager() != null && getLayoutManager().canScrollHorizontally();
    }

    private boolean isReverse() {
        return getLayoutManager() instanceof LinearLayoutManager
                && ((LinearLayoutManager) getLayoutManager()).getReverseLayout();
    }
}
