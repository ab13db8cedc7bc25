/*
 * Stand-in for HidDfuAdapter of the Realtek DFU SDK (com.realsil.sdk.dfu, which no registry
 * serves): the app only names the type (its screen's adapter is not written), so it has no
 * members of its own.
 */
package com.realsil.sdk.dfu.utils;

import android.content.Context;

/**
 * The update adapter for a HID device.
 */
public abstract class HidDfuAdapter extends BluetoothDfuAdapter {
    protected HidDfuAdapter(Context context) {
        super(context);
    }
}
