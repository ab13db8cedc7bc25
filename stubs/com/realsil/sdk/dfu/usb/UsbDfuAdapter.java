/*
 * Stand-in for UsbDfuAdapter of the Realtek DFU SDK (com.realsil.sdk.dfu, which no registry
 * serves): only the members this app calls.
 */
package com.realsil.sdk.dfu.usb;

import android.content.Context;

import com.realsil.sdk.core.logger.ZLogger;
import com.realsil.sdk.dfu.DfuConstants;
import com.realsil.sdk.dfu.DfuException;
import com.realsil.sdk.dfu.image.FirmwareLoaderX;
import com.realsil.sdk.dfu.image.LoadParams;
import com.realsil.sdk.dfu.image.stream.BaseBinInputStream;
import com.realsil.sdk.dfu.model.DfuConfig;
import com.realsil.sdk.dfu.model.DfuProgressInfo;
import com.realsil.sdk.dfu.usb.connection.UsbCallback;
import com.realsil.sdk.dfu.usb.connection.UsbConnector;
import com.realsil.sdk.dfu.utils.DfuAdapter;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;

/**
 * Updates a device on USB through UsbConnector: each image goes out as a start command (sub type
 * 0x02: bin id, version, size), its bytes in bulk packets, and an end command (0x03); then an
 * activate command (0x04). The device's answers are not waited for.
 */
public class UsbDfuAdapter extends DfuAdapter {
    private static final int PACKET_SIZE = 512;
    private static UsbDfuAdapter sInstance;

    private final UsbConnector mConnector;
    private volatile boolean mAborted;
    private Thread mWorker;

    private final UsbCallback mUsbCallback = new UsbCallback() {
        @Override
        public void onConnectionStateChange(int state) {
            if (state == UsbConnector.STATE_CONNECTED) {
                notifyStateChanged(DfuConstants.STATE_PREPARED);
            } else {
                notifyStateChanged(DfuConstants.STATE_DISCONNECTED);
            }
        }
    };

    protected UsbDfuAdapter(Context context) {
        super(context);
        mConnector = UsbConnector.getInstance(context);
        mConnector.registerCallback(mUsbCallback);
    }

    public static synchronized UsbDfuAdapter getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new UsbDfuAdapter(context);
        }
        return sInstance;
    }

    /**
     * Opens the device of that name (UsbDevice.getDeviceName) on the default endpoints.
     */
    public boolean connect(String deviceName) {
        DfuConfig defaults = new DfuConfig();
        return mConnector.connect(deviceName, defaults.getUsbEndPointInAddr(), defaults.getUsbEndPointOutAddr()) >= 0;
    }

    @Override
    public void disconnect() {
        abort();
        mConnector.disconnect();
    }

    @Override
    public boolean startOtaProcedure(DfuConfig dfuConfig) {
        return startOtaProcess(dfuConfig);
    }

    public boolean startOtaProcess(DfuConfig dfuConfig) {
        if (!mConnector.isConnected() || (mWorker != null && mWorker.isAlive())) {
            return false;
        }
        mAborted = false;
        mWorker = new Thread(() -> run(dfuConfig), "UsbDfu");
        mWorker.start();
        return true;
    }

    private void run(DfuConfig config) {
        notifyProcessStateChanged(DfuConstants.PROGRESS_STARTED, null);
        List<BaseBinInputStream> images;
        try {
            images = FirmwareLoaderX.loadImageFile(new LoadParams.Builder()
                    .with(mContext)
                    .fileLocation(config.getFileLocation())
                    .setFilePath(config.getFilePath())
                    .setFileSuffix(config.getFileSuffix())
                    .setPrimaryIcType(config.getPrimaryIcType())
                    .setFileIndicator(config.getFileIndicator())
                    .setIcCheckEnabled(config.isIcCheckEnabled())
                    .setSectionSizeCheckEnabled(config.isSectionSizeCheckEnabled())
                    .build());
        } catch (DfuException e) {
            notifyError(DfuConstants.ERROR_TYPE_FILE, e.getErrorNumber());
            return;
        }
        if (images.isEmpty()) {
            notifyError(DfuConstants.ERROR_TYPE_FILE, DfuConstants.ERROR_NO_IMAGE);
            return;
        }
        DfuProgressInfo progress = new DfuProgressInfo();
        progress.setMaxFileCount(images.size());
        byte[] packet = new byte[PACKET_SIZE];
        try {
            for (int i = 0; i < images.size(); i++) {
                BaseBinInputStream image = images.get(i);
                progress.setCurrentFileIndex(i);
                progress.initialize(image.getBinId(), image.getImageId(), image.getImageVersion(), image.getImageSize(),
                        config.isThroughputEnabled());
                ByteBuffer start = ByteBuffer.allocate(10).order(ByteOrder.LITTLE_ENDIAN);
                start.putShort((short) image.getBinId()).putInt(image.getImageVersion()).putInt(image.getImageSize());
                check(mConnector.writeCommand(0x02, start.array()));
                notifyProcessStateChanged(DfuConstants.PROGRESS_TRANSFERRING, null);
                int count;
                while ((count = image.read(packet, 0, packet.length)) > 0) {
                    if (mAborted) {
                        notifyError(DfuConstants.ERROR_TYPE_OTA, DfuConstants.ERROR_ABORTED);
                        return;
                    }
                    check(mConnector.writePacket(packet, count));
                    progress.addBytesSent(count);
                    notifyProgressChanged(progress);
                }
                image.close();
                check(mConnector.writeCommand(0x03, new byte[0]));
            }
            notifyProcessStateChanged(DfuConstants.PROGRESS_ACTIVE_IMAGE, null);
            check(mConnector.writeCommand(0x04, new byte[0]));
            notifyProcessStateChanged(DfuConstants.PROGRESS_IMAGE_ACTIVE_SUCCESS, progress.getThroughput());
        } catch (IOException e) {
            ZLogger.w(e.toString());
            notifyError(DfuConstants.ERROR_TYPE_OTA, DfuConstants.ERROR_WRITE_FAILED);
        }
    }

    private static void check(boolean written) throws IOException {
        if (!written) {
            throw new IOException("USB write failed");
        }
    }

    @Override
    public void abort() {
        mAborted = true;
    }
}
