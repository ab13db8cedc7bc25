/*
 * Stand-in for DfuConstants of the Realtek DFU SDK (com.realsil.sdk.dfu, which no registry
 * serves): the members this app calls, and the numbers the stand-in's adapters report.
 */
package com.realsil.sdk.dfu;

/**
 * The numbers of the DFU stand-in: adapter states, process states, error types and error numbers,
 * firmware file statuses. The values are the ones the app's screens test for.
 */
public final class DfuConstants {
    // adapter (link) states, DfuAdapter.DfuHelperCallback.onStateChanged
    public static final int STATE_INIT = 0x0000;
    public static final int STATE_INIT_OK = 0x0100;
    public static final int STATE_CONNECTING = 0x0201;
    public static final int STATE_DISCOVERING = 0x0203;
    public static final int STATE_READING_INFO = 0x0205;
    /** Connected, device info read: ready for an update. */
    public static final int STATE_PREPARED = 0x020F;
    public static final int STATE_OTA_PROCESSING = 0x0400;
    /** The phone closed the link. */
    public static final int STATE_DISCONNECTED = 0x1001;
    /** The link dropped without the phone asking. */
    public static final int STATE_CONNECTION_LOST = 0x1002;

    // process states of an update, DfuAdapter.DfuHelperCallback.onProcessStateChanged
    /** The new images are active on the device: the update is done. */
    public static final int PROGRESS_IMAGE_ACTIVE_SUCCESS = 0x0102;
    public static final int PROGRESS_STARTED = 0x0202;
    public static final int PROGRESS_PREPARE_IMAGE = 0x0205;
    public static final int PROGRESS_TRANSFERRING = 0x0209;
    /** All images sent; waits for activeImage(). */
    public static final int PROGRESS_PENDING_ACTIVE_IMAGE = 0x020B;
    /** The device is told to run the new images and restarts. */
    public static final int PROGRESS_ACTIVE_IMAGE = 0x020C;

    // error types, DfuAdapter.DfuHelperCallback.onError
    public static final int ERROR_TYPE_CONNECTION = 0x01;
    public static final int ERROR_TYPE_OTA = 0x02;
    public static final int ERROR_TYPE_FILE = 0x03;

    // error numbers
    public static final int ERROR_CONNECT_INTERRUPTED = 0x0103;
    public static final int ERROR_CONNECT_TIMEOUT = 0x0104;
    public static final int ERROR_SERVICE_NOT_FOUND = 0x0105;
    public static final int ERROR_CHARACTERISTIC_NOT_FOUND = 0x0106;
    public static final int ERROR_READ_DEVICE_INFO = 0x0107;
    public static final int ERROR_CONNECTION_STATE = 0x0108;
    public static final int ERROR_CONNECTION_LOST = 0x0109;
    public static final int ERROR_RESPONSE_TIMEOUT = 0x010A;
    public static final int ERROR_WRITE_FAILED = 0x010B;
    public static final int ERROR_WRITE_MAX_TRY = 0x010C;
    public static final int ERROR_BATTERY_LOW = 0x010D;
    public static final int ERROR_DEVICE_REJECTED = 0x0205;
    public static final int ERROR_LOAD_IMAGE = 0x1001;
    public static final int ERROR_FILE_NOT_FOUND = 0x1002;
    public static final int ERROR_FILE_READ = 0x1003;
    public static final int ERROR_NO_IMAGE = 0x1004;
    public static final int ERROR_ABORTED = 0x1020;

    // firmware file statuses, BinInfo.status
    public static final int BIN_STATUS_OK = 0x1000;
    public static final int BIN_STATUS_INVALID_FILE = 0x1001;
    public static final int BIN_STATUS_IC_MISMATCH = 0x1002;
    public static final int BIN_STATUS_VERSION_NOT_NEWER = 0x1003;
    public static final int BIN_STATUS_SECTION_SIZE = 0x1004;
    public static final int BIN_STATUS_SUFFIX_MISMATCH = 0x1005;

    // OTA work modes, OtaModeInfo
    public static final int OTA_MODE_NORMAL_FUNCTION = 0x00;
    public static final int OTA_MODE_SILENT_FUNCTION = 0x10;
    public static final int OTA_MODE_SILENT_EXTEND_FLASH = 0x11;

    /** A bank number of 0xFF: the device has no free bank of that kind. */
    public static final int BANK_NONE = 0xFF;

    private DfuConstants() {
    }

    public static String parsePatchBankInfo(int freeBank) {
        return parseBank("Patch", freeBank);
    }

    public static String parseAppBankInfo(int freeBank) {
        return parseBank("App", freeBank);
    }

    private static String parseBank(String kind, int freeBank) {
        if (freeBank == 0 || freeBank == 1) {
            return kind + " free bank " + freeBank;
        }
        return kind + " no free bank";
    }
}
