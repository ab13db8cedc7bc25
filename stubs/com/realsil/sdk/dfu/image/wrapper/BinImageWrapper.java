/*
 * Stand-in for BinImageWrapper of the Realtek DFU SDK (com.realsil.sdk.dfu, which no registry
 * serves): only the members this app calls.
 */
package com.realsil.sdk.dfu.image.wrapper;

import java.util.Locale;

/**
 * The display form of one image: the name of its kind (its place in the flash layout) and its
 * version. Image kinds of the stand-in's firmware format (see BinFactory), by indicator bit (bits
 * 16..31 are the same kinds for bank 1):
 * <pre>
 * bit  bin id  name
 *  0   0x0200  Patch
 *  1   0x0300  App
 *  2   0x0400  App data 0
 *  3   0x0401  App data 1
 *  4   0x0402  App data 2
 *  5   0x0403  App data 3
 *  6   0x0201  Patch extension
 *  7   0x0500  Config
 * </pre>
 * A version is four bytes shown from the high one down, 0x01020304 as "1.2.3.4"; all bits set
 * means none ("--").
 */
public class BinImageWrapper {
    static final int[] BIN_IDS = {0x0200, 0x0300, 0x0400, 0x0401, 0x0402, 0x0403, 0x0201, 0x0500};
    static final String[] NAMES = {"Patch", "App", "App data 0", "App data 1", "App data 2", "App data 3",
            "Patch extension", "Config"};

    private final int otaVersion;
    private final int icType;
    private final int binId;
    private final int imageVersion;
    private final String flashLayoutName;

    protected BinImageWrapper(int otaVersion, int icType, int binId, int imageVersion) {
        this.otaVersion = otaVersion;
        this.icType = icType;
        this.binId = binId;
        this.imageVersion = imageVersion;
        this.flashLayoutName = nameOfBinId(binId);
    }

    /**
     * The bin id of an indicator bit's kind; -1 for a bit no kind has.
     */
    public static int binIdOfBit(int bitNumber) {
        int index = bitNumber % 16;
        return index >= 0 && index < BIN_IDS.length ? BIN_IDS[index] : -1;
    }

    /**
     * The indicator bit (0..15) of a kind; -1 for an unknown bin id.
     */
    public static int bitOfBinId(int binId) {
        for (int i = 0; i < BIN_IDS.length; i++) {
            if (BIN_IDS[i] == binId) {
                return i;
            }
        }
        return -1;
    }

    public static String nameOfBinId(int binId) {
        int bit = bitOfBinId(binId);
        return bit >= 0 ? NAMES[bit] : String.format(Locale.US, "Image 0x%04X", binId);
    }

    public static String formatVersion(int version) {
        if (version == -1) {
            return "--";
        }
        return String.format(Locale.US, "%d.%d.%d.%d", (version >>> 24) & 0xFF, (version >>> 16) & 0xFF,
                (version >>> 8) & 0xFF, version & 0xFF);
    }

    public int getOtaVersion() {
        return otaVersion;
    }

    public int getIcType() {
        return icType;
    }

    public int getBinId() {
        return binId;
    }

    public int getImageVersion() {
        return imageVersion;
    }

    public String getFlashLayoutName() {
        return flashLayoutName;
    }

    public String getFormatedVersion() {
        return formatVersion(imageVersion);
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "BinImageWrapper{%s, binId=0x%04X, version=%s, ic=%d, ota=%d}",
                flashLayoutName, binId, getFormatedVersion(), icType, otaVersion);
    }

    public static class Builder {
        private int otaVersion;
        private int icType;
        private int binId = -1;
        private int imageVersion = -1;

        public Builder setOtaVersion(int otaVersion) {
            this.otaVersion = otaVersion;
            return this;
        }

        public Builder setImageVersion(int imageVersion) {
            this.imageVersion = imageVersion;
            return this;
        }

        public Builder setFormatWithBinId(int icType, int binId) {
            this.icType = icType;
            this.binId = binId;
            return this;
        }

        public Builder setFormatWithBitNumber(int icType, int bitNumber) {
            this.icType = icType;
            this.binId = binIdOfBit(bitNumber);
            return this;
        }

        public BinImageWrapper build() {
            return new BinImageWrapper(otaVersion, icType, binId, imageVersion);
        }
    }
}
