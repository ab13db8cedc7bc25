/*
 * Receives the manager's service report and every packet sent or received, where from is 0 for
 * ISP, 1 for OTA command, 2 for OTA data.
 */
package com.brabevan.omtoolbox.dfu6620;

import android.bluetooth.BluetoothDevice;

import no.nordicsemi.android.ble.data.Data;

public interface Dfu6620ManagerCallBacks {
    void isRequiredServiceSupported(boolean otaService,boolean ispService);
    void onDataSent(BluetoothDevice device, Data data, int from);
    void onDataReceived(BluetoothDevice device, Data data, int from);
}
