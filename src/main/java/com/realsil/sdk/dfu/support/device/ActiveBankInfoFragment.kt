/*
 * Shows the image versions of an OTA device. getInstance stores the OtaDeviceInfo on a new
 * instance. onCreateView inflates the layout, and onViewCreated builds the RecyclerView and its
 * ImageVersionAdapter before passing the stored info to showDeviceInfo. showDeviceInfo either
 * loads the device's existing image versions into the adapter or fills the fixed old-style rows
 * one by one. It dereferences the adapter with !!, so setupRecyclerView must have created it
 * first.
 */
package com.realsil.sdk.dfu.support.device

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.realsil.sdk.dfu.DfuConstants
import com.realsil.sdk.dfu.model.ImageVersionInfo
import com.realsil.sdk.dfu.model.OtaDeviceInfo
import com.realsil.sdk.dfu.support.R
import com.realsil.sdk.dfu.utils.DfuUtils
import com.realsil.sdk.support.base.BaseFragment
import com.realsil.sdk.support.view.LineItemDecoration
import com.realsil.sdk.support.view.SettingsItem

import java.util.ArrayList

import kotlin.jvm.JvmStatic

/**
 *
 * 设备镜像信息
 */
class ActiveBankInfoFragment : BaseFragment() {

    companion object {
        const val TAG = "ActiveBankInfoFragment"

        /**
         * A null args leaves the fragment's arguments untouched rather than setting an empty
         * Bundle.
         */
        @JvmStatic
        fun getInstance(args: Bundle?, otaDeviceInfo: OtaDeviceInfo): ActiveBankInfoFragment {
            val instance = ActiveBankInfoFragment()
            if (null != args) {
                instance.arguments = args
            }
            instance.otaDeviceInfo = otaDeviceInfo
            return instance
        }
    }

    /**
     * Holds the device snapshot shown in onViewCreated; when it is null, showDeviceInfo clears the
     * list and hides the old-style rows.
     */
    private var otaDeviceInfo: OtaDeviceInfo? = null

    /**
     * Created in setupRecyclerView; it stays null if the fragment has no context at that moment.
     */
    private var adapter: ImageVersionAdapter? = null

    /**
     * Needs the inflated view, because requireView throws before onCreateView returns a view or
     * after onDestroyView.
     */
    fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        layoutManager.isSmoothScrollbarEnabled = true

        var recyclerView = requireView().findViewById<RecyclerView>(R.id.mImageVersionRecyclerView)
        recyclerView.layoutManager = layoutManager
        // A fixed size tells RecyclerView that content changes do not alter its own size, so it
        // skips re-measuring itself.
        requireView().findViewById<RecyclerView>(R.id.mImageVersionRecyclerView).setHasFixedSize(true)
        // With nested scrolling off, the list does not join its parent's nested scroll handling.
        requireView().findViewById<RecyclerView>(R.id.mImageVersionRecyclerView).setNestedScrollingEnabled(false)
        requireView().findViewById<RecyclerView>(R.id.mImageVersionRecyclerView).addItemDecoration(
            LineItemDecoration(context, LinearLayoutManager.VERTICAL, 8)
        )

        // Resetting first means that a call without a context sets a null adapter rather than
        // reusing the one from an earlier view.
        adapter = null
        context?.apply {
            adapter = ImageVersionAdapter(this, null)
        }
        requireView().findViewById<RecyclerView>(R.id.mImageVersionRecyclerView).setAdapter(adapter)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.rtk_dfu_support_device_image_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        showDeviceInfo(otaDeviceInfo)
    }


    /**
     * Picks one of three cases. A null info clears the list. A non-zero protocolType, or
     * protocolType 0 with a non-zero specVersion and a non-empty imageVersionInfos, fills the
     * adapter from existImageVersionInfos. Any other info clears the adapter and fills the fixed
     * rows. Example: protocolType 0, specVersion 2 and an empty imageVersionInfos takes the
     * fixed-row path.
     */
    fun showDeviceInfo(otaDeviceInfo: OtaDeviceInfo?) {
        if (otaDeviceInfo == null) {
            adapter!!.entityList = null
            requireView().findViewById<LinearLayout>(R.id.llImageInfoOld).visibility = View.GONE
            return
        }
        val imageVersionInfos = otaDeviceInfo.imageVersionInfos
        if (otaDeviceInfo.protocolType != 0) {
            requireView().findViewById<LinearLayout>(R.id.llImageInfoOld).visibility = View.GONE
            adapter!!.updateConfig(otaDeviceInfo)
            // The cast requires existImageVersionInfos to be an ArrayList or null; any other List
            // type throws ClassCastException.
            adapter!!.entityList = otaDeviceInfo.existImageVersionInfos as ArrayList<ImageVersionInfo>?
        } else {
            if (otaDeviceInfo.specVersion == 0 || null == imageVersionInfos || imageVersionInfos.isEmpty()) {
                // 旧版协议：逐项显示镜像版本
                adapter!!.entityList = null
                requireView().findViewById<LinearLayout>(R.id.llImageInfoOld).setVerticalGravity(0)
                // An icType above 3 shows the four app data rows with their values: icType 4 shows
                // them and icType 3 hides them.
                if (otaDeviceInfo.icType > 3) {
                    requireView().findViewById<SettingsItem>(R.id.itemAppData0Version).setSubTitle(otaDeviceInfo.appData0.toString())
                    requireView().findViewById<SettingsItem>(R.id.itemAppData1Version).setSubTitle(otaDeviceInfo.appData1.toString())
                    requireView().findViewById<SettingsItem>(R.id.itemAppData2Version).setSubTitle(otaDeviceInfo.appData2.toString())
                    requireView().findViewById<SettingsItem>(R.id.itemAppData3Version).setSubTitle(otaDeviceInfo.appData3.toString())

                    requireView().findViewById<SettingsItem>(R.id.itemAppData0Version).visibility = View.VISIBLE
                    requireView().findViewById<SettingsItem>(R.id.itemAppData1Version).visibility = View.VISIBLE
                    requireView().findViewById<SettingsItem>(R.id.itemAppData2Version).visibility = View.VISIBLE
                    requireView().findViewById<SettingsItem>(R.id.itemAppData3Version).visibility = View.VISIBLE
                } else {
                    requireView().findViewById<SettingsItem>(R.id.itemAppData0Version).visibility = View.GONE
                    requireView().findViewById<SettingsItem>(R.id.itemAppData1Version).visibility = View.GONE
                    requireView().findViewById<SettingsItem>(R.id.itemAppData2Version).visibility = View.GONE
                    requireView().findViewById<SettingsItem>(R.id.itemAppData3Version).visibility = View.GONE
                }

                // The patch, app and patch extension rows share icType and specVersion and differ
                // only in the bin id argument and the version value.
                requireView().findViewById<SettingsItem>(R.id.itemPatchVersion).setSubTitle(
                    DfuUtils.formatImageVersionWithBinId(
                        otaDeviceInfo.icType, 512,
                        otaDeviceInfo.specVersion, otaDeviceInfo.patchVersion
                    )
                )

                requireView().findViewById<SettingsItem>(R.id.itemAppVersion).setSubTitle(
                    DfuUtils.formatImageVersionWithBinId(
                        otaDeviceInfo.icType, 768,
                        otaDeviceInfo.specVersion, otaDeviceInfo.appVersion
                    )
                )

                requireView().findViewById<SettingsItem>(R.id.itemPatchExtendVersion).setSubTitle(
                    DfuUtils.formatImageVersionWithBinId(
                        otaDeviceInfo.icType, -1,
                        otaDeviceInfo.specVersion, otaDeviceInfo.patchExtensionVersion
                    )
                )

                // The bank rows appear only when isBankEnabled is set; DfuConstants turns the
                // free-bank values into their text.
                if (otaDeviceInfo.isBankEnabled) {
                    requireView().findViewById<SettingsItem>(R.id.itemPatchBank).visibility = View.VISIBLE
                    requireView().findViewById<SettingsItem>(R.id.itemPatchBank).setSubTitle(
                        DfuConstants.parsePatchBankInfo(
                            otaDeviceInfo.patchFreeBank
                        )
                    )
                    requireView().findViewById<SettingsItem>(R.id.itemAppBank).visibility = View.VISIBLE
                    requireView().findViewById<SettingsItem>(R.id.itemAppBank).setSubTitle(
                        DfuConstants.parseAppBankInfo(
                            otaDeviceInfo.appFreeBank
                        )
                    )
                } else {
                    requireView().findViewById<SettingsItem>(R.id.itemPatchBank).visibility = View.GONE
                    requireView().findViewById<SettingsItem>(R.id.itemAppBank).visibility = View.GONE
                }
            } else {
                // Same handling as the non-zero protocolType case.
                requireView().findViewById<LinearLayout>(R.id.llImageInfoOld).visibility = View.GONE
                adapter!!.updateConfig(otaDeviceInfo)
                adapter!!.entityList = otaDeviceInfo.existImageVersionInfos as ArrayList<ImageVersionInfo>?
            }
        }
    }


    /**
     * Only defers to the base class; the adapter reference stays set until setupRecyclerView runs
     * again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
