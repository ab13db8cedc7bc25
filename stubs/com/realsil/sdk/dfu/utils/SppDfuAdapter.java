/*
 * Stand-in for SppDfuAdapter of the Realtek DFU SDK (com.realsil.sdk.dfu, which no registry
 * serves): the app only names the type (its screen's adapter is not written), so it has no
 * members of its own.
 */
package com.realsil.sdk.dfu.utils;

import android.content.Context;

/**
 * The update adapter for a device over SPP (RFCOMM).
 */
public abstract class SppDfuAdapter extends BluetoothDfuAdapter {
    protected SppDfuAdapter(Context context) {
        super(context);
    }
}
