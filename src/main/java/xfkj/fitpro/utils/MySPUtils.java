/*
 * Wraps utilcode SPUtils behind named getters and setters over two files: app() returns the
 * default SPUtils instance and device() returns SaveKeyValues' SPUtils. Some watch and body values
 * go through device(), others through SaveKeyValues' own getIntValues, getStringValues and
 * putIntValues helpers with the same key strings. Each getter supplies its own default, which is
 * what callers see before anything is written.
 */
package xfkj.fitpro.utils;

import com.blankj.utilcode.util.SPUtils;

/**
 * The app's settings in SharedPreferences, each under a key named after its method.
 * <p>
 * What belongs to the bound watch and to the user's body and targets (address, names, firmware,
 * features, units, gender, age, height, weight, targets) is kept in the SaveKeyValues file, under
 * the same keys that SendData and PersonalInfoActivity use there, so clearSaveKeyValues wipes it
 * all when the watch is unbound. App-wide choices (protocol consent, area, first launch, caches)
 * are kept in utilcode's default SPUtils file and survive an unbind.
 */
public class MySPUtils {

    /**
     * Looked up on every call rather than cached in a field.
     */
    private static SPUtils app() {
        return SPUtils.getInstance();
    }

    private static SPUtils device() {
        return SaveKeyValues.getSP();
    }

    /* ---------------- app-wide ---------------- */

    public static void setAgreeProtocol() {
        // Only ever set to true here; nothing in this class sets it back.
        app().put("agree_protocol", true);
    }

    public static boolean isAgreeProtocol() {
        // False until setAgreeProtocol runs. It lives in the app file, so it is not touched by
        // clearSaveKeyValues.
        return app().getBoolean("agree_protocol", false);
    }

    /**
     * Returns -1 when no area has been saved yet.
     */
    public static int getArea() {
        return app().getInt("area", -1);
    }

    public static void saveArea(int area) {
        app().put("area", area);
    }

    /**
     * Records that the first launch (the data-access notice) has been gone through.
     */
    public static void firstLaunch() {
        app().put("first_launch", true);
    }

    /**
     * Time in milliseconds of the last successful white-list request, 0 when there was none.
     */
    public static long getUpdateGetDeviceWhiteList() {
        // 0 when nothing is stored, so an elapsed-time check against now sees a very old time.
        return app().getLong("update_get_device_white_list", 0L);
    }

    public static void updateGetDeviceWhiteList() {
        // Stores the wall-clock time of the call, so a later read can be compared with
        // System.currentTimeMillis.
        app().put("update_get_device_white_list", System.currentTimeMillis());
    }

    /**
     * Whether the splash ad may be shown, as the server last said (HttpHelper.loadAdvShowStatus);
     * false until it has answered.
     */
    public static boolean isShowAdv() {
        return app().getBoolean("show_adv", false);
    }

    public static void setShowAdv(boolean showAdv) {
        app().put("show_adv", showAdv);
    }

    public static boolean isKeepScreen() {
        return app().getBoolean("keep_screen", false);
    }

    /**
     * Name last seen for the watch with this address, "" when none is cached.
     */
    public static String getCacheBluetoothName(String address) {
        // One key per address, made by appending the address to "cache_bluetooth_name_". It is
        // kept in the app file, so the cache outlives clearSaveKeyValues.
        return app().getString("cache_bluetooth_name_" + address, "");
    }

    /* ---------------- bound watch ---------------- */

    /**
     * Wipes every value of the SaveKeyValues file, the Bluetooth address included.
     */
    public static void clearSaveKeyValues() {
        // Clears every key in device()'s file, not only the keys named in this class.
        device().clear();
    }

    public static String getBluetoothAddress() {
        // An empty string means no address is stored, as after clearSaveKeyValues.
        return device().getString("bluetooth_address", "");
    }

    public static void setBluetoothAddress(String address) {
        device().put("bluetooth_address", address);
    }

    public static String getClassicMac() {
        return device().getString("classic_mac", "");
    }

    /**
     * BLE name of the bound watch; the same "bluetooth_name" key FeedbackActivity reads.
     */
    public static String getBleBluetoothName() {
        return SaveKeyValues.getStringValues("bluetooth_name", "");
    }

    public static String getClassicBluetoothName() {
        return device().getString("classic_bluetooth_name", "");
    }

    /**
     * Code of the classic Bluetooth name, -1 when the watch sent none.
     */
    public static int getClassicBleNameCode() {
        // -1 lets callers tell a missing code apart from a code of 0.
        return SaveKeyValues.getIntValues("classic_ble_name_code", -1);
    }

    public static String getSoftVersion() {
        // Firmware version text as stored, or "" when none is stored.
        return device().getString("soft_version", "");
    }

    /**
     * Chip platform of the watch; 0 or less uses the regular OTA page.
     */
    public static int getPlarmType() {
        return SaveKeyValues.getIntValues("plarm_type", 0);
    }

    /**
     * Message-notification sources the watch supports, one character each.
     */
    public static String getPushResource() {
        return device().getString("push_resource", "");
    }

    public static int getRealSteps() {
        return SaveKeyValues.getIntValues("real_steps", 0);
    }

    /**
     * Today's distance in km, as text.
     */
    public static String getRealDistance() {
        // Kept as a String, so callers parse it; the default "0" parses as zero.
        return SaveKeyValues.getStringValues("real_distance", "0");
    }

    public static int getRealCal() {
        return SaveKeyValues.getIntValues("real_cal", 0);
    }

    public static boolean isSupportFindDevice() {
        // The feature flags default to true, so a file with none stored, e.g. after
        // clearSaveKeyValues, shows every feature. Only voice play and long-sit time default to
        // false.
        return device().getBoolean("support_find_device", true);
    }

    public static boolean isSupportRemoteCamera() {
        return device().getBoolean("support_remote_camera", true);
    }

    public static boolean isSupportShakeMode() {
        return device().getBoolean("support_shake_mode", true);
    }

    public static boolean isShowDisturnMode() {
        return device().getBoolean("show_disturn_mode", true);
    }

    public static boolean isSupportHandLight() {
        return device().getBoolean("support_hand_light", true);
    }

    public static boolean isShowPay() {
        return device().getBoolean("show_pay", true);
    }

    public static boolean isShowLongSit() {
        return device().getBoolean("show_long_sit", true);
    }

    public static boolean isShowAlarms() {
        return device().getBoolean("show_alarms", true);
    }

    public static boolean isSupportSycContract() {
        return device().getBoolean("support_syc_contract", true);
    }

    public static boolean isSupportClockDialSettings() {
        return device().getBoolean("support_clock_dial_settings", true);
    }

    public static boolean isSupportWeather() {
        return device().getBoolean("support_weather", true);
    }

    public static boolean isSurpportDistance() {
        return device().getBoolean("surpport_distance", true);
    }

    public static boolean isSurpportVoicePlay() {
        return device().getBoolean("surpport_voice_play", false);
    }

    /**
     * True when the watch takes a long-sit time instead of sport and stand targets.
     */
    public static boolean isShowLongSitTime() {
        return device().getBoolean("show_long_sit_time", false);
    }

    /* ---------------- user body, targets and units ---------------- */

    /**
     * 1 man, 0 woman.
     */
    public static int getGender() {
        // The defaults make up a profile for an unset user: man, 25 years, 170 cm, 65 kg.
        return SaveKeyValues.getIntValues("gender", 1);
    }

    public static int getAge() {
        return SaveKeyValues.getIntValues("age", 25);
    }

    /**
     * Height in cm.
     */
    public static int getHeight() {
        return SaveKeyValues.getIntValues("height", 170);
    }

    /**
     * Weight in kg.
     */
    public static int getWeight() {
        // Whole kilograms; MotionUtils multiplies this by the distance for calories.
        return SaveKeyValues.getIntValues("weight", 65);
    }

    public static int getTargetSteps() {
        // Stored under the key "step", not a key named after the method like the others.
        return SaveKeyValues.getIntValues("step", 5000);
    }

    /**
     * Daily sport target in minutes.
     */
    public static int getTargetSportTime() {
        return SaveKeyValues.getIntValues("target_sport_time", 30);
    }

    /**
     * Daily stand target in hours.
     */
    public static int getTargetStandTime() {
        return SaveKeyValues.getIntValues("target_stand_time", 6);
    }

    /**
     * Sleep target in hours.
     */
    public static void setTargetSleep(int hours) {
        SaveKeyValues.putIntValues("target_sleep", hours);
    }

    /**
     * 1 (Constant.DISTANCE_UNIT_KM) km, 2 mile.
     */
    public static int getDistanceUnit() {
        // The default comes from Constant, so it follows Constant.DISTANCE_UNIT_KM if that
        // constant changes.
        return SaveKeyValues.getIntValues("distance_unit", Constant.DISTANCE_UNIT_KM);
    }

    /**
     * 1 (Constant.WEIGHT_UNIT_KG) kg, 2 pound.
     */
    public static int getWeightUnit() {
        return SaveKeyValues.getIntValues("weight_unit", Constant.WEIGHT_UNIT_KG);
    }

    public static void setWeightUnit(int unit) {
        // Setters write through SaveKeyValues.putIntValues with the same key the getter reads, so
        // the getter returns the new value.
        SaveKeyValues.putIntValues("weight_unit", unit);
    }

    /**
     * 1 (Constant.HEIGHT_UNIT_CM) cm, 2 inch.
     */
    public static int getHeightUnit() {
        return SaveKeyValues.getIntValues("height_unit", Constant.HEIGHT_UNIT_CM);
    }

    public static void setHeightUnit(int unit) {
        SaveKeyValues.putIntValues("height_unit", unit);
    }

    /**
     * 0 Celsius, 1 Fahrenheit.
     */
    public static int getTemptUnit() {
        // Plain 0 and 1 with no Constant, unlike the other units.
        return SaveKeyValues.getIntValues("tempt_unit", 0);
    }

    public static void setTemptUnit(int unit) {
        SaveKeyValues.putIntValues("tempt_unit", unit);
    }
}
