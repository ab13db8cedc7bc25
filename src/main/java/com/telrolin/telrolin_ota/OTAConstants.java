/*
 * Shared constants: intent extra keys for device name, address and OTA type, the two OTA transport
 * types, and integer event numbers. The event numbers are grouped by range: 100s for OTA progress
 * and outcome, 200s for SPP link events, and 400s for BLE link events.
 */
package com.telrolin.telrolin_ota;

public class OTAConstants {
    public static final String EXTRAS_DEVICE_NAME = "DEVICE_NAME";
    public static final String EXTRAS_DEVICE_ADDRESS = "DEVICE_ADDRESS";
    public static final String EXTRAS_DEVICE_OTA_TYPE = "OTA_TYPE";
    /**
     * These are the values expected under the EXTRAS_DEVICE_OTA_TYPE key.
     */
    public static final int BLE_OTA = 1;
    public static final int SPP_OTA = 2;

    public static final int RecvVersInfoIndex = 101;
    public static final int RecvCanOTAMessageIndex = 102;
    public static final int RecvUpdateBlockLengthIndex = 103;
    public static final int RecvResendDataBlockIndex = 104;
    public static final int OTA_SUCCESS = 105;
    public static final int OTA_FAIL = 106;
    public static final int SPPConnected = 201;
    public static final int SPPDisconnected = 202;
    public static final int SPPPassRecvData = 203;

	/*BLE event msg*/
    public static final int BLEServiceInitFail = 400;
    public static final int BLEConnected = 401;
    public static final int BLEServiceDiscoverFail = 402;
    public static final int BLENotifyData = 403;
    public static final int BLEDisconnected = 404;
    public static final int BLEMTUChanged = 405;

}
