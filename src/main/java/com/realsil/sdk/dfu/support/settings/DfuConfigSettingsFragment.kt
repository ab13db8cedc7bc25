/*
 * Shows the basic DFU settings screen from the pref_dfu resource. It keeps two dependent
 * preferences, the low-battery threshold and the version check mode, enabled only while their
 * matching switches are on, as SettingsHelper reports. The enabled state is set once when
 * preferences are created and again whenever the shared preference for either switch changes. An
 * empty file suffix is rejected before the base fragment handles the change.
 */
package com.realsil.sdk.dfu.support.settings

import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils

import androidx.preference.Preference

import com.realsil.sdk.core.logger.ZLogger
import com.realsil.sdk.dfu.support.R
import com.realsil.sdk.support.settings.BasePreferenceFragment

class DfuConfigSettingsFragment : BasePreferenceFragment() {
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.pref_dfu, rootKey)
        SummaryListener("rtk_dfu_file_suffix")
        // The elvis branch runs only when the preference is missing, because the let block returns
        // Unit; getInstance()!! throws if SettingsHelper returns no instance.
        findPreference<Preference>("dfu_battery_low_threshold")?.let {
            ZLogger.v(false,"find:dfu_battery_low_threshold")
            it.isEnabled = SettingsHelper.getInstance()!!.isDfuBatteryCheckEnabled
        } ?: let { ZLogger.v("not find : dfu_battery_low_threshold") }

        findPreference<Preference>("dfu_version_check_mode")?.let {
            ZLogger.v(false,"find:dfu_version_check_mode")
            it.isEnabled = SettingsHelper.getInstance()!!.isDfuVersionCheckEnabled
        } ?: let { ZLogger.v("not find : dfu_version_check_mode") }
    }

    override fun handlePreferenceChange(preference: Preference, newValue: Any?): Boolean {
        if ("rtk_dfu_file_suffix" == preference.key) {
            // The cast throws if the new value is not a String. An empty suffix shows a toast and
            // returns false without reaching the base handler.
            val v = newValue as String
            if (TextUtils.isEmpty(v)) {
                showShortToast("非法的后缀名")
                return false
            }
        }
        return super.handlePreferenceChange(preference, newValue)
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        ZLogger.v(false,"onSharedPreferenceChanged:$key")
        // The switch state is read back through SettingsHelper rather than from sharedPreferences;
        // keys other than the two switches are ignored.
        if ("switch_dfu_battery_check" == key) {
            val preference = findPreference<Preference>("dfu_battery_low_threshold")
            preference?.isEnabled = SettingsHelper.getInstance()!!.isDfuBatteryCheckEnabled
        } else if ("switch_dfu_version_check" == key) {
            val preference = findPreference<Preference>("dfu_version_check_mode")
            preference?.isEnabled = SettingsHelper.getInstance()!!.isDfuVersionCheckEnabled
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val TAG = "DfuConfigSettingsFragment"

        const val EXTRA_KEY_PREFERENCES_INDICATOR = "preferencesIndicator"

        /**
         * The arguments bundle is always empty.
         */
        fun newInstance(): DfuConfigSettingsFragment {
            val fragment = DfuConfigSettingsFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}
