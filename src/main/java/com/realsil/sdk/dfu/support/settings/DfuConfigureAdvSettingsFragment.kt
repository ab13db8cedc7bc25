/*
 * Shows the advanced DFU settings screen from the pref_dfu_dev resource. Five preferences get a
 * SummaryListener. At construction it captures the preference's summary as a template, fills it
 * with the current value, and registers itself so later edits are validated and shown in the
 * summary. Three edit-text preferences are limited to a numeric keyboard, and the connection
 * latency preference is enabled from SettingsHelper at creation. After that, only a change to the
 * battery check switch updates an enabled state, that of the low-battery threshold preference.
 */
package com.realsil.sdk.dfu.support.settings

import android.content.SharedPreferences
import android.os.Bundle
import android.text.InputType

import androidx.preference.EditTextPreference
import androidx.preference.ListPreference
import androidx.preference.MultiSelectListPreference
import androidx.preference.Preference

import com.realsil.sdk.core.logger.ZLogger
import com.realsil.sdk.dfu.support.R
import com.realsil.sdk.support.settings.BasePreferenceFragment

class DfuConfigureAdvSettingsFragment : BasePreferenceFragment() {
    open override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.pref_dfu_dev, rootKey)
        // The listeners are not stored; each is held by the preference it registers on, and it
        // does nothing if its key is not in the loaded resource.
        SummaryListener("rtk_dfu_ota_service_uuid")
        SummaryListener("rtk_dfu_aes_key")
        SummaryListener("edittext_max_reconnect_times")
        SummaryListener("switch_dfu_config_handover_timeout")
        SummaryListener("et_dfu_connection_params_latency_timeout")
        val preference = findPreference<EditTextPreference?>( "et_dfu_connection_params_latency_timeout")
        if (preference != null) {
            ZLogger.v("find:et_dfu_connection_params_latency_timeout")
            preference.isEnabled = SettingsHelper.getInstance()!!.isDfuConnectionParameterLatencyEnabled
            // TYPE_CLASS_NUMBER without flags gives a digits-only keyboard, so no sign or decimal
            // point can be typed.
            preference.setOnBindEditTextListener({ editText -> editText.inputType = InputType.TYPE_CLASS_NUMBER })
        } else {
            ZLogger.d("not find : et_dfu_connection_params_latency_timeout")
        }


        findPreference<EditTextPreference>("switch_dfu_config_handover_timeout")?.setOnBindEditTextListener{ editText ->
            editText.inputType = InputType.TYPE_CLASS_NUMBER
        }

        findPreference<EditTextPreference>("edittext_max_reconnect_times")?.setOnBindEditTextListener{ editText ->
            editText.inputType = InputType.TYPE_CLASS_NUMBER
        }
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        ZLogger.v("onSharedPreferenceChanged:$key")
        // Only the battery switch is handled here. If this screen's resource lacks the threshold
        // preference, the miss is logged and nothing else happens.
        if ("switch_dfu_battery_check" == key) {
            val preference = findPreference<Preference?>("dfu_battery_low_threshold")
            if (preference != null) {
                ZLogger.v("find:dfu_battery_low_threshold")
                preference.isEnabled = SettingsHelper.getInstance()!!.isDfuBatteryCheckEnabled
            } else {
                ZLogger.d("not find : dfu_battery_low_threshold")
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    inner class SummaryListener(key: String) : Preference.OnPreferenceChangeListener {
        /**
         * Assigned only when the key's preference exists, and onPreferenceChange runs only after
         * that, so the lateinit value is set before any read.
         */
        private lateinit var summaryTemplate: String

        init {
            val preference = findPreference<Preference?>(key)
            if (preference != null) {
                // Captured before the first onPreferenceChange call, because that call overwrites
                // the summary; every later update starts again from this original text.
                summaryTemplate = preference.getSummary().toString()
                if (EditTextPreference::class.java.isInstance(preference)) {
                    val editTextPreference = preference as EditTextPreference
                    // Called directly so the summary shows the stored value at creation. If that
                    // value fails validation, a toast appears and the summary keeps its template
                    // text.
                    onPreferenceChange(
                        preference,
                        editTextPreference.text
                    )
                } else if (ListPreference::class.java.isInstance(preference)) {
                    val listPreference = preference as ListPreference
                    onPreferenceChange(preference, listPreference.value)
                } else if (EncryptPreference::class.java.isInstance(preference)) {
                    val listPreference = preference as EncryptPreference
                    onPreferenceChange(preference, listPreference.value)
                } else if (MultiSelectListPreference::class.java.isInstance(preference)) {
                    val multiSelectListPreference = preference as MultiSelectListPreference
                    // These loops only log the selected values, entries and entry values.
                    for (i in multiSelectListPreference.values) {
                        ZLogger.v("v1:$i")
                    }
                    for (i in multiSelectListPreference.entries) {
                        ZLogger.v("v2:$i")
                    }
                    for (i in multiSelectListPreference.entryValues) {
                        ZLogger.v("v3:$i")
                    }
                    onPreferenceChange(preference, multiSelectListPreference.values)
                } else {
                    ZLogger.e("不支持的Preference类型")
                }
                // Registered after the initial call, so the framework invokes this listener only
                // for later edits.
                preference.onPreferenceChangeListener = this
            }
        }

        override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
            val key = preference.key
            ZLogger.v(java.lang.String.format(">> %s: %s", key, newValue.toString()))
            // The AES key is checked whether it is declared as an EditTextPreference or as an
            // EncryptPreference. Returning false leaves the summary unchanged, and under the
            // OnPreferenceChangeListener contract the new value is not saved.
            if (EditTextPreference::class.java.isInstance(preference)) {
                val editTextPreference = preference as EditTextPreference
                if ("rtk_dfu_ota_service_uuid" == key) {
                    val v = newValue as String
                    if (!SettingsHelper.checkUuid(v)) {
                        showShortToast("非法的uuid")
                        return false
                    }
                } else if ("rtk_dfu_aes_key" == key) {
                    val v = newValue as String
                    if (!SettingsHelper.checkAesKey(v)) {
                        showShortToast("非法的uuid")
                        return false
                    }
                }
            } else if (EncryptPreference::class.java.isInstance(preference)) {
                val encryptPreference = preference as EncryptPreference
                if ("rtk_dfu_aes_key" == key) {
                    val v = newValue as String
                    if (!SettingsHelper.checkAesKey(v)) {
                        showShortToast("非法的key")
                        return false
                    }
                }
            }
            // A null value becomes an empty string, and every "{v}" in the template is replaced.
            // For example, the template "Retry {v} times" with value 3 gives "Retry 3 times"; a
            // multi-select set appears as its toString, such as "[a, b]".
            val v = if (newValue != null) newValue.toString() else ""
            preference.summary = summaryTemplate.replace("{v}", v)
            return true
        }
    }

    companion object {
        const val TAG = "DfuConfigureAdvSettingsFragment"

        fun newInstance(): DfuConfigureAdvSettingsFragment {
            val fragment = DfuConfigureAdvSettingsFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}
