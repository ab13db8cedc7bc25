/*
 * Keeps one lazily made instance holding the vendor BluetoothManager for the app context. When
 * asked, it opens the SPP link through SPPMannager for a device the system has bonded.
 */
package xfkj.fitpro.utils;

import android.bluetooth.BluetoothDevice;
import android.util.Log;

import com.blankj.utilcode.util.Utils;
import com.jieli.bluetooth_connect.impl.BluetoothManager;

import xfkj.fitpro.bluetooth.SPPMannager;

/**
 * The watch's classic (BR/EDR) side: holds the app's one vendor BluetoothManager and brings the
 * app's classic link in line with the system's pairing.
 */
public class BluetoothJieLiTools {
    private static final String TAG = "BluetoothJieLiTools";
    private static BluetoothJieLiTools instance;

    private final BluetoothManager mBluetoothManager;

    private BluetoothJieLiTools() {
        mBluetoothManager = new BluetoothManager(Utils.getApp(), null);
    }

    /**
     * synchronized so that two threads calling at first use still create only one instance and one
     * manager.
     */
    public static synchronized BluetoothJieLiTools getInstance() {
        if (instance == null) {
            instance = new BluetoothJieLiTools();
        }
        return instance;
    }

    public BluetoothManager getBluetoothManager() {
        return mBluetoothManager;
    }

    /**
     * Once the classic side of the watch is paired, opens the serial (SPP) link the voice chat
     * uses when it is not open yet; an unpaired device is left alone.
     */
    public void syncEdrConnectionStatus(BluetoothDevice device) {
        // isOnbond gives false for null and while bonding, so the getAddress calls below only ever
        // run on a bonded device.
        if (!BleUtils.isOnbond(device)) {
            Log.i(TAG, "classic side not paired");
            return;
        }
        if (!SPPMannager.getInstance().isConnected()) {
            Log.i(TAG, "connect SPP " + device.getAddress());
            SPPMannager.getInstance().connect(device.getAddress());
        }
    }
}
