/*
 * Shows a vertical list of menu entries supplied by a subclass and opens the activity each entry
 * targets when it is tapped. onCreateView inflates the layout, sets up the RecyclerView with a
 * linear layout manager and a divider, then wraps getMenus() in an adapter whose click listener
 * starts an Intent for the tapped entry's target class.
 */
package com.realsil.ota.ui.menu;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.realsil.ota.R;
import com.realsil.sdk.support.base.BaseFragment;
import com.realsil.sdk.support.menu.ComnMenu;
import com.realsil.sdk.support.menu.ComnMenuAdapter;
import com.realsil.sdk.support.view.LineItemDecoration;

import java.util.ArrayList;

public abstract class MenuFragment extends BaseFragment {

    private RecyclerView mRecyclerView;
    /**
     * Protected so subclasses can reach the adapter; it is null until onCreateView has run.
     */
    protected ComnMenuAdapter mAdapter;

    /**
     * Read once per view creation in onCreateView, so the returned list decides which entries
     * appear.
     */
    public abstract ArrayList<ComnMenu> getMenus();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_menu, container, false);
        mRecyclerView = rootView.findViewById(R.id.menus);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this.getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new LineItemDecoration(this.getContext(),
                LinearLayoutManager.VERTICAL, 8, 0, R.drawable.divider_block));
        mAdapter = new ComnMenuAdapter(this.getContext(), this.getMenus());
        mAdapter.setOnAdapterListener(new ComnMenuAdapter.OnAdapterListener() {
            @Override
            public void onItemClick(ComnMenu comnMenu) {
                // The entry's target class becomes an explicit Intent with no extras attached.
                Intent intent = new Intent(MenuFragment.this.getContext(), comnMenu.getTargetCls());
                startActivity(intent);
            }

            @Override
            public void onDataSetChanged() {
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        return rootView;
    }



}
