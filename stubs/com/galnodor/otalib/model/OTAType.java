/*
 * Plain stand-in for com.galnodor.otalib.model.OTAType of the PHY chips' OTA library (not served by
 * any registry), with only the members the app's code uses.
 */
package com.galnodor.otalib.model;

/**
 * Where a device's upgrade stands.
 */
public enum OTAType {
    /** Nothing started yet. */
    Idle,
    /** Connecting to the device. */
    OnConnecting,
    /** Sending the firmware; PhyDevice.getProcess tells how far. */
    OnOTAUpgrade,
    /** The device took the firmware. */
    OnOTASuccess,
    /** The upgrade failed; PhyDevice.getOtaMsg tells why. */
    OnOTAFail
}
