/*
 * Hosts one settings fragment chosen by the starting intent's action: the scan filter screen or
 * the developer options screen, each with its own toolbar title. start is the entry point that
 * sets that action. Any other or missing action leaves the content area empty under the general
 * settings title.
 */
package com.realsil.sdk.support.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.realsil.sdk.support.R;
import com.realsil.sdk.support.RtkSupport;
import com.realsil.sdk.support.base.BaseActivity;
import com.realsil.sdk.support.scanner.ScannerFilterPreferenceFragment;

public class SettingsActivity extends BaseActivity {

    /**
     * Uses an explicit intent, so the action only selects the screen and plays no part in
     * resolving the activity.
     */
    public static void start(Context context, String action) {
        Intent starter = new Intent(context, SettingsActivity.class);
        starter.setAction(action);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rtk_activity_settings);
        String action = null;
        Intent intent = getIntent();
        if (null != intent) {
            action = intent.getAction();
        }

        Toolbar toolbar = findViewById(R.id.toolbar_actionbar);
        toolbar.setTitle(R.string.rtk_title_settings);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The up arrow behaves like back.
        toolbar.setNavigationOnClickListener((View view) -> {
            onBackPressed();
        });

        // The title is changed before the fragment is placed; replace swaps out whatever is in
        // fragment_content, and the tag lets the fragment be found later by name.
        if (RtkSupport.RTK_ACTION_SETTINGS_BT_SCAN_FILTER.equals(action)) {
            toolbar.setTitle(R.string.rtk_title_bt_scan_filter);
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_content,
                    ScannerFilterPreferenceFragment.newInstance(),
                    "ScannerFilterPreferenceFragment").commit();
        } else if (RtkSupport.RTK_ACTION_SETTINGS_DEVELOPER_OPTIONS.equals(action)) {
            toolbar.setTitle(R.string.rtk_title_settigns_developer_optoins);
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_content,
                    DevelopmentPreferenceFragment.Companion.newInstance(),
                    DevelopmentPreferenceFragment.Companion.getTAG()).commit();
        }
    }
}
