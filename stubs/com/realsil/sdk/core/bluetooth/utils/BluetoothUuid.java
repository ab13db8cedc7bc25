/*
 * Stand-in for BluetoothUuid of the Realtek SDK (com.realsil.sdk.core, which no registry serves):
 * only the members this app calls.
 */
package com.realsil.sdk.core.bluetooth.utils;

import android.os.ParcelUuid;

/**
 * Assigned numbers of the Bluetooth SIG.
 */
public final class BluetoothUuid {
    /**
     * The HID over GATT service, 0x1812.
     */
    public static final ParcelUuid HOGP = ParcelUuid.fromString("00001812-0000-1000-8000-00805F9B34FB");

    private BluetoothUuid() {
    }
}
