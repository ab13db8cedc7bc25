/*
 * Specializes the generic Bluetooth DFU activity for HidDfuAdapter by supplying the adapter getter
 * and the remote-device connection hook.
 */
package com.realsil.ota.function

import android.bluetooth.BluetoothDevice
import com.realsil.sdk.dfu.utils.HidDfuAdapter

class HidOtaActivity : BaseBluetoothDfuActivity<HidDfuAdapter>() {
    override fun getDfuAdapter(): HidDfuAdapter {
        TODO("Not yet implemented")
    }

    override fun connectRemoteDevice(device: BluetoothDevice, isBle: Boolean) {
        TODO("Not yet implemented")
    }

}
