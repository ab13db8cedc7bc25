/*
 * Full-screen PopupWindow that fills the wheel picker and title from its OnGetData callback each
 * time showAtLocation runs. The popup covers the whole screen. The root closes it on a tap, and
 * the inner panel is clickable, so only taps outside the panel reach the root. Confirm reads the
 * wheel's selected position, asks the callback for the map again and passes both back before
 * closing. Without a callback the content is never filled, and confirm only closes the popup.
 */
package xfkj.fitpro.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import xfkj.fitpro.databinding.LongSitSetBinding;

/**
 * Bottom picker of the watch's time settings (long_sit_set): a title and a wheel of items with
 * cancel and confirm buttons over a dimmed screen. Each time it is shown it asks its OnGetData for
 * the items (onListItems), the item to start at (onSeclectItem) and a map whose "sit_title" is the
 * title (onMaps); confirm hands the chosen position and that map back (onDataCallBack) and closes
 * it, cancel or a tap beside the panel only closes it.
 */
public class LongSitPopupWin extends PopupWindow {

    /**
     * What the picker shows and where the choice goes.
     */
    public interface OnGetData {
        int onSeclectItem();

        void onDataCallBack(int position, Map<String, Object> maps);

        Map<String, Object> onMaps();

        /**
         * Raw list. Each element is turned into text with String.valueOf, so a null element shows
         * as "null".
         */
        ArrayList onListItems();
    }

    private final LongSitSetBinding mBinding;
    private OnGetData mOnGetData;

    public LongSitPopupWin(Context context) {
        super(context);
        mBinding = LongSitSetBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable, so the popup receives the back key and key input while it is shown.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mBinding.cancelSetBtn.setOnClickListener(v -> dismiss());
        mBinding.confirmSetBtn.setOnClickListener(v -> {
            if (mOnGetData != null) {
                // onMaps is called again here, so the callback receives the map as it is at
                // confirm time, not the one used for the title.
                mOnGetData.onDataCallBack(mBinding.longsitItem.getSelectedItem(), mOnGetData.onMaps());
            }
            dismiss();
        });
        // A tap on the dimmed part, outside the panel, closes the picker.
        mBinding.getRoot().setOnClickListener(v -> dismiss());
        // Being clickable, the panel consumes its own taps, and they never reach the root's
        // dismiss listener.
        mBinding.popLayout.setClickable(true);
    }

    public void setOnData(OnGetData onGetData) {
        mOnGetData = onGetData;
    }

    @Override
    public void showAtLocation(android.view.View parent, int gravity, int x, int y) {
        if (mOnGetData != null) {
            Map<String, Object> maps = mOnGetData.onMaps();
            // A null map or a missing key gives an empty title.
            Object title = maps == null ? null : maps.get("sit_title");
            mBinding.longsitTitle.setText(title == null ? "" : title.toString());
            List<String> items = new ArrayList<>();
            ArrayList<?> listItems = mOnGetData.onListItems();
            if (listItems != null) {
                for (Object item : listItems) {
                    items.add(String.valueOf(item));
                }
            }
            mBinding.longsitItem.setInitPosition(mOnGetData.onSeclectItem());
            mBinding.longsitItem.setItems(items);
        }
        super.showAtLocation(parent, gravity, x, y);
    }
}
