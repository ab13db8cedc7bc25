/*
 * Stand-in for DfuAdapter of the Realtek DFU SDK (com.realsil.sdk.dfu, which no registry serves):
 * only the members this app calls.
 */
package com.realsil.sdk.dfu.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.realsil.sdk.core.logger.ZLogger;
import com.realsil.sdk.dfu.DfuConstants;
import com.realsil.sdk.dfu.model.DfuConfig;
import com.realsil.sdk.dfu.model.DfuProgressInfo;
import com.realsil.sdk.dfu.model.OtaDeviceInfo;
import com.realsil.sdk.dfu.model.OtaModeInfo;
import com.realsil.sdk.dfu.model.Throughput;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Base of the update adapters: holds the callback and the link state, and reports to the callback
 * on the main thread. States and numbers: DfuConstants.
 */
public abstract class DfuAdapter {
    /**
     * What an adapter reports; override the events of interest.
     */
    public abstract static class DfuHelperCallback {
        /**
         * The link state changed (DfuConstants.STATE_*).
         */
        public void onStateChanged(int state) {
        }

        /**
         * type: DfuConstants.ERROR_TYPE_*, code: DfuConstants.ERROR_*.
         */
        public void onError(int type, int code) {
        }

        /**
         * An update moved on (DfuConstants.PROGRESS_*); throughput is null unless enabled.
         */
        public void onProcessStateChanged(int state, Throughput throughput) {
        }

        public void onProgressChanged(DfuProgressInfo dfuProgressInfo) {
        }
    }

    protected final Context mContext;
    protected final Handler mHandler = new Handler(Looper.getMainLooper());
    protected DfuHelperCallback mCallback;
    protected volatile int mState = DfuConstants.STATE_INIT;
    protected OtaDeviceInfo mOtaDeviceInfo;

    protected DfuAdapter(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * Sets the callback; a new adapter reports STATE_INIT_OK.
     */
    public boolean initialize(DfuHelperCallback callback) {
        mCallback = callback;
        if (mState == DfuConstants.STATE_INIT) {
            notifyStateChanged(DfuConstants.STATE_INIT_OK);
        }
        return true;
    }

    public int getState() {
        return mState;
    }

    /**
     * What the connected device told; null before it is ready.
     */
    public OtaDeviceInfo getOtaDeviceInfo() {
        return mOtaDeviceInfo;
    }

    /**
     * The work modes the connected device takes (the normal one without a device).
     */
    public List<OtaModeInfo> getSupportedModeInfos() {
        if (mOtaDeviceInfo != null) {
            return mOtaDeviceInfo.getSupportedModeInfos();
        }
        List<OtaModeInfo> modes = new ArrayList<>();
        modes.add(new OtaModeInfo(DfuConstants.OTA_MODE_NORMAL_FUNCTION));
        return modes;
    }

    /**
     * Starts sending the config's file to the ready device; false when no device is ready.
     */
    public abstract boolean startOtaProcedure(DfuConfig dfuConfig);

    /**
     * Stops a running update (reported as error ERROR_ABORTED).
     */
    public abstract void abort();

    public abstract void disconnect();

    /**
     * Drops the link and the callback; initialize makes the adapter usable again.
     */
    public void close() {
        disconnect();
        mCallback = null;
    }

    protected void notifyStateChanged(int state) {
        ZLogger.v(String.format(Locale.US, "state 0x%04X >> 0x%04X", mState, state));
        mState = state;
        mHandler.post(() -> {
            DfuHelperCallback callback = mCallback;
            if (callback != null) {
                callback.onStateChanged(state);
            }
        });
    }

    protected void notifyError(int type, int code) {
        ZLogger.w(String.format(Locale.US, "error type=%d, code=0x%04X", type, code));
        mHandler.post(() -> {
            DfuHelperCallback callback = mCallback;
            if (callback != null) {
                callback.onError(type, code);
            }
        });
    }

    protected void notifyProcessStateChanged(int state, Throughput throughput) {
        ZLogger.v(String.format(Locale.US, "process state 0x%04X", state));
        mHandler.post(() -> {
            DfuHelperCallback callback = mCallback;
            if (callback != null) {
                callback.onProcessStateChanged(state, throughput);
            }
        });
    }

    protected void notifyProgressChanged(DfuProgressInfo progressInfo) {
        mHandler.post(() -> {
            DfuHelperCallback callback = mCallback;
            if (callback != null) {
                callback.onProgressChanged(progressInfo);
            }
        });
    }
}
