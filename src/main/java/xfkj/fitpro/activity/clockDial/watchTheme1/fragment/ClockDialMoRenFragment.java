/*
 * A grid page whose adapter reads mFaces directly, so setData only has to refill that list and
 * notify the adapter. The list may be filled before initData creates the adapter, and those faces
 * appear once the adapter is built over the same list. The recommended page reuses this class
 * unchanged.
 */
package xfkj.fitpro.activity.clockDial.watchTheme1.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import xfkj.fitpro.R;
import xfkj.fitpro.activity.clockDial.watchTheme2.WatchTheme2Adapter;
import xfkj.fitpro.base.NewBaseFragment;
import xfkj.fitpro.model.sever.reponse.WatchThemeResponse;
import xfkj.fitpro.view.SpaceItemDecoration;

/**
 * The default watch faces of ClockDialListActivity (the server's first category), three to a row;
 * each installs from its install button. The activity hands the faces in with setData.
 */
public class ClockDialMoRenFragment extends NewBaseFragment {
    RecyclerView mRecyclerView;
    /**
     * Shared with the adapter and only ever refilled in place, never reassigned, so the adapter
     * always sees the current faces.
     */
    private final List<WatchThemeResponse> mFaces = new ArrayList<>();
    private WatchTheme2Adapter.WatchThemeItemAdapter mAdapter;

    /**
     * The page is the list alone.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // No layout resource is inflated; the page is this one list, given the id
        // R.id.RecyclerView.
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setId(R.id.RecyclerView);
        list.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return list;
    }

    @Override
    public int getLayoutId() {
        // No layout resource, because onCreateView builds the view itself.
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mAdapter = new WatchTheme2Adapter.WatchThemeItemAdapter(mFaces);
        // Three faces per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(1, 1, 1, 1));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
    }

    /**
     * The faces to show, a List of WatchThemeResponse; they replace those shown.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void setData(Object data) {
        mFaces.clear();
        // A value that is not a List throws ClassCastException here; because the faces are copied,
        // later changes to the caller's list do not reach the grid.
        mFaces.addAll((List<WatchThemeResponse>) data);
        // Before initData there is no adapter yet, and the filled list is picked up when the
        // adapter is created.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }
}
