/*
 * Sets up process-wide OTA support from a companion object. initialize stores the Application
 * once, then starts settings, file logging, core configuration, DFU support, the two settings
 * helpers and UtilCode. The core configuration takes its debug flag and level from RtkSettings, so
 * settings must be initialized before the builder runs. UPDATE_SUCCESS and UPDATE_FAILED are
 * shared constants.
 */
package com.realsil.ota

import android.app.Application
import android.content.Context
import com.blankj.utilcode.util.Utils
import com.realsil.ota.settings.AppSettingsHelper
import com.realsil.sdk.core.RtkConfigure
import com.realsil.sdk.core.RtkCore
import com.realsil.sdk.core.logger.WriteLog
import com.realsil.sdk.dfu.RtkDfu
import com.realsil.sdk.dfu.support.settings.SettingsHelper
import com.realsil.sdk.support.settings.RtkSettings

class OtaApplication {
    companion object {
        private const val TAG = "OtaApplication"

        var mContext:Application? = null

        const val UPDATE_SUCCESS = 17
        const val UPDATE_FAILED = 18

        fun initialize(context: Application) {
            // Only the first call does anything. Later calls, even with another Application, are
            // ignored because mContext is already set.
            if (mContext == null) {
                mContext = context
                RtkSettings.initialize(context, false)
                WriteLog.install(context, "OTA", 7)
                // Must come after RtkSettings.initialize. The !! throws NullPointerException if
                // getInstance() returns null.
                val printLog = RtkSettings.getInstance()!!.isDebugEnabled
                val rtkconfig = RtkConfigure.Builder()
                    .debugEnabled(printLog)
                    .printLog(true)
                    .logTag("OTA") /*set Logcat Tag*/
                    .globalLogLevel(RtkSettings.getInstance()!!.debugLevel)
                    .build()

                // 全局属性配置初始化接口
                RtkCore.initialize(context, rtkconfig)
                // 蓝牙升级初始化接口
                RtkDfu.initialize(context, printLog)
                // App 设置辅助类初始化接口
                AppSettingsHelper.initialize(context)
                // 升级设置辅助类初始化接口
                SettingsHelper.initialize(context)
                Utils.init(context) //for UtilCode
            }
        }
    }
}
