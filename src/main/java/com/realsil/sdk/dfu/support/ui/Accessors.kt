package com.realsil.sdk.dfu.support.ui

import android.view.LayoutInflater
import com.realsil.sdk.support.base.BaseRecyclerViewAdapter

// The dialogs' adapters call getLayoutInflater() on BaseRecyclerViewAdapter, whose Kotlin property
// layoutInflater has no function of that name for Kotlin callers.

/**
 * The adapter's layout inflater.
 */
fun BaseRecyclerViewAdapter<*, *>.getLayoutInflater(): LayoutInflater = layoutInflater
