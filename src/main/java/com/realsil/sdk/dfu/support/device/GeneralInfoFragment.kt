/*
 * Shows a read-only summary of one OTA device's properties: interface version, update mechanism,
 * vendor and product IDs, battery levels, MAC address, encryption, buffer check, bank state and
 * RWS state. getInstance hands the device info to the fragment and keeps it in a field. Once the
 * layout is inflated, onViewCreated passes that info to showTargetInfo. showTargetInfo can also be
 * called again later with newer info or with null. Each call rewrites the labels and visibility in
 * place, looking each view up through requireView every time it uses one.
 */
package com.realsil.sdk.dfu.support.device

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.realsil.sdk.core.bluetooth.utils.BluetoothHelper
import com.realsil.sdk.dfu.model.OtaDeviceInfo
import com.realsil.sdk.dfu.support.DfuHelperImpl
import com.realsil.sdk.dfu.support.R
import com.realsil.sdk.dfu.utils.DfuUtils
import com.realsil.sdk.support.base.BaseFragment
import com.realsil.sdk.support.view.SettingsItem

class GeneralInfoFragment : BaseFragment() {

    /**
     * Set only by getInstance and never put into the arguments Bundle. If the fragment is built
     * any other way, this stays null and the view shows the cleared state.
     */
    private var mOtaDeviceInfo: OtaDeviceInfo? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.rtk_dfu_support_device_general_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after onCreateView, so requireView inside showTargetInfo finds the inflated layout.
        showTargetInfo(mOtaDeviceInfo)
    }

    /**
     * Must run while the fragment has a view, because requireView throws IllegalStateException
     * otherwise. Null info clears the text rows and hides the battery, buffer-size, RWS and
     * bud-role rows. Non-null info fills each row from its matching flag or value.
     */
    fun showTargetInfo(otaDeviceInfo: OtaDeviceInfo?) {
        if (otaDeviceInfo != null) {
            requireView().findViewById<SettingsItem>(R.id.itemIpv).subTitle = otaDeviceInfo.ipv
            requireView().findViewById<SettingsItem>(R.id.itemUpdateMechanism).subTitle = DfuHelperImpl.parseUpdateMechanism(
                    otaDeviceInfo.updateMechanism)

            if (otaDeviceInfo.isDisSupported) {
                // Both IDs print as four uppercase hex digits: vendorId 10 and productId 255 give
                // 0x000A/0x00FF. The row is hidden when the device reports no DIS support.
                requireView().findViewById<SettingsItem>(R.id.itemVendorInfo).subTitle = String.format("0x%04X/0x%04X",
                        otaDeviceInfo.vendorId,
                        otaDeviceInfo.productId)
                requireView().findViewById<SettingsItem>(R.id.itemVendorInfo).visibility = View.VISIBLE
            } else {
                requireView().findViewById<SettingsItem>(R.id.itemVendorInfo).visibility = View.GONE
            }

            // The whole battery block depends on BAS support. Within it, the second level, its
            // icon and the divider appear only when RWS is enabled, and they read secondaryBat
            // alongside primaryBat.
            if (otaDeviceInfo.isBasSupported) {
                requireView().findViewById<LinearLayout>(R.id.llBattery).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tvBatteryLevel).text = DfuUtils.formatBatteryLevel(
                        otaDeviceInfo.primaryBat)
                // setImageLevel selects the drawable state from the level that getBatteryLevel
                // derives from the raw reading.
                requireView().findViewById<ImageView>(R.id.ivBatteryLevel).setImageLevel(
                        DfuUtils.getBatteryLevel(otaDeviceInfo.primaryBat))
                if (otaDeviceInfo.isRwsEnabled) {
                    requireView().findViewById<TextView>(R.id.tvSecBatteryLevel).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tvSecBatteryLevel).text = DfuUtils.formatBatteryLevel(
                            otaDeviceInfo.secondaryBat)

                    requireView().findViewById<ImageView>(R.id.ivSecBatteryLevel).visibility = View.VISIBLE
                    requireView().findViewById<ImageView>(R.id.ivSecBatteryLevel).setImageLevel(
                            DfuUtils.getBatteryLevel(otaDeviceInfo.secondaryBat))
                    requireView().findViewById<View>(R.id.dividerBattery).visibility = View.VISIBLE
                } else {
                    requireView().findViewById<TextView>(R.id.tvSecBatteryLevel).visibility = View.GONE
                    requireView().findViewById<ImageView>(R.id.ivSecBatteryLevel).visibility = View.GONE
                    requireView().findViewById<View>(R.id.dividerBattery).visibility = View.GONE
                }
            } else {
                requireView().findViewById<LinearLayout>(R.id.llBattery).visibility = View.GONE
            }
            requireView().findViewById<SettingsItem>(R.id.itemDeviceMac).subTitle = BluetoothHelper.formatAddressPositive(
                    otaDeviceInfo.deviceMac)
            // The AES row shows one of two string resources, chosen by isAesEncryptEnabled.
            requireView().findViewById<SettingsItem>(R.id.itemAesMode).setSubTitle(if (otaDeviceInfo.isAesEncryptEnabled) {
                R.string.rtk_dfu_text_on
            } else {
                R.string.rtk_dfu_text_off
            })
            // The size row is visible only while buffer check is on, and it shows
            // maxBufferchecksize as a decimal number.
            if (otaDeviceInfo.isBufferCheckEnabled) {
                requireView().findViewById<SettingsItem>(R.id.itemBufferCheck).setSubTitle(R.string.rtk_dfu_text_on)
                requireView().findViewById<SettingsItem>(R.id.itemBufferCheckSize).visibility = View.VISIBLE
                requireView().findViewById<SettingsItem>(R.id.itemBufferCheckSize).subTitle = otaDeviceInfo.maxBufferchecksize.toString()
            } else {
                requireView().findViewById<SettingsItem>(R.id.itemBufferCheck).setSubTitle(R.string.rtk_dfu_text_off)
                requireView().findViewById<SettingsItem>(R.id.itemBufferCheckSize).visibility = View.GONE
            }
            // With banks enabled, only activeBank values 0 and 1 write a label; any other value
            // leaves the row's earlier text in place. With banks disabled, the row reads Disabled.
            if (otaDeviceInfo.isBankEnabled) {
                if (otaDeviceInfo.activeBank == 1) {
                    requireView().findViewById<SettingsItem>(R.id.itemDualBank).subTitle = "ActiveBank 1"
                } else if (otaDeviceInfo.activeBank == 0) {
                    requireView().findViewById<SettingsItem>(R.id.itemDualBank).subTitle = "ActiveBank 0"
                }
            } else {
                requireView().findViewById<SettingsItem>(R.id.itemDualBank).subTitle = "Disabled"
            }

            // RWS sets three rows. Enabled gives mode Engaged with the bud role shown. Disabled
            // with rwsMode 1 gives Engaged-Idle with the role shown. Disabled with any other
            // rwsMode gives Single with the role hidden. budRole 1 reads Primary and every other
            // value reads Secondary.
            if (otaDeviceInfo.isRwsEnabled) {
                requireView().findViewById<SettingsItem>(R.id.itemRws).subTitle = "Enabled"
                requireView().findViewById<SettingsItem>(R.id.itemRwsMode).subTitle = "Engaged"
                requireView().findViewById<SettingsItem>(R.id.itemBudRole).visibility = View.VISIBLE

                if (otaDeviceInfo.budRole == 1) {
                    requireView().findViewById<SettingsItem>(R.id.itemBudRole).subTitle = "Primary"
                } else {
                    requireView().findViewById<SettingsItem>(R.id.itemBudRole).subTitle = "Secondary"
                }
            } else {
                requireView().findViewById<SettingsItem>(R.id.itemRws).subTitle = "Disabled"
                if (otaDeviceInfo.rwsMode == 1) {
                    requireView().findViewById<SettingsItem>(R.id.itemRwsMode).subTitle = "Engaged-Idle"
                    requireView().findViewById<SettingsItem>(R.id.itemBudRole).visibility = View.VISIBLE

                    if (otaDeviceInfo.budRole == 1) {
                        requireView().findViewById<SettingsItem>(R.id.itemBudRole).subTitle = "Primary"
                    } else {
                        requireView().findViewById<SettingsItem>(R.id.itemBudRole).subTitle = "Secondary"
                    }

                } else {
                    requireView().findViewById<SettingsItem>(R.id.itemRwsMode).subTitle = "Single"
                    requireView().findViewById<SettingsItem>(R.id.itemBudRole).visibility = View.GONE
                }
            }
        } else {
            // Most text rows are cleared by setting a null subtitle, but the RWS, RWS-mode and
            // bud-role rows are hidden outright.
            requireView().findViewById<SettingsItem>(R.id.itemIpv).subTitle = null
            requireView().findViewById<SettingsItem>(R.id.itemUpdateMechanism).subTitle = null
            requireView().findViewById<LinearLayout>(R.id.llBattery).visibility = View.GONE
            requireView().findViewById<SettingsItem>(R.id.itemDeviceMac).subTitle = null
            requireView().findViewById<SettingsItem>(R.id.itemBufferCheck).subTitle = null
            requireView().findViewById<SettingsItem>(R.id.itemBufferCheckSize).visibility = View.GONE
            requireView().findViewById<SettingsItem>(R.id.itemAesMode).subTitle = null
            requireView().findViewById<SettingsItem>(R.id.itemRws).visibility = View.GONE
            requireView().findViewById<SettingsItem>(R.id.itemRwsMode).visibility = View.GONE
            requireView().findViewById<SettingsItem>(R.id.itemBudRole).visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val TAG = "DeviceGeneralInfoFragment"

        /**
         * args is applied only when non-null, so passing null leaves arguments unset. The device
         * info goes straight into the field either way.
         */
        @JvmStatic
        fun getInstance(
                args: Bundle?,
                otaDeviceInfo: OtaDeviceInfo
        ): GeneralInfoFragment {
            val fragment = GeneralInfoFragment()
            args?.let {
                fragment.arguments = args
            }
            fragment.mOtaDeviceInfo = otaDeviceInfo
            return fragment
        }
    }
}
