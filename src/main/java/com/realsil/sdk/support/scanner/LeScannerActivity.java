/*
 * Lets the user pick a Bluetooth device from a live scan list and hands that device back to the
 * caller as the activity result. The launching intent may carry scanner parameters, a flag that
 * turns on settings-based scan filters, and a toolbar title. Each time the screen resumes, the
 * list is reset to the paired devices and a scan starts; it stops on pause. The presenter's
 * callback then appends newly found devices and refreshes the menu's scan or stop items. A
 * broadcast receiver and a main-looper handler keep a location-settings tip in step with the
 * system location mode.
 */
package com.realsil.sdk.support.scanner;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.ParcelUuid;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.realsil.sdk.core.bluetooth.RtkBluetoothManager;
import com.realsil.sdk.core.bluetooth.scanner.ExtendedBluetoothDevice;
import com.realsil.sdk.core.bluetooth.scanner.LeScannerPresenter;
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
import java.util.UUID;

/**
 * This activity scans for devices and returns the selected one as its result.
 */
public final class LeScannerActivity extends BaseActivity {

    public static final String TAG = "ScannerActivity";

    /**
     * The first four keys name extras in the result intent built on item click; the last three are
     * read from the launching intent in onCreate.
     */
    public static final String EXTRA_KEY_DEVICE = "device";
    public static final String EXTRA_KEY_RESULT_DEVICE_LOCAL_NAME = "localName";
    public static final String EXTRA_KEY_RESULT_DEVICE_SCAN_RECORD = "scanRecord";
    public static final String EXTRA_KEY_DEVICE_HOGP = "device_hogp";
    public static final String EXTRA_KEY_SCAN_FILTER_ENABLED = "SCAN_FILTER";
    public static final String EXTRA_KEY_SCAN_PARAMS = "scannerParams";
    public static final String EXTRA_KEY_TITLE = "title";

    public Toolbar toolbar;
    public TextView locationTip;
    public RecyclerView devicesList;
    public ScannerDeviceAdapter deviceAdapter;

    public ScannerParams mScannerParams;
    public boolean scanFilterEnabled;
    /**
     * Set once a device is tapped, so that late scanner callbacks stop changing the list or the
     * menu while the activity finishes.
     */
    public boolean deviceSelected = false;
    /**
     * Created in onCreate before the location receiver is registered and cleared in onDestroy; the
     * receiver posts to it.
     */
    public volatile ClientHandler clientHandler;
    public LeScannerPresenter presenter;

    /**
     * Callbacks are funnelled through runOnUiThread because every callback touches the adapter or
     * the menu, which must be changed on the UI thread.
     */
    public ScannerCallback scannerCallback = new ScannerCallback() {
        @Override
        public void onNewDevice(ExtendedBluetoothDevice device) {
            super.onNewDevice(device);
            // A device is appended only while a scan is running and nothing has been picked, so
            // callbacks arriving after scanDevice(false) are ignored.
            if (!deviceSelected && presenter != null&&presenter.isScanning()) {
                runOnUiThread(() -> deviceAdapter.appendEntity(device));
            }
        }

        @Override
        public void onScanStateChanged(int state) {
            super.onScanStateChanged(state);
            if (!deviceSelected) {
                runOnUiThread(() -> {
                    // Rebuilding the menu makes onCreateOptionsMenu swap the scan and stop items
                    // and show or hide the progress view for the new state.
                    invalidateOptionsMenu();
                    deviceAdapter.notifyDataSetChanged();
                });
            }
        }

        @Override
        public void onAutoScanTrigger() {
            super.onAutoScanTrigger();
            if (!deviceSelected) {
                runOnUiThread(() -> {
                    //显示已配对的设备
                    deviceAdapter.setEntityList(presenter.getPairedDevices());
                });
            }
        }
    };

    public BroadcastReceiver locationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // When location is on, the handler message hides the tip; when it is off, the message
            // shows it. Either way, nothing is posted unless isLocationTipRequired() holds.
            if (LocationManager.MODE_CHANGED_ACTION.equals(action)) {
                boolean isLocationEnabled = isLocationEnabled();
                if (isLocationTipRequired()) {
                    if (isLocationEnabled) {
                        clientHandler.sendEmptyMessage(ClientHandler.STATUS_LOCATION_OFF);
                    } else {
                        clientHandler.sendEmptyMessage(ClientHandler.STATUS_LOCATION_ON);
                    }
                }
            }
        }
    };

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        switch (requestCode) {
            // When the request to enable Bluetooth returns
            case REQUEST_CODE_ENABLE_BT: {
                // Bluetooth is now enabled
                if (resultCode == Activity.RESULT_OK) {
                    showShortToast(R.string.rtksdk_toast_bt_enable);
                } else {
                    // User did not enable Bluetooth or an error occurred
                    showShortToast(R.string.rtksdk_toast_bt_not_enable);
                    // Scanning cannot go on without Bluetooth, so declining the enable request
                    // closes the picker.
                    finish();
                }
            }
            break;
            // Returning from the scan filter settings
            case REQUEST_CODE_BT_SCANNER_FILTER: {
                // The filter settings are re-read whatever the result code, and the rebuilt params
                // are pushed to the presenter so the next scan uses them.
                if (scanFilterEnabled) {
                    applyScanFilters();
                    presenter.setScannerParams(mScannerParams);
                }
            }
            break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rtk_support_activity_scanner);
        final Intent intent = getIntent();
        String actionbarTitle = null;
        if (intent != null) {
            // Missing extras leave mScannerParams null, which is replaced with default params
            // further down, and leave the filter flag false.
            mScannerParams = intent.getParcelableExtra(EXTRA_KEY_SCAN_PARAMS);
            scanFilterEnabled = intent.getBooleanExtra(EXTRA_KEY_SCAN_FILTER_ENABLED, false);
            actionbarTitle = intent.getStringExtra(EXTRA_KEY_TITLE);
        }

        toolbar = findViewById(R.id.toolbar_actionbar);
        if (toolbar != null) {
            toolbar.setTitle(actionbarTitle);
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        }
        locationTip = findViewById(R.id.tvLocationTip);
        locationTip.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(intent);
                } catch (Exception e) {
                    ZLogger.e(e.toString());
                }
            }
        });
        devicesList = findViewById(R.id.devices_list);
        if (mScannerParams == null) {
            ZLogger.v("create new ScannerParams");
            mScannerParams = new ScannerParams();
        }
        // Filters are applied before the presenter is built, so the presenter starts with the
        // filtered params.
        if (scanFilterEnabled) {
            applyScanFilters();
        }

        presenter = new LeScannerPresenter(this, mScannerParams, scannerCallback);
        if (!presenter.isBluetoothSupported()) {
            ZLogger.w("This device do not support Bluetooth");
            new AlertDialog.Builder(this)
                    .setMessage("This device do not support Bluetooth").create().show();
            // finish() only schedules closing, so the rest of onCreate still runs.
            finish();
        }
        // The handler is bound to the main looper, so its handleMessage can change views directly.
        clientHandler = new ClientHandler(getMainLooper());
        if (isLocationEnabled()) {
            locationTip.setVisibility(View.GONE);
        } else {
            locationTip.setVisibility(View.VISIBLE);
        }

        // Registered after clientHandler exists, because onReceive posts to it; onDestroy
        // unregisters it.
        IntentFilter filter = new IntentFilter(LocationManager.MODE_CHANGED_ACTION);
        registerReceiver(locationReceiver, filter);

        initList();
    }

    /**
     * Shows the scan filter item if enabled, and the scan or stop item depending on the scan state.
     */
    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.rtksdk_menu_scanner, menu);
        // The filter entry is offered only when the caller enabled scan filters, since
        // applyScanFilters runs only in that case.
        menu.findItem(R.id.menu_scan_filter).setVisible(scanFilterEnabled);

        // Invoked again each time onScanStateChanged calls invalidateOptionsMenu, so these items
        // always match presenter.isScanning().
        if (!presenter.isScanning()) {
            //scanning 未开启
            menu.findItem(R.id.menu_stop).setVisible(false);
            menu.findItem(R.id.menu_scan).setVisible(true);
            menu.findItem(R.id.menu_refresh).setActionView(null);
        } else {
            menu.findItem(R.id.menu_stop).setVisible(true);
            menu.findItem(R.id.menu_scan).setVisible(false);
            menu.findItem(R.id.menu_refresh)
                    .setActionView(R.layout.actionbar_indeterminate_progress);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Failures while unregistering are caught and logged, so the presenter and handler below
        // are still released.
        try {
            unregisterReceiver(locationReceiver);
        } catch (Exception e) {
            ZLogger.e(e.toString());
        }
        if (presenter != null) {
            presenter.onDestroy();
        }
        if (clientHandler != null) {
            // Passing null drops every pending message, so no queued location update reaches the
            // views after destroy.
            clientHandler.removeCallbacksAndMessages(null);
            clientHandler = null;
        }
    }

    /**
     * @param item 1、home - 停止scan，退出
     *             2、scan - 开始scan
     *             3、stop - 停止scan
     *             4、scan_filter - 跳转到设置，进行过滤的设置，回调onActivityResult
     *             5、unbond alldevices - 清空所有设备
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int id = item.getItemId();
        if (id == android.R.id.home) {
            // The scan is stopped before going back; onPause would stop it too, a little later.
            presenter.scanDevice(false);
            onBackPressed();
        } else if (id == R.id.menu_scan) {
            startScan();
        } else if (id == R.id.menu_stop) {
            presenter.scanDevice(false);
        } else if (id == R.id.menu_scan_filter) {
            final Intent intent = new Intent(this, SettingsActivity.class);
            intent.setAction(RtkSupport.RTK_ACTION_SETTINGS_BT_SCAN_FILTER);
            // The request code routes the return to the filter branch of onActivityResult.
            startActivityForResult(intent, REQUEST_CODE_BT_SCANNER_FILTER);
        } else if (id == R.id.menu_scan_unbond_alldevices) {
            // Unbonding runs on a throwaway thread so the UI thread is not blocked; nothing is
            // reported back when it finishes.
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
        // Paired with startScan in onResume, so scanning runs only while the activity is in the
        // foreground.
        presenter.scanDevice(false);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        startScan();
    }

    public class ClientHandler extends Handler {
        private static final int STATUS_LOCATION_ON = 1;
        private static final int STATUS_LOCATION_OFF = 2;

        public ClientHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case STATUS_LOCATION_ON:
                    locationTip.setVisibility(View.VISIBLE);
                    break;
                case STATUS_LOCATION_OFF:
                    locationTip.setVisibility(View.GONE);
                    break;
                default:
                    ZLogger.e("received an unkown message : " + msg.what);
                    break;
            }
        }
    }

    /**
     * Each popup item maps to a fixed code handed to presenter.setScanMode; items not in the chain
     * are ignored, and the click is still reported as handled.
     */
    public void selectScanMode() {
        PopupMenu popupMenu = new PopupMenu(this, toolbar);
        popupMenu.setOnMenuItemClickListener(item -> {
            int id = item.getItemId();
            if (R.id.action_scan_mode_dual == id) {
                presenter.setScanMode(0);
            } else if (R.id.action_scan_mode_gatt == id) {
                presenter.setScanMode(17);
            } else if (R.id.action_scan_mode_gatt_strict == id) {
                presenter.setScanMode(18);
            } else if (R.id.action_scan_mode_spp == id) {
                presenter.setScanMode(32);
            } else if (R.id.action_scan_mode_spp_strict == id) {
                presenter.setScanMode(33);
            }
            return true;
        });
        popupMenu.getMenuInflater().inflate(R.menu.rtksdk_menu_scan_mode, popupMenu.getMenu());
        popupMenu.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        popupMenu.show();
    }

    /**
     * Synchronized so concurrent callers cannot interleave the list reset with starting the scan.
     * When Bluetooth is off, it only requests enabling; scanning then resumes on the next
     * onResume.
     */
    public synchronized void startScan() {
        //当蓝牙未使能时，直接去使能蓝牙
        if (!presenter.isBluetoothEnabled() && !presenter.isBluetoothEnabled()) {
            redirect2EnableBT();
            return;
        }

        //start scan
        // 清空列表，然后扫描再添加
        deviceAdapter.setEntityList(presenter.getPairedDevices());
        //stop at onPause
        presenter.scanDevice(true);
    }

    /**
     * Must run after the presenter exists, because the click listener uses it; onCreate calls it
     * last.
     */
    public final void initList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        devicesList.setLayoutManager(layoutManager);
        devicesList.setHasFixedSize(true);
        devicesList.addItemDecoration(new LineItemDecoration(this, 1, 8));

        deviceAdapter = new ScannerDeviceAdapter(this, new ScannerDeviceAdapter.OnAdapterListener() {

            @Override
            public void onDataSetChanged() {

            }

            @Override
            public void onItemClick(final ExtendedBluetoothDevice device) {
                // The flag is set before stopping the scan, so any callbacks still arriving do not
                // touch the list while the result is prepared.
                deviceSelected = true;
                presenter.scanDevice(false);
                Intent intent = new Intent();
                intent.putExtra(EXTRA_KEY_DEVICE, device.device);
                intent.putExtra(EXTRA_KEY_RESULT_DEVICE_SCAN_RECORD,
                        device.scanRecord);
                boolean bHogpSupport = false;
                // The raw record is always returned; the local name goes in only if the record
                // parses. The HOGP flag defaults to false, so a parsed record with no service
                // UUIDs yields false plus a name.
                SpecScanRecord scanRecord = SpecScanRecord.
                        parseFromBytes(device.scanRecord);
                if (scanRecord != null) {
                    if (scanRecord.getServiceUuids() != null) {
                        bHogpSupport = scanRecord.getServiceUuids().contains(BluetoothUuid.HOGP);
                    }
                    intent.putExtra(EXTRA_KEY_RESULT_DEVICE_LOCAL_NAME, scanRecord.getDeviceName());
                }
                intent.putExtra(EXTRA_KEY_DEVICE_HOGP, bHogpSupport);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        devicesList.setAdapter(deviceAdapter);
    }


    /**
     * Copies the stored settings into mScannerParams and rebuilds its filter list from scratch.
     * The new list replaces any earlier one, so settings that were removed stop filtering.
     */
    public final void applyScanFilters() {
        if (mScannerParams == null) {
            return;
        }
        mScannerParams.setConnectable(RtkSettings.getInstance().isConnectable());
        mScannerParams.setNameNullable(RtkSettings.getInstance().isNameNullable());
        mScannerParams.setRssiFilter(RtkSettings.getInstance().getRssiFilter());
        mScannerParams.setScanMechanism(RtkSettings.getInstance().getBtScanMechanism());
        mScannerParams.setNameFilter(RtkSettings.getInstance().getNameFilter());
        // Holds at most three filters: name and address combined, the HOGP service, and a custom
        // service UUID. A device matching any one of them is enough.
        List<CompatScanFilter> scanFilters = new ArrayList<>();
        // This filter is added only when a name or address is set, because an empty filter
        // matches every device.
        CompatScanFilter.Builder filterBuilder = new CompatScanFilter.Builder();
        if (!TextUtils.isEmpty(RtkSettings.getInstance().getNameFilter())) {
            filterBuilder.setDeviceName(RtkSettings.getInstance().getNameFilter());
        }
        if (!TextUtils.isEmpty(RtkSettings.getInstance().getAddressFilter())) {
            // Addresses are upper-cased on both the params and the filter; for example,
            // "aa:bb:cc:dd:ee:ff" becomes "AA:BB:CC:DD:EE:FF".
            mScannerParams.setAddressFilter(RtkSettings.getInstance().getAddressFilter().toUpperCase());
            filterBuilder.setDeviceAddress(RtkSettings.getInstance().getAddressFilter().toUpperCase());
        } else {
            // With no address set, the params' address filter is cleared so an earlier one does
            // not linger.
            mScannerParams.setAddressFilter(null);
        }
        if (!TextUtils.isEmpty(RtkSettings.getInstance().getNameFilter())
                || !TextUtils.isEmpty(RtkSettings.getInstance().getAddressFilter())) {
            scanFilters.add(filterBuilder.build());
        }

        if (RtkSettings.getInstance().isHogpServiceEnabled()) {
            scanFilters.add(new CompatScanFilter
                    .Builder()
                    .setServiceUuid(BluetoothUuid.HOGP)
                    .build());
        }
        try {
            if (RtkSettings.getInstance().getUuidFilter() != null) {
                // UUID.fromString throws on a malformed string; the catch logs it, and the filters
                // already collected are still stored below.
                UUID uuid = UUID.fromString(RtkSettings.getInstance().getUuidFilter());
                if (uuid != null) {
                    ParcelUuid pUuid = new ParcelUuid(uuid);
                    scanFilters.add(new CompatScanFilter.Builder().setServiceUuid(pUuid).build());
                }
            }
        } catch (Exception e) {
            ZLogger.e(e.toString());
        }
        mScannerParams.setScanFilters(scanFilters);
    }
}
