/*
 * Stand-in for FirmwareLoaderX of the Realtek DFU SDK (com.realsil.sdk.dfu, which no registry
 * serves): only the members this app calls.
 */
package com.realsil.sdk.dfu.image;

import com.realsil.sdk.core.logger.ZLogger;
import com.realsil.sdk.dfu.DfuConstants;
import com.realsil.sdk.dfu.DfuException;
import com.realsil.sdk.dfu.image.stream.BaseBinInputStream;
import com.realsil.sdk.dfu.model.BinInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Gives the images of a firmware file that are to be sent, in file order (format and checks: see
 * BinFactory).
 */
public final class FirmwareLoaderX {
    private FirmwareLoaderX() {
    }

    /**
     * An empty list when the file fails a check.
     */
    public static List<BaseBinInputStream> loadImageFile(LoadParams params) throws DfuException {
        BinInfo binInfo = BinFactory.loadImageBinInfo(params);
        if (binInfo.status != DfuConstants.BIN_STATUS_OK || binInfo.supportBinInputStreams == null) {
            ZLogger.w(String.format("image file refused, status=0x%04X", binInfo.status));
            return new ArrayList<>();
        }
        return new ArrayList<>(binInfo.supportBinInputStreams);
    }
}
