/*
 * Stand-in for BluetoothHelper of the Realtek SDK (com.realsil.sdk.core, which no registry
 * serves): only the members this app calls.
 */
package com.realsil.sdk.core.bluetooth.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.provider.Settings;

/**
 * Text forms of Bluetooth addresses and device types.
 */
public final class BluetoothHelper {
    private BluetoothHelper() {
    }

    /**
     * The six address bytes in the order they are held, as "AA:BB:CC:DD:EE:FF"; null or a short
     * array gives null.
     */
    public static String formatAddressPositive(byte[] address) {
        if (address == null || address.length < 6) {
            return null;
        }
        return String.format("%02X:%02X:%02X:%02X:%02X:%02X",
                address[0], address[1], address[2], address[3], address[4], address[5]);
    }

    /**
     * The phone's own address: the adapter's, or the one the secure settings hold when the adapter
     * hides it (02:00:00:00:00:00 from Android 6 on).
     */
    public static String getBluetoothAddress(Context context, BluetoothAdapter adapter) {
        String address = null;
        if (adapter != null) {
            try {
                address = adapter.getAddress();
            } catch (SecurityException ignored) {
                // no permission
            }
        }
        if ((address == null || "02:00:00:00:00:00".equals(address)) && context != null) {
            String stored = Settings.Secure.getString(context.getContentResolver(), "bluetooth_address");
            if (stored != null) {
                address = stored;
            }
        }
        return address;
    }

    public static String parseDeviceType(int type) {
        switch (type) {
            case BluetoothDevice.DEVICE_TYPE_CLASSIC:
                return "BR/EDR";
            case BluetoothDevice.DEVICE_TYPE_LE:
                return "LE";
            case BluetoothDevice.DEVICE_TYPE_DUAL:
                return "DUAL";
            default:
                return "UNKNOWN";
        }
    }
}
