package com.realsil.sdk.dfu.support;

import android.bluetooth.BluetoothDevice;

/**
 * The steps an OTA screen goes through: make ready, connect the device, start, and activate the
 * sent images when the adapter waits for it.
 */
public interface IOtaListener {
    /**
     * Prepares the screen's transport (adapter, managers) once the phone allows it.
     */
    void initialize();

    /**
     * Connects the chosen device; onlyOta: the device is to be used for the update only.
     */
    void connectRemoteDevice(BluetoothDevice device, boolean onlyOta);

    /**
     * Starts the update with the current file and settings.
     */
    void startOtaProcess();

    /**
     * All images are sent and the adapter waits for them to be activated.
     */
    void onPendingActiveImage();
}
