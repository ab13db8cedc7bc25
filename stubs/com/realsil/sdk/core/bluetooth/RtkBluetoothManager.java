/*
 * Stand-in for RtkBluetoothManager of the Realtek SDK (com.realsil.sdk.core, which no registry
 * serves): only the members this app calls.
 */
package com.realsil.sdk.core.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.realsil.sdk.core.logger.ZLogger;

import java.lang.reflect.Method;
import java.util.Set;

/**
 * Bonds of the phone's Bluetooth adapter.
 */
public final class RtkBluetoothManager {
    private static final RtkBluetoothManager INSTANCE = new RtkBluetoothManager();

    private RtkBluetoothManager() {
    }

    public static RtkBluetoothManager getInstance() {
        return INSTANCE;
    }

    /**
     * Removes the bond of every paired device (BluetoothDevice.removeBond is hidden API, so it is
     * reached through reflection).
     */
    public void unBondAllDevices() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            return;
        }
        Set<BluetoothDevice> devices;
        try {
            devices = adapter.getBondedDevices();
        } catch (SecurityException e) {
            ZLogger.w(e.toString());
            return;
        }
        if (devices == null) {
            return;
        }
        for (BluetoothDevice device : devices) {
            try {
                Method removeBond = device.getClass().getMethod("removeBond");
                removeBond.invoke(device);
            } catch (Exception e) {
                ZLogger.w("removeBond failed: " + e);
            }
        }
    }
}
