/*
 * Stand-in for LoadParams of the Realtek DFU SDK (com.realsil.sdk.dfu, which no registry serves):
 * only the members this app calls.
 */
package com.realsil.sdk.dfu.image;

import android.content.Context;

import com.realsil.sdk.dfu.model.OtaDeviceInfo;

/**
 * What BinFactory and FirmwareLoaderX load and which checks they make.
 */
public class LoadParams {
    private final Context context;
    private final int fileLocation;
    private final String filePath;
    private final String fileSuffix;
    private final OtaDeviceInfo otaDeviceInfo;
    private final int primaryIcType;
    private final int fileIndicator;
    private final boolean icCheckEnabled;
    private final boolean sectionSizeCheckEnabled;
    private final boolean versionCheckEnabled;
    private final int versionCheckMode;
    private final boolean bankCheckEnabled;

    private LoadParams(Builder builder) {
        context = builder.context;
        fileLocation = builder.fileLocation;
        filePath = builder.filePath;
        fileSuffix = builder.fileSuffix;
        otaDeviceInfo = builder.otaDeviceInfo;
        primaryIcType = builder.primaryIcType;
        fileIndicator = builder.fileIndicator;
        icCheckEnabled = builder.icCheckEnabled;
        sectionSizeCheckEnabled = builder.sectionSizeCheckEnabled;
        versionCheckEnabled = builder.versionCheckEnabled;
        versionCheckMode = builder.versionCheckMode;
        bankCheckEnabled = builder.bankCheckEnabled;
    }

    public Context getContext() {
        return context;
    }

    public int getFileLocation() {
        return fileLocation;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileSuffix() {
        return fileSuffix;
    }

    public OtaDeviceInfo getOtaDeviceInfo() {
        return otaDeviceInfo;
    }

    public int getPrimaryIcType() {
        return primaryIcType;
    }

    public int getFileIndicator() {
        return fileIndicator;
    }

    public boolean isIcCheckEnabled() {
        return icCheckEnabled;
    }

    public boolean isSectionSizeCheckEnabled() {
        return sectionSizeCheckEnabled;
    }

    public boolean isVersionCheckEnabled() {
        return versionCheckEnabled;
    }

    public int getVersionCheckMode() {
        return versionCheckMode;
    }

    public boolean isBankCheckEnabled() {
        return bankCheckEnabled;
    }

    public static class Builder {
        private Context context;
        private int fileLocation;
        private String filePath;
        private String fileSuffix;
        private OtaDeviceInfo otaDeviceInfo;
        private int primaryIcType;
        private int fileIndicator = -1;
        private boolean icCheckEnabled = true;
        private boolean sectionSizeCheckEnabled = true;
        private boolean versionCheckEnabled;
        private int versionCheckMode;
        private boolean bankCheckEnabled = true;

        public Builder with(Context context) {
            this.context = context;
            return this;
        }

        /**
         * 0: a path on the file system, 1: a path in the app's assets.
         */
        public Builder fileLocation(int fileLocation) {
            this.fileLocation = fileLocation;
            return this;
        }

        public Builder setFilePath(String filePath) {
            this.filePath = filePath;
            return this;
        }

        /**
         * The extension the file must have ("bin"); null or empty takes any.
         */
        public Builder setFileSuffix(String fileSuffix) {
            this.fileSuffix = fileSuffix;
            return this;
        }

        public Builder setOtaDeviceInfo(OtaDeviceInfo otaDeviceInfo) {
            this.otaDeviceInfo = otaDeviceInfo;
            return this;
        }

        /**
         * The IC type the file must be for when no device info is given; 0 takes any.
         */
        public Builder setPrimaryIcType(int primaryIcType) {
            this.primaryIcType = primaryIcType;
            return this;
        }

        public Builder setFileIndicator(int fileIndicator) {
            this.fileIndicator = fileIndicator;
            return this;
        }

        public Builder setIcCheckEnabled(boolean enabled) {
            this.icCheckEnabled = enabled;
            return this;
        }

        public Builder setSectionSizeCheckEnabled(boolean enabled) {
            this.sectionSizeCheckEnabled = enabled;
            return this;
        }

        public Builder setVersionCheckEnabled(boolean enabled) {
            this.versionCheckEnabled = enabled;
            return this;
        }

        public Builder versionCheckEnabled(boolean enabled, int mode) {
            this.versionCheckEnabled = enabled;
            this.versionCheckMode = mode;
            return this;
        }

        public Builder setBankCheckEnabled(boolean enabled) {
            this.bankCheckEnabled = enabled;
            return this;
        }

        public LoadParams build() {
            return new LoadParams(this);
        }
    }
}
