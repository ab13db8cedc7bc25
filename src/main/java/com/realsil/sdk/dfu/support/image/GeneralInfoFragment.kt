/*
 * Shows a BinInfo's file name, and whether it is a pack or a single file, as the titles of two
 * SettingsItem rows. getInstance stores the BinInfo, and onViewCreated passes it to refresh.
 */
package com.realsil.sdk.dfu.support.image

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.realsil.sdk.core.logger.ZLogger
import com.realsil.sdk.dfu.model.BinInfo
import com.realsil.sdk.dfu.support.R
import com.realsil.sdk.support.base.BaseFragment
import com.realsil.sdk.support.view.SettingsItem

import kotlin.jvm.JvmStatic

class GeneralInfoFragment : BaseFragment() {
    /**
     * Set by getInstance or reload; it is not kept in arguments.
     */
    private var binInfo: BinInfo? = null

    companion object {

        const val TAG = "GeneralInfoDialogFragment"

        @JvmStatic
        fun getInstance(args: Bundle?, binInfo: BinInfo): GeneralInfoFragment {
            return GeneralInfoFragment().apply {
                args?.let {
                    arguments = it
                }
                this.binInfo = binInfo
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.rtk_dfu_support_bin_general_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refresh(binInfo)
    }

    fun refresh(binInfo: BinInfo?) {
        // A null BinInfo leaves the rows as inflated, and any exception below, such as requireView
        // being called without a view, is logged instead of thrown.
        binInfo ?: return

        try {
            ZLogger.v("binInfo=$binInfo")
            requireView().findViewById<SettingsItem>(R.id.itemFileName).setTitle(binInfo.fileName)
            if (binInfo.isPackFile) {
                requireView().findViewById<SettingsItem>(R.id.itemFileType).setTitle("PACK")
            } else {
                requireView().findViewById<SettingsItem>(R.id.itemFileType).setTitle("SINGLE")
            }
        } catch (e: Exception) {
            ZLogger.e(e.toString())
        }
    }

    /**
     * Stores the BinInfo only; the rows change on the next refresh, which onViewCreated triggers.
     */
    fun reload(binInfo: BinInfo) {
        ZLogger.v("binInfo=$binInfo")
        this.binInfo = binInfo
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
