/*
 * Stand-in for the task callback of the Realtek DFU SDK's internal task base (com.realsil.sdk.dfu,
 * which no registry serves): what BaseDfuTask reports to.
 */
package com.realsil.sdk.dfu.internal.base;

import com.realsil.sdk.dfu.model.Throughput;

/**
 * What a DFU task reports from its thread; override the events of interest.
 */
public abstract class DfuThreadCallback {
    /**
     * The task's connection state changed.
     */
    public void onStateChanged(int state) {
    }

    /**
     * The task failed with this error number (DfuConstants.ERROR_*).
     */
    public void onError(int error) {
    }

    public void onProcessStateChanged(int state, Throughput throughput) {
    }
}
