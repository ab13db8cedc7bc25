/*
 * Maps the DFU library's integer codes onto string resources for display. The state and work-mode
 * lookups return resource ids for the caller to resolve. The error and file-status lookups resolve
 * the text with the given context and append the raw number in hex, so even unmatched codes show
 * their value. Every switch has a default, so no code is left without text.
 */
package com.realsil.sdk.dfu.support;

import android.content.Context;

import com.realsil.sdk.dfu.DfuConstants;

import java.util.Locale;

/**
 * Words for the numbers the DFU adapters report: process states, work modes, errors, firmware file
 * statuses and update mechanisms.
 */
public final class DfuHelperImpl {
    /**
     * Only static methods; the private constructor stops instances.
     */
    private DfuHelperImpl() {
    }

    /**
     * The text of an update's process state (DfuConstants.PROGRESS_*); unknown states have a
     * general "processing" text.
     */
    public static int getProgressStateResId(int state) {
        switch (state) {
            case DfuConstants.PROGRESS_STARTED:
                return R.string.rtk_dfu_progress_state_started;
            case DfuConstants.PROGRESS_PREPARE_IMAGE:
                return R.string.rtk_dfu_progress_state_prepare_image;
            case DfuConstants.PROGRESS_TRANSFERRING:
                return R.string.rtk_dfu_progress_state_transferring;
            case DfuConstants.PROGRESS_PENDING_ACTIVE_IMAGE:
                return R.string.rtk_dfu_progress_state_pending_active;
            case DfuConstants.PROGRESS_ACTIVE_IMAGE:
                return R.string.rtk_dfu_progress_state_active_image;
            case DfuConstants.PROGRESS_IMAGE_ACTIVE_SUCCESS:
                return R.string.rtk_dfu_progress_state_success;
            default:
                return R.string.rtk_dfu_progress_state_processing;
        }
    }

    /**
     * Names the work mode a device reports; any value other than the three known modes gets the
     * unknown text.
     */
    public static int getWorkModeNameResId(int workMode) {
        switch (workMode) {
            case DfuConstants.OTA_MODE_NORMAL_FUNCTION:
                return R.string.rtk_dfu_work_mode_normal;
            case DfuConstants.OTA_MODE_SILENT_FUNCTION:
                return R.string.rtk_dfu_work_mode_silent;
            case DfuConstants.OTA_MODE_SILENT_EXTEND_FLASH:
                return R.string.rtk_dfu_work_mode_silent_extend_flash;
            default:
                return R.string.rtk_dfu_work_mode_unknown;
        }
    }

    /**
     * An error the adapter reported: its type and its number, e.g. "Connection: device does not
     * offer the OTA service (0x0105)".
     */
    public static String parseError(Context context, int type, int code) {
        int typeResId;
        // Only connection and file errors have their own type text; every other type, including
        // unknown ones, is labelled as an OTA error.
        switch (type) {
            case DfuConstants.ERROR_TYPE_CONNECTION:
                typeResId = R.string.rtk_dfu_error_type_connection;
                break;
            case DfuConstants.ERROR_TYPE_FILE:
                typeResId = R.string.rtk_dfu_error_type_file;
                break;
            default:
                typeResId = R.string.rtk_dfu_error_type_ota;
                break;
        }
        // The code's text comes from parseErrorCode, so it carries the hex number as well.
        return context.getString(typeResId) + ": " + parseErrorCode(context, code);
    }

    /**
     * The text of an error number (DfuConstants.ERROR_*), with the number.
     */
    public static String parseErrorCode(Context context, int errorNumber) {
        // Several codes fall through to one shared resource, so the text alone does not tell them
        // apart; the appended number does.
        int resId;
        switch (errorNumber) {
            case DfuConstants.ERROR_CONNECT_INTERRUPTED:
                resId = R.string.rtk_dfu_error_connect_interrupted;
                break;
            case DfuConstants.ERROR_CONNECT_TIMEOUT:
                resId = R.string.rtk_dfu_error_connect_timeout;
                break;
            // Missing service and missing characteristic share one message. So do a
            // connection-state error and a lost link, the two write failures, and the image-load
            // and file-read failures below.
            case DfuConstants.ERROR_SERVICE_NOT_FOUND:
            case DfuConstants.ERROR_CHARACTERISTIC_NOT_FOUND:
                resId = R.string.rtk_dfu_error_service_not_found;
                break;
            case DfuConstants.ERROR_READ_DEVICE_INFO:
                resId = R.string.rtk_dfu_error_read_device_info;
                break;
            case DfuConstants.ERROR_CONNECTION_STATE:
            case DfuConstants.ERROR_CONNECTION_LOST:
                resId = R.string.rtk_dfu_error_connection_lost;
                break;
            case DfuConstants.ERROR_RESPONSE_TIMEOUT:
                resId = R.string.rtk_dfu_error_response_timeout;
                break;
            case DfuConstants.ERROR_WRITE_FAILED:
            case DfuConstants.ERROR_WRITE_MAX_TRY:
                resId = R.string.rtk_dfu_error_write_failed;
                break;
            case DfuConstants.ERROR_BATTERY_LOW:
                resId = R.string.rtk_dfu_error_battery_low;
                break;
            case DfuConstants.ERROR_DEVICE_REJECTED:
                resId = R.string.rtk_dfu_error_device_rejected;
                break;
            case DfuConstants.ERROR_LOAD_IMAGE:
            case DfuConstants.ERROR_FILE_READ:
                resId = R.string.rtk_dfu_error_file_read;
                break;
            case DfuConstants.ERROR_FILE_NOT_FOUND:
                resId = R.string.rtk_dfu_error_file_not_found;
                break;
            case DfuConstants.ERROR_NO_IMAGE:
                resId = R.string.rtk_dfu_no_available_upload_file;
                break;
            case DfuConstants.ERROR_ABORTED:
                resId = R.string.rtk_dfu_error_aborted;
                break;
            default:
                resId = R.string.rtk_dfu_error_unknown;
                break;
        }
        // Locale.US keeps the digits ASCII whatever the device language. %04X pads to four
        // upper-case hex digits, so 261 becomes 0x0105, and larger values show all their digits. A
        // negative number prints as its 32-bit two's complement, e.g. -1 as 0xFFFFFFFF.
        return String.format(Locale.US, "%s (0x%04X)", context.getString(resId), errorNumber);
    }

    /**
     * Why a firmware file was refused (BinInfo.status).
     */
    public static String parseBinInfoError(Context context, int status) {
        int resId;
        switch (status) {
            case DfuConstants.BIN_STATUS_INVALID_FILE:
                resId = R.string.rtk_dfu_bin_status_invalid_file;
                break;
            case DfuConstants.BIN_STATUS_IC_MISMATCH:
                resId = R.string.rtk_dfu_bin_status_ic_mismatch;
                break;
            case DfuConstants.BIN_STATUS_VERSION_NOT_NEWER:
                resId = R.string.rtk_dfu_bin_status_version_not_newer;
                break;
            case DfuConstants.BIN_STATUS_SECTION_SIZE:
                resId = R.string.rtk_dfu_bin_status_section_size;
                break;
            case DfuConstants.BIN_STATUS_SUFFIX_MISMATCH:
                resId = R.string.rtk_dfu_bin_status_suffix_mismatch;
                break;
            // Unknown statuses reuse the general unknown-error text; the appended number still
            // shows the actual status.
            default:
                resId = R.string.rtk_dfu_error_unknown;
                break;
        }
        return String.format(Locale.US, "%s (0x%04X)", context.getString(resId), status);
    }

    /**
     * The update mechanism a device reports: 0 normal updates only, otherwise also silent ones.
     */
    public static String parseUpdateMechanism(int mechanism) {
        // Any non-zero value, negative ones included, counts as silent support. The value itself
        // is shown, e.g. 3 gives "Normal + silent (3)".
        return mechanism == 0 ? "Normal" : String.format(Locale.US, "Normal + silent (%d)", mechanism);
    }
}
