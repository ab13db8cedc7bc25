/*
 * Shows the faces of one category in a three-column grid. The category, with its list of faces,
 * arrives whole in the Intent extra "data", so this screen makes no request of its own. initData
 * binds the layout, titles the screen with the category's name and hands the list to
 * WatchTheme2Adapter's item adapter, which draws each face.
 */
package xfkj.fitpro.activity.clockDial.watchTheme2;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import xfkj.fitpro.R;
import xfkj.fitpro.databinding.ActivityWatchTheme2ListBinding;
import xfkj.fitpro.view.SpaceItemDecoration;

/**
 * All the watch faces of one category (the WatchTheme2Model in the extra "data"), three to a row;
 * each installs the way it does on the category list.
 */
public class WatchTheme2ListActivity extends WatchTheme2Basectivity {
    private ActivityWatchTheme2ListBinding mBinding;

    @Override
    public void initData(Bundle savedInstanceState) {
        // The binding is attached to the first child of the content frame, so the view from
        // getLayoutId must be that child.
        mBinding = ActivityWatchTheme2ListBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        // The model is Serializable, so the sender puts it whole in the Intent, list included.
        WatchTheme2Model data = (WatchTheme2Model) getIntent().getSerializableExtra("data");
        setTitle(data.getName());
        mBinding.list.setLayoutManager(new GridLayoutManager(mContext, 3));
        mBinding.list.addItemDecoration(new SpaceItemDecoration(1, 1, 1, 1));
        mBinding.list.setAdapter(new WatchTheme2Adapter.WatchThemeItemAdapter(data.getList()));
    }

    @Override
    public void initListener() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_watch_theme2_list;
    }
}
