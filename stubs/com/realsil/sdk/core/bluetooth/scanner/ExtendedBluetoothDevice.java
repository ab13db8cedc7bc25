/*
 * Stand-in for ExtendedBluetoothDevice of the Realtek SDK (com.realsil.sdk.core, which no registry
 * serves): only the members this app calls.
 */
package com.realsil.sdk.core.bluetooth.scanner;

import android.bluetooth.BluetoothDevice;

/**
 * A device a scan heard, with what it was heard with. Two entries are equal when they are the same
 * device (address).
 */
public class ExtendedBluetoothDevice {
    public BluetoothDevice device;
    public String name;
    public int rssi;
    public boolean isBonded;
    public boolean connectable;
    public byte[] scanRecord;

    public ExtendedBluetoothDevice(BluetoothDevice device, String name, int rssi, boolean isBonded,
                                   boolean connectable, byte[] scanRecord) {
        this.device = device;
        this.name = name;
        this.rssi = rssi;
        this.isBonded = isBonded;
        this.connectable = connectable;
        this.scanRecord = scanRecord;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public String getName() {
        return name;
    }

    public int getRssi() {
        return rssi;
    }

    public byte[] getScanRecord() {
        return scanRecord;
    }

    public boolean isBonded() {
        return isBonded;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ExtendedBluetoothDevice)) {
            return false;
        }
        ExtendedBluetoothDevice other = (ExtendedBluetoothDevice) o;
        if (device == null || other.device == null) {
            return device == other.device;
        }
        return device.getAddress().equals(other.device.getAddress());
    }

    @Override
    public int hashCode() {
        return device == null ? 0 : device.getAddress().hashCode();
    }

    @Override
    public String toString() {
        return "ExtendedBluetoothDevice{" + (device == null ? null : device.getAddress()) + ", name=" + name
                + ", rssi=" + rssi + ", bonded=" + isBonded + "}";
    }
}
