/*
 * Stand-in for the output of the Kotlin Android Extensions compiler plugin (kotlinx.android.synthetic,
 * no longer served) for the layout rtk_dfu_activity_settings, so the first commit's Kotlin that
 * imports it stays as it is: one property per view id of the layout, on Activity, Fragment and
 * View, each a findViewById.
 */
package kotlinx.android.synthetic.main.rtk_dfu_activity_settings

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.realsil.sdk.dfu.support.R

/**
 * Unlike the plugin, this caches no lookup.
 */
val Activity.mToolbar: Toolbar
    get() = findViewById(R.id.mToolbar)

val Activity.mTabLayout: TabLayout
    get() = findViewById(R.id.mTabLayout)

val Activity.mViewPager: ViewPager
    get() = findViewById(R.id.mViewPager)

/**
 * requireView throws without a view, where the plugin gives null.
 */
val Fragment.mToolbar: Toolbar
    get() = requireView().findViewById(R.id.mToolbar)

val Fragment.mTabLayout: TabLayout
    get() = requireView().findViewById(R.id.mTabLayout)

val Fragment.mViewPager: ViewPager
    get() = requireView().findViewById(R.id.mViewPager)

val View.mToolbar: Toolbar
    get() = findViewById(R.id.mToolbar)

val View.mTabLayout: TabLayout
    get() = findViewById(R.id.mTabLayout)

val View.mViewPager: ViewPager
    get() = findViewById(R.id.mViewPager)
