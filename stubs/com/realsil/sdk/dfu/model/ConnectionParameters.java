/*
 * Stand-in for ConnectionParameters of the Realtek DFU SDK (com.realsil.sdk.dfu, which no registry
 * serves): only the members this app calls.
 */
package com.realsil.sdk.dfu.model;

/**
 * The LE connection parameters wished for during an update, in the units of the Bluetooth spec
 * (interval 1.25 ms, timeout 10 ms).
 */
public class ConnectionParameters {
    private final int minInterval;
    private final int maxInterval;
    private final int latency;
    private final int timeout;

    private ConnectionParameters(Builder builder) {
        minInterval = builder.minInterval;
        maxInterval = builder.maxInterval;
        latency = builder.latency;
        timeout = builder.timeout;
    }

    public int getMinInterval() {
        return minInterval;
    }

    public int getMaxInterval() {
        return maxInterval;
    }

    public int getLatency() {
        return latency;
    }

    public int getTimeout() {
        return timeout;
    }

    public static class Builder {
        private int minInterval = 6;
        private int maxInterval = 17;
        private int latency = 0;
        private int timeout = 500;

        public Builder minInterval(int value) {
            minInterval = value;
            return this;
        }

        public Builder maxInterval(int value) {
            maxInterval = value;
            return this;
        }

        public Builder latency(int value) {
            latency = value;
            return this;
        }

        public Builder timeout(int value) {
            timeout = value;
            return this;
        }

        public ConnectionParameters build() {
            return new ConnectionParameters(this);
        }
    }
}
