/*
 * Small replacement for BottomSheetUtils of biz.laenger.android.vpbs (ViewPagerBottomSheet, which
 * no registry serves): only what this app uses.
 */
package biz.laenger.android.vpbs;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

/**
 * Helpers for a ViewPager inside a bottom sheet.
 */
public final class BottomSheetUtils {
    private BottomSheetUtils() {
    }

    /**
     * The bottom sheet's behaviour drags along with the first view that scrolls nested; this keeps
     * nested scrolling on only for the page on screen, so that page's list is the one that
     * scrolls, and makes the sheet look again whenever the page changes.
     */
    public static void setupViewPager(ViewPager viewPager) {
        // Unlike the library, which uses its own bottom sheet behaviour to pick the scrolling
        // child, this works with the plain material behaviour by switching nested scrolling on
        // only for the page on screen.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                viewPager.post(() -> updateScrollingChild(viewPager));
            }
        });
        viewPager.post(() -> updateScrollingChild(viewPager));
    }

    private static void updateScrollingChild(ViewPager viewPager) {
        int scrollX = viewPager.getScrollX();
        for (int i = 0; i < viewPager.getChildCount(); i++) {
            View page = viewPager.getChildAt(i);
            setNestedScrolling(page, page.getLeft() == scrollX);
        }
        // The library adds no listener when the pager has no bottom sheet parent; this stub still
        // runs, and if it finds no design_bottom_sheet it calls requestLayout on the topmost View
        // ancestor.
        View sheet = (View) viewPager.getParent();
        while (sheet != null && sheet.getId() != com.google.android.material.R.id.design_bottom_sheet
                && sheet.getParent() instanceof View) {
            sheet = (View) sheet.getParent();
        }
        if (sheet != null) {
            sheet.requestLayout();
        }
    }

    private static void setNestedScrolling(View view, boolean enabled) {
        ViewCompat.setNestedScrollingEnabled(view, enabled);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setNestedScrolling(group.getChildAt(i), enabled);
            }
        }
    }
}
