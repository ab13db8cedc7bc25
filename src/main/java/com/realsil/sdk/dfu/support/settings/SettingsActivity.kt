/*
 * Hosts a tabbed settings screen whose pages are chosen by a bit mask passed in the launch intent.
 * onCreate reads the mask and sets up the toolbar as the action bar, with an up arrow that acts as
 * back. It builds matching lists of fragments and titles and hands them to MyPagerAdapter, which
 * is linked to the tab layout. Each time the screen stops, onStop copies the debug flag from
 * RtkSettings into RtkDfu.DEBUG_ENABLE.
 */
package com.realsil.sdk.dfu.support.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.realsil.sdk.dfu.RtkDfu
import com.realsil.sdk.dfu.support.R
import com.realsil.sdk.support.base.BaseActivity
import com.realsil.sdk.support.settings.DevelopmentPreferenceFragment
import com.realsil.sdk.support.settings.RtkSettings
import kotlinx.android.synthetic.main.rtk_dfu_activity_settings.*

class SettingsActivity : BaseActivity() {
    companion object {
        const val EXTRA_KEY_PREFERENCES_INDICATOR = "preferencesIndicator"
        /**
         * Starts the activity instead of returning it; the caller picks pages by combining the
         * flag bits tested in onCreate.
         */
        fun newInstance(context: Context, preferencesIndicator: Int) {
            val intent = Intent(context, SettingsActivity::class.java)
            intent.putExtra(EXTRA_KEY_PREFERENCES_INDICATOR, preferencesIndicator)
            context.startActivity(intent)
        }
    }

    private var indicatorFlags = 0
    private lateinit var pagerAdapter: MyPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.rtk_dfu_activity_settings)
        val intent = intent
        if (intent != null) {
            // A missing extra gives 0, which selects no pages and leaves the pager empty.
            indicatorFlags = intent.getIntExtra(EXTRA_KEY_PREFERENCES_INDICATOR, 0)
        }
        mToolbar.setTitle(R.string.rtk_dfu_title_settings)
        setSupportActionBar(mToolbar)
        if (null != supportActionBar) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        mToolbar.setNavigationOnClickListener { v: View? ->
            onBackPressed()
        }
        val fragments: MutableList<Fragment> = ArrayList()
        val titles: MutableList<String> = ArrayList()

        // Each bit adds one page, and the tab order follows these checks, not the bit values. For
        // example, 5 (1 and 4) gives the DFU page and then the GATT page, and 0x104 gives the GATT
        // page and then developer options.
        if (indicatorFlags and 1 == 1) {
            fragments.add(DfuConfigSettingsFragment.newInstance())
            titles.add(getString(R.string.pref_title_dfu))
        }
        if (indicatorFlags and 2 == 2) {
            fragments.add(DfuConfigureAdvSettingsFragment.newInstance())
            titles.add(getString(R.string.pref_title_dfu_dev))
        }
        if (indicatorFlags and 4 == 4) {
            fragments.add(GattSettingsFragment.newInstance())
            titles.add(getString(R.string.pref_title_dfu_config_gatt))
        }
        if (indicatorFlags and 8 == 8) {
            fragments.add(SppSettingsFragment.newInstance())
            titles.add(getString(R.string.pref_title_dfu_config_spp))
        }
        if (indicatorFlags and 0x10 == 0x10) {
            fragments.add(UsbGattSettingsFragment.newInstance())
            titles.add(getString(R.string.pref_title_dfu_usb_gatt))
        }
        if (indicatorFlags and 0x100 == 0x100) {
            fragments.add(DevelopmentPreferenceFragment.newInstance())
            titles.add(getString(R.string.rtk_title_settigns_developer_optoins))
        }
        val fm = this.supportFragmentManager
        pagerAdapter = MyPagerAdapter(fm, titles, fragments)
        mViewPager.adapter = pagerAdapter
        mTabLayout.setupWithViewPager(mViewPager, true)
    }

    override fun onStop() {
        super.onStop()
        //同步Debug Log Enable的值
        RtkDfu.DEBUG_ENABLE = RtkSettings.getInstance()!!.isDebugEnabled
    }

    // Only the page on screen moves to the resumed state; neighbouring pages stay started.
    inner class MyPagerAdapter constructor(
            fm: FragmentManager, mTitles: List<String>, mFragments: List<Fragment>
    ) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        val titles: List<String>
        val fragments: List<Fragment>

        init {
            titles = mTitles
            fragments = mFragments
        }

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getPageTitle(position: Int): CharSequence {
            // titles and fragments are filled together in onCreate, so both lists have the same
            // size and any position from the pager maps to its own title.
            return titles[position % titles.size]
        }
    }

}
