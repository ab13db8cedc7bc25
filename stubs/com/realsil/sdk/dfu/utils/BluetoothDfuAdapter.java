/*
 * Stand-in for BluetoothDfuAdapter of the Realtek DFU SDK (com.realsil.sdk.dfu, which no registry
 * serves): only the members this app calls.
 */
package com.realsil.sdk.dfu.utils;

import android.content.Context;

/**
 * An update adapter that reaches its device over Bluetooth.
 */
public abstract class BluetoothDfuAdapter extends DfuAdapter {
    protected BluetoothDfuAdapter(Context context) {
        super(context);
    }

    /**
     * Connects and reads the device's info; STATE_PREPARED follows when it is ready. False when
     * Bluetooth is off or the address is not valid.
     */
    public abstract boolean connectDevice(ConnectParams connectParams);

    /**
     * After PROGRESS_PENDING_ACTIVE_IMAGE: true makes the device run the new images, false drops
     * them (as abort). False when no update waits for it.
     */
    public abstract boolean activeImage(boolean active);
}
