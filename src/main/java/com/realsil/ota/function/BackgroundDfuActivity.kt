/*
 * Ties the Bluetooth DFU activity base to GattDfuAdapter. Its companion holds the action strings
 * and extra keys for background OTA progress, error and progress-state updates.
 */
package com.realsil.ota.function

import android.bluetooth.BluetoothDevice
import com.realsil.sdk.dfu.utils.GattDfuAdapter

class BackgroundDfuActivity : BaseBluetoothDfuActivity<GattDfuAdapter>() {
    override fun getDfuAdapter(): GattDfuAdapter {
        TODO("Not yet implemented")
    }

    override fun connectRemoteDevice(device: BluetoothDevice, isBle: Boolean) {
        TODO("Not yet implemented")
    }

    companion object {
        private const val D = true
        private const val TAG = "BackgroundDfuActivity"

        /**
         * Each action string equals its constant's name. Senders and receivers must share these
         * constants, because a differently spelled literal would not match.
         */
        const val ACTION_BACKGROUND_OTA_PROGRESS_CHANGED =
            "ACTION_BACKGROUND_OTA_PROGRESS_CHANGED"
        const val ACTION_BACKGROUND_OTA_ERROR = "ACTION_BACKGROUND_OTA_ERROR"
        const val ACTION_BACKGROUND_OTA_PROGRESS_STATE_CHANGED =
            "ACTION_BACKGROUND_OTA_PROGRESS_STATE_CHANGED"

        /**
         * Keys for the values sent with the actions above: progress, error code and type, and
         * progress state.
         */
        const val EXTRA_PROGRESS = "EXTRA_PROGRESS"
        const val EXTRA_ERROR_CODE = "EXTRA_ERROR_CODE"
        const val EXTRA_ERROR_TYPE = "EXTRA_ERROR_TYPE"
        const val EXTRA_PROGRESS_STATE = "EXTRA_PROGRESS_STATE"
    }
}
