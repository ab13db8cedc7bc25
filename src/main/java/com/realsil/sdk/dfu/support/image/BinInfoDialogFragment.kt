/*
 * Presents a BinInfo in a bottom-sheet dialog as tabbed pages: a general-info page followed by one
 * or two bank pages. getInstance stores the BinInfo in a field, and onViewCreated prepares the
 * ViewPager for the bottom sheet and then calls updatePages. updatePages builds matching title and
 * fragment lists and hands them to MyPagerAdapter. The toolbar's disconnect action clears the
 * BinInfo, notifies the registered OnFragmentListener and dismisses the dialog.
 */
package com.realsil.sdk.dfu.support.image

import android.content.DialogInterface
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
import com.realsil.sdk.core.logger.ZLogger
import com.realsil.sdk.dfu.model.BinInfo
import com.realsil.sdk.dfu.support.R

import kotlin.jvm.JvmStatic

class BinInfoDialogFragment : ViewPagerBottomSheetDialogFragment() {
    /**
     * Read only when updatePages runs from onViewCreated; reload and the toolbar action change it
     * later without rebuilding the pages.
     */
    private var binInfo: BinInfo? = null
    private var fragmentListener: OnFragmentListener? = null
    private var pagerAdapter: MyPagerAdapter? = null

    private lateinit var toolbar: Toolbar

    companion object {
        const val TAG = "ImageInfoDialogFragment"

        @JvmStatic
        fun getInstance(args: Bundle?, binInfo: BinInfo): BinInfoDialogFragment {
            return BinInfoDialogFragment().apply {
                args?.let {
                    arguments = it
                }
                this.binInfo = binInfo
            }
        }
    }

    interface OnFragmentListener {
        fun onClickReset()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view =
            inflater.inflate(R.layout.rtk_dfu_support_dialog_image_info, container, false)

        // toolbar
        toolbar = view.findViewById(R.id.toolbar_actionbar)
        toolbar.setTitle(R.string.header_title_dfu_file_info)
        toolbar.inflateMenu(R.menu.menu_file_info)
        // Returning false reports the click as not consumed, even after the disconnect action has
        // dismissed the dialog.
        toolbar.setOnMenuItemClickListener(object : Toolbar.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem): Boolean {
                when (item.itemId) {
                    R.id.action_disconnect -> {
                        binInfo = null
                        fragmentListener?.onClickReset()
                        dismiss()
                    }
                }
                return false
            }
        })
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        BottomSheetUtils.setupViewPager(requireView().findViewById<ViewPager>(R.id.mViewPager))

        updatePages(binInfo)
    }

    private fun updatePages(binInfo: BinInfo?) {
        // With no BinInfo, both the tab strip and the pager are hidden and no pages are created.
        binInfo ?: run {
            requireView().findViewById<TabLayout>(R.id.mTabLayout).visibility = View.GONE
            requireView().findViewById<ViewPager>(R.id.mViewPager).visibility = View.GONE
            return
        }

        // titles and fragments must grow in step, so that index i in each describes the same page.
        val titles: ArrayList<String> = arrayListOf()
        val fragments: ArrayList<Fragment> = arrayListOf()
        ZLogger.v("binInfo=$binInfo")
        fragments.add(GeneralInfoFragment.getInstance(null, binInfo))
        titles.add(getString(R.string.rtk_dfu_support_title_device_genral_info))

        if (binInfo.isPackFile) {
            // Pack example: updateBank 15 gives two pages (general, then active bank 0); any other
            // value gives three (general, Bank 0, Bank 1).
            if (binInfo.updateBank == 15) {
                val b0: Bundle = Bundle().apply {
                    putInt("bankNum", 0)
                }
                fragments.add(BankInfoFragment.getInstance(b0, binInfo))
                titles.add(getString(R.string.rtk_dfu_support_title_active_bank))
            } else {
                val b0: Bundle = Bundle().apply {
                    putInt("bankNum", 0)
                }
                fragments.add(BankInfoFragment.getInstance(b0, binInfo))
                titles.add("Bank 0")

                val b1: Bundle = Bundle().apply {
                    putInt("bankNum", 1)
                }
                fragments.add(BankInfoFragment.getInstance(b1, binInfo))
                titles.add("Bank 1")
            }
        } else {
            // Single files get exactly one bank page, for bank 0.
            val b0: Bundle = Bundle().apply {
                putInt("bankNum", 0)
            }
            fragments.add(BankInfoFragment.getInstance(b0, binInfo))
            titles.add(getString(R.string.rtk_dfu_support_title_active_bank))
        }

        // childFragmentManager is used because the pages are nested inside this dialog fragment.
        pagerAdapter = MyPagerAdapter(
            childFragmentManager,
            titles,
            fragments
        )
        // Passing true to setupWithViewPager below lets the tabs rebuild their titles whenever the
        // adapter's data changes, such as after setData.
        requireView().findViewById<ViewPager>(R.id.mViewPager).adapter = pagerAdapter

        // Give the TabLayout the ViewPager
        requireView().findViewById<TabLayout>(R.id.mTabLayout)
            .setupWithViewPager(requireView().findViewById(R.id.mViewPager), true)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Serves pages from lists given at construction or replaced by setData; with
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed.
     */
    inner class MyPagerAdapter(
        fm: FragmentManager,
        mTitles: MutableList<String>?,
        mFragments: MutableList<out Fragment>?
    ) :
        FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        private var titles: MutableList<String>? = mTitles
        private var fragments: MutableList<out Fragment>? = mFragments

        override fun getCount(): Int {
            // A null fragment list counts as no pages.
            return if (fragments == null) 0 else fragments!!.size
        }

        override fun getItem(position: Int): Fragment {
            return fragments!![position]
        }

        override fun getPageTitle(position: Int): CharSequence? {
            // Titles are indexed by position modulo their count, so with 3 titles position 4 maps
            // to title 1; when both lists are the same length this is just position.
            return if (titles == null) null else titles!![position % titles!!.size]
        }

        fun setData(titles: MutableList<String>, fragments: MutableList<out Fragment>) {
            this.titles = titles
            this.fragments = fragments
            // Tells the pager to query getCount and the titles again.
            notifyDataSetChanged()
        }
    }

    /**
     * Only stores the BinInfo; the pages reflect it only if the view is created afterwards.
     */
    fun reload(binInfo: BinInfo) {
        ZLogger.v("binInfo=$binInfo")
        this.binInfo = binInfo
    }

    /**
     * The listener receives onClickReset when the toolbar's action_disconnect item is chosen.
     */
    fun setOnFragmentListener(fragmentListener: OnFragmentListener) {
        this.fragmentListener = fragmentListener
    }
}
