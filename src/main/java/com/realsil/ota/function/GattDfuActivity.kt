/*
 * Specializes the generic Bluetooth DFU activity for GattDfuAdapter by supplying the adapter
 * getter and the remote-device connection hook.
 */
package com.realsil.ota.function

import android.bluetooth.BluetoothDevice
import com.realsil.sdk.dfu.utils.GattDfuAdapter

class GattDfuActivity : BaseBluetoothDfuActivity<GattDfuAdapter>() {
    override fun getDfuAdapter(): GattDfuAdapter {
        TODO("Not yet implemented")
    }

    override fun connectRemoteDevice(device: BluetoothDevice, isBle: Boolean) {
        TODO("Not yet implemented")
    }

}
