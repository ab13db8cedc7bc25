/*
 * Builds the home screen: a toolbar with the module title, and a ViewPager with two pages, the
 * function menu and the OTA settings fragment. The pages are tied to a TabLayout, which takes its
 * tab titles from the adapter. The options menu is built in code from two items whose ids are the
 * local constants, and each item opens the shared settings screen with a different action.
 */
package com.realsil.ota.ui;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.realsil.ota.R;
import com.realsil.ota.settings.FunctionSettingsFragment;
import com.realsil.ota.ui.menu.MainMenuFragment;
import com.realsil.sdk.support.RtkSupport;
import com.realsil.sdk.support.base.BaseActivity;
import com.realsil.sdk.support.settings.SettingsActivity;

/**
 * The OTA module's home, opened by its splash: a tab with the menu of functions (each opens its
 * screen) and a tab with the app's OTA settings; the toolbar menu opens the scan filter and
 * developer settings.
 */
public class MainActivity extends BaseActivity {
    /**
     * Ids of the items added in onCreateOptionsMenu; onOptionsItemSelected matches on these
     * values, so they must stay distinct.
     */
    private static final int MENU_SCAN_FILTER = 1;
    private static final int MENU_DEVELOPER_OPTIONS = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rtk_dfu_activity_settings);

        Toolbar toolbar = findViewById(R.id.mToolbar);
        toolbar.setTitle(R.string.rtk_ota_title);
        setSupportActionBar(toolbar);

        ViewPager viewPager = findViewById(R.id.mViewPager);
        viewPager.setAdapter(new PagerAdapter(getSupportFragmentManager()));
        TabLayout tabLayout = findViewById(R.id.mTabLayout);
        // Passing true makes the tabs follow later changes of the adapter; the tab titles come
        // from getPageTitle.
        tabLayout.setupWithViewPager(viewPager, true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, MENU_SCAN_FILTER, Menu.NONE, R.string.rtk_title_bt_scan_filter);
        menu.add(Menu.NONE, MENU_DEVELOPER_OPTIONS, Menu.NONE, R.string.rtk_title_settigns_developer_optoins);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == MENU_SCAN_FILTER) {
            SettingsActivity.start(this, RtkSupport.RTK_ACTION_SETTINGS_BT_SCAN_FILTER);
            return true;
        } else if (item.getItemId() == MENU_DEVELOPER_OPTIONS) {
            SettingsActivity.start(this, RtkSupport.RTK_ACTION_SETTINGS_DEVELOPER_OPTIONS);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private class PagerAdapter extends FragmentPagerAdapter {
        PagerAdapter(FragmentManager fm) {
            // With this behaviour only the shown page is resumed; the other page stops at started,
            // so its resume-time work runs only once it is selected.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public int getCount() {
            return 2;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // The pager calls this only when it has no fragment for the position yet, so each call
            // makes a new fragment. Since getCount is 2, positions 0 and 1 are the only ones.
            return position == 0 ? MainMenuFragment.newInstance() : FunctionSettingsFragment.Companion.newInstance();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getString(position == 0 ? R.string.rtk_ota_tab_functions : R.string.rtk_ota_tab_settings);
        }
    }
}
