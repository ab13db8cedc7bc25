/*
 * Stand-in for UsbGattDfuAdapter of the Realtek DFU SDK (com.realsil.sdk.dfu, which no registry
 * serves): the app only names the type (its screen's adapter is not written), so it has no
 * members of its own.
 */
package com.realsil.sdk.dfu.utils;

import android.content.Context;

/**
 * The update adapter for a device reached through a USB dongle that speaks GATT.
 */
public abstract class UsbGattDfuAdapter extends DfuAdapter {
    protected UsbGattDfuAdapter(Context context) {
        super(context);
    }
}
