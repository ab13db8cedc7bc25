/*
 * Provides a base Application that logs device diagnostics, tracks whether the app has any started
 * activity, and initializes the SDK. onCreate publishes the application context in the companion,
 * logs deviceInfo, and installs a crash handler that logs and then delegates. It then registers
 * the lifecycle callbacks and calls RtkSupport.initialize last. Activity start and stop events
 * adjust a counter, and crossings between zero and a positive count fire the overridable
 * onEnterFrontground and onEnterBankground hooks. The foreground flag lives in the companion, so
 * the instance and static isForeground properties read the same value.
 */
package com.realsil.sdk.support

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.pm.PackageInfo
import android.os.Build
import android.os.Bundle
import android.webkit.WebView
import com.realsil.sdk.core.logger.ZLogger
import com.realsil.sdk.support.utilities.RootHelper
import java.io.File
import java.util.Arrays
import java.util.Locale

open class RealtekApplication : Application() {
    /**
     * Number of activities currently between onStart and onStop; it is only changed on the main
     * thread by the lifecycle callbacks.
     */
    private var startedActivityCount = 0
    /**
     * This is rebuilt on every read: build fields, ABIs, root status, the WebView version (API 26
     * and later only), and each file in the native library directory, one per line.
     */
    val deviceInfo: String
        get() {
            val builder = StringBuilder()
            builder.append(
                String.format(
                    Locale.US,
                    "SDK_INT: %d\nDevice name: %s\nAndroid Version:%s\nManufacture: %s\nModel: %s ",
                    Build.VERSION.SDK_INT,
                    Build.DEVICE,
                    Build.VERSION.RELEASE,
                    Build.MANUFACTURER,
                    Build.MODEL
                )
            )
            builder.append("\nsupportedABIS: " + Arrays.toString(Build.SUPPORTED_ABIS))
            builder.append("\nisRooted:" + RootHelper.isRooted())
            // WebView.getCurrentWebViewPackage only exists from Android O, so older devices omit
            // this line.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val webViewInfo: PackageInfo? = WebView.getCurrentWebViewPackage()
                if (webViewInfo != null) {
                    builder.append("\nWebView version: " + webViewInfo.versionName)
                }
            }
            val libDir = applicationInfo.nativeLibraryDir
            builder.append("\nnativeLibraryDir=$libDir")

            // listFiles returns null when the path is not a readable directory, and in that case
            // the listing is skipped.
            val list = File(libDir).listFiles()
            if (list != null) {
                for (file in list) {
                    builder.append("\n\t" + file.name)
                }
            }
            return builder.toString()
        }

    val isForeground: Boolean
        get() = foreground

    private val mActivityLifecycleCallbacks: Application.ActivityLifecycleCallbacks =
        object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

            // For example, the first activity starting moves the count from 0 to 1 with foreground
            // false, so onEnterFrontground fires once. A second activity (1 to 2) fires nothing.
            override fun onActivityStarted(activity: Activity) {
                startedActivityCount++
                if (startedActivityCount > 0) {
                    if (!isForeground) {
                        onEnterFrontground()
                    }
                    foreground = true
                } else {
                    if (isForeground) {
                        onEnterBankground()
                    }
                    foreground = false
                }
            }

            override fun onActivityResumed(activity: Activity) {}

            override fun onActivityPaused(activity: Activity) {}

            // This mirrors onActivityStarted. When the last activity stops (1 to 0), the else
            // branch fires onEnterBankground. Switching between activities normally starts the new
            // one before stopping the old one (1, then 2, then 1), so no transition fires.
            override fun onActivityStopped(activity: Activity) {
                startedActivityCount--
                if (startedActivityCount > 0) {
                    if (!isForeground) {
                        onEnterFrontground()
                    }
                    foreground = true
                } else {
                    if (isForeground) {
                        onEnterBankground()
                    }
                    foreground = false
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {}
        }

    override fun onCreate() {
        super.onCreate()
        realtekApplicationContext = applicationContext

        ZLogger.d(true, deviceInfo)
        // Logs the exception, then passes it on to the previous default handler so the platform
        // crash handling still runs.
        val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(object : Thread.UncaughtExceptionHandler {
            override fun uncaughtException(t: Thread, e: Throwable) {
                e.printStackTrace()
                ZLogger.e("UncaughtException: $e")
                ZLogger.d(true, deviceInfo)
                defaultHandler?.uncaughtException(t, e)
            }
        })
        // Registered after the crash handler and before SDK init, so activity counting covers
        // every activity launched after onCreate.
        registerActivityLifecycleCallbacks(mActivityLifecycleCallbacks)

        // init sdk
        RtkSupport.initialize(this, true)
    }

    override fun onLowMemory() {
        ZLogger.v("onLowMemory")
        super.onLowMemory()
    }

    override fun onTrimMemory(level: Int) {
        ZLogger.d("onTrimMemory, level=$level")
        super.onTrimMemory(level)
    }

    override fun onTerminate() {
        super.onTerminate()
        ZLogger.d("onTerminate")
        unregisterActivityLifecycleCallbacks(mActivityLifecycleCallbacks)
    }

    open fun onEnterFrontground() {
        ZLogger.v("onEnterFrontground")
    }

    open fun onEnterBankground() {
        ZLogger.v("onEnterBankground")
    }

    companion object {
        /**
         * This is null until onCreate runs; the private setter keeps it write-once from this
         * class.
         */
        var realtekApplicationContext: Context? = null
            private set
        private var foreground = false

        val isForeground: Boolean
            get() = foreground

        /**
         * Scans the running app processes for the given pid and returns that process's name. It
         * returns null when the system gives no list or no entry matches.
         */
        fun getProcessName(cxt: Context, pid: Int): String? {
            val am: ActivityManager =
                cxt.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val runningApps: List<ActivityManager.RunningAppProcessInfo>? =
                am?.runningAppProcesses
            if (runningApps == null) {
                return null
            }
            for (procInfo in runningApps) {
                if (procInfo.pid == pid) {
                    return procInfo.processName
                }
            }
            return null
        }
    }
}
