/*
 * Plain stand-in for com.jieli.bluetooth_connect.impl.BluetoothManager of the vendor's Bluetooth
 * connection SDK (not served by any registry), with only the members the app calls. It keeps no
 * serial (SPP) link of its own: the app's chat link is SPPMannager's. Unpairing uses the system's
 * hidden BluetoothDevice.removeBond.
 */
package com.jieli.bluetooth_connect.impl;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.util.Log;

import com.jieli.bluetooth_connect.bean.BluetoothOption;

import java.lang.reflect.Method;

/**
 * Pairing and classic links of the watch's classic (BR/EDR) side.
 */
public class BluetoothManager {
    private static final String TAG = "JL_BluetoothManager";

    /**
     * The stand-in keeps no state; null options mean the defaults.
     */
    public BluetoothManager(Context context, BluetoothOption option) {
    }

    /**
     * Removes the bond with the device; true when the system accepted the request.
     */
    public boolean unPair(BluetoothDevice device) {
        if (device == null || device.getBondState() == BluetoothDevice.BOND_NONE) {
            return false;
        }
        try {
            Method removeBond = BluetoothDevice.class.getMethod("removeBond");
            return (Boolean) removeBond.invoke(device);
        } catch (Exception e) {
            Log.w(TAG, "removeBond failed: " + e);
            return false;
        }
    }

    /**
     * Stops a bonding still in progress, then removes the bond.
     */
    public boolean tryToUnPair(BluetoothDevice device) {
        if (device == null) {
            return false;
        }
        if (device.getBondState() == BluetoothDevice.BOND_BONDING) {
            try {
                BluetoothDevice.class.getMethod("cancelBondProcess").invoke(device);
            } catch (Exception e) {
                Log.w(TAG, "cancelBondProcess failed: " + e);
            }
        }
        return unPair(device);
    }

    /**
     * Closes this manager's serial link to the device; the stand-in opens none, so there is
     * nothing to close and false is returned.
     */
    public boolean disconnectSPPDevice(BluetoothDevice device) {
        Log.i(TAG, "no SPP link of the SDK to " + (device == null ? null : device.getAddress()));
        return false;
    }
}
