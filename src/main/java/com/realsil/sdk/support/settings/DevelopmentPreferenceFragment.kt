/*
 * A settings screen for developer options, stored in shared preferences under the name set at
 * creation. At creation it enables or disables the log-level and HCI-dump entries from the current
 * debug state and from whether the helper app named by PACKAGENAME_DEV_ASSISTANT is installed.
 * Taps on the two switches change log retention or start the helper's dump service, opening the
 * URL_DEV_ASSISTANT address instead when the app is missing. Changes to stored values then update
 * RtkCore.DEBUG, ZLogger.GLOBAL_LOG_LEVEL and the enabled state of dependent entries.
 */
package com.realsil.sdk.support.settings

import android.content.ComponentName
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle

import androidx.preference.Preference
import androidx.preference.SwitchPreference

import com.realsil.sdk.core.RtkCore
import com.realsil.sdk.core.logger.WriteLog
import com.realsil.sdk.core.logger.ZLogger
import com.realsil.sdk.support.R
import com.realsil.sdk.support.utilities.IntentUtils

class DevelopmentPreferenceFragment : BasePreferenceFragment() {

    /**
     * newInstance creates the fragment with an empty argument bundle.
     */
    companion object {
        val TAG = "DevelopmentPreferenceFragment"
        val URL_DEV_ASSISTANT = "https://www.pgyer.com/devassistant_a"
        val PACKAGENAME_DEV_ASSISTANT = "com.realsil.devassistant"
        val DEV_ASSISTANT_SERVICE_NAME = "com.realsil.devassistant.hcidump.HciDumpService"
        fun newInstance(): DevelopmentPreferenceFragment {
            val args = Bundle()
            val fragment = DevelopmentPreferenceFragment()
            fragment.setArguments(args)
            return fragment
        }
    }

    /**
     * Any failure to parse or launch the view intent is caught and printed, so a device with no
     * handler for the address does not crash the screen.
     */
    fun go2Market(uriString: String) {
        try {
            val uri = Uri.parse(uriString)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns without starting anything if the service is already reported as running; otherwise
     * it starts it with an explicit intent that names the helper package and service class.
     */
    fun go2Service() {
        val ctx = context
        val serviceName: String = DEV_ASSISTANT_SERVICE_NAME
        if (IntentUtils.isServiceRunning2(ctx, serviceName)) {
            ZLogger.v("$serviceName is alredy running")
            return
        }
        ZLogger.d("start DumpHci Service")
        try {
            val intent = Intent()
            val cn = ComponentName(PACKAGENAME_DEV_ASSISTANT, serviceName)
            intent.setComponent(cn)
            if (ctx != null) {
                ctx.startService(intent)
            } else {
                ZLogger.v("invalid context")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        if (getPreferenceManager() != null) {
            // The storage name has to be set before the XML is loaded so that the inflated
            // preferences read and write that file and not the default one.
            getPreferenceManager().setSharedPreferencesName("rtk_preference")
        }

        // Load the preferences from an XML resource
        addPreferencesFromResource(R.xml.rtk_support_pref_development)
        val debugLogLevelPreference: Preference? = findPreference("rtk_debug_log_level")
        if (debugLogLevelPreference != null) {
            // The log-level entry starts enabled only while debug is on, matching what
            // onSharedPreferenceChanged does when the debug switch later changes.
            debugLogLevelPreference.setEnabled(RtkSettings.getInstance()!!.isDebugEnabled())
        } else {
            ZLogger.v("not find : rtk_debug_log_level")
        }
        val dumpHciPreference: Preference? = findPreference("rtk_switch_dump_hci")
        if (dumpHciPreference != null) {
            // The HCI dump switch is usable only when the DevAssistant package is installed.
            if (IntentUtils.isAppInstalled(getContext(), PACKAGENAME_DEV_ASSISTANT)) {
                dumpHciPreference.setEnabled(true)
            } else {
                dumpHciPreference.setEnabled(false)
            }
        } else {
            ZLogger.v("not find : rtk_switch_dump_hci")
        }
    }

    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        // The switch is looked up again by key to read its checked state as a SwitchPreference;
        // nothing changes unless the log writer instance exists.
        if ("rtk_switch_log_auto_clear" == preference.getKey()) {
            val enableClearCheckBoxPreference: SwitchPreference? = findPreference("rtk_switch_log_auto_clear")
            if (enableClearCheckBoxPreference != null && WriteLog.getInstance() != null) {
                if (enableClearCheckBoxPreference.isChecked()) {
                    // Checked passes 7 retention days and unchecked passes -1.
                    WriteLog.getInstance().setRetentionDays(7)
                } else {
                    WriteLog.getInstance().setRetentionDays(-1)
                }
            }
        } else if ("rtk_switch_dump_hci" == preference.getKey()) {
            val enableHciDumpCheckBoxPreference: SwitchPreference? = findPreference("rtk_switch_dump_hci")
            if (enableHciDumpCheckBoxPreference != null && WriteLog.getInstance() != null) {
                if (enableHciDumpCheckBoxPreference.isChecked()) {
                    // If the helper app is missing, the user gets a toast and the download page,
                    // and false is returned without calling the superclass, so the tap is reported
                    // as unhandled.
                    if (!IntentUtils.isAppInstalled(getContext(), PACKAGENAME_DEV_ASSISTANT)) {
                        showShortToast("You need to install DevAssistant App first")
                        go2Market(URL_DEV_ASSISTANT)
                        return false
                    }
                    go2Service()
                }
            }
        }
        // Every other key, and both switches once handled, fall through to the default handling.
        return super.onPreferenceTreeClick(preference)
    }

    /**
     * Reacts to stored values after they change: the debug switch, the log level and the HCI dump
     * switch each have their own branch, and other keys are ignored.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        if ("rtk_switch_debug" == key) {
            // The debug flag is read back from the settings instead of from the preference object,
            // then copied to the global flag and to the enabled state of the two dependent
            // entries.
            val isEnable = RtkSettings.getInstance()!!.isDebugEnabled()
            RtkCore.DEBUG = isEnable
            val debugLogLevelPreference: Preference? = findPreference("rtk_debug_log_level")
            if (debugLogLevelPreference != null) {
                debugLogLevelPreference.setEnabled(isEnable)
            } else {
                ZLogger.v("not find : rtk_debug_log_level")
            }
            val autoClearLogPreference: Preference? = findPreference("rtk_switch_log_auto_clear")
            if (autoClearLogPreference != null) {
                autoClearLogPreference.setEnabled(RtkSettings.getInstance()!!.isDebugEnabled())
            } else {
                ZLogger.v("not find : rtk_switch_log_auto_clear")
            }
        } else if ("rtk_debug_log_level" == key) {
            // The new log level goes straight to the logger's global level, so it applies to all
            // later log calls.
            ZLogger.GLOBAL_LOG_LEVEL = RtkSettings.getInstance()!!.getDebugLevel()
        } else if ("rtk_switch_dump_hci" == key) {
            val enableHciDumpCheckBoxPreference: Preference? = findPreference("rtk_switch_dump_hci")
            if (enableHciDumpCheckBoxPreference != null) {
                RtkSettings.getInstance()!!.isDumpHciEnabled()
            } else {
                ZLogger.v("not find : rtk_debug_log_level")
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
