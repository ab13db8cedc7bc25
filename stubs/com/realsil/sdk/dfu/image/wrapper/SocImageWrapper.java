/*
 * Stand-in for SocImageWrapper of the Realtek DFU SDK (com.realsil.sdk.dfu, which no registry
 * serves): only the members this app calls.
 */
package com.realsil.sdk.dfu.image.wrapper;

import com.realsil.sdk.dfu.model.OtaDeviceInfo;

/**
 * The display form of an image a device reports (see BinImageWrapper for the kinds and the
 * version form).
 */
public class SocImageWrapper extends BinImageWrapper {
    private SocImageWrapper(int otaVersion, int icType, int binId, int imageVersion) {
        super(otaVersion, icType, binId, imageVersion);
    }

    public static class Builder {
        private OtaDeviceInfo deviceInfo;
        private int imageId = -1;
        private int imageVersion = -1;
        private int bitNumber = -1;

        public Builder setDeviceInfo(OtaDeviceInfo deviceInfo) {
            this.deviceInfo = deviceInfo;
            return this;
        }

        public Builder setImageId(int imageId) {
            this.imageId = imageId;
            return this;
        }

        public Builder setImageVersion(int imageVersion) {
            this.imageVersion = imageVersion;
            return this;
        }

        public Builder setBitNumber(int bitNumber) {
            this.bitNumber = bitNumber;
            return this;
        }

        /**
         * The kind comes from the image id, or from the bit when the id is unknown.
         */
        public SocImageWrapper build() {
            int binId = imageId;
            if (bitOfBinId(binId) < 0 && bitNumber >= 0) {
                binId = binIdOfBit(bitNumber);
            }
            int icType = deviceInfo == null ? 0 : deviceInfo.getIcType();
            int otaVersion = deviceInfo == null ? 0 : deviceInfo.getProtocolType();
            return new SocImageWrapper(otaVersion, icType, binId, imageVersion);
        }
    }
}
