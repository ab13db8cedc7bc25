/*
 * Stand-in for ImageVersionInfo of the Realtek DFU SDK (com.realsil.sdk.dfu, which no registry
 * serves): only the members this app calls.
 */
package com.realsil.sdk.dfu.model;

/**
 * The version of one image a device holds: image id (the bin id of its kind), version, indicator
 * bit and the bank it is in.
 */
public class ImageVersionInfo {
    private final int imageId;
    private final int version;
    private final int bitNumber;
    private final int bank;

    public ImageVersionInfo(int imageId, int version, int bitNumber, int bank) {
        this.imageId = imageId;
        this.version = version;
        this.bitNumber = bitNumber;
        this.bank = bank;
    }

    public int getImageId() {
        return imageId;
    }

    public int getVersion() {
        return version;
    }

    public int getBitNumber() {
        return bitNumber;
    }

    public int getBank() {
        return bank;
    }

    @Override
    public String toString() {
        return String.format("ImageVersionInfo{id=0x%04X, version=0x%08X, bit=%d, bank=%d}", imageId, version,
                bitNumber, bank);
    }
}
