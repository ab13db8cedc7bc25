/*
 * Works in two passes: getItemOffsets reserves room for a divider after each item but the last,
 * and onDraw paints the divider into that room. Both passes use thickness and isLast, so the space
 * and the drawing always agree. Insets are converted from dp once, in the constructor.
 */
package com.realsil.sdk.support.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.realsil.sdk.support.utilities.DensityUtils;

/**
 * A divider after every item of a list but the last: the theme's list divider, or a drawable of
 * its own, drawn inset from the start (and end) by the given dp. In a horizontal list the insets
 * apply to top and bottom.
 */
public class LineItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Compared with LinearLayoutManager.VERTICAL; any other value is drawn as horizontal.
     */
    private final int mOrientation;
    /**
     * Insets in pixels, converted from dp once in the constructor.
     */
    private final int mStartInset;
    private final int mEndInset;
    /**
     * Null when the theme or resource has no drawable; then neither space nor line is added.
     */
    private final Drawable mDivider;

    /**
     * orientation: LinearLayoutManager.VERTICAL (1) or HORIZONTAL (0); startInsetDp: the gap
     * before the line.
     */
    public LineItemDecoration(Context context, int orientation, int startInsetDp) {
        // Uses the theme's list divider with no end inset.
        this(context, orientation, startInsetDp, 0, themeDivider(context));
    }

    public LineItemDecoration(Context context, int orientation, int startInsetDp, int endInsetDp, int dividerResId) {
        this(context, orientation, startInsetDp, endInsetDp, ContextCompat.getDrawable(context, dividerResId));
    }

    /**
     * Both public constructors end here, so both get the same dp-to-pixel conversion.
     */
    private LineItemDecoration(Context context, int orientation, int startInsetDp, int endInsetDp, Drawable divider) {
        mOrientation = orientation;
        mStartInset = DensityUtils.dp2px(context, startInsetDp);
        mEndInset = DensityUtils.dp2px(context, endInsetDp);
        mDivider = divider;
    }

    private static Drawable themeDivider(Context context) {
        // Reads the listDivider attribute from the context's theme.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        Drawable divider = a.getDrawable(0);
        // The typed array must be recycled once the drawable has been taken out of it.
        a.recycle();
        return divider;
    }

    private int thickness() {
        if (mDivider == null) {
            return 0;
        }
        int size = mOrientation == LinearLayoutManager.VERTICAL ? mDivider.getIntrinsicHeight()
                : mDivider.getIntrinsicWidth();
        // Drawables with no intrinsic size, such as a plain colour, report -1, so at least 1 px is
        // used.
        return Math.max(size, 1);
    }

    private boolean isLast(View view, RecyclerView parent) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int position = parent.getChildAdapterPosition(view);
        // With no adapter, or for a view no longer bound to a position, the view is treated as
        // last and gets no divider.
        return adapter == null || position == RecyclerView.NO_POSITION || position >= adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The offsets must match what onDraw paints, so the same two checks are made here.
        if (mDivider == null || isLast(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (mOrientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, thickness());
        } else {
            outRect.set(0, 0, thickness(), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        int size = thickness();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                // Adding the translation keeps the line under the item while it moves in an
                // animation.
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                // Example: a width of 1080 with no padding, a start inset of 16 dp at density 3
                // (48 px) and no end inset gives a line from x 48 to x 1080.
                mDivider.setBounds(parent.getPaddingLeft() + mStartInset, top,
                        parent.getWidth() - parent.getPaddingRight() - mEndInset, top + size);
            } else {
                // In a horizontal list the line sits right of the item, and the insets shorten it
                // at top and bottom.
                int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                mDivider.setBounds(left, parent.getPaddingTop() + mStartInset, left + size,
                        parent.getHeight() - parent.getPaddingBottom() - mEndInset);
            }
            mDivider.draw(c);
        }
    }
}
