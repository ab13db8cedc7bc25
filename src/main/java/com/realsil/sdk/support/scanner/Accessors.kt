package com.realsil.sdk.support.scanner

import android.view.LayoutInflater
import android.widget.ImageView
import com.realsil.sdk.support.base.BaseRecyclerViewAdapter

// BluetoothDeviceAdapter calls getLayoutInflater() and getItemEntities() on
// BaseRecyclerViewAdapter, whose Kotlin properties have no functions of those names for Kotlin
// callers, and writes `imageView.imageLevel = level`, for which ImageView has only the setter.

/**
 * The adapter's layout inflater.
 */
fun BaseRecyclerViewAdapter<*, *>.getLayoutInflater(): LayoutInflater = layoutInflater

/**
 * The adapter's list (null: empty).
 */
fun <D> BaseRecyclerViewAdapter<D, *>.getItemEntities(): ArrayList<D>? = itemEntities

/**
 * The level of the image's drawable (0 without one).
 */
var ImageView.imageLevel: Int
    get() = drawable?.level ?: 0
    set(value) = setImageLevel(value)
