/*
 * Static holder for app-wide state: init saves the application context, sets up EasySP under the
 * name "data_config" and fetches the OTACore instance.
 */
package com.galnodor.ota_demo;

import android.app.Application;
import android.content.Context;

import com.galnodor.ota_demo.basic.ActivityManager;
import com.galnodor.ota_demo.utils.EasySP;
import com.galnodor.otalib.ble.OTACore;

public class PhyOTA {
    public static Context context;
    private static OTACore otaCore;

    /**
     * This must run before getOtaCore or context are read, or both stay null.
     */
    public static void init(Application application) {
        context = application;
        EasySP.init(application, "data_config");
        otaCore = OTACore.getInstance(context);
    }

    public static OTACore getOtaCore() {
        return otaCore;
    }

    public static ActivityManager getActivityManager() {
        return ActivityManager.getInstance();
    }
}
