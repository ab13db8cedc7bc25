/*
 * Stand-in for OtaException of the Realtek DFU SDK (com.realsil.sdk.dfu, which no registry
 * serves): only the members this app calls.
 */
package com.realsil.sdk.dfu.exception;

import com.realsil.sdk.dfu.DfuException;

/**
 * A transfer to the device failed or was stopped.
 */
public class OtaException extends DfuException {
    public OtaException(String message, int errorNumber) {
        super(message, errorNumber);
    }
}
