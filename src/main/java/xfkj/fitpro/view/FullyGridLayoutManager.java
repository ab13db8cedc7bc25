/*
 * Grid layout manager whose scroll checks both return false. The RecyclerView using it never
 * scrolls its own items, and drags go to whatever scrolls around it.
 */
package xfkj.fitpro.view;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * A grid that lays out all of its items at their full height and does not scroll by itself, for a
 * RecyclerView that sits inside a scrolling page (the feedback screen's picture grid).
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        // With both directions off, RecyclerView starts no drags or flings of its own.
        return false;
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }
}
