/*
 * Stand-in for HeadsetDfuAdapter of the Realtek DFU SDK (com.realsil.sdk.dfu, which no registry
 * serves): the app only names the type (its screen's adapter is not written), so it has no
 * members of its own.
 */
package com.realsil.sdk.dfu.utils;

import android.content.Context;

/**
 * The update adapter for a headset (BR/EDR and LE audio device).
 */
public abstract class HeadsetDfuAdapter extends BluetoothDfuAdapter {
    protected HeadsetDfuAdapter(Context context) {
        super(context);
    }
}
