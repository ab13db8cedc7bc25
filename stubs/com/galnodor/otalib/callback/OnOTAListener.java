/*
 * Plain stand-in for the upgrade callback of the PHY chips' OTA library (not served by any
 * registry).
 */
package com.galnodor.otalib.callback;

import com.galnodor.otalib.model.PhyDevice;

/**
 * Hears each change of a device's upgrade state (PhyDevice.getOtaType, getProcess, getOtaMsg).
 */
public interface OnOTAListener {
    void onOTAStateChanged(PhyDevice device);
}
