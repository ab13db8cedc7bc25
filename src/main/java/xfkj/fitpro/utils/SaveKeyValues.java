/*
 * Reads values through getAll rather than typed getters, so a key stored as another type does not
 * throw the ClassCastException that SharedPreferences' typed getters would; the readers convert
 * the value instead.
 */
package xfkj.fitpro.utils;

import com.blankj.utilcode.util.SPUtils;

/**
 * Key-value store of the bound watch and of the user's body and target settings, kept in its own
 * SharedPreferences file. MySPUtils.clearSaveKeyValues wipes this file when a watch is unbound or
 * reset.
 * <p>
 * SendData.setSendBeforeValue puts an int and then a string under the same key, so a value is read
 * back in whatever form it was last stored: getIntValues parses a stored string and getStringValues
 * returns a stored number as text.
 */
public class SaveKeyValues {

    /**
     * Name of the SharedPreferences file.
     */
    static final String SP_NAME = "save_key_values";

    /**
     * Package-private, so other classes in this package can reach the same file.
     */
    static SPUtils getSP() {
        return SPUtils.getInstance(SP_NAME);
    }

    public static void putIntValues(String key, int value) {
        getSP().put(key, value);
    }

    /**
     * Returns the int stored under key, a stored string parsed as an int, or defValue when the key
     * is missing or its value is not a number.
     */
    public static int getIntValues(String key, int defValue) {
        Object value = getSP().getAll().get(key);
        if (value instanceof Integer) {
            return (Integer) value;
        }
        if (value instanceof Long) {
            // Long values are narrowed with intValue, so a value beyond the int range wraps, e.g.
            // 4294967297 becomes 1.
            return ((Long) value).intValue();
        }
        if (value instanceof String) {
            try {
                // Whitespace around a stored string is trimmed, so " 42 " reads as 42, while text
                // such as "4.5" does not parse and gives defValue.
                return Integer.parseInt(((String) value).trim());
            } catch (NumberFormatException e) {
                return defValue;
            }
        }
        // Stored booleans and floats also give defValue.
        return defValue;
    }

    public static void putStringValues(String key, String value) {
        getSP().put(key, value);
    }

    /**
     * Returns the string stored under key, any other stored value as text, or defValue when the
     * key is missing.
     */
    public static String getStringValues(String key, String defValue) {
        Object value = getSP().getAll().get(key);
        if (value == null) {
            return defValue;
        }
        // For example, a stored int 5 reads as "5" and a boolean true as "true".
        return String.valueOf(value);
    }

    public static void removeKeyForValues(String key) {
        getSP().remove(key);
    }
}
