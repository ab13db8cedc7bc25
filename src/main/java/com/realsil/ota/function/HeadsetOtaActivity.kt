/*
 * Specializes the generic Bluetooth DFU activity for HeadsetDfuAdapter by supplying the adapter
 * getter and the remote-device connection hook.
 */
package com.realsil.ota.function

import android.bluetooth.BluetoothDevice
import com.realsil.sdk.dfu.utils.HeadsetDfuAdapter

class HeadsetOtaActivity : BaseBluetoothDfuActivity<HeadsetDfuAdapter>() {
    override fun getDfuAdapter(): HeadsetDfuAdapter {
        TODO("Not yet implemented")
    }

    override fun connectRemoteDevice(device: BluetoothDevice, isBle: Boolean) {
        TODO("Not yet implemented")
    }


}
