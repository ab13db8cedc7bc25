/*
 * Stand-in for BrEdrScannerPresenter of the Realtek SDK (com.realsil.sdk.core, which no registry
 * serves): only the members this app calls.
 */
package com.realsil.sdk.core.bluetooth.scanner;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.realsil.sdk.core.logger.ZLogger;

/**
 * Scans for classic (BR/EDR) devices with the adapter's discovery.
 */
public class BrEdrScannerPresenter extends ScannerPresenter {
    private boolean mReceiverRegistered;

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (device != null && isTypeWanted(device.getType())) {
                    int rssi = intent.getShortExtra(BluetoothDevice.EXTRA_RSSI, Short.MIN_VALUE);
                    onDeviceFound(device, intent.getStringExtra(BluetoothDevice.EXTRA_NAME), rssi, true, null);
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                stopScan();
            }
        }
    };

    public BrEdrScannerPresenter(Context context, ScannerParams params, ScannerCallback callback) {
        super(context, params, callback);
    }

    @Override
    protected boolean startPlatformScan() {
        if (mContext != null && !mReceiverRegistered) {
            IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
            filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
            mContext.registerReceiver(mReceiver, filter);
            mReceiverRegistered = true;
        }
        try {
            if (mBluetoothAdapter.isDiscovering()) {
                mBluetoothAdapter.cancelDiscovery();
            }
            return mBluetoothAdapter.startDiscovery();
        } catch (SecurityException e) {
            ZLogger.w("discovery refused: " + e);
            return false;
        }
    }

    @Override
    protected void stopPlatformScan() {
        try {
            mBluetoothAdapter.cancelDiscovery();
        } catch (SecurityException e) {
            ZLogger.w("discovery stop refused: " + e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mContext != null && mReceiverRegistered) {
            mContext.unregisterReceiver(mReceiver);
            mReceiverRegistered = false;
        }
    }
}
