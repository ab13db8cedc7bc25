/*
 * A static wrapper around one SharedPreferences file: init opens it once, and the string getter
 * and setter read and write through it. The file is private to the app.
 */
package com.galnodor.ota_demo.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The PHY upgrade's settings, in one preferences file chosen by init.
 */
public class EasySP {
    private static SharedPreferences preferences;

    /**
     * Opens the preferences file named name; must run before the getters and setters.
     */
    public static void init(Context context, String name) {
        // The application context is used, so the stored preferences object does not keep an
        // Activity alive.
        preferences = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Before init, preferences is null and this call throws NullPointerException; apply() writes
     * to disk in the background, while later reads see the new value at once.
     */
    public static void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public static String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }
}
