/*
 * Stand-in for the scanner presenters' common base in the Realtek SDK (com.realsil.sdk.core, which
 * no registry serves): only what LeScannerPresenter and BrEdrScannerPresenter need for the members
 * this app calls.
 */
package com.realsil.sdk.core.bluetooth.scanner;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.realsil.sdk.core.bluetooth.scanner.compat.CompatScanFilter;
import com.realsil.sdk.core.logger.ZLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Runs one scan at a time for its ScannerParams: a scan stops by itself after the scan period (0
 * or less: runs until stopped), and each device heard is passed through the params' filters
 * before it reaches the callback.
 */
public abstract class ScannerPresenter {
    public static final int STATE_IDLE = 0;
    public static final int STATE_SCANNING = 2;

    protected final Context mContext;
    protected final ScannerCallback mCallback;
    protected final BluetoothAdapter mBluetoothAdapter;
    protected final Handler mHandler = new Handler(Looper.getMainLooper());
    protected ScannerParams mScannerParams;
    private volatile int mState = STATE_IDLE;

    private final Runnable mPeriodEnd = this::stopScan;

    protected ScannerPresenter(Context context, ScannerParams params, ScannerCallback callback) {
        mContext = context == null ? null : context.getApplicationContext();
        mScannerParams = params == null ? new ScannerParams() : params;
        mCallback = callback;
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    public void init() {
        ZLogger.v("scanner presenter ready, mode=" + mScannerParams.getScanMode());
    }

    public BluetoothAdapter getBluetoothAdapter() {
        return mBluetoothAdapter;
    }

    public boolean isBluetoothSupported() {
        return mBluetoothAdapter != null;
    }

    public boolean isBluetoothEnabled() {
        return mBluetoothAdapter != null && mBluetoothAdapter.isEnabled();
    }

    public ScannerParams getScannerParams() {
        return mScannerParams;
    }

    public void setScannerParams(ScannerParams params) {
        if (params != null) {
            mScannerParams = params;
        }
    }

    public void setScanMode(int scanMode) {
        mScannerParams.setScanMode(scanMode);
    }

    public boolean isScanning() {
        return mState == STATE_SCANNING;
    }

    public boolean scanDevice(boolean enable) {
        if (enable) {
            return startScan();
        }
        stopScan();
        return true;
    }

    /**
     * A scan already running is restarted, so its period counts again from now.
     */
    public synchronized boolean startScan() {
        if (!isBluetoothEnabled()) {
            ZLogger.w("Bluetooth is off, no scan");
            return false;
        }
        mHandler.removeCallbacks(mPeriodEnd);
        if (isScanning()) {
            stopPlatformScan();
        }
        setState(STATE_SCANNING);
        if (!startPlatformScan()) {
            setState(STATE_IDLE);
            return false;
        }
        if (mScannerParams.getScanPeriod() > 0 && isScanning()) {
            mHandler.postDelayed(mPeriodEnd, mScannerParams.getScanPeriod());
        }
        return true;
    }

    public synchronized void stopScan() {
        mHandler.removeCallbacks(mPeriodEnd);
        if (!isScanning()) {
            return;
        }
        stopPlatformScan();
        setState(STATE_IDLE);
    }

    /**
     * Bonded devices of the kind the scan mode looks for that pass the filters, as bonded entries.
     */
    public List<ExtendedBluetoothDevice> getPairedDevices() {
        List<ExtendedBluetoothDevice> devices = new ArrayList<>();
        if (!isBluetoothEnabled()) {
            return devices;
        }
        Set<BluetoothDevice> bonded;
        try {
            bonded = mBluetoothAdapter.getBondedDevices();
        } catch (SecurityException e) {
            return devices;
        }
        if (bonded == null) {
            return devices;
        }
        for (BluetoothDevice device : bonded) {
            if (!isTypeWanted(device.getType())) {
                continue;
            }
            String name = device.getName();
            if (passes(device, name, 0, true, null, false)) {
                devices.add(new ExtendedBluetoothDevice(device, name, 0, true, true, null));
            }
        }
        return devices;
    }

    public void onDestroy() {
        stopScan();
        mHandler.removeCallbacksAndMessages(null);
    }

    protected abstract boolean startPlatformScan();

    protected abstract void stopPlatformScan();

    /**
     * Hands one sighting to the callback if it passes the params.
     */
    protected void onDeviceFound(BluetoothDevice device, String advertisedName, int rssi, boolean connectable,
                                 byte[] scanRecord) {
        if (!isScanning() || device == null) {
            return;
        }
        String name = !TextUtils.isEmpty(advertisedName) ? advertisedName : device.getName();
        if (!passes(device, name, rssi, connectable, scanRecord, true)) {
            return;
        }
        boolean bonded = device.getBondState() == BluetoothDevice.BOND_BONDED;
        if (mCallback != null) {
            mCallback.onNewDevice(new ExtendedBluetoothDevice(device, name, rssi, bonded, connectable, scanRecord));
        }
    }

    protected boolean isTypeWanted(int type) {
        switch (mScannerParams.getScanMode()) {
            case ScannerParams.SCAN_MODE_GATT:
                return type == BluetoothDevice.DEVICE_TYPE_LE || type == BluetoothDevice.DEVICE_TYPE_DUAL;
            case ScannerParams.SCAN_MODE_GATT_STRICT:
                return type == BluetoothDevice.DEVICE_TYPE_LE;
            case ScannerParams.SCAN_MODE_SPP:
                return type == BluetoothDevice.DEVICE_TYPE_CLASSIC || type == BluetoothDevice.DEVICE_TYPE_DUAL;
            case ScannerParams.SCAN_MODE_SPP_STRICT:
                return type == BluetoothDevice.DEVICE_TYPE_CLASSIC;
            default:
                return true;
        }
    }

    private boolean passes(BluetoothDevice device, String name, int rssi, boolean connectable, byte[] scanRecord,
                           boolean heard) {
        ScannerParams params = mScannerParams;
        if (heard && rssi < params.getRssiFilter()) {
            return false;
        }
        if (TextUtils.isEmpty(name) && !params.isNameNullable()) {
            return false;
        }
        if (!TextUtils.isEmpty(params.getNameFilter()) && (name == null || !name.contains(params.getNameFilter()))) {
            return false;
        }
        if (!TextUtils.isEmpty(params.getAddressFilter())
                && !params.getAddressFilter().equalsIgnoreCase(device.getAddress())) {
            return false;
        }
        if (heard && params.isConnectable() && !connectable) {
            return false;
        }
        List<CompatScanFilter> filters = params.getScanFilters();
        if (filters != null && !filters.isEmpty()) {
            SpecScanRecord record = SpecScanRecord.parseFromBytes(scanRecord);
            for (CompatScanFilter filter : filters) {
                if (filter.matches(device.getAddress(), name, record)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    private void setState(int state) {
        if (mState == state) {
            return;
        }
        mState = state;
        if (mCallback != null) {
            mCallback.onScanStateChanged(state);
        }
    }
}
