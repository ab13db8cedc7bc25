/*
 * Shows the splash layout and starts the permission request handled by BaseActivity, using the
 * location, phone, storage, Wi-Fi and network permissions listed here. Once they are granted it
 * waits one second, opens MainActivity without a transition animation, and finishes itself. Back
 * presses are ignored throughout.
 */
package com.realsil.ota.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler

import com.realsil.ota.R
import com.realsil.sdk.support.base.BaseActivity

import java.util.ArrayList

class SplashActivity : BaseActivity() {
    companion object {
        /**
         * Delay in milliseconds between the grant callback and the switch to MainActivity: 1000
         * means one second.
         */
        private const val SPLASH_DELAY = 1000
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        requestPermissions()
    }

    /**
     * The empty body swallows Back, so the user cannot leave during the permission prompt or the
     * delay.
     */
    override fun onBackPressed() { //do nothing
    }

    /**
     * Overrides the base-class hook that supplies the permissions to request; each call builds a
     * new list.
     */
    override fun getRequestPermissions(): ArrayList<String> {
        val requestPermissions: ArrayList<String> = ArrayList()
        requestPermissions.add(Manifest.permission.ACCESS_COARSE_LOCATION)
        requestPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
        requestPermissions.add(Manifest.permission.READ_PHONE_STATE)
        requestPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        requestPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        requestPermissions.add(Manifest.permission.ACCESS_WIFI_STATE)
        requestPermissions.add(Manifest.permission.CHANGE_WIFI_STATE)
        requestPermissions.add(Manifest.permission.INTERNET)
        requestPermissions.add(Manifest.permission.ACCESS_NETWORK_STATE)
        return requestPermissions
    }

    override fun onPermissionsGranted() {
        super.onPermissionsGranted()
        val srcActivity: Activity = this
        Handler().postDelayed({
            val intent = Intent(srcActivity, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            srcActivity.startActivity(intent)
            // finish() removes the splash from the back stack, so Back in MainActivity does not
            // return here.
            srcActivity.finish()
        }, SPLASH_DELAY.toLong())
    }
}
