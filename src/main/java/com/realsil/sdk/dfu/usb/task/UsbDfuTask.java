/*
 * Runs the USB side of a firmware upgrade: it connects through a shared UsbConnector, loads the
 * image files, writes packets and commands, and reacts to what the device sends back. Incoming
 * frames go through usbCallback, which parses them with ResponsePacket and, by type, sets
 * mErrorState, commandAck, the read buffer or the byte count sent, then wakes threads blocked on
 * responseLock, mReadLock or mConnectionLock. connectDevice blocks on mConnectionLock until the
 * callback signals or 32 seconds pass. Progress is kept twice, in the base class's
 * getDfuProgressInfo() and in this class's progressInfo, and the image methods update both in
 * step; loadImageFiles must fill pendingImageInputStreams before prepareCurrentImage can run.
 */
package com.realsil.sdk.dfu.usb.task;

import android.content.Context;

import com.realsil.sdk.core.logger.ZLogger;
import com.realsil.sdk.dfu.DfuException;
import com.realsil.sdk.dfu.exception.OtaException;
import com.realsil.sdk.dfu.image.FirmwareLoaderX;
import com.realsil.sdk.dfu.image.LoadParams;
import com.realsil.sdk.dfu.internal.base.BaseDfuTask;
import com.realsil.sdk.dfu.model.DfuConfig;
import com.realsil.sdk.dfu.model.DfuProgressInfo;
import com.realsil.sdk.dfu.usb.connection.UsbCallback;
import com.realsil.sdk.dfu.usb.connection.UsbConnector;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class UsbDfuTask extends BaseDfuTask {
    /**
     * Created lazily by getUsbConnector, which also registers usbCallback on it; read it through
     * that getter rather than directly.
     */
    public UsbConnector usbConnector;

    /**
     * Monitor notified when a type 10, 3 or 5 reply arrives; commandAck is written while holding
     * it.
     */
    public Object responseLock = new Object();

    /**
     * Left false by type 10 and 3 replies and set true by type 5 replies.
     */
    public boolean commandAck;

    /**
     * Separate from the base class's progress object; type 4 device reports update only this one.
     */
    public DfuProgressInfo progressInfo;

    /**
     * Default only until initialize() replaces both endpoints with the DfuConfig values.
     */
    public int endPointIn = 0x82;

    public int endPointOut = 0x02;

    public UsbCallback usbCallback = new UsbCallback() {
        @Override
        public void onConnectionStateChange(int state) {
            super.onConnectionStateChange(state);
            // States 768 and 0 both end the wait in connectDevice; connectDevice then tells
            // success from failure by requiring mConnectionState to be 514.
            if (state == 768) {
                synchronized (mConnectionLock) {
                    isConnectedCallbackCome = true;
                    mConnectionLock.notifyAll();
                }
            } else if (state == 0) {
                synchronized (mConnectionLock) {
                    isConnectedCallbackCome = true;
                    mConnectionLock.notifyAll();
                }
            }
        }

        @Override
        public void onDataReceived(byte[] data) {
            super.onDataReceived(data);
            // Null or empty data parses to null and the frame is dropped.
            ResponsePacket packet = ResponsePacket.parse(data);
            if (packet == null) {
                return;
            } else if (packet.type == 10) {
                //通用的CMD判断是否成功
                //handle command reply, judge error code
                ByteBuffer byteBuffer = ByteBuffer.wrap(packet.payload);
                byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
                // The first four payload bytes are a little-endian error code, e.g. 05 02 00 00
                // gives 0x0205; a shorter payload leaves the earlier mErrorState in place.
                if (byteBuffer.remaining() >= 4) {
                    mErrorState = byteBuffer.getInt(0);
                }
                ZLogger.v(String.format("mErrorState=0x%04X", mErrorState));
                synchronized (responseLock) {
                    // commandAck is false for this reply whatever the code, so waiters must look
                    // at mErrorState to learn the outcome.
                    commandAck = false;
                    responseLock.notifyAll();
                }
            } else if (packet.type == 1) {
                // The whole frame is stored, type header included, so readers must skip the first
                // four bytes to reach the payload.
                mReadRxData = data;
                synchronized (mReadLock) {
                    mReadRequestCompleted = true;
                    mReadLock.notifyAll();
                }
            } else if (packet.type == 2) {
                // ignored
            } else if (packet.type == 3) {
                // Type 3 and type 5 both set code 517; they differ only in the commandAck value.
                mErrorState = 517;
                synchronized (responseLock) {
                    commandAck = false;
                    responseLock.notifyAll();
                }
            } else if (packet.type == 4) { //report process
                ByteBuffer byteBuffer = ByteBuffer.wrap(packet.payload);
                byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
                if (byteBuffer.remaining() >= 4) {
                    // Bytes sent so far as a little-endian int, e.g. 00 10 00 00 gives 4096,
                    // pushed straight to the thread callback.
                    int processSize = byteBuffer.getInt(0);
                    getProgressInfo().setBytesSent(processSize);
                    notifyProgress();
                }
            } else if (packet.type == 5) {
                mErrorState = 517;
                synchronized (responseLock) {
                    commandAck = true;
                    responseLock.notifyAll();
                }
            } else {
                // Any unlisted type is treated as a read reply, exactly like type 1.
                mReadRxData = data;
                synchronized (mReadLock) {
                    mReadRequestCompleted = true;
                    mReadLock.notifyAll();
                }
            }
        }
    };

    public UsbDfuTask(Context context, DfuConfig config, UsbDfuThreadCallback threadCallback) {
        super(context, config, threadCallback);
        // Loads endpoints and the connector at construction, so getUsbConnector() already returns
        // a connector with the callback registered.
        this.initialize();
    }

    /**
     * Returns 0 on success or an error code; a connect result of 1 means already connected and
     * returns 0 without waiting.
     */
    public int connectDevice(String address) {
        setConnectionState(256);
        mErrorState = 0;
        // Reset before connect() rather than after, so a state callback fired during connect() is
        // not wiped out.
        isConnectedCallbackCome = false;

        if (DBG) {
            ZLogger.d("Connecting to device..." + address);
        }

        int result = getUsbConnector().connect(address, endPointIn, endPointOut);
        if (result == 1) {
            ZLogger.d("already connected");
            return 0;
        }

        try {
            synchronized (mConnectionLock) {
                // Tested under the lock so a notify that came before this point is not missed; the
                // wait runs once, with no loop.
                if ((!isConnectedCallbackCome)
                        && (mErrorState == 0)) {
                    if (DBG) {
                        ZLogger.d("wait for connect gatt for 32000 ms");
                    }
                    mConnectionLock.wait(32000L);
                }
            }
        } catch (final InterruptedException e) {
            ZLogger.e("Sleeping interrupted : " + e.toString());
            // An interrupted wait is reported as 259 instead of being rethrown.
            mErrorState = 259;
        }

        // With no error so far, a missing callback after the timeout gives 260, and a callback
        // that left a state other than 514 gives 264.
        if (mErrorState == 0) {
            if (!isConnectedCallbackCome) {
                ZLogger.w("wait for connect, but can not connect with no callback");
                mErrorState = 260;
            } else if (mConnectionState != 514) {
                ZLogger.w("connect with some error, please check. mConnectionState=" + mConnectionState);
                mErrorState = 264;
            }
        }

        if (mErrorState == 0) {
            if(DBG) {
                ZLogger.v("connected the device which going to upgrade");
            }
        }
        return mErrorState;
    }

    public void terminateConnection(int errorState) {
        if (DBG) {
            ZLogger.d(String.format("terminateConnection, error = 0x%04X", errorState));
        }
        // errorState is only logged; the disconnect is the same for every value.
        getUsbConnector().disconnect();
    }

    /**
     * Returns true while the task has not been aborted.
     */
    public boolean aborted() {
        return !mAborted;
    }

    /**
     * Disconnects from the device or cancels the connection attempt.
     * <p>The disconnection result will be notified by {@link UsbCallback#onConnectionStateChange(int)} callback.
     */
    @Override
    public void disconnect2() {
        // States 0 and 1280 count as already disconnected, so the call returns without touching
        // the connector.
        int connectionState = mConnectionState;
        if (connectionState == 0
                || connectionState == 1280) {
            if (DBG) {
                ZLogger.d("already disconnect");
            }
            return;
        }

        if (usbConnector != null) {
            // State 1024 is set before disconnecting, and the call then blocks in
            // waitUntilDisconnected.
            setConnectionState(1024);
            if (DBG) {
                ZLogger.d("disconnect()");
            }

            usbConnector.disconnect();
            waitUntilDisconnected();
        } else {
            if (DBG) {
                ZLogger.v("gatt == null");
            }
            // Without a connector there is nothing to wait for, so the state goes straight to 0.
            setConnectionState(0);
        }
    }

    public DfuProgressInfo getProgressInfo() {
        // Lazy creation lets type 4 reports from the callback work even if they arrive before
        // initialize().
        if (progressInfo == null) {
            progressInfo = new DfuProgressInfo();
        }
        return progressInfo;
    }

    /**
     * init dfu service variables
     */
    @Override
    public void initialize() {
        super.initialize();

        // 0. init
        progressInfo = new DfuProgressInfo();
        commandAck = false;

        // Overrides the 0x82 and 0x02 field defaults with the configured addresses before the
        // connector is first used.
        endPointIn = getDfuConfig().getUsbEndPointInAddr();
        endPointOut = getDfuConfig().getUsbEndPointOutAddr();
        // Called for its side effect: it creates the connector and registers usbCallback.
        getUsbConnector();

        // last, set initialized
        initialized = true;
        ZLogger.d("initialize success");
    }

    @Override
    public int innerCheck() {
        int result = super.innerCheck();
        // A nonzero code from the base checks is passed back unchanged, and the callback is not
        // registered.
        if (result != 0) {
            return result;
        }

        getUsbConnector().registerCallback(usbCallback);
        return 0;
    }

    public UsbConnector getUsbConnector() {
        if (usbConnector == null) {
            usbConnector = UsbConnector.getInstance(mContext);
            usbConnector.registerCallback(usbCallback);
        }
        return usbConnector;
    }

    public void prepareCurrentImage() {
        int maxFileCount = getDfuProgressInfo().getMaxFileCount();
        int mCurrentUploadImageFileIndex = getDfuProgressInfo().getNextFileIndex();
        // An out-of-range index falls back to the first file, e.g. maxFileCount 3 and next index 3
        // gives index 0.
        if (mCurrentUploadImageFileIndex < 0 || mCurrentUploadImageFileIndex >= maxFileCount) {
            ZLogger.d("invalid mCurrentUploadImageFileIndex: " + mCurrentUploadImageFileIndex + ", reset to 0");
            mCurrentUploadImageFileIndex = 0;
        }

        // Both progress trackers get the same index and image data so they report the same file.
        getDfuProgressInfo().setCurrentFileIndex(mCurrentUploadImageFileIndex);
        getProgressInfo().setCurrentFileIndex(mCurrentUploadImageFileIndex);

        // update the information of current img file
        mCurBinInputStream = pendingImageInputStreams.get(mCurrentUploadImageFileIndex);
        if (mCurBinInputStream != null) {
            ZLogger.d(String.format("mCurBinInputStream's binId=0x%04X", mCurBinInputStream.getBinId()));
            getDfuProgressInfo().initialize(
                    mCurBinInputStream.getBinId(),
                    mCurBinInputStream.getImageId(),
                    mCurBinInputStream.getImageVersion(),
                    mCurBinInputStream.remainSizeInBytes(),
                        getDfuConfig().isThroughputEnabled());
            getProgressInfo().initialize(
                    mCurBinInputStream.getBinId(),
                    mCurBinInputStream.getImageId(),
                    mCurBinInputStream.getImageVersion(),
                    mCurBinInputStream.remainSizeInBytes(),
                    getDfuConfig().isThroughputEnabled());
        } else {
            ZLogger.w("mCurBinInputStream == null");
        }
        // update the information of next img file
        if (mCurrentUploadImageFileIndex + 1 < maxFileCount) {
            mNextBinInputStream = pendingImageInputStreams.get(mCurrentUploadImageFileIndex + 1);
        } else {
            mNextBinInputStream = null;
        }
    }


    public void loadImageFiles() throws DfuException {
        // The previous current stream is closed before the list is replaced by a fresh load.
        closeInputStream(mCurBinInputStream);
        //1. load the image files
        LoadParams params = new LoadParams.Builder()
                .setPrimaryIcType(getDfuConfig().getPrimaryIcType())
                .fileLocation(getDfuConfig().getFileLocation())
                .setFilePath(getDfuConfig().getFilePath())
                .setFileSuffix(getDfuConfig().getFileSuffix())
                .with(mContext)
                .setFileIndicator(getDfuConfig().getFileIndicator())
                .setIcCheckEnabled(getDfuConfig().isIcCheckEnabled())
                .setSectionSizeCheckEnabled(false)
                .setVersionCheckEnabled(false)
                .setBankCheckEnabled(false)
                .build();

        // The params turn off section size, version and bank checks; only the IC check follows the
        // config.
        pendingImageInputStreams = FirmwareLoaderX.loadImageFile(params);
        if (pendingImageInputStreams == null || pendingImageInputStreams.size() <= 0) {
            ZLogger.w("pendingImageInputStreams == null || pendingImageInputStreams.size() <= 0");
            // A null or empty result aborts with code 4097, and imageFileLoaded stays unchanged.
            throw new OtaException("laod image file error", 4097);
        }

        getDfuProgressInfo().setMaxFileCount(pendingImageInputStreams.size());
        getProgressInfo().setMaxFileCount(pendingImageInputStreams.size());

        // 2. prepare current image file, and print some information
        prepareCurrentImage();
        imageFileLoaded = true;
    }

    public void notifyProgress() {
        // Progress reaches the caller only when the thread callback is a UsbDfuThreadCallback.
        if (mThreadCallback != null && mThreadCallback instanceof UsbDfuThreadCallback) {
            ((UsbDfuThreadCallback) mThreadCallback).onProgressChanged(getProgressInfo());
        } else {
            ZLogger.d("no ThreadCallback registed ");
        }
    }

    /**
     * With alwaysContinue true the abort check at entry is skipped, but a retry pass still throws
     * on abort; returns true once writePacket succeeds.
     */
    public boolean writeBytesWithRetry(byte[] value, int size, boolean alwaysContinue) throws DfuException {
        if (!alwaysContinue && mAborted) {
            throw new OtaException("user aborted", 4128);
        }
        // Null data or a negative size returns false without writing; a size of 0 is passed
        // through.
        if (value == null || size < 0) {
            ZLogger.w("value == null || size < 0");
            return false;
        }
        mWriteRetransFlag = true;

        int count = 0;
        boolean ret = false;
        while (mWriteRetransFlag) {
            mWriteRequestCompleted = false;
            // Any pass after the first waits 1 second and checks for abort again before writing.
            if (count > 0) {
                try {
                    if (DBG) {
                        ZLogger.d("re-send command just wait a while");
                    }
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (this.mAborted) {
                    throw new OtaException("user aborted", 4128);
                }
            }

            ret = getUsbConnector().writePacket(value, size);
            if (ret == false) {
                ZLogger.w("writePacket failed");
                // This sets mErrorState to 267, which the check below turns into an OtaException
                // on the same pass.
                mErrorState = 267;
                mWriteRetransFlag = true;
                ret = false;
            } else {
                mWriteRequestCompleted = ret;
                mWriteRetransFlag = false;
            }

            // A nonzero mErrorState left over from earlier, e.g. set by the callback, also throws
            // here even after a successful write.
            if (mErrorState == 0) {
                // Once count exceeds 3 the send fails with code 268.
                if (count > 3) {
                    ZLogger.e("send command reach max try time");
                    mErrorState = 268;
                } else {
                    count++;
                }
            }

            // throw if mErrorState != 0
            if (mErrorState != 0) {
                throw new OtaException("Error while send command", mErrorState);
            }
        }
        return ret;
    }

    /**
     * Same write loop as writeBytesWithRetry, driven by mWriteRequestCompleted and with no
     * alwaysContinue option.
     */
    public boolean writeCommandWithRetry(int subType, byte[] rawData) throws DfuException {
        if (mAborted) {
            throw new OtaException("user aborted", 4128);
        }
        boolean ret = false;
        mWriteRequestCompleted = ret;
        int count = 0;
        while (!mWriteRequestCompleted) {
            mWriteRequestCompleted = false;
            if (count > 0) {
                try {
                    if (DBG) {
                        ZLogger.v("re-send command just wait a while");
                    }
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (mAborted) {
                    throw new OtaException("user aborted", 4128);
                }
            }

            // subType and rawData are passed as-is; the connector builds the command frame from
            // them.
            ret = getUsbConnector().writeCommand(subType, rawData);
            if (ret == false) {
                ZLogger.w("writePacket failed");
                mErrorState = 267;
                mWriteRetransFlag = true;
                ret = false;
            } else {
                mWriteRequestCompleted = ret;
                mWriteRetransFlag = false;
            }

            if (mErrorState == 0) {
                if (count > 3) {
                    ZLogger.e("send command reach max try time");
                    mErrorState = 268;
                } else {
                    count++;
                }
            }

            // throw if mErrorState != 0
            if (mErrorState != 0) {
                throw new OtaException("Error while send command", mErrorState);
            }
        }
        return ret;
    }

    /**
     * Returns true when bit 0x800 of the given command is clear.
     */
    public boolean isSkipResponse(int command) {
        // For example, 0x0801 returns false and 0x0001 returns true.
        return (command & 0x800) == 0;
    }
}
