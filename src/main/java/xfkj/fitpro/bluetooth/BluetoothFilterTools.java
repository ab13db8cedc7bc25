/*
 * Decides whether a scan result comes from one of the app's devices, using the integer resource
 * ble_broadcast_filter: a value of 0 accepts every result; any other value must equal the first
 * manufacturer ID in the advertisement.
 */
package xfkj.fitpro.bluetooth;

import android.util.SparseArray;

import com.blankj.utilcode.util.Utils;

import no.nordicsemi.android.support.v18.scanner.ScanRecord;
import no.nordicsemi.android.support.v18.scanner.ScanResult;

import xfkj.fitpro.R;

/**
 * 自己蓝牙蓝牙过滤的工作
 */
public class BluetoothFilterTools {
    private static final String TAG = "BluetoothFilterTools";


    /**
     * 是否是自己的设备
     */
    public static boolean isMyDevice(ScanResult scanResult){
        int ble_broadcast_filter = Utils.getApp().getResources().getInteger(R.integer.ble_broadcast_filter);
        // A filter of 0 accepts every result, including a null one.
        if(ble_broadcast_filter == 0){
            return  true;
        }else{
            if(scanResult!=null){
                ScanRecord scanRecord = scanResult.getScanRecord();
                //制造商发送的数据
                SparseArray<byte[] > manufacturerSpecificData = scanRecord.getManufacturerSpecificData();
                return isFindFeature(manufacturerSpecificData, ble_broadcast_filter);
            }else{
                return  false;
            }
        }
    }

    /**
     * 判断广播的制造商数据中第一个厂商ID是否等于过滤值
     */
    private static boolean isFindFeature(SparseArray<byte[]> sparseArray, int ble_broadcast_filter) {
        if( sparseArray!=null && sparseArray.size() > 0){
            // SparseArray keeps keys in ascending order, so only the lowest manufacturer ID is
            // compared. With a filter of 100, the keys {100, 200} match, but {50, 100} do not. An
            // empty or missing array never matches.
            return sparseArray.keyAt(0) == ble_broadcast_filter;
        }
        return  false;
    }
}
