/*
 * Declares an activity that adds no behaviour of its own to BaseActivity.
 */
package com.realsil.ota.ui

import com.realsil.sdk.support.base.BaseActivity

class AboutActivity : BaseActivity() {

}
