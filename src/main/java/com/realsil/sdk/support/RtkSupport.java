/*
 * Sets up the support library's shared pieces in one call, first settings, then the WriteLog file
 * logger and DialogUtils, and reports the library version. The initialize overloads all lead to
 * the two-argument form.
 */
package com.realsil.sdk.support;

import android.content.Context;

import com.realsil.sdk.core.logger.WriteLog;
import com.realsil.sdk.core.logger.ZLogger;
import com.realsil.sdk.support.settings.RtkSettings;
import com.realsil.sdk.support.utilities.DialogUtils;

/**
 * Base API to access Real SDK
 */
public class RtkSupport {
    public static final String RTK_ACTION_SETTINGS_BT_SCAN_FILTER
            = "rtk.action.settings.BT_SCAN_FILTER";
    public static final String RTK_ACTION_SETTINGS_DEVELOPER_OPTIONS
            = "rtk.action.settings.DEVELOPER_OPTIONS";

    public static final String ACTION_LOCAL_DEVICE_INFO = "rtk.action.local.DEVICE_INFO";
    public static final String ACTION_LOCAL_DEPENDENCE_INFO = "rtk.action.local.DEPENDENCE_INFO";

    /**
     * Same as initialize(Context): debug output stays off.
     */
    public static void init(Context context) {
        initialize(context, false);
    }

    public static void initialize(Context context) {
        initialize(context, false);
    }

    /**
     * Settings are set up before anything logs. The version line comes out as
     * group:artifact:version, for example "com.realsil.sdk:rtk-support:1.3.10".
     */
    public static void initialize(Context context, boolean isDebugEnabled) {
        RtkSettings.initialize(context, isDebugEnabled);
        ZLogger.v(String.format("%s:%s:%s", BuildConfig.GROUP_ID, BuildConfig.ARTIFACT_ID, BuildConfig.VERSION_NAME));

        //init writelog
        if (WriteLog.getInstance() == null) {
            WriteLog.install(context);
        }

        DialogUtils.initialize(context);
    }

    /**
     * 获取RtkSupport版本号，默认值1.3.10
     *
     * @return 版本号
     */
    public static String getVersion() {
        return BuildConfig.VERSION_NAME;
    }
}
