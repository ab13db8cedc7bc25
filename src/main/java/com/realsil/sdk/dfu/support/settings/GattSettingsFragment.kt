/*
 * Builds the GATT DFU settings screen from the pref_dfu_gatt XML resource and keeps the summary of
 * each listed preference showing its current value. onCreatePreferences loads the hierarchy first.
 * It then attaches a SummaryListener to each key, which fills the summary right away and again on
 * every edit, and it limits several text fields to numeric input. onSharedPreferenceChanged reacts
 * to three switch keys: it reads each flag again from SettingsHelper and enables or disables the
 * field that depends on it.
 */
package com.realsil.sdk.dfu.support.settings

import android.content.SharedPreferences
import android.os.Bundle
import android.text.InputType
import android.widget.EditText
import androidx.preference.EditTextPreference
import androidx.preference.ListPreference
import androidx.preference.MultiSelectListPreference
import androidx.preference.Preference
import com.realsil.sdk.core.logger.ZLogger.d
import com.realsil.sdk.core.logger.ZLogger.e
import com.realsil.sdk.core.logger.ZLogger.v
import com.realsil.sdk.dfu.support.R
import com.realsil.sdk.support.settings.BasePreferenceFragment

class GattSettingsFragment : BasePreferenceFragment() {
    companion object {
        const val TAG = "GattSettingsFragment"
        fun newInstance(): GattSettingsFragment {
            val args = Bundle()
            val fragment = GattSettingsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // This must run before every findPreference call below, including the calls inside
        // SummaryListener, because those calls find nothing until the hierarchy is loaded.
        setPreferencesFromResource(R.xml.pref_dfu_gatt, rootKey)

        // Each SummaryListener registers itself on its preference while it is constructed, so the
        // instance does not need to be kept. A key that is absent from the XML is skipped with no
        // effect.
        SummaryListener("rtk_dfu_ota_service_uuid")
        SummaryListener("et_dfu_connection_params_latency_timeout")
        SummaryListener("et_dfu_flow_control_interval")
        SummaryListener("et_dfu_connection_parameter_max_interval")
        SummaryListener("et_dfu_connection_parameter_min_interval")
        SummaryListener("et_dfu_connection_parameter_latency")
        SummaryListener("et_dfu_connection_parameter_timeout")

        //latency parameter
        var preference =
            findPreference<EditTextPreference>("et_dfu_connection_params_latency_timeout")
        if (preference != null) {
            v("find:" + "et_dfu_connection_params_latency_timeout")
            // Sets the starting enabled state from the stored latency flag, because
            // onSharedPreferenceChanged only updates it on later changes.
            preference.isEnabled = SettingsHelper.getInstance()!!.isDfuConnectionParameterLatencyEnabled
            // The bind listener runs each time the edit dialog binds its EditText, so the
            // numeric-only input type is applied every time the dialog opens.
            preference.onBindEditTextListener =
                object : EditTextPreference.OnBindEditTextListener {
                    override fun onBindEditText(editText: EditText) {
                        editText.inputType = InputType.TYPE_CLASS_NUMBER
                    }
                }
        } else {
            v("not find : " + "et_dfu_connection_params_latency_timeout")
        }

        preference = findPreference("switch_dfu_config_handover_timeout");
        if (preference != null) {
            preference.onBindEditTextListener = object : EditTextPreference.OnBindEditTextListener {
                override fun onBindEditText(editText: EditText) {
                    editText.inputType = InputType.TYPE_CLASS_NUMBER
                }
            }
        }

        preference = findPreference("edittext_max_reconnect_times");
        if (preference != null) {
            preference.onBindEditTextListener = object : EditTextPreference.OnBindEditTextListener {
                override fun onBindEditText(editText: EditText) {
                    editText.inputType = InputType.TYPE_CLASS_NUMBER
                }
            }
        }

        preference = findPreference("et_dfu_connection_parameter_max_interval");
        if (preference != null) {
            preference.onBindEditTextListener = object : EditTextPreference.OnBindEditTextListener {
                override fun onBindEditText(editText: EditText) {
                    editText.inputType = InputType.TYPE_CLASS_NUMBER
                }
            }
        }

        preference = findPreference("et_dfu_connection_parameter_min_interval");
        if (preference != null) {
            preference.onBindEditTextListener = object : EditTextPreference.OnBindEditTextListener {
                override fun onBindEditText(editText: EditText) {
                    editText.inputType = InputType.TYPE_CLASS_NUMBER
                }
            }
        }

        preference = findPreference("et_dfu_connection_parameter_latency");
        if (preference != null) {
            preference.onBindEditTextListener = object : EditTextPreference.OnBindEditTextListener {
                override fun onBindEditText(editText: EditText) {
                    editText.inputType = InputType.TYPE_CLASS_NUMBER
                }
            }
        }

        preference = findPreference("switch_dfu_config_handover_timeout");
        if (preference != null) {
            preference.onBindEditTextListener = object : EditTextPreference.OnBindEditTextListener {
                override fun onBindEditText(editText: EditText) {
                    editText.inputType = InputType.TYPE_CLASS_NUMBER
                }
            }
        }

    }

    /**
     * Only three switch keys are handled; any other key, or a null key, has no effect. Each branch
     * reads the flag back through SettingsHelper rather than from sharedPreferences and sets the
     * enabled state of the dependent field to that flag.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        v("onSharedPreferenceChanged:$key")
        if ("switch_dfu_battery_check" == key) {
            val preference: Preference? = findPreference("dfu_battery_low_threshold")
            if (preference != null) {
                v("find:" + "dfu_battery_low_threshold")
                preference.isEnabled = SettingsHelper.getInstance()!!.isDfuBatteryCheckEnabled
            } else {
                d("not find : " + "dfu_battery_low_threshold")
            }
        } else if ("switch_dfu_connection_params_latency" == key) {
            val preference: Preference? =
                findPreference("et_dfu_connection_params_latency_timeout")
            if (preference != null) {
                v("find:" + "et_dfu_connection_params_latency_timeout")
                preference.isEnabled =
                    SettingsHelper.getInstance()!!.isDfuConnectionParameterLatencyEnabled
            } else {
                v("not find : " + "et_dfu_connection_params_latency_timeout")
            }
        } else if ("switch_dfu_flow_control" == key) {
            //当禁用流控后，自动禁用flow control interval
            val preference: Preference? =
                findPreference("et_dfu_flow_control_interval")
            if (preference != null) {
                v("find:" + "et_dfu_flow_control_interval")
                preference.isEnabled = SettingsHelper.getInstance()!!.isDfuFlowControlEnabled
            } else {
                v("not find : " + "et_dfu_flow_control_interval")
            }
        }
    }


    /**
     * Keeps the summary of a preference in step with its value by treating the summary defined in
     * XML as a template that holds the placeholder {v}.
     */
    inner class SummaryListener constructor(key: String) :
        Preference.OnPreferenceChangeListener {
        /**
         * Captured once from the XML summary before the summary is first overwritten. Every later
         * summary is rebuilt from this text, not from the current summary.
         */
        var summaryTemplate: String? = null

        init {
            val preference = findPreference<Preference>(key)
            if (preference != null) {
                summaryTemplate = preference.summary.toString()

                // Calls onPreferenceChange with the stored value so the summary shows it at once.
                // The return value is ignored here, so a stored value that fails validation only
                // shows the toast and leaves the template text as the summary.
                when (preference) {
                    is EditTextPreference -> {
                        onPreferenceChange(preference, preference.text)
                    }
                    is ListPreference -> {
                        onPreferenceChange(preference, preference.value)
                    }
                    is EncryptPreference -> {
                        onPreferenceChange(preference, preference.value)
                    }
                    is MultiSelectListPreference -> {
                        // These three loops only log the selected values, entries and entry values
                        // at verbose level before the set is passed on.
                        for (v1 in preference.values) {
                            v("v1:$v1")
                        }
                        for (v2 in preference.entries) {
                            v("v2:$v2")
                        }
                        for (v3 in preference.entryValues) {
                            v("v3:$v3")
                        }
                        onPreferenceChange(preference, preference.values)
                    }
                    else -> {
                        // Other preference types get no initial summary but still receive the
                        // listener below.
                        e("不支持的Preference类型")
                    }
                }

                // Registered last, so later user edits go through onPreferenceChange, whose true
                // or false result tells the framework whether to save the new value.
                preference.onPreferenceChangeListener = this
            }
        }

        /**
         * Validates the service UUID and AES key fields through SettingsHelper. Returning false
         * makes androidx discard the edit, so the stored value and the summary stay as they were.
         */
        override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
            val key = preference.key
            v(String.format(">> %s: %s", key, newValue.toString()))
            if (preference is EditTextPreference) {
                if ("rtk_dfu_ota_service_uuid" == key) {
                    if (!SettingsHelper.checkUuid((newValue as String?)!!)) {
                        showShortToast("非法的uuid")
                        return false
                    }
                } else if ("rtk_dfu_aes_key" == key) {
                    if (!SettingsHelper.checkAesKey((newValue as String?)!!)) {
                        showShortToast("非法的key")
                        return false
                    }
                }
            } else if (preference is EncryptPreference) {
                if ("rtk_dfu_aes_key" == key) {
                    if (!SettingsHelper.checkAesKey((newValue as String?)!!)) {
                        showShortToast("非法的key")
                        return false
                    }
                }
            }
            // Every occurrence of {v} is replaced; for example, a template of "{v} ms" with the
            // value 20 becomes "20 ms", and a null value leaves an empty string in its place.
            preference.summary = summaryTemplate!!.replace("{v}", if (newValue != null) newValue.toString() else "")
            return true
        }

    }
}
