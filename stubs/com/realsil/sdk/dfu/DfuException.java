/*
 * Stand-in for DfuException of the Realtek DFU SDK (com.realsil.sdk.dfu, which no registry
 * serves): only the members this app calls.
 */
package com.realsil.sdk.dfu;

/**
 * A failure of a DFU step, with its error number (DfuConstants.ERROR_*).
 */
public class DfuException extends Exception {
    private final int errorNumber;

    public DfuException(String message, int errorNumber) {
        super(message);
        this.errorNumber = errorNumber;
    }

    public int getErrorNumber() {
        return errorNumber;
    }

    @Override
    public String toString() {
        return super.toString() + String.format(" (0x%04X)", errorNumber);
    }
}
