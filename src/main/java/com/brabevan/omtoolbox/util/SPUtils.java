/*
 * Reads and writes typed values in one private SharedPreferences file named by PREFERENCE_NAME,
 * and defines the key names used across the app. The keys cover encryption and chip settings, DFU
 * upgrade settings and device scan filters. Each put method opens an editor, writes one value and
 * commits at once. Each get method returns a fixed default when the key is missing: "" for
 * strings, -1 for numbers, false for booleans.
 */
package com.brabevan.omtoolbox.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SPUtils {
    /**
     * Every method uses this one file name, so all keys share one namespace and must stay unique.
     */
    public static final String PREFERENCE_NAME = "OMToolbox";

    public static final String IS_ENCRYPT = "is_encrypt";
    public static final String CHIP_MODEL = "chip_model";

    //DFU升级配置信息
    public static final String FIRMWARE_INFO_JSON = "firmware_info_json";
    public static final String DFU_UPDATE_METHOD = "dfu_update_method";//升级方式
    public static final String PROJECT_NUMBER_DFU_6620 = "project_number_dfu_6620";//6620升级PID
    public static final String IS_FLASH_EXTERNAL_STORAGE = "is_flash_external_storage";
    public static final String PROJECT_NAME_DFU_6620 = "project_name_dfu_6620";//6620升级版本名
    public static final String FILE_PATH_DFU_6620 = "file_path_dfu_6620";//6620升级文件路径
    public static final String FILE_NAME_DFU_6620 = "file_name_dfu_6620";//6620升级文件名称


    //搜索条件
    /**
     * 过滤信号强度
     */
    public static final String IS_FILTER_RSSI = "is_filter_rssi";
    /**
     * Holds the RSSI threshold, paired with the IS_FILTER_RSSI switch above.
     */
    public static final String FILTER_RSSI = "filter_rssi";
    /**
     * 过滤设备名
     */
    public static final String IS_FILTER_NAME = "is_filter_name";
    /**
     * Holds the name filter value, paired with the IS_FILTER_NAME switch above.
     */
    public static final String FILTER_NAME = "filter_name";


    /**
     * Throwing here blocks instantiation even through reflection; the class is only used through
     * its static methods.
     */
    private SPUtils() {
        /* cannot be instantiated */
        throw new AssertionError();
    }

    public static boolean putString(Context ctx, String key, String value) {
        SharedPreferences sharedPreferences = ctx.getSharedPreferences(
                PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        // commit() writes to disk on the calling thread and returns whether it succeeded, unlike
        // apply(), which writes in the background and reports nothing.
        return editor.commit();
    }

    public static String getString(Context ctx, String key) {
        return getString(ctx, key, "");
    }

    public static String getString(Context ctx, String key, String defaultValue) {
        SharedPreferences settings = ctx.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        return settings.getString(key, defaultValue);
    }

    public static boolean putInt(Context ctx, String key, int value) {
        SharedPreferences.Editor editor = ctx.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).edit();
        editor.putInt(key, value);
        return editor.commit();
    }

    public static int getInt(Context ctx, String key) {
        // A stored -1 cannot be told apart from a missing key with this overload; pass another
        // default where -1 is a valid value.
        return getInt(ctx, key, -1);
    }

    public static int getInt(Context ctx, String key, int defaultValue) {
        SharedPreferences settings = ctx.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        // If the key holds a value of another type, SharedPreferences throws ClassCastException
        // instead of returning the default.
        return settings.getInt(key, defaultValue);
    }

    public static boolean putLong(Context ctx, String key, long value) {
        SharedPreferences.Editor editor = ctx.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).edit();
        editor.putLong(key, value);
        return editor.commit();
    }

    public static long getLong(Context ctx, String key) {
        return getLong(ctx, key, -1);
    }

    public static long getLong(Context ctx, String key, long defaultValue) {
        SharedPreferences settings = ctx.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        return settings.getLong(key, defaultValue);
    }

    public static boolean putFloat(Context ctx, String key, float value) {
        SharedPreferences.Editor editor = ctx.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).edit();
        editor.putFloat(key, value);
        return editor.commit();
    }

    public static float getFloat(Context ctx, String key) {
        return getFloat(ctx, key, -1);
    }

    public static float getFloat(Context ctx, String key, float defaultValue) {
        SharedPreferences settings = ctx.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        return settings.getFloat(key, defaultValue);
    }

    public static boolean putBoolean(Context ctx, String key, boolean value) {
        SharedPreferences.Editor editor = ctx.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        return editor.commit();
    }

    public static boolean getBoolean(Context ctx, String key) {
        return getBoolean(ctx, key, false);
    }

    public static boolean getBoolean(Context ctx, String key, boolean defaultValue) {
        SharedPreferences settings = ctx.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        return settings.getBoolean(key, defaultValue);
    }
}
