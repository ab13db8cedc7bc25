/*
 * Stand-in for OtaDeviceInfo of the Realtek DFU SDK (com.realsil.sdk.dfu, which no registry
 * serves): only the members this app calls.
 */
package com.realsil.sdk.dfu.model;

import com.realsil.sdk.dfu.DfuConstants;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * What a device tells about itself for an update. The stand-in's devices give it as one value
 * (the device info characteristic of GattDfuAdapter), little-endian:
 * <pre>
 * offset size
 *  0  1  IC type
 *  1  1  OTA protocol type
 *  2  1  spec version
 *  3  1  flags: bit 0 dual bank, bit 1 AES encryption, bit 2 buffer check, bit 3 RWS engaged,
 *        bit 4 vendor/product ids given (DIS), bit 5 battery given (BAS)
 *  4  1  active bank (0 or 1; 0xFF without banks)
 *  5  1  primary battery, percent
 *  6  1  secondary battery, percent
 *  7  6  device address, as shown
 * 13  2  max buffer check size
 * 15  2  vendor id
 * 17  2  product id
 * 19  1  update mechanism (0: normal only, 1: also silent)
 * 20  1  RWS mode (0 single, 1 engaged-idle)
 * 21  1  bud role (1 primary)
 * 22  1  patch free bank (0xFF none)
 * 23  1  app free bank (0xFF none)
 * 24  1  number of images M
 * 25  M x 8: image id (2), indicator bit (1), bank (1), version (4)
 * </pre>
 */
public class OtaDeviceInfo {
    private String address;
    private int icType;
    private int protocolType;
    private int specVersion;
    private int flags;
    private int activeBank = DfuConstants.BANK_NONE;
    private int primaryBat;
    private int secondaryBat;
    private byte[] deviceMac = new byte[6];
    private int maxBufferchecksize;
    private int vendorId;
    private int productId;
    private int updateMechanism;
    private int rwsMode;
    private int budRole;
    private int patchFreeBank = DfuConstants.BANK_NONE;
    private int appFreeBank = DfuConstants.BANK_NONE;
    private final ArrayList<ImageVersionInfo> imageVersionInfos = new ArrayList<>();

    /**
     * null when the value is shorter than its fixed part or its image list.
     */
    public static OtaDeviceInfo parse(String address, byte[] value) {
        if (value == null || value.length < 25) {
            return null;
        }
        ByteBuffer buffer = ByteBuffer.wrap(value).order(ByteOrder.LITTLE_ENDIAN);
        OtaDeviceInfo info = new OtaDeviceInfo();
        info.address = address;
        info.icType = buffer.get() & 0xFF;
        info.protocolType = buffer.get() & 0xFF;
        info.specVersion = buffer.get() & 0xFF;
        info.flags = buffer.get() & 0xFF;
        info.activeBank = buffer.get() & 0xFF;
        info.primaryBat = buffer.get() & 0xFF;
        info.secondaryBat = buffer.get() & 0xFF;
        buffer.get(info.deviceMac);
        info.maxBufferchecksize = buffer.getShort() & 0xFFFF;
        info.vendorId = buffer.getShort() & 0xFFFF;
        info.productId = buffer.getShort() & 0xFFFF;
        info.updateMechanism = buffer.get() & 0xFF;
        info.rwsMode = buffer.get() & 0xFF;
        info.budRole = buffer.get() & 0xFF;
        info.patchFreeBank = buffer.get() & 0xFF;
        info.appFreeBank = buffer.get() & 0xFF;
        int count = buffer.get() & 0xFF;
        if (buffer.remaining() < count * 8) {
            return null;
        }
        for (int i = 0; i < count; i++) {
            int imageId = buffer.getShort() & 0xFFFF;
            int bit = buffer.get() & 0xFF;
            int bank = buffer.get() & 0xFF;
            int version = buffer.getInt();
            info.imageVersionInfos.add(new ImageVersionInfo(imageId, version, bit, bank));
        }
        return info;
    }

    public String getAddress() {
        return address;
    }

    public int getIcType() {
        return icType;
    }

    public int getProtocolType() {
        return protocolType;
    }

    public int getSpecVersion() {
        return specVersion;
    }

    /**
     * IC, protocol and spec version in one text, e.g. "IC 5 / protocol 1 / spec 2".
     */
    public String getIpv() {
        return String.format(Locale.US, "IC %d / protocol %d / spec %d", icType, protocolType, specVersion);
    }

    public boolean isBankEnabled() {
        return (flags & 0x01) != 0;
    }

    public int getActiveBank() {
        return activeBank;
    }

    public boolean isAesEncryptEnabled() {
        return (flags & 0x02) != 0;
    }

    public boolean isBufferCheckEnabled() {
        return (flags & 0x04) != 0;
    }

    public int getMaxBufferchecksize() {
        return maxBufferchecksize;
    }

    public boolean isRwsEnabled() {
        return (flags & 0x08) != 0;
    }

    public int getRwsMode() {
        return rwsMode;
    }

    public int getBudRole() {
        return budRole;
    }

    public boolean isDisSupported() {
        return (flags & 0x10) != 0;
    }

    public int getVendorId() {
        return vendorId;
    }

    public int getProductId() {
        return productId;
    }

    public boolean isBasSupported() {
        return (flags & 0x20) != 0;
    }

    public int getPrimaryBat() {
        return primaryBat;
    }

    public int getSecondaryBat() {
        return secondaryBat;
    }

    public byte[] getDeviceMac() {
        return deviceMac;
    }

    public int getUpdateMechanism() {
        return updateMechanism;
    }

    public int getPatchFreeBank() {
        return patchFreeBank;
    }

    public int getAppFreeBank() {
        return appFreeBank;
    }

    /**
     * Every image the device reported, in both banks.
     */
    public ArrayList<ImageVersionInfo> getImageVersionInfos() {
        return imageVersionInfos;
    }

    /**
     * The images that run: those of the active bank, or all without banks.
     */
    public ArrayList<ImageVersionInfo> getExistImageVersionInfos() {
        ArrayList<ImageVersionInfo> list = new ArrayList<>();
        for (ImageVersionInfo info : imageVersionInfos) {
            if (!isBankEnabled() || info.getBank() == activeBank) {
                list.add(info);
            }
        }
        return list;
    }

    /**
     * The images of the bank that does not run; empty without banks.
     */
    public ArrayList<ImageVersionInfo> getExistInactiveImageVersionInfos() {
        ArrayList<ImageVersionInfo> list = new ArrayList<>();
        if (isBankEnabled()) {
            for (ImageVersionInfo info : imageVersionInfos) {
                if (info.getBank() != activeBank) {
                    list.add(info);
                }
            }
        }
        return list;
    }

    /**
     * The bank the new images go to: the inactive one with two banks, 0 otherwise.
     */
    public int getUpdateBank() {
        if (isBankEnabled() && (activeBank == 0 || activeBank == 1)) {
            return 1 - activeBank;
        }
        return 0;
    }

    /**
     * The running version of an image kind; -1 when the device has none.
     */
    public int getImageVersion(int imageId) {
        for (ImageVersionInfo info : getExistImageVersionInfos()) {
            if (info.getImageId() == imageId) {
                return info.getVersion();
            }
        }
        return -1;
    }

    public int getPatchVersion() {
        return getImageVersion(0x0200);
    }

    public int getPatchExtensionVersion() {
        return getImageVersion(0x0201);
    }

    public int getAppVersion() {
        return getImageVersion(0x0300);
    }

    public int getAppData0() {
        return getImageVersion(0x0400);
    }

    public int getAppData1() {
        return getImageVersion(0x0401);
    }

    public int getAppData2() {
        return getImageVersion(0x0402);
    }

    public int getAppData3() {
        return getImageVersion(0x0403);
    }

    /**
     * The work modes the device takes: normal, and silent when its update mechanism allows it.
     */
    public List<OtaModeInfo> getSupportedModeInfos() {
        List<OtaModeInfo> modes = new ArrayList<>();
        modes.add(new OtaModeInfo(DfuConstants.OTA_MODE_NORMAL_FUNCTION));
        if (updateMechanism != 0) {
            modes.add(new OtaModeInfo(DfuConstants.OTA_MODE_SILENT_FUNCTION));
        }
        return modes;
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "OtaDeviceInfo{%s, %s, bank=%b/%d, battery=%d, images=%s}", address, getIpv(),
                isBankEnabled(), activeBank, primaryBat, imageVersionInfos);
    }
}
