/*
 * Holds the four values one advertising run is started with; they are set in the constructor and
 * read through getters.
 */
package com.example.bluetoothlibrary.bluetooth4;

/**
 * Settings of one advertising run: mode (AdvertiseSettings.ADVERTISE_MODE_*), whether centrals
 * may connect, duration in ms (0 = until stopped, at most 180000) and TX power
 * (AdvertiseSettings.ADVERTISE_TX_POWER_*).
 */
public class AdSetting {
    private int advertiseMode;
    private boolean connectable;
    private int timeout;
    private int txPowerLevel;

    /**
     * No range checks are made: a timeout above 180000 or an unknown mode constant is stored as
     * given.
     */
    public AdSetting(int advertiseMode, boolean connectable, int timeout, int txPowerLevel) {
        this.advertiseMode = advertiseMode;
        this.connectable = connectable;
        this.timeout = timeout;
        this.txPowerLevel = txPowerLevel;
    }

    public int getAdvertiseMode() {
        return advertiseMode;
    }

    public boolean isConnectable() {
        return connectable;
    }

    public int getTimeout() {
        return timeout;
    }

    public int getTxPowerLevel() {
        return txPowerLevel;
    }
}
