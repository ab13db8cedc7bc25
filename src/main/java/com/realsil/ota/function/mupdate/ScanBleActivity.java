/*
 * Scans for BLE devices that pass a stored RSSI filter and hands the first suitable one to
 * MuilGattDfuActivity for update. The scanner callback skips unnamed devices, devices already
 * marked updated and devices whose recorded OTA time is under 300 seconds old. It appends the rest
 * to the adapter and posts message 1002, which five seconds later stops scanning and launches the
 * update screen. Message 1001 restarts scanning five seconds after a scan stops while the activity
 * is resumed, and onPause removes both messages and stops the scanner.
 */
package com.realsil.ota.function.mupdate;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.realsil.ota.R;
import com.realsil.ota.utils.MySPMannager;
import com.realsil.sdk.core.bluetooth.scanner.ExtendedBluetoothDevice;
import com.realsil.sdk.core.bluetooth.scanner.LeScannerPresenter;
import com.realsil.sdk.core.bluetooth.scanner.ScannerCallback;
import com.realsil.sdk.core.bluetooth.scanner.ScannerParams;
import com.realsil.sdk.support.base.BaseActivity;

public class ScanBleActivity extends BaseActivity {

    private RecyclerView mRecyclerView;

    DeviceAdapter mDeviceAdapter;

    protected LeScannerPresenter mScannerPresenter = null;

    /**
     * Volatile because it is written by lifecycle methods and read inside the scanner callback.
     */
    private volatile boolean mResumed = false;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_ble);
        mRecyclerView = (RecyclerView) findViewById(R.id.RecyclerView);
        initScannerPresenter();
        mDeviceAdapter = new DeviceAdapter(this, new DeviceAdapter.OnAdapterListener() {
            @Override
            public void onDataSetChanged() {

            }

            @Override
            public void onItemClick(ExtendedBluetoothDevice extBtDevice) {

            }
        });
        mRecyclerView.setAdapter(mDeviceAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        mResumed = true;
        startScan();
    }

    @Override
    public void onPause() {
        super.onPause();
        mResumed = false;
        stopScan();
        // Pending restarts and launches are dropped so nothing fires while the screen is hidden.
        mHandler.removeMessages(1001);
        mHandler.removeMessages(1002);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mHandler.removeMessages(1001);
        mHandler.removeMessages(1002);
    }

    private void initScannerPresenter() {
        ScannerParams params = new ScannerParams(17);
        params.setScanPeriod(30000);
        // Uses the negated threshold saved by the config screen, for example -60.
        params.setRssiFilter(MySPMannager.getRssi());

        // The presenter is built once; later calls only reapply the parameters.
        if (mScannerPresenter == null) {
            mScannerPresenter = new LeScannerPresenter(this, params,
                    mScannerCallback);
        }
        mScannerPresenter.setScannerParams(params);
    }

    private void startScan() {
        // Each scan round starts from an empty device list.
        mDeviceAdapter.availableDevices.clear();
        mDeviceAdapter.notifyDataSetChanged();
        mScannerPresenter.startScan();
    }

    private void stopScan() {
        mScannerPresenter.stopScan();
    }

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1001) {
                startScan();
            } else if (msg.what == 1002) {
                stopScan();
                // Takes the first appended device; 1002 is only posted right after an append.
                ExtendedBluetoothDevice device = mDeviceAdapter.availableDevices.get(0);
                Intent intent = new Intent(ScanBleActivity.this, MuilGattDfuActivity.class);
                intent.putExtra("device", device.getDevice());
                startActivity(intent);
                // Every appended device posts its own 1002, so the remaining ones are removed here
                // and the update screen is launched once.
                mHandler.removeMessages(1002);
            }
        }
    };

    protected ScannerCallback mScannerCallback = new ScannerCallback() {

        @Override
        public void onNewDevice(final ExtendedBluetoothDevice device) {
            super.onNewDevice(device);
            // Results are ignored while the update screen is in front.
            if (ActivityUtils.getTopActivity() instanceof MuilGattDfuActivity) {
                Log.e("ScanBleActivity", "at MuilGattDfuActivity");
                return;
            }
            if (device != null && !StringUtils.isTrimEmpty(device.name)) {
                BluetoothDevice mBluetoothDevice = device.getDevice();
                if (MySPMannager.isUpdatedStatus(mBluetoothDevice.getAddress())) {
                    Log.e("ScanBleActivity", "device is updated:"+mBluetoothDevice.getAddress());
                    return;
                }
                Log.e("ScanBleActivity", "device:"+device.rssi);
                long timeMills = MySPMannager.getOTATime(mBluetoothDevice.getAddress());
                // With unit 1000 the span is in seconds. A time recorded 120 s ago gives 120,
                // which is under 300, so that device is skipped; a stored 0 means no recorded time
                // and never causes a skip.
                long durTime = TimeUtils.getTimeSpan(TimeUtils.getNowMills(), timeMills, 1000);
                if (timeMills != 0 && Math.abs(durTime) < 300L) {
                    Log.e("ScanBleActivity", "ble is fast wakeup duration:"+durTime+";address:"+mBluetoothDevice.getAddress());
                    return;
                }
                runOnUiThread(()->{
                    mDeviceAdapter.appendEntity(device);
                    // Posted to the UI thread, where the adapter list and handler are used.
                    mHandler.sendEmptyMessageDelayed(1002, 5000);
                });
            }
        }

        @Override
        public void onScanStateChanged(final int state) {
            super.onScanStateChanged(state);
            Log.e("ScanBleActivity", "onScanStateChanged:"+state);
            // Retries only while resumed, so a scan that ends after onPause is not restarted.
            if (!mScannerPresenter.isScanning() && mResumed) {
                mHandler.sendEmptyMessageDelayed(1001, 5000);
            }
        }
    };

}
