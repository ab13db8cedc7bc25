/*
 * Stand-in for CompatScanFilter of the Realtek SDK (com.realsil.sdk.core, which no registry
 * serves): only the members this app calls.
 */
package com.realsil.sdk.core.bluetooth.scanner.compat;

import android.os.Parcel;
import android.os.ParcelUuid;
import android.os.Parcelable;

import com.realsil.sdk.core.bluetooth.scanner.SpecScanRecord;

import java.util.List;

/**
 * One scan filter: a device name, an address and a service UUID, each optional. A device passes
 * when every part that is set matches.
 */
public final class CompatScanFilter implements Parcelable {
    private final String deviceName;
    private final String deviceAddress;
    private final ParcelUuid serviceUuid;

    private CompatScanFilter(String deviceName, String deviceAddress, ParcelUuid serviceUuid) {
        this.deviceName = deviceName;
        this.deviceAddress = deviceAddress;
        this.serviceUuid = serviceUuid;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceAddress() {
        return deviceAddress;
    }

    public ParcelUuid getServiceUuid() {
        return serviceUuid;
    }

    /**
     * name: the advertised or the device's name; record may be null.
     */
    public boolean matches(String address, String name, SpecScanRecord record) {
        if (deviceAddress != null && !deviceAddress.equalsIgnoreCase(address)) {
            return false;
        }
        if (deviceName != null && !deviceName.equals(name)) {
            return false;
        }
        if (serviceUuid != null) {
            List<ParcelUuid> uuids = record == null ? null : record.getServiceUuids();
            return uuids != null && uuids.contains(serviceUuid);
        }
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deviceName);
        dest.writeString(deviceAddress);
        dest.writeParcelable(serviceUuid, flags);
    }

    public static final Creator<CompatScanFilter> CREATOR = new Creator<CompatScanFilter>() {
        @Override
        public CompatScanFilter createFromParcel(Parcel in) {
            return new CompatScanFilter(in.readString(), in.readString(),
                    in.readParcelable(ParcelUuid.class.getClassLoader()));
        }

        @Override
        public CompatScanFilter[] newArray(int size) {
            return new CompatScanFilter[size];
        }
    };

    public static final class Builder {
        private String deviceName;
        private String deviceAddress;
        private ParcelUuid serviceUuid;

        public Builder setDeviceName(String name) {
            deviceName = name;
            return this;
        }

        public Builder setDeviceAddress(String address) {
            deviceAddress = address;
            return this;
        }

        public Builder setServiceUuid(ParcelUuid uuid) {
            serviceUuid = uuid;
            return this;
        }

        public CompatScanFilter build() {
            return new CompatScanFilter(deviceName, deviceAddress, serviceUuid);
        }
    }
}
