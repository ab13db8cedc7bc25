/*
 * Stand-in for LoadFileException of the Realtek DFU SDK (com.realsil.sdk.dfu, which no registry
 * serves): only the members this app calls.
 */
package com.realsil.sdk.dfu.exception;

import com.realsil.sdk.dfu.DfuException;

/**
 * A firmware file could not be opened or read.
 */
public class LoadFileException extends DfuException {
    public LoadFileException(String message, int errorNumber) {
        super(message, errorNumber);
    }
}
