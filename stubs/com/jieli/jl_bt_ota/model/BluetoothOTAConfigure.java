/*
 * Plain stand-in for com.jieli.jl_bt_ota.model.BluetoothOTAConfigure of the JieLi OTA SDK (not
 * served by any registry), with the settings the app uses.
 */
package com.jieli.jl_bt_ota.model;

/**
 * Settings of a BluetoothOTAManager: the firmware file and how long the device may take to answer.
 */
public class BluetoothOTAConfigure {
    private String firmwareFilePath;
    private int timeoutMs = 10 * 1000;

    public static BluetoothOTAConfigure createDefault() {
        return new BluetoothOTAConfigure();
    }

    public String getFirmwareFilePath() {
        return firmwareFilePath;
    }

    public BluetoothOTAConfigure setFirmwareFilePath(String firmwareFilePath) {
        this.firmwareFilePath = firmwareFilePath;
        return this;
    }

    public int getTimeoutMs() {
        return timeoutMs;
    }

    public BluetoothOTAConfigure setTimeoutMs(int timeoutMs) {
        this.timeoutMs = timeoutMs;
        return this;
    }
}
