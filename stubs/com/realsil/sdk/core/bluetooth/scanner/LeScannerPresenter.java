/*
 * Stand-in for LeScannerPresenter of the Realtek SDK (com.realsil.sdk.core, which no registry
 * serves): only the members this app calls.
 */
package com.realsil.sdk.core.bluetooth.scanner;

import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Build;

import com.realsil.sdk.core.logger.ZLogger;

import java.util.List;

/**
 * Scans for LE advertisements with the platform's BluetoothLeScanner.
 */
public class LeScannerPresenter extends ScannerPresenter {
    private BluetoothLeScanner mScanner;

    private final ScanCallback mScanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            onResult(result);
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            for (ScanResult result : results) {
                onResult(result);
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            ZLogger.w("LE scan failed: " + errorCode);
            stopScan();
        }
    };

    public LeScannerPresenter(Context context, ScannerParams params, ScannerCallback callback) {
        super(context, params, callback);
    }

    private void onResult(ScanResult result) {
        ScanRecord record = result.getScanRecord();
        boolean connectable = Build.VERSION.SDK_INT < Build.VERSION_CODES.O || result.isConnectable();
        onDeviceFound(result.getDevice(), record == null ? null : record.getDeviceName(), result.getRssi(),
                connectable, record == null ? null : record.getBytes());
    }

    @Override
    protected boolean startPlatformScan() {
        mScanner = mBluetoothAdapter == null ? null : mBluetoothAdapter.getBluetoothLeScanner();
        if (mScanner == null) {
            ZLogger.w("no LE scanner");
            return false;
        }
        ScanSettings settings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
        try {
            mScanner.startScan(null, settings, mScanCallback);
            return true;
        } catch (SecurityException | IllegalStateException e) {
            ZLogger.w("LE scan refused: " + e);
            return false;
        }
    }

    @Override
    protected void stopPlatformScan() {
        if (mScanner == null) {
            return;
        }
        try {
            mScanner.stopScan(mScanCallback);
        } catch (SecurityException | IllegalStateException e) {
            ZLogger.w("LE scan stop refused: " + e);
        }
    }
}
