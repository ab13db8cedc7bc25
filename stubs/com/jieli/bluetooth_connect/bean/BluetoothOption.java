/*
 * Plain stand-in for com.jieli.bluetooth_connect.bean.BluetoothOption of the vendor's Bluetooth
 * connection SDK (not served by any registry). The app only passes null for it.
 */
package com.jieli.bluetooth_connect.bean;

/**
 * Options of a BluetoothManager; the app uses the defaults.
 */
public class BluetoothOption {
}
