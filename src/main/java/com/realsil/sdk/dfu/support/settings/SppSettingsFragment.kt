/*
 * Builds the SPP firmware-update settings screen from the pref_dfu_spp XML resource, and
 * newInstance creates it with an empty arguments bundle. The inner SummaryListener binds to one
 * preference by key. It keeps the preference's summary as a template and fills it once from the
 * current value. It then registers itself, so each later edit is checked before the summary is
 * rewritten. Edits to the service UUID and AES key are checked through SettingsHelper, and a
 * rejected edit leaves the stored value unchanged.
 */
package com.realsil.sdk.dfu.support.settings

import android.content.SharedPreferences
import android.os.Bundle
import androidx.preference.EditTextPreference
import androidx.preference.ListPreference
import androidx.preference.MultiSelectListPreference
import androidx.preference.Preference
import com.realsil.sdk.core.logger.ZLogger
import com.realsil.sdk.dfu.support.R
import com.realsil.sdk.support.settings.BasePreferenceFragment

class SppSettingsFragment : BasePreferenceFragment() {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // The preference hierarchy comes entirely from XML, so adding or renaming a setting means
        // editing pref_dfu_spp rather than this class.
        setPreferencesFromResource(R.xml.pref_dfu_spp, rootKey)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {

    }

    companion object {
        const val TAG = "GattSettingsFragment"

        /**
         * The bundle is empty but still attached, so arguments is non-null once the fragment is
         * attached.
         */
        fun newInstance(): SppSettingsFragment {
            val args = Bundle()

            val fragment = SppSettingsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Construct only after onCreatePreferences has run, because init looks the key up with
     * findPreference and does nothing if the preference is absent.
     */
    inner class SummaryListener(key: String) : Preference.OnPreferenceChangeListener {
        private var summaryTemplate: String? = null

        init {
            val preference = findPreference<Preference>(key)
            if (preference != null) {
                // The summary as defined in XML becomes the template, and its "{v}" marker is
                // later replaced with the value.
                summaryTemplate = preference.summary.toString()
                if (preference is EditTextPreference) {
                    // Runs the change handler with the current value to fill the summary at
                    // startup. Its Boolean result is ignored here, so an invalid stored value
                    // leaves the summary showing the raw template.
                    onPreferenceChange(preference, preference.text)
                } else if (preference is androidx.preference.ListPreference) {
                    onPreferenceChange(preference, preference.value)
                } else if (EncryptPreference::class.java.isInstance(preference)) {
                    onPreferenceChange(preference, (preference as EncryptPreference).value)
                } else if (preference is MultiSelectListPreference) {
                    // The values, entries and entry values are only logged for inspection; the
                    // summary is built from the selected values set.
                    val v = preference.values
                    for (v1 in v) {
                        ZLogger.v("v1:$v1")
                    }
                    val v2 = preference.entries
                    for (v1 in v2) {
                        ZLogger.v("v2:$v1")
                    }
                    val v3 = preference.entryValues
                    for (v1 in v3) {
                        ZLogger.v("v3:$v1")
                    }
                    onPreferenceChange(preference, preference.values)
                } else {
                    // Other preference types get no initial summary but still receive this
                    // listener below.
                    ZLogger.e("不支持的Preference类型")
                }
                // Registering after the initial fill means later user edits route through
                // onPreferenceChange.
                preference.onPreferenceChangeListener = this
            }
        }

        /**
         * Returning false tells the preference framework to discard the new value. Returning true
         * saves it and updates the summary.
         */
        override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
            val key = preference.key
            ZLogger.v(String.format(">> %s: %s", key, newValue.toString()))
            if (preference is EditTextPreference) {
                if ("rtk_dfu_ota_service_uuid" == key) {
                    //检测是否是uuid
                    if (!SettingsHelper.checkUuid(newValue as String)) {
                        showShortToast("非法的uuid")
                        // Returns before the summary is touched, so the summary keeps showing the
                        // previous valid value.
                        return false
                    }
                } else if ("rtk_dfu_aes_key" == key) {
                    if (!SettingsHelper.checkAesKey(newValue as String)) {
                        showShortToast("非法的key")
                        return false
                    }
                }
            } else if (EncryptPreference::class.java.isInstance(preference)) {
                if ("rtk_dfu_aes_key" == key) {
                    if (!SettingsHelper.checkAesKey(newValue as String)) {
                        showShortToast("非法的key")
                        return false
                    }
                }
            }

            // A null value becomes an empty string in the summary.
            val v = if (newValue == null) {
                ""
            } else {
                newValue.toString()
            }
            // For example, the template "Key: {v}" with value "ABCD" becomes "Key: ABCD". For a
            // MultiSelectListPreference the set's toString is used, such as "[a, b]".
            preference.summary = summaryTemplate!!.replace("{v}", v, false)
            return true
        }
    }
}
