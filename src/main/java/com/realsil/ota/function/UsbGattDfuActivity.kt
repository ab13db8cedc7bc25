/*
 * Binds the USB GATT DFU activity base to UsbGattDfuAdapter through a helper getter that may
 * return null.
 */
package com.realsil.ota.function

import com.realsil.sdk.dfu.utils.UsbGattDfuAdapter

class UsbGattDfuActivity : BaseUsbGattDfuActivity<UsbGattDfuAdapter>() {
    override fun getDfuHelper(): UsbGattDfuAdapter? {
        TODO("Not yet implemented")
    }
}
