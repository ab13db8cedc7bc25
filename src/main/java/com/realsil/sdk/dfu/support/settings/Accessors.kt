package com.realsil.sdk.dfu.support.settings

import androidx.preference.EditTextPreference

// The settings pages write `preference.onBindEditTextListener = listener`; androidx.preference
// 1.1.1 keeps that getter package-private, so the property form is given here over the public
// setter.

/**
 * The listener that sets up the editor of the preference's dialog (input type and such).
 */
var EditTextPreference.onBindEditTextListener: EditTextPreference.OnBindEditTextListener?
    get() = null
    set(value) = setOnBindEditTextListener(value)
