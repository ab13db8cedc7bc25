/*
 * Shows an OTA device's details in a bottom-sheet dialog, with one tab page for each part of an
 * OtaDeviceInfo. A factory method or reload first stores a title, a subtitle and the info in
 * fields. Nothing is drawn until the view exists: onViewCreated then sets up the pager for
 * bottom-sheet scrolling and calls populateTabs, which turns those fields into pages. The
 * toolbar's disconnect action tells the registered listener and closes the dialog. The fields are
 * plain properties, not fragment arguments, so they must be set before the view is created.
 */
package com.realsil.sdk.dfu.support.device

import android.bluetooth.BluetoothDevice
import android.hardware.usb.UsbDevice
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import biz.laenger.android.vpbs.BottomSheetUtils
import biz.laenger.android.vpbs.ViewPagerBottomSheetDialogFragment
import com.google.android.material.tabs.TabLayout
import com.realsil.sdk.dfu.model.OtaDeviceInfo
import com.realsil.sdk.dfu.support.R
import java.util.ArrayList
import kotlin.jvm.JvmStatic

class DeviceInfoDialogFragment : ViewPagerBottomSheetDialogFragment() {

    private lateinit var toolbar: Toolbar
    private lateinit var pagerAdapter: MyPagerAdapter
    private var fragmentListener: OnFragmentListener? = null
    private var title: String? = null
    private var subTitle: String? = null
    /**
     * When this is null, populateTabs hides both the tab strip and the pager, so only the toolbar
     * shows.
     */
    private var otaDeviceInfo: OtaDeviceInfo? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.rtk_dfu_support_dialog_device_info, container, false)
        toolbar = view.findViewById(R.id.toolbar_actionbar)
        // This default title is replaced in populateTabs by the title field, even when that field
        // is null.
        toolbar.setTitle(R.string.rtk_dfu_title_device_info)

        toolbar.inflateMenu(R.menu.menu_device_info)
        toolbar.setOnMenuItemClickListener(object : Toolbar.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem?): Boolean {
                when (item?.itemId) {
                    R.id.action_disconnect -> {
                        // The dialog is dismissed even when no listener has been set.
                        fragmentListener?.onClickDisconnect()
                        dismiss()
                    }
                }
                return false
            }

        });
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before populateTabs so that the pager is already set up for the bottom sheet when
        // it gets its adapter. populateTabs needs the toolbar that onCreateView has already
        // assigned.
        BottomSheetUtils.setupViewPager(requireView().findViewById(R.id.mViewPager))
        populateTabs(otaDeviceInfo)
    }

    fun setOnFragmentListener(fragmentListener: OnFragmentListener) {
        this.fragmentListener = fragmentListener
    }

    interface OnFragmentListener {
        fun onClickDisconnect()
    }

    /**
     * Page and title lists are built side by side. Example: bank enabled with activeBank 1 gives
     * three pages titled General, Active(1) and Inactive(0). With bank disabled there are two
     * pages: General and Active. If bank is enabled but activeBank is neither 0 nor 1, there are
     * three pages but only one title, and getPageTitle wraps around to reuse it.
     */
    private fun populateTabs(otaDeviceInfo: OtaDeviceInfo?) {
        toolbar.title = title
        toolbar.subtitle = subTitle

        val fragmentList: MutableList<Fragment> = ArrayList()
        val titleList: MutableList<String> = ArrayList()

        if (otaDeviceInfo != null) {
            fragmentList.add(GeneralInfoFragment.getInstance(null, otaDeviceInfo))
            titleList.add(getString(R.string.rtk_dfu_support_title_device_genral_info))
            if (otaDeviceInfo.isBankEnabled) {
                fragmentList.add(ActiveBankInfoFragment.getInstance(null, otaDeviceInfo))
                fragmentList.add(InactiveBankInfoFragment.getInstance(null, otaDeviceInfo))

                if (otaDeviceInfo.activeBank == 1) {
                    titleList.add(getString(R.string.rtk_dfu_support_title_active_bank) + "(1)")
                    titleList.add(getString(R.string.rtk_dfu_support_title_inactive_bank) + "(0)")
                } else if (otaDeviceInfo.activeBank == 0) {
                    titleList.add(getString(R.string.rtk_dfu_support_title_active_bank) + "(0)")
                    titleList.add(getString(R.string.rtk_dfu_support_title_inactive_bank) + "(1)")
                }
            } else {
                fragmentList.add(ActiveBankInfoFragment.getInstance(null, otaDeviceInfo))
                titleList.add(getString(R.string.rtk_dfu_support_title_active_bank))
            }

            // childFragmentManager makes the pages children of this dialog, so they are removed
            // along with it.
            pagerAdapter = MyPagerAdapter(childFragmentManager, titleList, fragmentList)
            requireView().findViewById<ViewPager>(R.id.mViewPager).adapter = pagerAdapter
            // autoRefresh makes the tabs rebuild whenever the adapter reports a change, for
            // example after setData.
            requireView().findViewById<TabLayout>(R.id.mTabLayout).setupWithViewPager(
                requireView().findViewById(
                    R.id.mViewPager
                ),
                true /*autoRefresh*/
            )
        } else {
            val mTabLayout = requireView().findViewById<TabLayout>(R.id.mTabLayout)
            mTabLayout.visibility = View.GONE
            val mViewPager = requireView().findViewById<ViewPager>(R.id.mViewPager)
            mViewPager.visibility = View.GONE
        }
    }

    /**
     * Only stores the new values. An already shown view is not redrawn; the values take effect the
     * next time the view is created.
     */
    fun reload(device: UsbDevice, otaDeviceInfo: OtaDeviceInfo) {
        this.title = device.productName
        this.subTitle = device.deviceName
        this.otaDeviceInfo = otaDeviceInfo
    }

    fun reload(device: BluetoothDevice, otaDeviceInfo: OtaDeviceInfo) {
        this.title = device.name
        this.subTitle = device.address
        this.otaDeviceInfo = otaDeviceInfo
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    inner class MyPagerAdapter(
        fm: FragmentManager,
        private var titles: List<String>?,
        private var fragments: List<Fragment?>?
    ) : FragmentPagerAdapter(
        fm,
        BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT /*behavior*/
    ) {
        /**
         * A null page list counts as zero pages.
         */
        override fun getCount(): Int {
            return fragments?.size ?: 0
        }

        override fun getItem(position: Int): Fragment {
            // Throws if the page list or the entry at this position is null.
            return fragments!![position]!!
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return if (titles == null) {
                null
            } else {
                // The modulo keeps the index within the titles. For example, with 3 pages and 1
                // title, position 2 gives index 0.
                val index = position % titles!!.size
                titles!![index]
            }
        }

        /**
         * Replaces both lists and notifies the pager, which the tab strip follows because of
         * autoRefresh.
         */
        fun setData(titles: List<String>?, fragments: List<Fragment?>?) {
            this.titles = titles
            this.fragments = fragments
            notifyDataSetChanged()
        }
    }

    companion object {
        const val TAG = "DeviceInfoDialogFragment"

        @JvmStatic
        fun getInstance(bundle: Bundle?, device: BluetoothDevice, otaDeviceInfo: OtaDeviceInfo): DeviceInfoDialogFragment {
            val target = DeviceInfoDialogFragment()
            if (bundle != null) {
                target.arguments = bundle
            }
            target.title = device.name
            target.subTitle = device.address
            target.otaDeviceInfo = otaDeviceInfo
            return target
        }

        @JvmStatic
        fun getInstance(bundle: Bundle?, device: UsbDevice, otaDeviceInfo: OtaDeviceInfo): DeviceInfoDialogFragment {
            val target = DeviceInfoDialogFragment()
            if (bundle != null) {
                target.arguments = bundle
            }
            target.title = device.productName
            target.subTitle = device.deviceName
            target.otaDeviceInfo = otaDeviceInfo
            return target
        }

        @JvmStatic
        fun getInstance(bundle: Bundle?, title: String, subTitle: String, otaDeviceInfo: OtaDeviceInfo): DeviceInfoDialogFragment {
            val target = DeviceInfoDialogFragment()
            if (bundle != null) {
                target.arguments = bundle
            }
            target.title = title
            target.subTitle = subTitle
            target.otaDeviceInfo = otaDeviceInfo
            return target
        }
    }
}
