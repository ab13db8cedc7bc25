package com.brabevan.omtoolbox.dfu;

import android.app.Activity;

import no.nordicsemi.android.dfu.DfuBaseService;

/**
 * DFU service whose notification leads to NotificationActivity and whose logging is always
 * enabled.
 */
public class DfuService extends DfuBaseService {
    @Override
    protected Class<? extends Activity> getNotificationTarget() {
        // The DFU progress notification opens NotificationActivity.
        return NotificationActivity.class;
    }

    /**
     * With true, the library's debug logging is always on, including in release builds.
     */
    @Override
    protected boolean isDebug() {
        // Always let the service print logs.
        return true;
    }

}
