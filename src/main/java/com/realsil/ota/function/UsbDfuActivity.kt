/*
 * Specializes the USB DFU activity base. It supplies a UsbDfuAdapter helper, a Bluetooth
 * remote-device connection hook, a Handler accessor and a callback for a pending active image.
 */
package com.realsil.ota.function

import android.bluetooth.BluetoothDevice
import android.os.Handler
import com.realsil.sdk.dfu.usb.UsbDfuAdapter

class UsbDfuActivity : BaseUsbDfuActivity() {
    override fun getDfuHelper(): UsbDfuAdapter {
        TODO("Not yet implemented")
    }

    override fun connectRemoteDevice(device: BluetoothDevice, isBle: Boolean) {
        TODO("Not yet implemented")
    }

    override fun getHandle(): Handler {
        TODO("Not yet implemented")
    }

    override fun onPendingActiveImage() {
        TODO("Not yet implemented")
    }

}
