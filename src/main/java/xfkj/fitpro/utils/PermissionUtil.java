/*
 * Chooses the runtime permissions needed to scan for the watch over Bluetooth, based on the SDK
 * level.
 */
package xfkj.fitpro.utils;

import android.Manifest;
import android.os.Build;

/**
 * 权限组
 */
public class PermissionUtil {

    /**
     * 扫描蓝牙设备所需的权限：Android 12 起为蓝牙扫描与连接，之前为定位
     */
    public static String[] getBleScanLocationPermissions() {
        // On API 31 and up, fine location is requested along with the Bluetooth pair; below that,
        // both location levels are requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.ACCESS_FINE_LOCATION};
        }
        return new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    }
}
