/*
 * Stores OTA-related state through SPUtils preferences: per-key update flags, per-address times of
 * the last OTA, an RSSI value and the chosen firmware file path. Most values live in the store
 * named by BLUETOOTH_DB_NAME, but the file path goes to the default store, so cleanOTACache does
 * not erase it.
 */
package com.realsil.ota.utils;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;

public class MySPMannager {
    private static final String BLUETOOTH_DB_NAME = "OTA_NAME";

    public static void updateStatus (String key) {
        SPUtils spUtils = SPUtils.getInstance(BLUETOOTH_DB_NAME);
        // The flag key is the given key with "update" appended; for example "AA" is stored as
        // "AAupdate".
        spUtils.put(key+"update",true);
    }

    public static boolean isUpdatedStatus (String key) {
        SPUtils spUtils = SPUtils.getInstance(BLUETOOTH_DB_NAME);
        return spUtils.getBoolean(key+"update",false);
    }


    public static void saveOTAPath(String path) {
        // Blank or whitespace-only paths are ignored, so the previously saved path stays.
        if (!StringUtils.isTrimEmpty(path)) {
            SPUtils spUtils = SPUtils.getInstance();
            spUtils.put("filePath", path);
        }
    }

    public static String getOTAPath() {
        SPUtils spUtils = SPUtils.getInstance();
        return spUtils.getString("filePath");
    }



    public static void saveOTATime(String address) {
        SPUtils spUtils = SPUtils.getInstance(BLUETOOTH_DB_NAME);
        // Saves the current time in milliseconds; getOTATime returns 0 for an address with no
        // saved time.
        spUtils.put("time"+address, TimeUtils.getNowMills());
    }

    public static long getOTATime(String address) {
        SPUtils spUtils = SPUtils.getInstance(BLUETOOTH_DB_NAME);
        return spUtils.getLong("time"+address,0);
    }



    public static void cleanOTACache () {
        SPUtils spUtils = SPUtils.getInstance(BLUETOOTH_DB_NAME);
        spUtils.clear();
    }

    public static void saveRssi (int rssi) {
        SPUtils spUtils = SPUtils.getInstance(BLUETOOTH_DB_NAME);
        spUtils.put("rssi",rssi);
    }

    public static int getRssi () {
        SPUtils spUtils = SPUtils.getInstance(BLUETOOTH_DB_NAME);
        int temp = spUtils.getInt("rssi",-80);
        // Always returns a non-positive value, so a saved 60 or -60 both give -60, and the unset
        // default gives -80.
        return 0 - Math.abs(temp);
    }
}
