/*
 * Builds the USB GATT firmware-update settings screen from the pref_dfu_usb_gatt XML resource, and
 * newInstance creates it with an empty arguments bundle. All preference-change handling defers to
 * BasePreferenceFragment.handlePreferenceChange, and the shared-preference callback does nothing.
 */
package com.realsil.sdk.dfu.support.settings

import android.content.SharedPreferences
import android.os.Bundle
import androidx.preference.Preference
import com.realsil.sdk.dfu.support.R
import com.realsil.sdk.support.settings.BasePreferenceFragment

class UsbGattSettingsFragment : BasePreferenceFragment() {

    override fun handlePreferenceChange(preference: Preference, newValue: Any?): Boolean {
        preference.key
        // Whether an edit is accepted is decided entirely by the base class's result.
        return super.handlePreferenceChange(preference, newValue)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Preferences are defined only in the XML resource; no listeners are attached here.
        setPreferencesFromResource(R.xml.pref_dfu_usb_gatt, rootKey)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {

    }

    companion object {
        const val TAG = "UsbGattSettingsFragment"

        fun newInstance(): UsbGattSettingsFragment {
            val args = Bundle()

            val fragment = UsbGattSettingsFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
