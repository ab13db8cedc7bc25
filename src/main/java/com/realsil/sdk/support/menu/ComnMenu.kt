/*
 * Describes one menu entry: its texts, an optional icon resource, the class it targets and a
 * Bundle of extra options.
 */
package com.realsil.sdk.support.menu

import android.os.Bundle

class ComnMenu {
    var title: String = ""
    var subTitle: String = ""
    var description: String = ""
    /**
     * -1 means no icon, and the adapter hides the image for it. The five-argument constructor
     * leaves this value in place.
     */
    var iconResId = -1
    var targetCls: Class<*>
    var options: Bundle

    constructor(title: String, subTitle: String, description: String, targetCls: Class<*>, options: Bundle, iconResId: Int) {
        this.title = title
        this.subTitle = subTitle
        this.description = description
        this.iconResId = iconResId
        this.targetCls = targetCls
        this.options = options
    }

    constructor(title: String, subTitle: String, description: String, targetCls: Class<*>, options: Bundle) {
        this.title = title
        this.subTitle = subTitle
        this.description = description
        this.targetCls = targetCls
        this.options = options
    }
}
