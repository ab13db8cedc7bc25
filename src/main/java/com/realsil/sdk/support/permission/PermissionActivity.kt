/*
 * Shows a settings screen for background running, battery optimisation, location and
 * notifications, with buttons that hand off to PermissionHelper. A bit mask passed in the start
 * intent decides which optional cards appear. The location and notification buttons are refreshed
 * on every onResume, because the user changes these settings in other screens. While the activity
 * lives, a receiver for location mode changes posts messages to a main-looper handler, which
 * updates the location button text. onDestroy unregisters the receiver and clears any pending
 * messages.
 */
package com.realsil.sdk.support.permission

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.realsil.sdk.core.logger.ZLogger
import com.realsil.sdk.support.R
import com.realsil.sdk.support.base.BaseActivity

class PermissionActivity : BaseActivity() {
    private var toolbar: Toolbar? = null
    @Volatile
    private var clientHandler: ClientHandler? = null
    /**
     * Holds the bit mask of INDICATOR_ flags from the start intent, and is 0 (INDICATOR_NA) when
     * the extra is absent.
     */
    private var indicator: Int = 0

    /**
     * Each of the two buttons shows On in green or Off in red, based on the PermissionHelper check
     * at the time of the call.
     */
    fun refreshPermissionStatus() {
        if (PermissionHelper.isLocServiceEnable(this)) {
            findViewById<MaterialButton>(R.id.btnSetLocation)
                .setText(R.string.rtk_switchTextOn)
            findViewById<MaterialButton>(R.id.btnSetLocation)
                .setTextColor(ContextCompat.getColor(this, R.color.material_green_500))
        } else {
            findViewById<MaterialButton>(R.id.btnSetLocation)
                .setText(R.string.rtk_switchTextOff)
            findViewById<MaterialButton>(R.id.btnSetLocation)
                .setTextColor(ContextCompat.getColor(this, R.color.material_red_500))
        }
        if (PermissionHelper.isNotificationEnabled(this)) {
            findViewById<MaterialButton>(R.id.btnSetNotification)
                .setText(R.string.rtk_switchTextOn)
            findViewById<MaterialButton>(R.id.btnSetNotification)
                .setTextColor(ContextCompat.getColor(this, R.color.material_green_500))
        } else {
            findViewById<MaterialButton>(R.id.btnSetNotification)
                .setText(R.string.rtk_switchTextOff)
            findViewById<MaterialButton>(R.id.btnSetNotification)
                .setTextColor(ContextCompat.getColor(this, R.color.material_red_500))
        }
    }

    /**
     * Only REQUEST_ENABLE_BT is handled here, and a refusal closes the screen after the toast. Any
     * other code goes straight to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_ENABLE_BT) {
            if (resultCode == Activity.RESULT_OK) {
                showShortToast(R.string.rtksdk_toast_bt_enable)
            } else {
                showShortToast(R.string.rtksdk_toast_bt_not_enable)
                finish()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.rtk_support_activity_permission)
        var title: String? = null
        val intent: Intent? = getIntent()
        if (intent != null) {
            // A missing extra gives INDICATOR_NA, which hides both optional cards below.
            indicator = intent.getIntExtra(EXTRA_KEY_INDICATOR, INDICATOR_NA)
            title = intent.getStringExtra(EXTRA_KEY_TITLE)
        }
        toolbar = findViewById<Toolbar>(R.id.toolbar_actionbar)
        if (toolbar != null) {
            toolbar!!.title = title
            setSupportActionBar(toolbar)
            if (getSupportActionBar() != null) {
                getSupportActionBar()!!.setDisplayHomeAsUpEnabled(true)
            }
            toolbar!!.setNavigationOnClickListener(View.OnClickListener { onBackPressed() })
        }
        // Each flag is tested by masking, so flags can be combined. For example, an indicator of
        // 0x03 shows both the background-running card and the battery-optimisation card.
        if (indicator and INDICATOR_BACKGROUND_RUNNING == INDICATOR_BACKGROUND_RUNNING) {
            findViewById<MaterialCardView>(R.id.backgroundRunningCardView).setVisibility(View.VISIBLE)
            findViewById<MaterialButton>(R.id.btnSetBackgroundRunning).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    PermissionHelper.goVendorSettings(this@PermissionActivity)
                }
            })
        } else {
            findViewById<MaterialCardView>(R.id.backgroundRunningCardView)
                .setVisibility(View.GONE)
        }
        if (indicator and INDICATOR_BATTERY_OPTIMIZATION == INDICATOR_BATTERY_OPTIMIZATION) {
            findViewById<MaterialCardView>(R.id.batteryOptimizationCardView)
                .setVisibility(View.VISIBLE)
        } else {
            findViewById<MaterialCardView>(R.id.batteryOptimizationCardView)
                .setVisibility(View.GONE)
        }
        // disable manufacturer low power optimization
        if (PermissionHelper.isIgnoringBatteryOptimizations(this)) {
            findViewById<MaterialButton>(R.id.btnSetBatteryOptimize).setVisibility(View.GONE)
        } else {
            // The button is visible only while the app is not already exempt from battery
            // optimisations, and a click asks for that exemption.
            findViewById<MaterialButton>(R.id.btnSetBatteryOptimize)
                .setVisibility(View.VISIBLE)
            findViewById<MaterialButton>(R.id.btnSetBatteryOptimize)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        PermissionHelper.requestIgnoreBatteryOptimizations(
                            this@PermissionActivity,
                            REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
                        )
                    }
                })
        }

        // location permission
        findViewById<MaterialButton>(R.id.btnSetLocation)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    PermissionHelper.openLocation(this@PermissionActivity)
                }
            })

        // notification permission
        findViewById<MaterialButton>(R.id.btnSetNotification)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    PermissionHelper.openPush(this@PermissionActivity)
                }
            })
        // The handler must exist before the receiver is registered, because onReceive uses it
        // directly.
        clientHandler = ClientHandler(getMainLooper())
        val intentFilter = IntentFilter(LocationManager.MODE_CHANGED_ACTION)
        // MODE_CHANGED_ACTION is broadcast when the system location mode is switched. The receiver
        // is registered here and removed in onDestroy, so updates arrive only during this
        // instance's lifetime.
        registerReceiver(locationModeReceiver, intentFilter)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so the call is wrapped and the error is only logged.
        try {
            unregisterReceiver(locationModeReceiver)
        } catch (e: Exception) {
            ZLogger.e(e.toString())
        }
        if (clientHandler != null) {
            // Passing null removes every pending message, so no queued location update reaches the
            // views after destroy.
            clientHandler!!.removeCallbacksAndMessages(null)
            clientHandler = null
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        item.getItemId()
        return true
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Refreshing here picks up changes the user made in the system screens opened by the buttons.
     */
    override fun onResume() {
        super.onResume()
        refreshPermissionStatus()
    }

    private val locationModeReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action: String? = intent.getAction()
            if (LocationManager.MODE_CHANGED_ACTION == action) {
                // A message is sent only when isDisplayOn returns true. The on/off state goes
                // through the handler instead of being applied here.
                val enabled: Boolean = isLocationEnabled()
                if (isDisplayOn()) {
                    if (enabled) {
                        clientHandler!!.sendEmptyMessage(MSG_LOCATION_ON)
                    } else {
                        clientHandler!!.sendEmptyMessage(MSG_LOCATION_OFF)
                    }
                }
            }
        }
    }

    /**
     * The handler runs on the looper passed in, the main looper here, so handleMessage touches
     * views on the UI thread. Only the button text changes, and the colour set by
     * refreshPermissionStatus stays until the next resume.
     */
    inner class ClientHandler(looper: Looper?) : Handler(looper!!) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_LOCATION_ON -> {
                    findViewById<MaterialButton>(R.id.btnSetLocation)
                        .setText(R.string.rtk_switchTextOn)
                }
                MSG_LOCATION_OFF -> {
                    findViewById<MaterialButton>(R.id.btnSetLocation)
                        .setText(R.string.rtk_switchTextOff)
                }
                else -> {
                    Log.e(
                        TAG,
                        "received an unkown message : " + msg.what
                    )
                }
            }
        }
    }

    companion object {
        const val TAG: String = "PermissionActivity"
        /**
         * The request codes differ so that onActivityResult can tell their results apart.
         */
        private const val REQUEST_ENABLE_BT: Int = 0x23
        private const val REQUEST_IGNORE_BATTERY_OPTIMIZATIONS: Int = 0x01
        const val EXTRA_KEY_TITLE: String = "title"
        const val EXTRA_KEY_INDICATOR: String = "indicator"
        /**
         * Each flag is a single bit, so several can be OR-ed into one indicator value.
         */
        const val INDICATOR_NA: Int = 0x00
        const val INDICATOR_BACKGROUND_RUNNING: Int = 0x01
        const val INDICATOR_BATTERY_OPTIMIZATION: Int = 0x02
        const val INDICATOR_LOCATION: Int = 0x04
        const val INDICATOR_NOTIFICATION: Int = 0x08
        private const val MSG_LOCATION_ON: Int = 0x01
        private const val MSG_LOCATION_OFF: Int = 0x02
        /**
         * Starts the screen with only the indicator extra, so the toolbar gets no title from
         * EXTRA_KEY_TITLE.
         */
        fun newInstance(context: Context, indicator: Int) {
            val intent = Intent(context, PermissionActivity::class.java)
            intent.putExtra(EXTRA_KEY_INDICATOR, indicator)
            context.startActivity(intent)
        }
    }
}
