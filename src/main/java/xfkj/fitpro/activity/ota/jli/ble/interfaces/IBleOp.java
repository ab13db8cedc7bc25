/*
 * Abstracts BLE output: reports the MTU and writes bytes to a characteristic, returning a boolean
 * result.
 */
package xfkj.fitpro.activity.ota.jli.ble.interfaces;

import android.bluetooth.BluetoothGatt;

import java.util.UUID;

public interface IBleOp {
    int getBleMtu();

    boolean writeDataByBle(BluetoothGatt gatt, UUID serviceUuid, UUID characteristicUuid, byte[] data);
}
