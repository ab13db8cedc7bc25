/*
 * Stand-in for UsbCallback of the Realtek DFU SDK (com.realsil.sdk.dfu, which no registry serves):
 * only the members this app calls.
 */
package com.realsil.sdk.dfu.usb.connection;

/**
 * What a UsbConnector reports; called on its reader thread or the caller's.
 */
public abstract class UsbCallback {
    /**
     * UsbConnector.STATE_CONNECTED (768) or STATE_DISCONNECTED (0).
     */
    public void onConnectionStateChange(int state) {
    }

    /**
     * One transfer the device sent on the in endpoint.
     */
    public void onDataReceived(byte[] data) {
    }
}
