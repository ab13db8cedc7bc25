/*
 * Starts bonding the watch's classic Bluetooth side, choosing the route by comparing the saved BLE
 * address with the saved classic MAC; when they match, the classic connection status is synced
 * first and then bonding is checked.
 */
package xfkj.fitpro.bluetooth;

import android.bluetooth.BluetoothDevice;

import com.blankj.utilcode.util.StringUtils;

import xfkj.fitpro.utils.BleUtils;
import xfkj.fitpro.utils.BluetoothJieLiTools;
import xfkj.fitpro.utils.MySPUtils;

public class BRConnectUtils {

    private static final String TAG = "BRConnectUtils";

    //经典蓝牙mac地址和ble蓝牙mac地址一致时按经典蓝牙配对，否则按ble地址配对
    public static void startBondBR(){
        String connetedAddress = MySPUtils.getBluetoothAddress();
        String classicMAC = MySPUtils.getClassicMac();
        //经典蓝牙和low energy 蓝牙是同一个设备
        if(StringUtils.equalsIgnoreCase(connetedAddress,classicMAC)) {
            BluetoothDevice bluetoothDevice = BleUtils.getBluetoothDeviceByMac(classicMAC);
            //同步是否经典蓝牙是否已连接
            if(BleUtils.isBR(bluetoothDevice)){
                // The status sync runs only when the device reports as classic, but the bond check
                // below runs either way.
                BluetoothJieLiTools.getInstance().syncEdrConnectionStatus(bluetoothDevice);
            }
            BleUtils.checkAndBondDeviceBR(classicMAC);
        }
        //经典蓝牙和low energy 蓝牙地址不一致
        else{
            BleUtils.checkAndBondDevice(classicMAC);
        }
    }

}
