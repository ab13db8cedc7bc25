/*
 * Small replacement for ViewPagerBottomSheetDialogFragment of biz.laenger.android.vpbs
 * (ViewPagerBottomSheet, which no registry serves): only what this app uses.
 */
package biz.laenger.android.vpbs;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * A bottom sheet dialog fragment whose content holds a ViewPager; BottomSheetUtils.setupViewPager
 * lets the sheet scroll the visible page.
 */
public class ViewPagerBottomSheetDialogFragment extends BottomSheetDialogFragment {
}
