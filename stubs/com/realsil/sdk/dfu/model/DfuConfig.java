/*
 * Stand-in for DfuConfig of the Realtek DFU SDK (com.realsil.sdk.dfu, which no registry serves):
 * only the members this app calls.
 */
package com.realsil.sdk.dfu.model;

/**
 * The options of one update run, handed to an adapter's startOtaProcedure.
 */
public class DfuConfig {
    private String address = null;
    private String localName = null;
    private String filePath = null;
    private int fileLocation = 0;
    private String fileSuffix = "bin";
    private int fileIndicator = -1;
    private int otaWorkMode = 0;
    private int primaryIcType = 0;
    private boolean automaticActiveEnabled = true;
    private boolean batteryCheckEnabled = false;
    private int lowBatteryThreshold = 30;
    private int batteryLevelFormat = 0;
    private boolean versionCheckEnabled = false;
    private int versionCheckMode = 0;
    private boolean icCheckEnabled = true;
    private boolean sectionSizeCheckEnabled = true;
    private boolean throughputEnabled = false;
    private boolean mtuUpdateEnabled = false;
    private boolean flowControlEnabled = false;
    private int flowControlInterval = 10;
    private ConnectionParameters connectionParameters = null;
    private int usbEndPointInAddr = 0x82;
    private int usbEndPointOutAddr = 0x02;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLocalName() {
        return localName;
    }

    public void setLocalName(String localName) {
        this.localName = localName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * 0: a file path, 1: a file in the app's assets.
     */
    public int getFileLocation() {
        return fileLocation;
    }

    public void setFileLocation(int fileLocation) {
        this.fileLocation = fileLocation;
    }

    public String getFileSuffix() {
        return fileSuffix;
    }

    public void setFileSuffix(String fileSuffix) {
        this.fileSuffix = fileSuffix;
    }

    /**
     * Bits of the images to send (FileTypeInfo bit numbers); -1 sends all.
     */
    public int getFileIndicator() {
        return fileIndicator;
    }

    public void setFileIndicator(int fileIndicator) {
        this.fileIndicator = fileIndicator;
    }

    public int getOtaWorkMode() {
        return otaWorkMode;
    }

    public void setOtaWorkMode(int otaWorkMode) {
        this.otaWorkMode = otaWorkMode;
    }

    public int getPrimaryIcType() {
        return primaryIcType;
    }

    public void setPrimaryIcType(int primaryIcType) {
        this.primaryIcType = primaryIcType;
    }

    public boolean isAutomaticActiveEnabled() {
        return automaticActiveEnabled;
    }

    public void setAutomaticActiveEnabled(boolean automaticActiveEnabled) {
        this.automaticActiveEnabled = automaticActiveEnabled;
    }

    public boolean isBatteryCheckEnabled() {
        return batteryCheckEnabled;
    }

    public void setBatteryCheckEnabled(boolean batteryCheckEnabled) {
        this.batteryCheckEnabled = batteryCheckEnabled;
    }

    /**
     * Percent below which an update is refused when the battery check is on.
     */
    public int getLowBatteryThreshold() {
        return lowBatteryThreshold;
    }

    public void setLowBatteryThreshold(int lowBatteryThreshold) {
        this.lowBatteryThreshold = lowBatteryThreshold;
    }

    /**
     * 0: the device reports percent, 1: it reports a level 0..10 (times 10 gives percent).
     */
    public int getBatteryLevelFormat() {
        return batteryLevelFormat;
    }

    public void setBatteryLevelFormat(int batteryLevelFormat) {
        this.batteryLevelFormat = batteryLevelFormat;
    }

    public boolean isVersionCheckEnabled() {
        return versionCheckEnabled;
    }

    public void setVersionCheckEnabled(boolean versionCheckEnabled) {
        this.versionCheckEnabled = versionCheckEnabled;
    }

    /**
     * 0: an image must be newer than the device's, 1: newer or the same.
     */
    public int getVersionCheckMode() {
        return versionCheckMode;
    }

    public void setVersionCheckMode(int versionCheckMode) {
        this.versionCheckMode = versionCheckMode;
    }

    public boolean isIcCheckEnabled() {
        return icCheckEnabled;
    }

    public void setIcCheckEnabled(boolean icCheckEnabled) {
        this.icCheckEnabled = icCheckEnabled;
    }

    public boolean isSectionSizeCheckEnabled() {
        return sectionSizeCheckEnabled;
    }

    public void setSectionSizeCheckEnabled(boolean sectionSizeCheckEnabled) {
        this.sectionSizeCheckEnabled = sectionSizeCheckEnabled;
    }

    public boolean isThroughputEnabled() {
        return throughputEnabled;
    }

    public void setThroughputEnabled(boolean throughputEnabled) {
        this.throughputEnabled = throughputEnabled;
    }

    public boolean isMtuUpdateEnabled() {
        return mtuUpdateEnabled;
    }

    public void setMtuUpdateEnabled(boolean mtuUpdateEnabled) {
        this.mtuUpdateEnabled = mtuUpdateEnabled;
    }

    public boolean isFlowControlEnabled() {
        return flowControlEnabled;
    }

    public void setFlowControlEnabled(boolean flowControlEnabled) {
        this.flowControlEnabled = flowControlEnabled;
    }

    /**
     * With flow control, the packets sent before the sender waits for the device's go-ahead.
     */
    public int getFlowControlInterval() {
        return flowControlInterval;
    }

    public void setFlowControlInterval(int flowControlInterval) {
        this.flowControlInterval = flowControlInterval;
    }

    public ConnectionParameters getConnectionParameters() {
        return connectionParameters;
    }

    public void setConnectionParameters(ConnectionParameters connectionParameters) {
        this.connectionParameters = connectionParameters;
    }

    public int getUsbEndPointInAddr() {
        return usbEndPointInAddr;
    }

    public void setUsbEndPointInAddr(int usbEndPointInAddr) {
        this.usbEndPointInAddr = usbEndPointInAddr;
    }

    public int getUsbEndPointOutAddr() {
        return usbEndPointOutAddr;
    }

    public void setUsbEndPointOutAddr(int usbEndPointOutAddr) {
        this.usbEndPointOutAddr = usbEndPointOutAddr;
    }
}
