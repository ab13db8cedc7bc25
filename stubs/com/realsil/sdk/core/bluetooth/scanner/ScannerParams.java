/*
 * Stand-in for ScannerParams of the Realtek SDK (com.realsil.sdk.core, which no registry serves):
 * only the members this app calls.
 */
package com.realsil.sdk.core.bluetooth.scanner;

import android.os.Parcel;
import android.os.Parcelable;

import com.realsil.sdk.core.bluetooth.scanner.compat.CompatScanFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * What a scanner presenter looks for and for how long. Scan modes: 0 dual (LE and BR/EDR), 17 LE
 * (GATT), 18 LE only for LE-only devices, 32 BR/EDR (SPP), 33 BR/EDR only for classic devices.
 */
public final class ScannerParams implements Parcelable {
    public static final int SCAN_MODE_DUAL = 0;
    public static final int SCAN_MODE_GATT = 17;
    public static final int SCAN_MODE_GATT_STRICT = 18;
    public static final int SCAN_MODE_SPP = 32;
    public static final int SCAN_MODE_SPP_STRICT = 33;

    private int scanMode;
    private long scanPeriod = 10000;
    /**
     * Devices heard weaker than this (dBm) are dropped.
     */
    private int rssiFilter = -1000;
    private boolean nameNullable = true;
    private boolean connectable = false;
    private String nameFilter;
    private String addressFilter;
    private int scanMechanism;
    private List<CompatScanFilter> scanFilters = new ArrayList<>();

    public ScannerParams() {
        this(SCAN_MODE_DUAL);
    }

    public ScannerParams(int scanMode) {
        this.scanMode = scanMode;
    }

    public int getScanMode() {
        return scanMode;
    }

    public void setScanMode(int scanMode) {
        this.scanMode = scanMode;
    }

    public long getScanPeriod() {
        return scanPeriod;
    }

    public void setScanPeriod(long scanPeriod) {
        this.scanPeriod = scanPeriod;
    }

    public int getRssiFilter() {
        return rssiFilter;
    }

    public void setRssiFilter(int rssiFilter) {
        this.rssiFilter = rssiFilter;
    }

    public boolean isNameNullable() {
        return nameNullable;
    }

    public void setNameNullable(boolean nameNullable) {
        this.nameNullable = nameNullable;
    }

    public boolean isConnectable() {
        return connectable;
    }

    public void setConnectable(boolean connectable) {
        this.connectable = connectable;
    }

    public String getNameFilter() {
        return nameFilter;
    }

    /**
     * Only devices whose name contains this text pass; null or empty passes all.
     */
    public void setNameFilter(String nameFilter) {
        this.nameFilter = nameFilter;
    }

    public String getAddressFilter() {
        return addressFilter;
    }

    public void setAddressFilter(String addressFilter) {
        this.addressFilter = addressFilter;
    }

    public int getScanMechanism() {
        return scanMechanism;
    }

    public void setScanMechanism(int scanMechanism) {
        this.scanMechanism = scanMechanism;
    }

    public List<CompatScanFilter> getScanFilters() {
        return scanFilters;
    }

    public void setScanFilters(List<CompatScanFilter> scanFilters) {
        this.scanFilters = scanFilters == null ? new ArrayList<>() : scanFilters;
    }

    protected ScannerParams(Parcel in) {
        scanMode = in.readInt();
        scanPeriod = in.readLong();
        rssiFilter = in.readInt();
        nameNullable = in.readByte() != 0;
        connectable = in.readByte() != 0;
        nameFilter = in.readString();
        addressFilter = in.readString();
        scanMechanism = in.readInt();
        scanFilters = in.createTypedArrayList(CompatScanFilter.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(scanMode);
        dest.writeLong(scanPeriod);
        dest.writeInt(rssiFilter);
        dest.writeByte((byte) (nameNullable ? 1 : 0));
        dest.writeByte((byte) (connectable ? 1 : 0));
        dest.writeString(nameFilter);
        dest.writeString(addressFilter);
        dest.writeInt(scanMechanism);
        dest.writeTypedList(scanFilters);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ScannerParams> CREATOR = new Creator<ScannerParams>() {
        @Override
        public ScannerParams createFromParcel(Parcel in) {
            return new ScannerParams(in);
        }

        @Override
        public ScannerParams[] newArray(int size) {
            return new ScannerParams[size];
        }
    };
}
