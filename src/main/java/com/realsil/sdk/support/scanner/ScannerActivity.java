/*
 * Builds the pick screen around one ScannerFragment. On a fresh start it turns the intent's extras
 * into the fragment's ScannerParams. After a recreation it reuses the fragment the FragmentManager
 * restored. In both cases it hooks the fragment's listener to returnDevice, which sets the result
 * and closes the screen.
 */
package com.realsil.sdk.support.scanner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.realsil.sdk.core.bluetooth.scanner.ExtendedBluetoothDevice;
import com.realsil.sdk.core.bluetooth.scanner.ScannerParams;
import com.realsil.sdk.support.R;
import com.realsil.sdk.support.base.BaseActivity;
import com.realsil.sdk.support.settings.RtkSettings;

/**
 * Lets the user pick a device from a scan (ScannerFragment) and returns it: RESULT_OK with the
 * extras "device" (BluetoothDevice) and "scanRecord" (its advertisement). Extras in: the
 * ScannerParams under "scannerParams", and "SCAN_FILTER" true to apply the scan filters of
 * RtkSettings on top of them.
 */
public class ScannerActivity extends BaseActivity {
    /**
     * Extra keys shared with callers; changing them breaks every caller that builds or reads these
     * intents.
     */
    public static final String EXTRA_KEY_SCAN_PARAMS = "scannerParams";
    public static final String EXTRA_KEY_SCAN_FILTER_ENABLED = "SCAN_FILTER";
    public static final String EXTRA_KEY_DEVICE = "device";
    public static final String EXTRA_KEY_SCAN_RECORD = "scanRecord";

    /**
     * Tag under which the fragment is added, so it can be found again after the activity is
     * recreated.
     */
    private static final String TAG_SCANNER = "ScannerFragment";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must hold the toolbar_actionbar and fragment_content views used below.
        setContentView(R.layout.rtk_activity_settings);

        Toolbar toolbar = findViewById(R.id.toolbar_actionbar);
        toolbar.setTitle(R.string.rtksdk_title_scanner);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Up works like back: no result is set, so the caller sees the default cancelled result.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        ScannerFragment fragment;
        // After a rotation the FragmentManager has already restored the fragment; adding a new one
        // would put a second scanner on top of it.
        Fragment found = getSupportFragmentManager().findFragmentByTag(TAG_SCANNER);
        if (found instanceof ScannerFragment) {
            fragment = (ScannerFragment) found;
        } else {
            Intent intent = getIntent();
            ScannerParams params = intent.getParcelableExtra(EXTRA_KEY_SCAN_PARAMS);
            if (params == null) {
                // Without params from the caller, the scan runs with ScannerParams defaults.
                params = new ScannerParams();
            }
            if (intent.getBooleanExtra(EXTRA_KEY_SCAN_FILTER_ENABLED, false)) {
                // The settings are applied on top of the caller's params and overwrite connectable
                // and RSSI filter.
                applyScanFilters(params);
            }
            fragment = ScannerFragment.newInstance();
            // The params travel in the fragment's arguments, so a restored fragment still has
            // them.
            fragment.getArguments().putParcelable(ScannerFragment.EXTRA_KEY_SCAN_PARAMS, params);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_content, fragment, TAG_SCANNER)
                    .commit();
        }
        // Set on both paths, so a reused fragment reports to this activity instance.
        fragment.setListener(this::returnDevice);
    }

    private void returnDevice(ExtendedBluetoothDevice device) {
        Intent data = new Intent();
        // Only the platform device and the raw advertisement are returned, not the
        // ExtendedBluetoothDevice itself.
        data.putExtra(EXTRA_KEY_DEVICE, device.getDevice());
        data.putExtra(EXTRA_KEY_SCAN_RECORD, device.getScanRecord());
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    /**
     * The filters the user set in the scan filter settings (RtkSettings).
     */
    private void applyScanFilters(ScannerParams params) {
        RtkSettings settings = RtkSettings.getInstance();
        // Without settings the params stay as the caller gave them.
        if (settings == null) {
            return;
        }
        params.setConnectable(settings.isConnectable());
        params.setRssiFilter(settings.getRssiFilter());
        // Empty name and address filters leave the params' own values in place.
        if (!TextUtils.isEmpty(settings.getNameFilter())) {
            params.setNameFilter(settings.getNameFilter());
        }
        if (!TextUtils.isEmpty(settings.getAddressFilter())) {
            // Upper-cased before use, so "ab:cd" in the settings becomes "AB:CD".
            params.setAddressFilter(settings.getAddressFilter().toUpperCase());
        }
    }
}
