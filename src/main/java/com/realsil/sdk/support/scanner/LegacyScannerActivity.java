/*
 * Lets the user pick a Bluetooth device from a scan list and returns it to the launching activity
 * as a result. onCreate reads scan parameters, a filter flag and a title from the launching
 * intent. When the flag is set, it overlays stored filter settings onto the parameters, then
 * builds a BrEdrScannerPresenter wired to scannerCallback and sets up the list. Scanning starts on
 * every resume and stops on pause. Presenter callbacks post list and menu updates to the UI thread
 * until a device is chosen. Clicking a row stops scanning and finishes with the device, its raw
 * scan record, its advertised name and a HOGP flag as result extras.
 */
package com.realsil.sdk.support.scanner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.realsil.sdk.core.bluetooth.RtkBluetoothManager;
import com.realsil.sdk.core.bluetooth.scanner.BrEdrScannerPresenter;
import com.realsil.sdk.core.bluetooth.scanner.ExtendedBluetoothDevice;
import com.realsil.sdk.core.bluetooth.scanner.ScannerCallback;
import com.realsil.sdk.core.bluetooth.scanner.ScannerParams;
import com.realsil.sdk.core.bluetooth.scanner.SpecScanRecord;
import com.realsil.sdk.core.bluetooth.scanner.compat.CompatScanFilter;
import com.realsil.sdk.core.bluetooth.utils.BluetoothUuid;
import com.realsil.sdk.core.logger.ZLogger;
import com.realsil.sdk.support.R;
import com.realsil.sdk.support.RtkSupport;
import com.realsil.sdk.support.base.BaseActivity;
import com.realsil.sdk.support.settings.RtkSettings;
import com.realsil.sdk.support.settings.SettingsActivity;
import com.realsil.sdk.support.view.LineItemDecoration;

import java.util.ArrayList;
import java.util.List;

public final class LegacyScannerActivity extends BaseActivity {
    public static final String TAG = "ScannerActivity";

    /**
     * Title, scan parameters and filter flag are read from the launching intent. The device, HOGP
     * flag, local name and scan record keys are written to the result intent.
     */
    public static final String EXTRA_KEY_TITLE = "title";
    public static final String EXTRA_KEY_DEVICE = "device";
    public static final String EXTRA_KEY_DEVICE_HOGP = "device_hogp";
    public static final String EXTRA_KEY_RESULT_DEVICE_LOCAL_NAME = "localName";
    public static final String EXTRA_KEY_RESULT_DEVICE_SCAN_RECORD = "scanRecord";
    public static final String EXTRA_KEY_SCAN_PARAMS = "scannerParams";
    public static final String EXTRA_KEY_SCAN_FILTER_ENABLED = "SCAN_FILTER";

    /**
     * Comes from the intent or is created fresh in onCreate, and is edited in place by
     * applySettingsToParams.
     */
    public ScannerParams mScannerParams;
    /**
     * False when the extra is absent. It gates both the filter menu item and whether stored
     * settings overwrite mScannerParams.
     */
    public boolean scanFilterEnabled;

    public Toolbar toolbar;
    public RecyclerView deviceList;
    public ScannerDeviceAdapter deviceAdapter;
    public BrEdrScannerPresenter presenter;

    /**
     * Set once on item click and never cleared here. Callbacks check it so the list and menu stop
     * updating while the activity finishes.
     */
    public boolean deviceSelected = false;

    /**
     * Copies the stored scan settings onto mScannerParams, and does nothing when it is null.
     * Exactly one CompatScanFilter is always added, even when both name and address are empty, so
     * the filter list never ends up empty.
     */
    public final void applySettingsToParams() {
        if (mScannerParams == null) {
            return;
        }

        mScannerParams.setConnectable(RtkSettings.getInstance().isConnectable());
        mScannerParams.setNameNullable(RtkSettings.getInstance().isNameNullable());
        mScannerParams.setRssiFilter(RtkSettings.getInstance().getRssiFilter());
        mScannerParams.setScanMechanism(RtkSettings.getInstance().getBtScanMechanism());

        mScannerParams.setNameFilter(RtkSettings.getInstance().getNameFilter());

        List<CompatScanFilter> scanFilters = new ArrayList<>();
        CompatScanFilter.Builder filterBuilder = new CompatScanFilter.Builder();
        if (!TextUtils.isEmpty(RtkSettings.getInstance().getNameFilter())) {
            filterBuilder.setDeviceName(RtkSettings.getInstance().getNameFilter());
        }

        if (!TextUtils.isEmpty(RtkSettings.getInstance().getAddressFilter())) {
            // The address is upper-cased in both the params and the filter, so "aa:bb:cc:dd:ee:ff"
            // becomes "AA:BB:CC:DD:EE:FF".
            mScannerParams.setAddressFilter(RtkSettings.getInstance().getAddressFilter().toUpperCase());
            filterBuilder.setDeviceAddress(RtkSettings.getInstance().getAddressFilter().toUpperCase());
        } else {
            // Clearing to null stops an address filter from an earlier call lingering after the
            // setting is emptied.
            mScannerParams.setAddressFilter(null);
        }
        scanFilters.add(filterBuilder.build());

        mScannerParams.setScanFilters(scanFilters);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_ENABLE_BT:
                if (resultCode == Activity.RESULT_OK) {
                    showShortToast(R.string.rtksdk_toast_bt_enable);
                } else {
                    showShortToast(R.string.rtksdk_toast_bt_not_enable);
                    //finish activity if bluetooth disable
                    finish();
                }
                break;
            // The settings screen's resultCode is ignored. Settings are re-read and pushed to the
            // existing presenter only when filtering is enabled.
            case REQUEST_CODE_BT_SCANNER_FILTER:
                if (scanFilterEnabled) {
                    applySettingsToParams();
                    presenter.setScannerParams(mScannerParams);
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rtk_support_activity_scanner);

        Intent data = getIntent();
        String title = null;
        if (data != null) {
            // May be null when the caller passed no parameters; the fallback below creates a
            // default instance.
            mScannerParams = data.getParcelableExtra(EXTRA_KEY_SCAN_PARAMS);
            scanFilterEnabled = data.getBooleanExtra(EXTRA_KEY_SCAN_FILTER_ENABLED, false);
            title = data.getStringExtra(EXTRA_KEY_TITLE);
        }
        toolbar = findViewById(R.id.toolbar_actionbar);
        if (toolbar != null) {
            toolbar.setTitle(title);
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        }

        deviceList = findViewById(R.id.devices_list);

        if (mScannerParams == null) {
            ZLogger.v("create new ScannerParams");
            mScannerParams = new ScannerParams();
        }

        // Stored settings override any values that came in through the intent.
        if (scanFilterEnabled) {
            applySettingsToParams();
        }

        presenter = new BrEdrScannerPresenter(this, mScannerParams, scannerCallback);
        // finish() does not return from onCreate, so initDeviceList still runs after the dialog is
        // shown.
        if (!presenter.isBluetoothSupported()) {
            ZLogger.w("This device do not support Bluetooth");
            new AlertDialog.Builder(this)
                    .setMessage("This device do not support Bluetooth")
                    .create().show();
            finish();
        }

        // Must run before startScan in onResume, because startScan fills deviceAdapter.
        initDeviceList();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.rtksdk_menu_scanner, menu);

        MenuItem menuItemScanFilter = menu.findItem(R.id.menu_scan_filter);
        menuItemScanFilter.setVisible(scanFilterEnabled);

        // When idle, shows Scan, hides Stop and clears the progress view; when scanning, it is the
        // reverse with an indeterminate spinner. onScanStateChanged calls invalidateOptionsMenu to
        // rebuild this.
        if (!presenter.isScanning()) {
            menu.findItem(R.id.menu_stop).setVisible(false);
            menu.findItem(R.id.menu_scan).setVisible(true);
            menu.findItem(R.id.menu_refresh).setActionView(null);
        } else {
            menu.findItem(R.id.menu_stop).setVisible(true);
            menu.findItem(R.id.menu_scan).setVisible(false);
            menu.findItem(R.id.menu_refresh).setActionView(
                    R.layout.actionbar_indeterminate_progress);
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guards against the presenter never having been created.
        if (null != presenter) {
            presenter.onDestroy();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Scanning is stopped before navigating back, so it does not keep running after
            // leaving.
            presenter.stopScan();
            onBackPressed();
        } else if (id == R.id.menu_scan) {
            startScan();
        } else if (id == R.id.menu_stop) {
            presenter.stopScan();
        } else if (id == R.id.menu_scan_filter) {
            //jump to settings activity
            Intent intent = new Intent(this, SettingsActivity.class);
            intent.setAction(RtkSupport.RTK_ACTION_SETTINGS_BT_SCAN_FILTER);
            // The return from this screen is handled in onActivityResult under
            // REQUEST_CODE_BT_SCANNER_FILTER.
            startActivityForResult(intent, REQUEST_CODE_BT_SCANNER_FILTER);
        } else if (id == R.id.menu_scan_unbond_alldevices) {
            // Unbonding runs on a new thread to keep it off the UI thread. Every item, including
            // unknown ones, returns true.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    RtkBluetoothManager.getInstance().unBondAllDevices();
                }
            }).start();
        }
        return true;
    }

    @Override
    public void onPause() {
        // Stopped before super.onPause; onResume starts a fresh scan on return.
        presenter.stopScan();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        startScan();
    }

    /**
     * When Bluetooth is off, sends the user to the enable prompt and returns; the answer arrives
     * as REQUEST_CODE_ENABLE_BT. Otherwise the list is reset to paired devices before scanning, so
     * each scan starts from bonded devices and appends new finds.
     */
    public synchronized void startScan() {
        if (!presenter.isBluetoothEnabled() && !presenter.isBluetoothEnabled()) {
            redirect2EnableBT();
            return;
        }

        deviceAdapter.setEntityList(presenter.getPairedDevices());
        presenter.startScan();
    }

    /**
     * Callbacks can arrive off the UI thread, so each adapter or menu change is posted through
     * runOnUiThread.
     */
    public ScannerCallback scannerCallback = new ScannerCallback() {
        @Override
        public void onAutoScanTrigger() {
            super.onAutoScanTrigger();
            // An automatic rescan resets the list to paired devices, dropping devices appended
            // earlier.
            if (!deviceSelected) {
                runOnUiThread(() -> {
                    deviceAdapter.setEntityList(presenter.getPairedDevices());
                });
            }
        }

        @Override
        public void onNewDevice(ExtendedBluetoothDevice device) {
            super.onNewDevice(device);
            // New devices are appended only while a scan is active and nothing has been picked.
            // This also covers the presenter being null.
            if (!deviceSelected && presenter != null && presenter.isScanning()) {
                runOnUiThread(() -> {
                    deviceAdapter.appendEntity(device);
                });
            }
        }

        @Override
        public void onScanStateChanged(int state) {
            super.onScanStateChanged(state);
            if (!deviceSelected) {
                runOnUiThread(() -> {
                    // Rebuilds the menu so the Scan and Stop items and the spinner match the new
                    // state.
                    invalidateOptionsMenu();
                    deviceAdapter.notifyDataSetChanged();
                });
            }
        }
    };

    /**
     * Builds a vertical list with divider decoration and an adapter whose click handler returns
     * the chosen device to the caller.
     */
    public final void initDeviceList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        deviceList.setLayoutManager(layoutManager);
        deviceList.setHasFixedSize(true);
        deviceList.addItemDecoration(new LineItemDecoration(this,
                1, 8));
        deviceAdapter = new ScannerDeviceAdapter(this,
                new ScannerDeviceAdapter.OnAdapterListener() {
                    @Override
                    public void onDataSetChanged() {

                    }

                    @Override
                    public void onItemClick(ExtendedBluetoothDevice device) {
                        // Set before stopScan so the scan-state callback caused by stopping does
                        // not refresh the UI.
                        deviceSelected = true;
                        presenter.stopScan();

                        final Intent intent = new Intent();
                        intent.putExtra(EXTRA_KEY_DEVICE, device.device);
                        intent.putExtra(EXTRA_KEY_RESULT_DEVICE_SCAN_RECORD, device.scanRecord);
                        // If parsing yields null, no local name extra is added and the HOGP flag
                        // stays false.
                        SpecScanRecord scanRecord = SpecScanRecord.parseFromBytes(device.scanRecord);

                        //optional other extra information from scanRecord
                        boolean deviceHogp = false;
                        if (scanRecord != null) {
                            if (scanRecord.getServiceUuids() != null) {
                                // True only when the advertised service UUID list contains the
                                // HOGP UUID.
                                deviceHogp = scanRecord.getServiceUuids().contains(BluetoothUuid.HOGP);
                            }
                            intent.putExtra(EXTRA_KEY_RESULT_DEVICE_LOCAL_NAME, scanRecord.getDeviceName());
                        }
                        intent.putExtra(EXTRA_KEY_DEVICE_HOGP, deviceHogp);
                        // RESULT_OK with all extras, then finish hands them to the caller's result
                        // handler.
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                });
        deviceList.setAdapter(deviceAdapter);
    }
}
