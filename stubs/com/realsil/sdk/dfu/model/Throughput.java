/*
 * Stand-in for Throughput of the Realtek DFU SDK (com.realsil.sdk.dfu, which no registry serves):
 * only the members this app calls.
 */
package com.realsil.sdk.dfu.model;

/**
 * Bytes sent over a time: the speed of a transfer.
 */
public class Throughput {
    private final long bytes;
    private final long millis;

    public Throughput(long bytes, long millis) {
        this.bytes = bytes;
        this.millis = millis;
    }

    public long getBytes() {
        return bytes;
    }

    public long getMillis() {
        return millis;
    }

    /**
     * Bytes per second; 0 before any time has passed.
     */
    public long getSpeed() {
        return millis <= 0 ? 0 : bytes * 1000 / millis;
    }

    @Override
    public String toString() {
        return getSpeed() + " B/s";
    }
}
