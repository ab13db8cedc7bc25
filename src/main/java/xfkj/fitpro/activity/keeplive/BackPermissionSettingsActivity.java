/*
 * Shows the phone's maker and model, then a tabbed pager of three KeepLiveFragment pages: auto
 * start, notification access and battery optimisation. The activity builds the pages itself. Once
 * the tabs exist, it labels them from TAB_TITLES by position.
 */
package xfkj.fitpro.activity.keeplive;

import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import xfkj.fitpro.R;
import xfkj.fitpro.base.BaseFragmentAdapter;
import xfkj.fitpro.base.NewBaseActivity;
import xfkj.fitpro.databinding.ActivityBackPermissionSettingsBinding;

/**
 * Guide to the phone settings that let the app keep running in the background with the watch:
 * the phone's maker and model, and one tab each for auto start, the notification access and the
 * battery optimisation (KeepLiveFragment).
 */
public class BackPermissionSettingsActivity extends NewBaseActivity<ActivityBackPermissionSettingsBinding> {
    /**
     * The order must match the order in which the pages are added in initData. Title i labels page
     * i.
     */
    private static final int[] TAB_TITLES = {R.string.keep_live_auto_start, R.string.keep_live_notification,
            R.string.keep_live_save_battery};

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle(R.string.keep_live_title);
        binding.tvDeviceFactoryName.setText(getString(R.string.keep_live_phone, Build.MANUFACTURER, Build.MODEL));
        List<Fragment> pages = new ArrayList<>();
        pages.add(KeepLiveFragment.newInstance(KeepLiveFragment.AUTO_START));
        pages.add(KeepLiveFragment.newInstance(KeepLiveFragment.NOTIFICATION));
        pages.add(KeepLiveFragment.newInstance(KeepLiveFragment.SAVE_BATTERY));
        binding.viewPager.setAdapter(new BaseFragmentAdapter(getSupportFragmentManager(), pages));
        // The tabs are created from the adapter's pages by this call, so their text can only be
        // set afterwards, index by index.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        for (int i = 0; i < TAB_TITLES.length; i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            // getTabAt returns null past the last tab, so any extra title is skipped rather than
            // failing.
            if (tab != null) {
                tab.setText(TAB_TITLES[i]);
            }
        }
    }

    @Override
    public void initListener() {
    }
}
