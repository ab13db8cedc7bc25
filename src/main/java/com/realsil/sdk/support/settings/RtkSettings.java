/*
 * Process-wide settings store kept in the preference file named by PREF_FILE, holding scan filter,
 * scan mode and debug options under key constants that the settings screens also use. initialize
 * creates the single instance once from the application context, and getInstance returns it, or
 * null before initialize has run. Several getters seed a default when their key is missing and
 * return it; list-backed values are stored as strings and parsed to int on each read. With
 * debugMode on, the constructor logs every setting, which also seeds those defaults at startup.
 */
package com.realsil.sdk.support.settings;

import android.content.Context;
import android.text.TextUtils;

import com.realsil.sdk.core.logger.ZLogger;
import com.realsil.sdk.core.preference.BaseSharedPrefes;

import java.util.Locale;

public class RtkSettings extends BaseSharedPrefes {
    /**
     * Keys shared with the preference screens: list and edit-text values are read as strings, and
     * switch values as booleans.
     */
    public final static String KEY_BT_SCAN_FILTER_RSSI = "rtk_list_bt_scan_filter_rssi";
    public final static String KEY_BT_SCAN_FILTER_NAME = "rtk_edittext_bt_scan_filter_name";
    public final static String KEY_BT_SCAN_FILTER_ADDR = "rtk_edittext_bt_scan_filter_address";
    public final static String KEY_BT_SCAN_FILTER_UUID = "rtk_edittext_bt_scan_filter_uuid";

    public final static String KEY_BT_SCAN_FILTER_NAME_CONNECTABLE = "rtk_switch_bt_scan_filter" +
            "_connectable";
    public final static String KEY_BT_SCAN_FILTER_NAME_NULLABLE = "rtk_switch_bt_scan_filter_name_nullable";
    public final static String KEY_BT_SCAN_FILTER_HOGP_SERVICE = "rtk_switch_bt_scan_filter_hogp_service";

    public final static String KEY_BT_SCAN_MODE = "rtk_bt_scan_mode";
    public final static String KEY_BT_SCAN_MECHANISM = "rtk_list_bt_scan_mechanism";

    public final static String KEY_RTK_DEBUG_LOG_LEVEL = "rtk_debug_log_level";
    public final static String KEY_RTK_DUMP_HCI = "rtk_switch_dump_hci";
    public final static String KEY_RTK_DEBUG = "rtk_switch_debug";
    public final static String LOG_AUTO_CLEAR_ENABLED = "rtk_switch_log_auto_clear";
    public final static String AUTO_UPGRADE_ENABLED = "switch_upgrade";
    public final static String BACKGROUND_RUN_ENABLED = "switch_background";

    public final static String PREF_FILE = "rtk_preference";

    /**
     * volatile, so the double-checked test in initialize sees a fully built instance when another
     * thread creates it.
     */
    public static volatile RtkSettings instance = null;
    public boolean debugMode = false;

    public RtkSettings(Context context, boolean debugMode) {
        super(context, PREF_FILE);
        this.debugMode = debugMode;
        // Calls every getter once, so in debug mode the getters that seed defaults do so at
        // construction.
        if (debugMode) {
            ZLogger.v(String.format(Locale.US,
                    "isDebugEnabled:%b, debugLevel:%d, isLogAutoClear=%b, isDumpHciEnabled=%b", isDebugEnabled(),
                    getDebugLevel(), isLogAutoClear(), isDumpHciEnabled()));
            ZLogger.v("isBackgroundEnable:" + isBackgroundEnable());
            ZLogger.v("getBtScanMode:" + getBtScanMode());
            ZLogger.v("getBtScanMechanism:" + getBtScanMechanism());
            ZLogger.v("getRssiFilter:" + getRssiFilter());
            ZLogger.v("isConnectable:" + isConnectable());
            ZLogger.v("isNameNullable:" + isNameNullable());
            ZLogger.v("getNameFilter:" + getNameFilter());
            ZLogger.v("getAddressFilter:" + getAddressFilter());
            ZLogger.v("isHogpServiceEnabled:" + isHogpServiceEnabled());
            ZLogger.v("getUuidFilter:" + getUuidFilter());
        }
    }

    public static RtkSettings getInstance() {
        return instance;
    }

    /**
     * Only the first call builds the instance; later calls, even with a different debugMode,
     * change nothing. Holding the application context means the singleton does not keep the
     * calling activity alive.
     */
    public static void initialize(Context context, boolean debugMode) {
        if (instance == null) {
            synchronized (RtkSettings.class) {
                if (instance == null) {
                    instance = new RtkSettings(context.getApplicationContext(), debugMode);
                }
            }
        }
    }

    /**
     * A missing key is passed to set as true and true is returned; once the key exists, the saved
     * value is returned instead.
     */
    public boolean isDebugEnabled() {
        if (!contains(KEY_RTK_DEBUG)) {
            set(KEY_RTK_DEBUG, true);
            return true;
        }
        return getBoolean(KEY_RTK_DEBUG, true);
    }


    public void setDebugEnabled(boolean enabled) {
        set(KEY_RTK_DEBUG, enabled);
    }

    /**
     * Stored as a string because the level comes from a list. A missing or empty value is seeded
     * as "1" and returns 1, while a non-numeric string makes parseInt throw NumberFormatException.
     */
    public int getDebugLevel() {
        String value = getString(KEY_RTK_DEBUG_LOG_LEVEL, null);
        if (TextUtils.isEmpty(value)) {
            set(KEY_RTK_DEBUG_LOG_LEVEL, String.valueOf(1));
            return 1;
        } else {
            return Integer.parseInt(value);
        }
    }

    public void setDebugLevel(int debugLevel) {
        set(KEY_RTK_DEBUG_LOG_LEVEL, String.valueOf(debugLevel));
    }

    public boolean isLogAutoClear() {
        return getBoolean(LOG_AUTO_CLEAR_ENABLED, false);
    }

    public void setLogAutoClear(boolean enabled) {
        set(LOG_AUTO_CLEAR_ENABLED, enabled);
    }

    public final void setAutoUpgrade(boolean enabled) {
        set(AUTO_UPGRADE_ENABLED, enabled);
    }

    /**
     * Seeds like isDebugEnabled: an absent key means enabled, and true is stored through
     * setAutoUpgrade.
     */
    public boolean isAutoUpgrade() {
        if (!contains(AUTO_UPGRADE_ENABLED)) {
            setAutoUpgrade(true);
            return true;
        }
        return getBoolean(AUTO_UPGRADE_ENABLED, true);
    }

    public void setBackgroundEnable(boolean enabled) {
        set(BACKGROUND_RUN_ENABLED, enabled);
    }

    public boolean isBackgroundEnable() {
        return getBoolean(BACKGROUND_RUN_ENABLED, false);
    }

    /**
     * An absent key is seeded as true, so HCI dumping starts enabled.
     */
    public boolean isDumpHciEnabled() {
        if (!contains(KEY_RTK_DUMP_HCI)) {
            set(KEY_RTK_DUMP_HCI, true);
            return true;
        }
        return getBoolean(KEY_RTK_DUMP_HCI, true);
    }

    public void setDumpHciEnabled(boolean enabled) {
        set(KEY_RTK_DUMP_HCI, enabled);
    }

    /**
     * A missing or empty value seeds "0" and returns 0; any other value is parsed as an int.
     */
    public int getBtScanMode() {
        String value = getString(KEY_BT_SCAN_MODE, null);
        if (TextUtils.isEmpty(value)) {
            set(KEY_BT_SCAN_MODE, String.valueOf(0));
            return 0;
        } else {
            return Integer.parseInt(value);
        }
    }

    public int getBtScanMechanism() {
        String value = getString(KEY_BT_SCAN_MECHANISM, null);
        if (TextUtils.isEmpty(value)) {
            set(KEY_BT_SCAN_MECHANISM, String.valueOf(0));
            return 0;
        } else {
            return Integer.parseInt(value);
        }
    }

    /**
     * When no value is present, -1000 is stored as the string "-1000" and returned; a stored "-70"
     * returns -70.
     */
    public int getRssiFilter() {
        String value = getString(KEY_BT_SCAN_FILTER_RSSI, null);
        if (TextUtils.isEmpty(value)) {
            set(KEY_BT_SCAN_FILTER_RSSI, String.valueOf(-1000));
            return -1000;
        } else {
            return Integer.parseInt(value);
        }
    }

    /**
     * These switch defaults are not written back: connectable reads true when absent, and the
     * other switches read false.
     */
    public boolean isConnectable() {
        return getBoolean(KEY_BT_SCAN_FILTER_NAME_CONNECTABLE, true);
    }

    public boolean isNameNullable() {
        return getBoolean(KEY_BT_SCAN_FILTER_NAME_NULLABLE, false);
    }

    /**
     * Returns null when no filter text is stored; the stored string is returned unparsed.
     */
    public String getNameFilter() {
        return getString(KEY_BT_SCAN_FILTER_NAME, null);
    }

    public String getAddressFilter() {
        return getString(KEY_BT_SCAN_FILTER_ADDR, null);
    }

    public boolean isHogpServiceEnabled() {
        return getBoolean(KEY_BT_SCAN_FILTER_HOGP_SERVICE, false);
    }

    public String getUuidFilter() {
        return getString(KEY_BT_SCAN_FILTER_UUID, null);
    }

}
