/*
 * Adds empty space around RecyclerView items. Sizes are given in dp and converted to pixels once,
 * in the constructor. getItemOffsets runs for each item during layout and copies the stored sides
 * into outRect. Only the single-space form treats the first adapter position differently.
 */
package xfkj.fitpro.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * Empty space around the items of a RecyclerView, given in dp.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Stored in pixels, not dp.
     */
    private final int left;
    private final int top;
    private final int right;
    private final int bottom;
    /**
     * With one space for all sides, only the first item gets it on top, so two items are one space
     * apart.
     */
    private final boolean topOnFirstOnly;

    public SpaceItemDecoration(int space) {
        this.left = SizeUtils.dp2px(space);
        this.top = SizeUtils.dp2px(space);
        this.right = SizeUtils.dp2px(space);
        this.bottom = SizeUtils.dp2px(space);
        this.topOnFirstOnly = true;
    }

    public SpaceItemDecoration(int left, int top, int right, int bottom) {
        this.left = SizeUtils.dp2px(left);
        this.top = SizeUtils.dp2px(top);
        this.right = SizeUtils.dp2px(right);
        this.bottom = SizeUtils.dp2px(bottom);
        this.topOnFirstOnly = false;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.left = left;
        outRect.right = right;
        outRect.bottom = bottom;
        // Example with a space of 8 in a vertical list: item 0 gets 8 dp above and below, and item
        // 1 only 8 dp below, so items are 8 dp apart instead of 16. A view whose adapter position
        // is -1 (none) also gets no top space.
        if (!topOnFirstOnly || parent.getChildAdapterPosition(view) == 0) {
            outRect.top = top;
        } else {
            outRect.top = 0;
        }
    }
}
