/*
 * Stand-in for OtaModeInfo of the Realtek DFU SDK (com.realsil.sdk.dfu, which no registry serves):
 * only the members this app calls.
 */
package com.realsil.sdk.dfu.model;

/**
 * One OTA work mode a device offers (DfuConstants.OTA_MODE_*).
 */
public class OtaModeInfo {
    private final int workmode;

    public OtaModeInfo(int workmode) {
        this.workmode = workmode;
    }

    public int getWorkmode() {
        return workmode;
    }

    @Override
    public String toString() {
        return String.format("OtaModeInfo{0x%02X}", workmode);
    }
}
