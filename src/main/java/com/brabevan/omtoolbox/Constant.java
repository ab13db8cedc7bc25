/*
 * Holds the fixed GATT identifiers that the upgrade code compares with what a device reports after
 * service discovery: one service for chip information and entry into OTA mode, and one service for
 * the OTA transfer itself. Each identifier has to match the device exactly, so if one is changed
 * the matching service or channel is no longer found.
 */
package com.brabevan.omtoolbox;

/**
 * Constants of the toolbox: the GATT identifiers of the 6620 chip's ISP service (chip info, entry
 * into OTA) and of its OTA service (command and data channels, each with a write and a notify
 * characteristic).
 */
public class Constant {

    /**
     * Services and characteristics that Dfu6620Manager looks up after service discovery.
     */
    public static class UUID {
        /**
         * ISP service: the phone writes framed ISP commands to TX and the chip answers on RX.
         */
        public static final java.util.UUID ISP_SERVICE_UUID = java.util.UUID.fromString("0000fee0-0000-1000-8000-00805f9b34fb");
        public static final java.util.UUID ISP_TX_UUID = java.util.UUID.fromString("0000fee1-0000-1000-8000-00805f9b34fb");
        public static final java.util.UUID ISP_RX_UUID = java.util.UUID.fromString("0000fee2-0000-1000-8000-00805f9b34fb");

        /**
         * OTA service: commands go to TX_CMD and are answered on RX_CMD; image data goes to TX_DAT
         * and the chip reports on RX_DAT.
         */
        public static final java.util.UUID OTA_SERVICE_UUID = java.util.UUID.fromString("0000fef0-0000-1000-8000-00805f9b34fb");
        public static final java.util.UUID OTA_TX_CMD_UUID = java.util.UUID.fromString("0000fef1-0000-1000-8000-00805f9b34fb");
        public static final java.util.UUID OTA_TX_DAT_UUID = java.util.UUID.fromString("0000fef2-0000-1000-8000-00805f9b34fb");
        public static final java.util.UUID OTA_RX_CMD_UUID = java.util.UUID.fromString("0000fef3-0000-1000-8000-00805f9b34fb");
        public static final java.util.UUID OTA_RX_DAT_UUID = java.util.UUID.fromString("0000fef4-0000-1000-8000-00805f9b34fb");
    }
}
