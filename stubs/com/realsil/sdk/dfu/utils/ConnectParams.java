/*
 * Stand-in for ConnectParams of the Realtek DFU SDK (com.realsil.sdk.dfu, which no registry
 * serves): only the members this app calls.
 */
package com.realsil.sdk.dfu.utils;

import java.util.UUID;

/**
 * The device an adapter connects to and how.
 */
public class ConnectParams {
    private final String address;
    private final String localName;
    private final int reconnectTimes;
    private final UUID otaServiceUuid;

    private ConnectParams(Builder builder) {
        address = builder.address;
        localName = builder.localName;
        reconnectTimes = builder.reconnectTimes;
        otaServiceUuid = builder.otaServiceUuid;
    }

    public String getAddress() {
        return address;
    }

    public String getLocalName() {
        return localName;
    }

    /**
     * How often a connection that fails before the device is ready is tried again.
     */
    public int getReconnectTimes() {
        return reconnectTimes;
    }

    /**
     * The OTA service to use; null: the adapter's own.
     */
    public UUID getOtaServiceUuid() {
        return otaServiceUuid;
    }

    public static class Builder {
        private String address;
        private String localName;
        private int reconnectTimes;
        private UUID otaServiceUuid;

        public Builder address(String address) {
            this.address = address;
            return this;
        }

        public Builder localName(String localName) {
            this.localName = localName;
            return this;
        }

        public Builder reconnectTimes(int times) {
            this.reconnectTimes = times;
            return this;
        }

        public Builder otaServiceUuid(UUID uuid) {
            this.otaServiceUuid = uuid;
            return this;
        }

        public ConnectParams build() {
            return new ConnectParams(this);
        }
    }
}
