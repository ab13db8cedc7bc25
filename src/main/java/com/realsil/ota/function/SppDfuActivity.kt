/*
 * Specializes the generic Bluetooth DFU activity for SppDfuAdapter by supplying the adapter getter
 * and the remote-device connection hook.
 */
package com.realsil.ota.function

import android.bluetooth.BluetoothDevice
import com.realsil.sdk.dfu.utils.SppDfuAdapter

class SppDfuActivity : BaseBluetoothDfuActivity<SppDfuAdapter>() {
    override fun getDfuAdapter(): SppDfuAdapter {
        TODO("Not yet implemented")
    }

    override fun connectRemoteDevice(device: BluetoothDevice, isBle: Boolean) {
        TODO("Not yet implemented")
    }

}
