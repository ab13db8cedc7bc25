/*
 * Stand-in for GlobalGatt of the Realtek SDK (com.realsil.sdk.core, which no registry serves): only
 * the members this app calls.
 */
package com.realsil.sdk.core.bluetooth;

/**
 * Process-wide GATT options.
 */
public final class GlobalGatt {
    /**
     * When true, a DFU link that ends in an error is closed (BluetoothGatt.close) instead of only
     * disconnected.
     */
    public static volatile boolean CLOSE_GATT_ENABLED = true;

    private GlobalGatt() {
    }
}
