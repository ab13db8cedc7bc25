/*
 * Reads the DFU settings from the application's default preferences file through one process-wide
 * instance set up by initialize. Each getter passes a fallback that applies when the key was never
 * written. Numeric entries are stored as strings and go through getIntOfString, which returns the
 * fallback for missing, empty or unparsable text. The two static checks validate UUID and key text
 * without needing an instance.
 */
package com.realsil.sdk.dfu.support.settings;

import android.content.Context;
import android.text.TextUtils;


import com.realsil.sdk.core.preference.BaseSharedPrefes;

import java.util.UUID;

/**
 * The DFU settings the screens of com.realsil.sdk.dfu.support.settings edit (pref_dfu, pref_dfu_dev,
 * pref_dfu_gatt), read from the app's default preferences, where those screens store them. Switches
 * are booleans; the text and list entries are strings, read as numbers where numbers are meant.
 * One instance per process, made by initialize; reached from Java as getInstance() or
 * Companion.getInstance(), as its Kotlin callers' companion style has it.
 */
public class SettingsHelper extends BaseSharedPrefes {
    public static final String KEY_DFU_FILE_SUFFIX = "rtk_dfu_file_suffix";
    public static final String KEY_DFU_BATTERY_CHECK = "switch_dfu_battery_check";
    public static final String KEY_DFU_BATTERY_LOW_THRESHOLD = "dfu_battery_low_threshold";
    public static final String KEY_DFU_BATTERY_LEVEL_FORMAT = "dfu_battery_level_format";
    public static final String KEY_DFU_VERSION_CHECK = "switch_dfu_version_check";
    public static final String KEY_DFU_VERSION_CHECK_MODE = "dfu_version_check_mode";
    public static final String KEY_DFU_CHIP_TYPE_CHECK = "switch_dfu_chip_type_check";
    public static final String KEY_DFU_IMAGE_SECTION_SIZE_CHECK = "switch_dfu_image_section_size_check";
    public static final String KEY_DFU_THROUGHPUT = "switch_dfu_throughput";
    public static final String KEY_DFU_MTU_UPDATE = "switch_dfu_mtu_update";
    public static final String KEY_DFU_FLOW_CONTROL = "switch_dfu_flow_control";
    public static final String KEY_DFU_FLOW_CONTROL_INTERVAL = "et_dfu_flow_control_interval";
    public static final String KEY_DFU_OTA_SERVICE_UUID = "rtk_dfu_ota_service_uuid";
    public static final String KEY_DFU_MAX_RECONNECT_TIMES = "edittext_max_reconnect_times";
    public static final String KEY_DFU_ERROR_ACTION_CLOSE_GATT = "switch_dfu_error_action_close_gatt";
    public static final String KEY_DFU_CONNECTION_PARAMETER_LATENCY = "switch_dfu_connection_params_latency";
    public static final String KEY_DFU_CONNECTION_PARAMETER_MAX_INTERVAL = "et_dfu_connection_parameter_max_interval";
    public static final String KEY_DFU_CONNECTION_PARAMETER_MIN_INTERVAL = "et_dfu_connection_parameter_min_interval";
    public static final String KEY_DFU_CONNECTION_PARAMETER_LATENCY_VALUE = "et_dfu_connection_parameter_latency";
    public static final String KEY_DFU_CONNECTION_PARAMETER_TIMEOUT = "et_dfu_connection_parameter_timeout";

    /**
     * The Kotlin-style companion: Companion.getInstance() is getInstance().
     */
    public static final Companion Companion = new Companion();

    /**
     * Volatile, so a thread calling getInstance sees the instance written under the class lock in
     * initialize.
     */
    private static volatile SettingsHelper instance;

    public static final class Companion {
        private Companion() {
        }

        public SettingsHelper getInstance() {
            return instance;
        }

        public void initialize(Context context) {
            SettingsHelper.initialize(context);
        }
    }

    /**
     * The application context this instance reads for; initialize compares it by reference to
     * decide whether to replace the instance.
     */
    private final Context mContext;

    private SettingsHelper(Context context) {
        super(context, context.getPackageName() + "_preferences");
        mContext = context;
    }

    /**
     * Makes the instance for the application of the context; a later call for another application
     * (a new process's, or a test's) replaces it, so the settings always belong to the running one.
     */
    public static void initialize(Context context) {
        // Using the application context keeps the instance free of any Activity and gives one
        // stable value for the identity check below.
        Context application = context.getApplicationContext();
        synchronized (SettingsHelper.class) {
            // Rebuilding only on null or a different application makes repeated calls cheap and
            // leaves one instance shared by all callers in the process.
            if (instance == null || instance.mContext != application) {
                instance = new SettingsHelper(application);
            }
        }
    }

    /**
     * Null until initialize has run.
     */
    public static SettingsHelper getInstance() {
        return instance;
    }

    /**
     * Empty (the adapter's own service) or a UUID in its text form.
     */
    public static boolean checkUuid(String uuid) {
        // Null and empty both pass, meaning no service override; anything else must parse as a
        // UUID.
        if (TextUtils.isEmpty(uuid)) {
            return true;
        }
        try {
            // fromString throws IllegalArgumentException for text it cannot parse; the result is
            // discarded, since only the parse matters.
            UUID.fromString(uuid);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /**
     * An AES-256 key: 64 hex digits.
     */
    public static boolean checkAesKey(String key) {
        // matches needs the whole string to fit, so exactly 64 hex digits of either case pass.
        // Strings of 63 or 65 digits, or with spaces or a 0x prefix, fail, and null gives false.
        return key != null && key.matches("[0-9a-fA-F]{64}");
    }

    /**
     * Trims surrounding spaces; empty, null or non-numeric text returns defValue. Values outside
     * int range also fail to parse and return defValue.
     */
    private int getIntOfString(String key, int defValue) {
        String value = getString(key, null);
        if (TextUtils.isEmpty(value)) {
            return defValue;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    /**
     * The extension a firmware file must have; "bin" when unset.
     */
    public String getFileSuffix() {
        String value = getString(KEY_DFU_FILE_SUFFIX, null);
        // An empty stored string counts as unset, so clearing the field brings back "bin".
        return TextUtils.isEmpty(value) ? "bin" : value;
    }

    public boolean isDfuBatteryCheckEnabled() {
        return getBoolean(KEY_DFU_BATTERY_CHECK, false);
    }

    /**
     * Percent under which an update is refused; 30 when unset.
     */
    public int getDfuLowBatteryThreshold() {
        return getIntOfString(KEY_DFU_BATTERY_LOW_THRESHOLD, 30);
    }

    /**
     * 0: devices report percent, 1: a level 0..10.
     */
    public int getDfuBatteryLevelFormat() {
        return getIntOfString(KEY_DFU_BATTERY_LEVEL_FORMAT, 0);
    }

    public boolean isDfuVersionCheckEnabled() {
        return getBoolean(KEY_DFU_VERSION_CHECK, false);
    }

    /**
     * 0: an image must be newer than the device's, 1: newer or the same.
     */
    public int getDfuVersionCheckMode() {
        return getIntOfString(KEY_DFU_VERSION_CHECK_MODE, 0);
    }

    public boolean isDfuChipTypeCheckEnabled() {
        // The chip-type, section-size and close-link switches default to on; the other switches
        // default to off.
        return getBoolean(KEY_DFU_CHIP_TYPE_CHECK, true);
    }

    public boolean isDfuImageSectionSizeCheckEnabled() {
        return getBoolean(KEY_DFU_IMAGE_SECTION_SIZE_CHECK, true);
    }

    public boolean isDfuThroughputEnabled() {
        return getBoolean(KEY_DFU_THROUGHPUT, false);
    }

    public boolean isDfuMtuUpdateEnabled() {
        return getBoolean(KEY_DFU_MTU_UPDATE, false);
    }

    public boolean isDfuFlowControlEnabled() {
        return getBoolean(KEY_DFU_FLOW_CONTROL, false);
    }

    public int getDfuFlowControlInterval() {
        // 10 when unset or not a number.
        return getIntOfString(KEY_DFU_FLOW_CONTROL_INTERVAL, 10);
    }

    /**
     * The OTA service to look for; empty: the adapter's own.
     */
    public String getOtaServiceUUID() {
        // Returned as stored, without trimming or the checkUuid test.
        return getString(KEY_DFU_OTA_SERVICE_UUID, "");
    }

    public int getDfuMaxReconnectTimes() {
        // 3 when unset or not a number; a stored negative value is returned as it is.
        return getIntOfString(KEY_DFU_MAX_RECONNECT_TIMES, 3);
    }

    /**
     * Whether a failed update also drops the link.
     */
    public boolean isDfuErrorActionCloseGattEnabled() {
        return getBoolean(KEY_DFU_ERROR_ACTION_CLOSE_GATT, true);
    }

    public boolean isDfuConnectionParameterLatencyEnabled() {
        return getBoolean(KEY_DFU_CONNECTION_PARAMETER_LATENCY, false);
    }

    /**
     * In units of 1.25 ms.
     */
    public int getDfuConnectionParameterMaxInterval() {
        // The default of 17 units is 21.25 ms.
        return getIntOfString(KEY_DFU_CONNECTION_PARAMETER_MAX_INTERVAL, 17);
    }

    public int getDfuConnectionParameterMinInterval() {
        return getIntOfString(KEY_DFU_CONNECTION_PARAMETER_MIN_INTERVAL, 6);
    }

    public int getDfuConnectionParameterLatency() {
        // The number of connection events the device may skip; 0 when unset.
        return getIntOfString(KEY_DFU_CONNECTION_PARAMETER_LATENCY_VALUE, 0);
    }

    /**
     * In units of 10 ms.
     */
    public int getDfuConnectionParameterTimeout() {
        // The default of 500 units of 10 ms is a 5 s timeout.
        return getIntOfString(KEY_DFU_CONNECTION_PARAMETER_TIMEOUT, 500);
    }
}
