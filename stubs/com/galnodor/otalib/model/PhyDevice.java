/*
 * Plain stand-in for com.galnodor.otalib.model.PhyDevice of the PHY chips' OTA library (not served
 * by any registry), with only the members the app's code uses.
 */
package com.galnodor.otalib.model;

import android.bluetooth.BluetoothDevice;

/**
 * A device found by OTACore's scan, whether the user chose it, and the state of its upgrade.
 */
public class PhyDevice {
    private final BluetoothDevice device;
    private final String realName;
    private int rssi;
    private boolean select;
    private OTAType otaType = OTAType.Idle;
    private float process;
    private String otaMsg = "";

    /**
     * realName is the name the device advertises (null: the system's name for it).
     */
    public PhyDevice(BluetoothDevice device, String realName, int rssi) {
        this.device = device;
        this.realName = realName;
        this.rssi = rssi;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    @SuppressWarnings("MissingPermission")
    public String getRealName() {
        return realName != null ? realName : device.getName();
    }

    public String getMacAddress() {
        return device.getAddress();
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public OTAType getOtaType() {
        return otaType;
    }

    /**
     * Percentage of the firmware sent, 0 to 100.
     */
    public float getProcess() {
        return process;
    }

    public String getOtaMsg() {
        return otaMsg;
    }

    /**
     * Set by OTACore as the upgrade goes on.
     */
    public void setOtaState(OTAType otaType, float process, String otaMsg) {
        this.otaType = otaType;
        this.process = process;
        this.otaMsg = otaMsg;
    }
}
