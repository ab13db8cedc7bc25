/*
 * Plain stand-in for the scan callback of the PHY chips' OTA library (not served by any registry).
 */
package com.galnodor.otalib.callback;

import com.galnodor.otalib.model.PhyDevice;

/**
 * Hears each device OTACore's scan finds (again when its signal changes) and the end of the scan.
 */
public interface OnScanListener {
    void onDeviceFound(PhyDevice device);

    void onScanFinished();
}
