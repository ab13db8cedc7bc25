package com.realsil.sdk.dfu.support.device

import com.realsil.sdk.support.base.BaseRecyclerViewAdapter
import com.realsil.sdk.support.view.SettingsItem

// Property forms the device info pages write (`item.subTitle = text`, `adapter.entityList = list`)
// for members that exist only as setters and getter functions: a Kotlin property of a Java class
// needs a getter, and a Kotlin function pair is no property.

/**
 * The sub-title (right-hand text) of a settings row.
 */
var SettingsItem.subTitle: String?
    get() = subText
    set(value) = setSubTitle(value)

/**
 * The adapter's list; setting it redraws the list.
 */
var <D> BaseRecyclerViewAdapter<D, *>.entityList: ArrayList<D>?
    get() = getEntityList()
    set(value) = setEntityList(value)
