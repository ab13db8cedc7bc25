/*
 * Returns the user to the app from a notification: when this screen is the root of its task, no
 * other screen of the app is open there, so it starts the launcher screen with its own extras.
 * Either way it closes itself.
 */
package com.brabevan.omtoolbox.dfu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opened from the DFU progress notification of DfuService: when the app already has a task it
 * only closes itself (bringing that task forward), otherwise it starts the app's launcher screen.
 */
public class NotificationActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isTaskRoot()) {
            Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
            if (launch != null) {
                launch.putExtras(getIntent());
                startActivity(launch);
            }
        }
        finish();
    }
}
