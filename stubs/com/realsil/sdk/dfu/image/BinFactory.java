/*
 * Stand-in for BinFactory of the Realtek DFU SDK (com.realsil.sdk.dfu, which no registry serves):
 * only the members this app calls. It reads the firmware files of the stand-in's own format, laid
 * out below, for real.
 */
package com.realsil.sdk.dfu.image;

import android.text.TextUtils;

import com.realsil.sdk.core.logger.ZLogger;
import com.realsil.sdk.core.utility.FileUtils;
import com.realsil.sdk.dfu.DfuConstants;
import com.realsil.sdk.dfu.exception.LoadFileException;
import com.realsil.sdk.dfu.image.pack.SubFileInfo;
import com.realsil.sdk.dfu.image.stream.BaseBinInputStream;
import com.realsil.sdk.dfu.model.BinInfo;
import com.realsil.sdk.dfu.model.OtaDeviceInfo;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a firmware file into a BinInfo and checks it against a device. The file format of the
 * stand-in (all numbers little-endian):
 * <pre>
 * offset size
 *  0  4  magic "RTKF"
 *  4  1  OTA format version (1)
 *  5  1  IC type the images are for
 *  6  1  flags: bit 0 set = a pack of several images
 *  7  1  update bank: 15 = one set of images for the running bank; 0 = a set per bank, each entry
 *        says its bank
 *  8  4  version of the file
 * 12  2  number of images N (1..255)
 * 14  2  0
 * 16  N entries of 16 bytes:
 *        0 2 bin id (the image's kind, see BinImageWrapper)
 *        2 1 indicator bit (0..15; the same kind for bank 1 is 16..31)
 *        3 1 bank (0 or 1)
 *        4 4 image version
 *        8 4 offset of the image's bytes in the file
 *       12 4 size of the image in bytes
 * then the images' bytes.
 * </pre>
 * Checks, in this order, each giving its BIN_STATUS (DfuConstants) instead of BIN_STATUS_OK: the
 * file's extension against the suffix; the header (magic, count); with the section size check,
 * that every image lies inside the file; with the IC check, the IC type against the device's (or
 * the primary IC type without a device); with the version check, that some image is newer than
 * the device's image of its kind (mode 0) or at least as new (mode 1).
 */
public final class BinFactory {
    public static final byte[] MAGIC = {'R', 'T', 'K', 'F'};
    public static final int HEADER_SIZE = 16;
    public static final int ENTRY_SIZE = 16;

    private BinFactory() {
    }

    /**
     * @throws LoadFileException ERROR_FILE_NOT_FOUND when there is no such file, ERROR_FILE_READ
     *                           when it cannot be read
     */
    public static BinInfo loadImageBinInfo(LoadParams params) throws LoadFileException {
        if (TextUtils.isEmpty(params.getFilePath())) {
            throw new LoadFileException("no file path", DfuConstants.ERROR_FILE_NOT_FOUND);
        }
        ImageSource source = new ImageSource(params.getContext(), params.getFileLocation(), params.getFilePath());
        BinInfo binInfo = new BinInfo();
        binInfo.path = source.getPath();
        binInfo.fileName = source.getFileName();
        binInfo.fileLocation = source.getFileLocation();

        byte[] header;
        long fileSize;
        try (InputStream in = source.open()) {
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            long total = 0;
            int count;
            // The table is at most 16 + 255 * 16 bytes; the rest is only counted.
            while ((count = in.read(buffer)) > 0) {
                if (head.size() < HEADER_SIZE + 255 * ENTRY_SIZE) {
                    head.write(buffer, 0, count);
                }
                total += count;
            }
            header = head.toByteArray();
            fileSize = total;
        } catch (FileNotFoundException e) {
            throw new LoadFileException("file not found: " + params.getFilePath(), DfuConstants.ERROR_FILE_NOT_FOUND);
        } catch (IOException e) {
            throw new LoadFileException("file not readable: " + e.getMessage(), DfuConstants.ERROR_FILE_READ);
        }

        String suffix = params.getFileSuffix();
        if (!TextUtils.isEmpty(suffix) && !suffix.equalsIgnoreCase(FileUtils.getSuffix(binInfo.fileName))) {
            binInfo.status = DfuConstants.BIN_STATUS_SUFFIX_MISMATCH;
            return binInfo;
        }
        if (!parseHeader(source, header, binInfo)) {
            binInfo.status = DfuConstants.BIN_STATUS_INVALID_FILE;
            return binInfo;
        }
        if (params.isSectionSizeCheckEnabled()) {
            for (SubFileInfo info : binInfo.subFileInfos) {
                if (info.getOffset() < HEADER_SIZE || info.getOffset() + info.getSize() > fileSize) {
                    binInfo.status = DfuConstants.BIN_STATUS_SECTION_SIZE;
                    return binInfo;
                }
            }
        }
        OtaDeviceInfo device = params.getOtaDeviceInfo();
        if (params.isIcCheckEnabled()) {
            int icType = device != null ? device.getIcType() : params.getPrimaryIcType();
            if (icType > 0 && icType != binInfo.icType) {
                binInfo.status = DfuConstants.BIN_STATUS_IC_MISMATCH;
                return binInfo;
            }
        }

        List<BaseBinInputStream> streams = new ArrayList<>();
        boolean olderOnly = false;
        for (SubFileInfo info : imagesFor(binInfo, device, params)) {
            if (params.isVersionCheckEnabled() && device != null) {
                int current = device.getImageVersion(info.getBinId());
                boolean accepted = current == -1
                        || (params.getVersionCheckMode() == 1
                        ? Integer.compareUnsigned(info.getVersion(), current) >= 0
                        : Integer.compareUnsigned(info.getVersion(), current) > 0);
                if (!accepted) {
                    olderOnly = true;
                    continue;
                }
            }
            streams.add(info.getBinInputStream(params.getContext(), binInfo.icType));
        }
        if (streams.isEmpty() && olderOnly) {
            binInfo.status = DfuConstants.BIN_STATUS_VERSION_NOT_NEWER;
            return binInfo;
        }
        binInfo.supportBinInputStreams = streams;
        if (!binInfo.isPackFile && !binInfo.subFileInfos.isEmpty()) {
            binInfo.singleBinInputStream = binInfo.subFileInfos.get(0).getBinInputStream(params.getContext(),
                    binInfo.icType);
        }
        binInfo.status = DfuConstants.BIN_STATUS_OK;
        ZLogger.v(binInfo.toString());
        return binInfo;
    }

    private static boolean parseHeader(ImageSource source, byte[] header, BinInfo binInfo) {
        if (header.length < HEADER_SIZE) {
            return false;
        }
        for (int i = 0; i < MAGIC.length; i++) {
            if (header[i] != MAGIC[i]) {
                return false;
            }
        }
        ByteBuffer buffer = ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN);
        buffer.position(4);
        binInfo.otaVersion = buffer.get() & 0xFF;
        binInfo.icType = buffer.get() & 0xFF;
        binInfo.isPackFile = (buffer.get() & 0x01) != 0;
        binInfo.updateBank = buffer.get() & 0xFF;
        binInfo.version = buffer.getInt();
        int count = buffer.getShort() & 0xFFFF;
        buffer.getShort();
        if (count == 0 || header.length < HEADER_SIZE + count * ENTRY_SIZE) {
            return false;
        }
        for (int i = 0; i < count; i++) {
            int binId = buffer.getShort() & 0xFFFF;
            int bit = buffer.get() & 0xFF;
            int bank = buffer.get() & 0xFF;
            int version = buffer.getInt();
            long offset = buffer.getInt() & 0xFFFFFFFFL;
            int size = buffer.getInt();
            binInfo.subFileInfos.add(new SubFileInfo(source, binInfo.otaVersion, binInfo.icType, binId, bit, bank,
                    version, offset, size));
        }
        return true;
    }

    /**
     * The entries to send to the device: of a file with a set per bank, the set for the bank the
     * device updates (its inactive bank; bank 0 without device or without banks); then only those
     * whose bit the file indicator has (-1: all).
     */
    static List<SubFileInfo> imagesFor(BinInfo binInfo, OtaDeviceInfo device, LoadParams params) {
        List<SubFileInfo> list = new ArrayList<>();
        int bank = device != null && params.isBankCheckEnabled() ? device.getUpdateBank() : 0;
        for (SubFileInfo info : binInfo.subFileInfos) {
            if (binInfo.updateBank != 15 && info.getBank() != bank) {
                continue;
            }
            int indicator = params.getFileIndicator();
            if (indicator != -1 && (indicator & (1 << (info.getBitNumber() & 31))) == 0) {
                continue;
            }
            list.add(info);
        }
        return list;
    }
}
