/*
 * Plain stand-in for com.jieli.jl_bt_ota.constant.ErrorCode of the JieLi OTA SDK (not served by
 * any registry): the codes its stand-in BluetoothOTAManager reports.
 */
package com.jieli.jl_bt_ota.constant;

/**
 * Error codes of BaseError.
 */
public class ErrorCode {
    /** Bad parameters: no file, or no device connected. */
    public static final int ERR_COMMON = 1;
    /** The file cannot be read. */
    public static final int ERR_FILE = 2;
    /** The device did not answer in time. */
    public static final int ERR_TIMEOUT = 3;
    /** The device refused or did not take the firmware. */
    public static final int ERR_DEVICE_REJECT = 4;
    /** The link to the device dropped or a write failed. */
    public static final int ERR_COMMUNICATION = 5;
}
