/*
 * Shows the function preference screen built from the pref_function XML resource. Instances come
 * from newInstance with an empty argument bundle, and any preference change is passed to
 * onSharedPreferenceChanged, which ignores it.
 */
package com.realsil.ota.settings

import android.content.SharedPreferences
import android.os.Bundle

import com.realsil.ota.R
import com.realsil.sdk.support.settings.BasePreferenceFragment

/**
 *
 * 功能设置
 */
class FunctionSettingsFragment : BasePreferenceFragment() {

    companion object {
        const val EXTRA_KEY_PREFERENCES_INDICATOR = "preferencesIndicator"
        const val TAG = "FunctionSettingsFragment"

        fun newInstance(): FunctionSettingsFragment {
            val fragment = FunctionSettingsFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The body is empty, so a changed setting has no immediate effect inside this fragment.
     */
    override fun onSharedPreferenceChanged(
        sharedPreferences: SharedPreferences?,
        key: String?
    ) {

    }


    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // A non-null rootKey shows the nested screen with that key from the same XML instead of
        // its root.
        setPreferencesFromResource(R.xml.pref_function, rootKey)

    }

}
