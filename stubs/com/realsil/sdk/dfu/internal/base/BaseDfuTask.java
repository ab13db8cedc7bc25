/*
 * Stand-in for BaseDfuTask of the Realtek DFU SDK (com.realsil.sdk.dfu, which no registry serves):
 * only the members the app's UsbDfuTask uses.
 */
package com.realsil.sdk.dfu.internal.base;

import android.content.Context;
import android.text.TextUtils;

import com.realsil.sdk.core.logger.ZLogger;
import com.realsil.sdk.dfu.DfuConstants;
import com.realsil.sdk.dfu.RtkDfu;
import com.realsil.sdk.dfu.image.stream.BaseBinInputStream;
import com.realsil.sdk.dfu.model.DfuConfig;
import com.realsil.sdk.dfu.model.DfuProgressInfo;

import java.io.IOException;
import java.util.List;

/**
 * The thread of one update: the state and locks its subclasses wait on, the images to send and
 * the progress. Connection states: 0 disconnected, 256 connecting, 514 connected, 1024
 * disconnecting, 1280 closed.
 */
public abstract class BaseDfuTask extends Thread {
    protected final boolean DBG = RtkDfu.DEBUG_ENABLE;

    protected final Context mContext;
    protected final DfuThreadCallback mThreadCallback;
    private final DfuConfig mDfuConfig;
    private DfuProgressInfo mDfuProgressInfo = new DfuProgressInfo();

    protected final Object mConnectionLock = new Object();
    protected final Object mReadLock = new Object();

    protected volatile boolean initialized;
    protected volatile boolean imageFileLoaded;
    protected volatile boolean mAborted;
    protected volatile boolean isConnectedCallbackCome;
    protected volatile boolean mReadRequestCompleted;
    protected volatile boolean mWriteRequestCompleted;
    protected volatile boolean mWriteRetransFlag;
    protected volatile int mErrorState;
    protected volatile int mConnectionState;
    protected volatile byte[] mReadRxData;

    protected List<BaseBinInputStream> pendingImageInputStreams;
    protected BaseBinInputStream mCurBinInputStream;
    protected BaseBinInputStream mNextBinInputStream;

    public BaseDfuTask(Context context, DfuConfig config, DfuThreadCallback threadCallback) {
        mContext = context == null ? null : context.getApplicationContext();
        mDfuConfig = config == null ? new DfuConfig() : config;
        mThreadCallback = threadCallback;
    }

    public DfuConfig getDfuConfig() {
        return mDfuConfig;
    }

    public DfuProgressInfo getDfuProgressInfo() {
        return mDfuProgressInfo;
    }

    /**
     * Resets the flags and the progress for a new run.
     */
    public void initialize() {
        mAborted = false;
        mErrorState = 0;
        isConnectedCallbackCome = false;
        mReadRequestCompleted = false;
        mWriteRequestCompleted = false;
        mWriteRetransFlag = false;
        imageFileLoaded = false;
        mDfuProgressInfo = new DfuProgressInfo();
    }

    /**
     * 0 when the task can run: it is initialized and has a file to send.
     */
    public int innerCheck() {
        if (!initialized) {
            return DfuConstants.ERROR_CONNECTION_STATE;
        }
        if (TextUtils.isEmpty(mDfuConfig.getFilePath())) {
            return DfuConstants.ERROR_LOAD_IMAGE;
        }
        return 0;
    }

    public void setConnectionState(int state) {
        if (DBG) {
            ZLogger.v(String.format("connection state 0x%04X >> 0x%04X", mConnectionState, state));
        }
        mConnectionState = state;
        synchronized (mConnectionLock) {
            mConnectionLock.notifyAll();
        }
        if (mThreadCallback != null) {
            mThreadCallback.onStateChanged(state);
        }
    }

    /**
     * Waits up to 3 s for the state to reach 0 (or 1280), then takes the link as down.
     */
    public void waitUntilDisconnected() {
        long end = System.currentTimeMillis() + 3000;
        synchronized (mConnectionLock) {
            while (mConnectionState != 0 && mConnectionState != 1280) {
                long left = end - System.currentTimeMillis();
                if (left <= 0) {
                    break;
                }
                try {
                    mConnectionLock.wait(left);
                } catch (InterruptedException e) {
                    break;
                }
            }
        }
        if (mConnectionState != 0 && mConnectionState != 1280) {
            setConnectionState(0);
        }
    }

    /**
     * Drops the link to the device.
     */
    public abstract void disconnect2();

    public void abort() {
        mAborted = true;
        synchronized (mConnectionLock) {
            mConnectionLock.notifyAll();
        }
        synchronized (mReadLock) {
            mReadLock.notifyAll();
        }
    }

    public void closeInputStream(BaseBinInputStream stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                ZLogger.w(e.toString());
            }
        }
    }
}
