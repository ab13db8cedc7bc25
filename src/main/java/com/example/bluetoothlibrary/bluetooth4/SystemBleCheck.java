/*
 * A process-wide singleton that holds the phone's BluetoothManager and adapter. initBle must run
 * first, because it fills both public fields. checkBleAdvertiser and openBluetooth read the
 * adapter and give null or false while it is unset. The fields are public and shared, so anything
 * that reassigns them affects every user of the instance.
 */
package com.example.bluetoothlibrary.bluetooth4;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.example.bluetoothlibrary.utils.LogUtil;

/**
 * The phone's Bluetooth as the library sees it: the system's BluetoothManager and adapter (set by
 * initBle), whether it can advertise, and switching it on.
 */
public class SystemBleCheck {
    private static final String TAG = "SystemBleCheck";

    /**
     * Null until initBle, and on a phone without Bluetooth LE.
     */
    public BluetoothManager bluetoothManager;
    public BluetoothAdapter bluetooth4Adapter;

    /**
     * Holder idiom: INSTANCE is created when getInstance first touches Holder, and the JVM's class
     * initialization makes that happen exactly once, even across threads.
     */
    private static class Holder {
        private static final SystemBleCheck INSTANCE = new SystemBleCheck();
    }

    public static SystemBleCheck getInstance() {
        return Holder.INSTANCE;
    }

    private SystemBleCheck() {
    }

    /**
     * Looks up the BluetoothManager and adapter; false when the phone has no Bluetooth LE.
     */
    public boolean initBle(Context context) {
        // The feature check comes first, so a phone without BLE never queries the Bluetooth
        // service; on that path the fields keep whatever they held before.
        if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            LogUtil.showLogE(TAG, "no Bluetooth LE on this phone");
            return false;
        }
        bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        // A null manager yields a null adapter, so the return value alone tells whether the later
        // calls can work.
        bluetooth4Adapter = bluetoothManager == null ? null : bluetoothManager.getAdapter();
        return bluetooth4Adapter != null;
    }

    /**
     * The adapter's advertiser, or null when there is no adapter, Bluetooth is off or the phone
     * cannot act as a peripheral.
     */
    public BluetoothLeAdvertiser checkBleAdvertiser() {
        if (bluetooth4Adapter == null) {
            return null;
        }
        return bluetooth4Adapter.getBluetoothLeAdvertiser();
    }

    /**
     * Switches Bluetooth on when it is off: by asking the user (the system's dialog) or, with
     * silently true, directly. Returns whether Bluetooth is on or being switched on.
     */
    @SuppressWarnings("MissingPermission")
    public boolean openBluetooth(Context context, boolean silently) {
        if (bluetooth4Adapter == null) {
            return false;
        }
        if (bluetooth4Adapter.isEnabled()) {
            return true;
        }
        if (silently) {
            // enable() switches Bluetooth on without asking the user; its result says whether
            // switching on began, not that Bluetooth is already on.
            return bluetooth4Adapter.enable();
        }
        Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        // NEW_TASK is needed because context may be an application or service context, which
        // cannot start an activity without it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        // true is returned as soon as the request is shown; the user may still refuse it.
        return true;
    }
}
