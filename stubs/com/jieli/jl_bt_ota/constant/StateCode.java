/*
 * Plain stand-in for com.jieli.jl_bt_ota.constant.StateCode of the JieLi OTA SDK (not served by
 * any registry).
 */
package com.jieli.jl_bt_ota.constant;

/**
 * Connection states given to BluetoothOTAManager.onBtDeviceConnection.
 */
public class StateCode {
    public static final int CONNECTION_DISCONNECT = 0;
    public static final int CONNECTION_OK = 1;
    public static final int CONNECTION_CONNECTING = 2;
    public static final int CONNECTION_FAILED = 3;
}
