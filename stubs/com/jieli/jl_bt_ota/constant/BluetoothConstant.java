/*
 * Plain stand-in for com.jieli.jl_bt_ota.constant.BluetoothConstant of the JieLi OTA SDK (not
 * served by any registry): the GATT identifiers of the device's OTA link.
 */
package com.jieli.jl_bt_ota.constant;

import java.util.UUID;

/**
 * The device's service: the phone writes to UUID_WRITE, the device notifies UUID_NOTIFICATION.
 */
public class BluetoothConstant {
    public static final UUID UUID_SERVICE = UUID.fromString("0000ae00-0000-1000-8000-00805f9b34fb");
    public static final UUID UUID_WRITE = UUID.fromString("0000ae01-0000-1000-8000-00805f9b34fb");
    public static final UUID UUID_NOTIFICATION = UUID.fromString("0000ae02-0000-1000-8000-00805f9b34fb");
    public static final UUID UUID_CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
}
