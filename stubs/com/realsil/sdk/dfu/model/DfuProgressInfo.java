/*
 * Stand-in for DfuProgressInfo of the Realtek DFU SDK (com.realsil.sdk.dfu, which no registry
 * serves): only the members this app calls.
 */
package com.realsil.sdk.dfu.model;

import android.os.SystemClock;

import java.util.Locale;

/**
 * How far an update is: which of the images is being sent (index from 0 of maxFileCount), that
 * image's kind, version and size, and the bytes of it sent so far.
 */
public class DfuProgressInfo {
    private int maxFileCount;
    private int currentFileIndex = -1;
    private int binId;
    private int imageId;
    private int imageVersion;
    private int imageSizeInBytes;
    private int bytesSent;
    private boolean throughputEnabled;
    private long startTime;

    /**
     * Starts the figures of a new image.
     */
    public void initialize(int binId, int imageId, int imageVersion, int imageSizeInBytes, boolean throughputEnabled) {
        this.binId = binId;
        this.imageId = imageId;
        this.imageVersion = imageVersion;
        this.imageSizeInBytes = imageSizeInBytes;
        this.throughputEnabled = throughputEnabled;
        this.bytesSent = 0;
        this.startTime = SystemClock.elapsedRealtime();
    }

    public int getMaxFileCount() {
        return maxFileCount;
    }

    public void setMaxFileCount(int maxFileCount) {
        this.maxFileCount = maxFileCount;
    }

    public int getCurrentFileIndex() {
        return currentFileIndex;
    }

    public void setCurrentFileIndex(int currentFileIndex) {
        this.currentFileIndex = currentFileIndex;
    }

    /**
     * The index of the image after the current one (0 before any).
     */
    public int getNextFileIndex() {
        return currentFileIndex + 1;
    }

    public boolean isLastImageFile() {
        return currentFileIndex + 1 >= maxFileCount;
    }

    public int getBinId() {
        return binId;
    }

    public int getImageId() {
        return imageId;
    }

    public int getImageVersion() {
        return imageVersion;
    }

    public int getImageSizeInBytes() {
        return imageSizeInBytes;
    }

    public int getBytesSent() {
        return bytesSent;
    }

    public void setBytesSent(int bytesSent) {
        this.bytesSent = bytesSent;
    }

    public void addBytesSent(int bytes) {
        this.bytesSent += bytes;
    }

    public int getRemainSizeInBytes() {
        return Math.max(0, imageSizeInBytes - bytesSent);
    }

    /**
     * Percent of the current image sent, 0..100.
     */
    public int getProgress() {
        if (imageSizeInBytes <= 0) {
            return 0;
        }
        return (int) Math.min(100, (long) bytesSent * 100 / imageSizeInBytes);
    }

    public boolean isThroughputEnabled() {
        return throughputEnabled;
    }

    /**
     * The current image's speed so far; null unless throughput is enabled.
     */
    public Throughput getThroughput() {
        if (!throughputEnabled) {
            return null;
        }
        return new Throughput(bytesSent, SystemClock.elapsedRealtime() - startTime);
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "DfuProgressInfo{image %d/%d, binId=0x%04X, version=0x%08X, %d/%d bytes}",
                currentFileIndex + 1, maxFileCount, binId, imageVersion, bytesSent, imageSizeInBytes);
    }
}
