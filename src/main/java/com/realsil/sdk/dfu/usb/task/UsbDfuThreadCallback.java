/*
 * Adds a progress event with an empty default to the thread callback, so subclasses override only
 * what they use.
 */
package com.realsil.sdk.dfu.usb.task;

import com.realsil.sdk.dfu.internal.base.DfuThreadCallback;
import com.realsil.sdk.dfu.model.DfuProgressInfo;

/**
 * What a UsbDfuTask reports from its thread: the task callback's events, plus the progress the
 * device reports while it takes an image.
 */
public abstract class UsbDfuThreadCallback extends DfuThreadCallback {
    /**
     * Does nothing unless overridden.
     */
    public void onProgressChanged(DfuProgressInfo progressInfo) {
    }
}
