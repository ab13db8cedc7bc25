/*
 * Stand-in for BaseSharedPrefes of the Realtek SDK (com.realsil.sdk.core, which no registry
 * serves): only the members this app calls.
 */
package com.realsil.sdk.core.preference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Typed reads and writes over one named SharedPreferences file.
 */
public class BaseSharedPrefes {
    protected final SharedPreferences mSharedPreferences;

    public BaseSharedPrefes(Context context, String name) {
        mSharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public boolean contains(String key) {
        return mSharedPreferences.contains(key);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mSharedPreferences.getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return mSharedPreferences.getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return mSharedPreferences.getLong(key, defValue);
    }

    public String getString(String key, String defValue) {
        return mSharedPreferences.getString(key, defValue);
    }

    public void set(String key, boolean value) {
        mSharedPreferences.edit().putBoolean(key, value).apply();
    }

    public void set(String key, int value) {
        mSharedPreferences.edit().putInt(key, value).apply();
    }

    public void set(String key, long value) {
        mSharedPreferences.edit().putLong(key, value).apply();
    }

    public void set(String key, String value) {
        mSharedPreferences.edit().putString(key, value).apply();
    }

    public void remove(String key) {
        mSharedPreferences.edit().remove(key).apply();
    }
}
