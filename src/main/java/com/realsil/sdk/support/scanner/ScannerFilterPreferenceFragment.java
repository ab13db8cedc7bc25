/*
 * Preference screen that edits scan filters by device name, address and UUID, stored in the
 * "rtk_preference" shared preferences file. handlePreferenceChange vets each edit before it is
 * saved: an address text that is not empty and fails BluetoothAdapter.checkBluetoothAddress is
 * refused with a toast.
 */
package com.realsil.sdk.support.scanner;

import android.bluetooth.BluetoothAdapter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.preference.EditTextPreference;
import androidx.preference.Preference;

import com.realsil.sdk.support.R;
import com.realsil.sdk.support.settings.BasePreferenceFragment;

public class ScannerFilterPreferenceFragment extends BasePreferenceFragment {
    public static final String TAG = "ScannerFilterPreferenceFragment";

    public static ScannerFilterPreferenceFragment newInstance() {
        ScannerFilterPreferenceFragment fragment = new ScannerFilterPreferenceFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean handlePreferenceChange(Preference pref, Object newVal) {
        if (EditTextPreference.class.isInstance(pref)) {
            // Only the address field is checked. Upper-casing first lets lowercase hex pass:
            // "12:34:56:ab:cd:ef" is tested as "12:34:56:AB:CD:EF" and accepted, "12:34" is
            // refused, and an empty value is accepted so the filter can be cleared.
            if ("rtk_edittext_bt_scan_filter_address".equals(pref.getKey()) && newVal != null) {
                String value = ((String) newVal).toUpperCase();
                if (!TextUtils.isEmpty(value) && !BluetoothAdapter.checkBluetoothAddress(value)) {
                    showShortToast("invalid device address " + value);
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onCreatePreferences(Bundle bundle, String s) {
        // The file name must be set before the XML is loaded so the screen reads and writes that
        // file.
        getPreferenceManager().setSharedPreferencesName("rtk_preference");
        addPreferencesFromResource(R.xml.rtk_support_pref_bt_scanner);
        new SummaryListener("rtk_edittext_bt_scan_filter_name");
        new SummaryListener("rtk_edittext_bt_scan_filter_address");
        new SummaryListener("rtk_edittext_bt_scan_filter_uuid");
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String s) {

    }

}
