/*
 * Finds one classic Bluetooth device by MAC through system discovery and bonds it. A receiver
 * registered in the constructor handles found and finished events: a matching device is synced if
 * already bonded, otherwise paired, and discovery stops. Unmatched rounds are retried up to a
 * limit, then a fallback pairing with the stored classic MAC runs and the scanner destroys itself.
 */
package xfkj.fitpro.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;

import xfkj.fitpro.utils.BleUtils;
import xfkj.fitpro.utils.BluetoothJieLiTools;
import xfkj.fitpro.utils.MySPUtils;

public class SPPScanner {

    private final static String TAG = "SPPScanner";

    private BluetoothAdapter mBluetoothAdapter;

    private String mCurAddress;

    /**
     * Once a match sets this, the next finished event skips retrying and goes to fallback pairing
     * and destroy.
     */
    private boolean isStartBond  = false;

    private static SPPScanner sppScanner;

    private final static int MAX_DISC0VER_NUMBER = 3;

    /**
     * Counts starts for the instance's life; only destroy resets it. With a limit of 3: first
     * start gives 1, finishes at 1 and 2 restart, the finish at 3 ends scanning, so at most three
     * rounds run.
     */
    private int discoverNum = 0;

    public SPPScanner(){
        // mReceiver is a field initializer, so it already exists when registered here.
        Utils.getApp().registerReceiver(mReceiver, makeFilter());
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    public static synchronized SPPScanner getScanner() {
        if (sppScanner == null) {
            sppScanner = new SPPScanner();
        }

        return sppScanner;
    }

    public void scanBondDevice(String address) {
        isStartBond = false;
        mCurAddress = address;
        startDiscovery();
    }

    public void startDiscovery() {
        discoverNum++;
        mBluetoothAdapter.startDiscovery();
    }

    public void stopDiscovery() {
        mBluetoothAdapter.cancelDiscovery();
    }

    public void destroy() {
        Utils.getApp().unregisterReceiver(mReceiver);
        // Discovery is cancelled before the adapter is nulled, since stopDiscovery uses it;
        // nulling the singleton lets getScanner register a fresh receiver.
        stopDiscovery();
        mBluetoothAdapter = null;
        sppScanner = null;
        discoverNum = 0;
    }

    // 注册广播
    private IntentFilter makeFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothDevice.ACTION_FOUND);
        intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        return intentFilter;
    }

    /**
     * 广播接收器
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 接收查找蓝牙设备
            String action = intent.getAction();

            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // LE-only devices are dropped; classic and dual-mode ones continue.
                if (device.getType() == BluetoothDevice.DEVICE_TYPE_LE) {
                    //只处理经典蓝牙
                    return;
                }

                Log.i(TAG, "device type:" + device.getType() + ";address:" + device.getAddress());

                // Match ignores letter case between stored and reported addresses.
                if (StringUtils.equalsIgnoreCase(mCurAddress, device.getAddress())) {
                    Log.i(TAG, "find bluetoothMac");
                    isStartBond = true;

                    if (BleUtils.isOnbond(device)) {
                        //如果已配对，立即刷新SPP连接状态
                        BluetoothJieLiTools.getInstance().syncEdrConnectionStatus(device);
                    } else {
                        pair(device);
                    }

                    stopDiscovery();

                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                if (BleUtils.isEnable() && !isStartBond && discoverNum < MAX_DISC0VER_NUMBER) {
                    Log.i(TAG, "startDiscovery again discoverNum:" + discoverNum);
                    startDiscovery();
                } else {
                    // Fallback: pairs the device looked up by the stored classic MAC, then resets
                    // through destroy.
                    pair(BleUtils.getBluetoothDeviceByMac(MySPUtils.getClassicMac()));
                    Log.i(TAG, "scan finish");
                    destroy();
                }
            }

        }
    };

    private void pair(BluetoothDevice device) {
        // Pairs only a non-null, non-LE device, and only when a stored classic MAC is not blank
        // after trimming.
        if (device != null && device.getType() != BluetoothDevice.DEVICE_TYPE_LE
                && !StringUtils.isTrimEmpty(MySPUtils.getClassicMac())) {
            BleUtils.checkAndBondDevice(device);
        }
    }

}
