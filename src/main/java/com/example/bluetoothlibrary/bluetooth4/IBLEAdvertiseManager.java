/*
 * Declares the operations of the BLE peripheral manager: setup, an adapter-state query, starting
 * and stopping advertising, and publishing a GATT service with read and write characteristics.
 */
package com.example.bluetoothlibrary.bluetooth4;

import android.content.Context;

public interface IBLEAdvertiseManager {
    //初始化操作
    void initBluetooth(Context context);

    /** 获取蓝牙状态
     * 无蓝牙返回false
     * @return
     */
    boolean getBluetoothState();


    //启动广播
    //每次广播的数据包大小最大为31字节
    //广播相关参数设置
    void startAdvertising(AdSetting adSetting, AdDataModel adDataModel, AdvertiseStateListener advertiseStateListener);

    //停止广播
    void stopAdvertising();

    //蓝牙服务器
    void startBLEServer(String serviceUUID, String readCharacteristicUUID, String writeCharacteristicUUID);
}
