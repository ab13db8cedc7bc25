/*
 * Stand-in for SubFileInfo of the Realtek DFU SDK (com.realsil.sdk.dfu, which no registry serves):
 * only the members this app calls.
 */
package com.realsil.sdk.dfu.image.pack;

import android.content.Context;

import com.realsil.sdk.dfu.image.ImageSource;
import com.realsil.sdk.dfu.image.stream.BaseBinInputStream;

/**
 * One image entry of a firmware file's table (see BinFactory).
 */
public class SubFileInfo {
    private final ImageSource source;
    private final int otaVersion;
    private final int icType;
    private final int binId;
    private final int bitNumber;
    private final int bank;
    private final int version;
    private final long offset;
    private final int size;

    public SubFileInfo(ImageSource source, int otaVersion, int icType, int binId, int bitNumber, int bank, int version,
                       long offset, int size) {
        this.source = source;
        this.otaVersion = otaVersion;
        this.icType = icType;
        this.binId = binId;
        this.bitNumber = bitNumber;
        this.bank = bank;
        this.version = version;
        this.offset = offset;
        this.size = size;
    }

    public int getIcType() {
        return icType;
    }

    public int getBinId() {
        return binId;
    }

    public int getBitNumber() {
        return bitNumber;
    }

    public int getBank() {
        return bank;
    }

    public int getVersion() {
        return version;
    }

    public long getOffset() {
        return offset;
    }

    /**
     * The image's size in bytes.
     */
    public int getSize() {
        return size;
    }

    /**
     * The indicator bit the image's kind is shown with.
     */
    public int wrapperBitNumber() {
        return bitNumber;
    }

    /**
     * The image's bytes, read as for the given IC type; null when that is not the file's.
     */
    public BaseBinInputStream getBinInputStream(Context context, int icType) {
        if (icType != this.icType) {
            return null;
        }
        return new BaseBinInputStream(source, offset, otaVersion, this.icType, binId, bitNumber, bank, version, size);
    }

    @Override
    public String toString() {
        return String.format("SubFileInfo{binId=0x%04X, bit=%d, bank=%d, version=0x%08X, offset=%d, size=%d}", binId,
                bitNumber, bank, version, offset, size);
    }
}
