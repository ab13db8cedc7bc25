/*
 * Stand-in for SpecScanRecord of the Realtek SDK (com.realsil.sdk.core, which no registry serves):
 * only the members this app calls.
 */
package com.realsil.sdk.core.bluetooth.scanner;

import android.os.ParcelUuid;
import android.util.SparseArray;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * An advertisement split into its AD structures (length, type, data): flags, service UUIDs (16,
 * 32 and 128 bit), local name and manufacturer data.
 */
public final class SpecScanRecord {
    private static final String BASE_UUID = "-0000-1000-8000-00805F9B34FB";

    private final int advertiseFlags;
    private final List<ParcelUuid> serviceUuids;
    private final String deviceName;
    private final SparseArray<byte[]> manufacturerData;
    private final byte[] bytes;

    private SpecScanRecord(int advertiseFlags, List<ParcelUuid> serviceUuids, String deviceName,
                           SparseArray<byte[]> manufacturerData, byte[] bytes) {
        this.advertiseFlags = advertiseFlags;
        this.serviceUuids = serviceUuids;
        this.deviceName = deviceName;
        this.manufacturerData = manufacturerData;
        this.bytes = bytes;
    }

    public int getAdvertiseFlags() {
        return advertiseFlags;
    }

    /**
     * null when the advertisement lists no service.
     */
    public List<ParcelUuid> getServiceUuids() {
        return serviceUuids;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public byte[] getManufacturerSpecificData(int manufacturerId) {
        return manufacturerData.get(manufacturerId);
    }

    public byte[] getBytes() {
        return bytes;
    }

    /**
     * null for null input or a record whose structures run past its end.
     */
    public static SpecScanRecord parseFromBytes(byte[] scanRecord) {
        if (scanRecord == null) {
            return null;
        }
        int flags = -1;
        List<ParcelUuid> uuids = new ArrayList<>();
        String name = null;
        SparseArray<byte[]> manufacturer = new SparseArray<>();
        int pos = 0;
        try {
            while (pos < scanRecord.length) {
                int length = scanRecord[pos++] & 0xFF;
                if (length == 0) {
                    break;
                }
                int type = scanRecord[pos] & 0xFF;
                int dataStart = pos + 1;
                int dataLength = length - 1;
                if (dataStart + dataLength > scanRecord.length) {
                    return null;
                }
                switch (type) {
                    case 0x01:
                        flags = scanRecord[dataStart] & 0xFF;
                        break;
                    case 0x02:
                    case 0x03:
                        parseUuids(scanRecord, dataStart, dataLength, 2, uuids);
                        break;
                    case 0x04:
                    case 0x05:
                        parseUuids(scanRecord, dataStart, dataLength, 4, uuids);
                        break;
                    case 0x06:
                    case 0x07:
                        parseUuids(scanRecord, dataStart, dataLength, 16, uuids);
                        break;
                    case 0x08:
                    case 0x09:
                        name = new String(scanRecord, dataStart, dataLength, StandardCharsets.UTF_8);
                        break;
                    case 0xFF:
                        if (dataLength >= 2) {
                            int id = (scanRecord[dataStart] & 0xFF) | ((scanRecord[dataStart + 1] & 0xFF) << 8);
                            byte[] data = new byte[dataLength - 2];
                            System.arraycopy(scanRecord, dataStart + 2, data, 0, data.length);
                            manufacturer.put(id, data);
                        }
                        break;
                    default:
                        break;
                }
                pos += length;
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            return null;
        }
        return new SpecScanRecord(flags, uuids.isEmpty() ? null : uuids, name, manufacturer, scanRecord);
    }

    private static void parseUuids(byte[] record, int start, int length, int size, List<ParcelUuid> out) {
        for (int i = start; i + size <= start + length; i += size) {
            if (size == 16) {
                long lsb = 0;
                long msb = 0;
                for (int b = 0; b < 8; b++) {
                    lsb |= (record[i + b] & 0xFFL) << (8 * b);
                    msb |= (record[i + 8 + b] & 0xFFL) << (8 * b);
                }
                out.add(new ParcelUuid(new java.util.UUID(msb, lsb)));
            } else {
                long value = 0;
                for (int b = 0; b < size; b++) {
                    value |= (record[i + b] & 0xFFL) << (8 * b);
                }
                out.add(ParcelUuid.fromString(String.format(Locale.US, "%08X", value) + BASE_UUID));
            }
        }
    }
}
