/*
 * Base for settings screens built on the AndroidX preference library, adding typed read and write
 * helpers over the default SharedPreferences, one reused Toast, and a listener that fills
 * placeholder summaries. Writes go through getEditor, which loads the preferences field lazily,
 * and the read helpers return their default until that field is set. Between onStart and onStop
 * the fragment listens to changes on its screen's shared preferences. SummaryListener ties a
 * preference's summary text to its value and asks handlePreferenceChange, which subclasses may
 * override, whether to accept each change.
 */
package com.realsil.sdk.support.settings;

import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;

import com.realsil.sdk.core.logger.ZLogger;

public abstract class BasePreferenceFragment extends PreferenceFragmentCompat implements
        SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Default SharedPreferences for the context. It stays null until getEditor first runs, and the
     * read helpers below check for that.
     */
    public SharedPreferences preferences;
    public Toast toast;

    /**
     * Loads the default preferences on first use, so any setter or clear also makes the getters
     * start reading stored values.
     */
    public final SharedPreferences.Editor getEditor() {
        if (preferences == null) {
            preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        }
        return preferences.edit();
    }

    /**
     * clear all the data of preferences
     */
    public void clear() {
        SharedPreferences.Editor editor = getEditor();
        editor.clear();
        editor.apply();
    }

    /**
     * @param key key of preference
     */
    public boolean contains(String key) {
        // Returns false while preferences has not been loaded, even if the key is stored.
        return preferences != null && preferences.contains(key);
    }

    public boolean getBoolean(String key, boolean defVal) {
        if (preferences == null) {
            return defVal;
        }
        return preferences.getBoolean(key, defVal);
    }

    public int getInt(String key, int defVal) {
        if (preferences == null) {
            return defVal;
        }
        return preferences.getInt(key, defVal);
    }

    public Long getLong(String key, Long defVal) {
        if (preferences == null) {
            return defVal;
        }
        return preferences.getLong(key, defVal);
    }

    public String getString(String key, String defVal) {
        if (preferences == null) {
            return defVal;
        }
        return preferences.getString(key, defVal);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers with the screen's own SharedPreferences rather than the field, so it does not
        // depend on getEditor having run; onStop removes the same listener, so it is registered
        // only while started.
        PreferenceScreen screen = getPreferenceScreen();
        SharedPreferences preferences = screen.getSharedPreferences();
        preferences.registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        PreferenceScreen screen = getPreferenceScreen();
        SharedPreferences preferences = screen.getSharedPreferences();
        preferences.unregisterOnSharedPreferenceChangeListener(this);
    }

    /**
     * Hook for SummaryListener: returning false rejects the change and leaves the summary as it
     * was; the default accepts every value.
     */
    public boolean handlePreferenceChange(Preference preference, Object newValue) {
        return true;
    }

    public void set(String key, boolean value) {
        SharedPreferences.Editor editor = getEditor();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public void set(String key, String value) {
        SharedPreferences.Editor editor = getEditor();
        editor.putString(key, value);
        editor.apply();
    }

    public void set(String key, int value) {

        SharedPreferences.Editor editor = getEditor();
        editor.putInt(key, value);
        // commit writes synchronously, while the other setters use apply and return before the
        // write reaches disk.
        editor.commit();
    }

    public void set(String key, long value) {

        SharedPreferences.Editor editor = getEditor();
        editor.putLong(key, value);
        editor.apply();
    }

    /**
     * Reuses one Toast: the first call creates it and later calls only change its text, so rapid
     * calls update the shown message instead of queuing new ones.
     */
    public void showToast(String text) {
        Toast toast = this.toast;
        if (toast == null) {
            this.toast = Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT);
        } else {
            toast.setText(text);
        }
        this.toast.show();
    }

    public void showToast(int resId) {
        Toast toast = this.toast;
        if (toast == null) {
            this.toast = Toast.makeText(getActivity(), resId, Toast.LENGTH_SHORT);
        } else {
            toast.setText(resId);
        }
        this.toast.show();
    }

    public void showShortToast(String resId) {
        if (toast == null) {
            toast = Toast.makeText(getActivity(), "", Toast.LENGTH_SHORT);
        }
        toast.setText(resId);
        toast.show();

    }

    public void showLongToast(String resId) {
        if (toast == null) {
            toast = Toast.makeText(getActivity(), "", Toast.LENGTH_LONG);
        }
        toast.setText(resId);
        toast.show();

    }

    public void showShortToast(int resId) {
        if (toast == null) {
            toast = Toast.makeText(getActivity(), "", Toast.LENGTH_SHORT);
        }
        toast.setText(resId);
        toast.show();

    }

    public void showLongToast(int resId) {
        if (toast == null) {
            toast = Toast.makeText(getActivity(), "", Toast.LENGTH_LONG);
        }
        toast.setText(resId);
        toast.show();

    }

    /**
     * Keeps a summary template holding the placeholder {v} and rewrites the summary with each new
     * value, e.g. the template "Name: {v}" with the value "abc" gives "Name: abc".
     */
    public class SummaryListener implements Preference.OnPreferenceChangeListener {
        public String originalSummary = null;

        public SummaryListener(String key) {
            Preference preference = findPreference(key);
            if (preference == null) {
                return;
            }

            // The template is captured once from the summary as declared, before the first
            // substitution replaces the placeholder.
            originalSummary = preference.getSummary().toString();
            // For the initial fill, edit fields use their current text and lists use their
            // displayed entry; other types are only logged and left unfilled, though they still
            // get the listener.
            if (EditTextPreference.class.isInstance(preference)) {
                onPreferenceChange(preference, ((EditTextPreference) preference).getText());
            } else if (ListPreference.class.isInstance(preference)) {
                onPreferenceChange(preference, ((ListPreference) preference).getEntry());
            } else {
                ZLogger.d("不支持的Preference类型");
            }

            preference.setOnPreferenceChangeListener(this);
        }

        @Override
        public boolean onPreferenceChange(Preference preference, Object newValue) {
            ZLogger.v("onPreferenceChange >>" + (newValue == null ? "" : newValue.toString()));

            // Lets the fragment veto the value; returning false also tells the preference not to
            // store it.
            if (!handlePreferenceChange(preference, newValue)) {
                return false;
            }

            // A null value becomes an empty string, so the placeholder is removed rather than
            // shown.
            preference.setSummary(originalSummary.replace("{v}", newValue == null ? "" : newValue.toString()));
            return true;
        }
    }
}
