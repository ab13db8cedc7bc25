/*
 * Drives a JieLi firmware upgrade over a GATT link that this screen opens itself, with the SDK's
 * BluetoothOTAManager plugged in as OtaManager. Control runs from initData to connect, then
 * discoverServices, then enabling notifications through the config descriptor, then the MTU
 * request, then onLinkReady, which reports the link to the SDK and starts the OTA once. The SDK
 * then sends through writeDataByBle, gets the watch's notifications through
 * onCharacteristicChanged, and reports back through mUpgradeCallback. GATT callbacks arrive off
 * the main thread, so the fields they share are volatile and screen work is posted to mHandler.
 * Every path ends in finishWith, which acts only once.
 */
package xfkj.fitpro.activity.ota;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Bundle;
import android.text.format.Formatter;
import android.widget.TextView;

import com.jieli.jl_bt_ota.constant.BluetoothConstant;
import com.jieli.jl_bt_ota.constant.StateCode;
import com.jieli.jl_bt_ota.impl.BluetoothOTAManager;
import com.jieli.jl_bt_ota.interfaces.IUpgradeCallback;
import com.jieli.jl_bt_ota.model.BluetoothOTAConfigure;
import com.jieli.jl_bt_ota.model.base.BaseError;

import java.io.File;
import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import xfkj.fitpro.R;
import xfkj.fitpro.activity.ota.jli.ble.interfaces.IBleOp;
import xfkj.fitpro.base.NewBaseActivity;
import xfkj.fitpro.databinding.ActivityJliOtaactivityBinding;
import xfkj.fitpro.utils.MySPUtils;

/**
 * Upgrade screen of the JieLi chips: sends the file of the "path" extra to the bound watch
 * (MySPUtils.getBluetoothAddress) with the JieLi OTA SDK, which runs over this screen's GATT link
 * (the SDK's service, BluetoothConstant). It shows the file, the progress and the result; the
 * caller gets result code 17 after a successful upgrade and 18 after a failed one, and the screen
 * closes 2 s after the result.
 */
public class JliOTAActivity extends NewBaseActivity<ActivityJliOtaactivityBinding> implements IBleOp {
    public static final int RESULT_UPGRADED = 17;
    public static final int RESULT_FAILED = 18;
    private static final long CLOSE_DELAY = 2000;
    private static final long WRITE_TIMEOUT = 3000;
    /**
     * Standard Client Characteristic Configuration descriptor; writing ENABLE_NOTIFICATION_VALUE
     * to it turns on notifications of the characteristic.
     */
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private BluetoothDevice mDevice;
    private BluetoothGatt mGatt;
    /**
     * True between a successful connected state and the next disconnect; while it is false,
     * getConnectedDevice reports no device.
     */
    private volatile boolean mConnected;
    /**
     * Starts at the BLE default of 23 and changes only after a successful MTU exchange;
     * writeDataByBle sizes its pieces from it.
     */
    private volatile int mMtu = 23;
    /**
     * Latch of the piece being written, shared with the GATT callback thread, which counts it down
     * on write completion or on disconnect.
     */
    private volatile CountDownLatch mWriteLatch;
    private volatile boolean mWriteOk;
    private OtaManager mOtaManager;
    /**
     * Set once the OTA has started, so a later link-ready after an SDK reconnect does not start it
     * again and a disconnect no longer ends the screen by itself.
     */
    private boolean mStarted;
    /**
     * Set by finishWith; blocks any later result and any start after the screen has ended.
     */
    private boolean mFinished;

    @Override
    public void initData(Bundle savedInstanceState) {
        String path = getIntent().getStringExtra("path");
        File file = path == null ? null : new File(path);
        TextView tvFile = binding.getRoot().findViewById(R.id.tv_ota_file);
        if (file == null || !file.isFile()) {
            tvFile.setText(getString(R.string.fw_file_missing, String.valueOf(path)));
            finishWith(false, getString(R.string.fw_status_failed, getString(R.string.fw_file_invalid)));
            return;
        }
        tvFile.setText(getString(R.string.fw_file_info, file.getName(), Formatter.formatFileSize(this, file.length())));
        String address = MySPUtils.getBluetoothAddress();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Without an adapter, with Bluetooth off, or without a valid stored address, the upgrade
        // cannot begin and the screen ends as failed.
        if (adapter == null || !adapter.isEnabled() || !BluetoothAdapter.checkBluetoothAddress(address)) {
            finishWith(false, getString(R.string.fw_status_failed, getString(R.string.fw_no_device)));
            return;
        }
        mDevice = adapter.getRemoteDevice(address);
        mOtaManager = new OtaManager();
        // Configured before connecting, so the manager holds the firmware path by the time
        // onLinkReady calls startOTA.
        mOtaManager.configure(BluetoothOTAConfigure.createDefault().setFirmwareFilePath(file.getAbsolutePath()));
        binding.tvUpgrade.setText(R.string.fw_status_connecting);
        connect();
    }

    @Override
    public void initListener() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The SDK is released first, then the link; mGatt is nulled, so getConnectedBluetoothGatt
        // returns null afterwards.
        if (mOtaManager != null) {
            mOtaManager.release();
        }
        if (mGatt != null) {
            mGatt.disconnect();
            mGatt.close();
            mGatt = null;
        }
    }

    @SuppressWarnings("MissingPermission")
    private void connect() {
        // autoConnect false asks for a direct connection and TRANSPORT_LE forces BLE. The SDK's
        // connectBluetoothDevice also lands here, replacing mGatt.
        mGatt = mDevice.connectGatt(this, false, mGattCallback, BluetoothDevice.TRANSPORT_LE);
    }

    // ------------------------------------------------------------------ IBleOp

    @Override
    public int getBleMtu() {
        return mMtu;
    }

    /**
     * Writes data in pieces of MTU - 3 bytes, each waiting for the write to finish; call it off
     * the main thread. False when the characteristic is missing or a write fails.
     */
    @SuppressWarnings("MissingPermission")
    @Override
    public boolean writeDataByBle(BluetoothGatt gatt, UUID serviceUuid, UUID characteristicUuid, byte[] data) {
        if (gatt == null || data == null) {
            return false;
        }
        BluetoothGattService service = gatt.getService(serviceUuid);
        BluetoothGattCharacteristic characteristic = service == null ? null : service.getCharacteristic(characteristicUuid);
        if (characteristic == null) {
            return false;
        }
        // ATT writes carry 3 bytes of overhead: MTU 247 gives 244-byte pieces and the default 23
        // gives 20, with max keeping at least 1. For example, 500 bytes at MTU 247 go as 244, 244
        // and 12.
        int piece = Math.max(1, getBleMtu() - 3);
        for (int offset = 0; offset < data.length; offset += piece) {
            byte[] part = Arrays.copyOfRange(data, offset, Math.min(data.length, offset + piece));
            CountDownLatch latch = new CountDownLatch(1);
            // Published before the write, so a completion that arrives at once still finds this
            // latch.
            mWriteLatch = latch;
            mWriteOk = false;
            characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
            characteristic.setValue(part);
            // A refused write ends the whole transfer as false; pieces already sent stay sent.
            if (!gatt.writeCharacteristic(characteristic)) {
                return false;
            }
            try {
                // Each piece gets 3 s. A timeout, a failed status, or a disconnect (which counts
                // down without setting mWriteOk) all return false.
                if (!latch.await(WRITE_TIMEOUT, TimeUnit.MILLISECONDS) || !mWriteOk) {
                    return false;
                }
            } catch (InterruptedException e) {
                return false;
            }
        }
        return true;
    }

    // ------------------------------------------------------------------ link

    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @SuppressWarnings("MissingPermission")
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // Discovery starts only after a successful connect; a connected state carrying an
            // error status is ignored.
            if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
                mConnected = true;
                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                mConnected = false;
                // Wakes a writer blocked in writeDataByBle; mWriteOk is still false, so that call
                // returns false.
                CountDownLatch latch = mWriteLatch;
                if (latch != null) {
                    latch.countDown();
                }
                if (mOtaManager != null) {
                    mOtaManager.onBtDeviceConnection(gatt.getDevice(), StateCode.CONNECTION_DISCONNECT);
                }
                // Before the OTA starts, a disconnect counts as failure; after that, only the
                // SDK's callbacks decide the result.
                mHandler.post(() -> {
                    if (!mStarted) {
                        finishWith(false, getString(R.string.fw_status_failed, getString(R.string.fw_disconnected)));
                    }
                });
            }
        }

        @SuppressWarnings("MissingPermission")
        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            BluetoothGattService service = gatt.getService(BluetoothConstant.UUID_SERVICE);
            BluetoothGattCharacteristic notify = service == null ? null
                    : service.getCharacteristic(BluetoothConstant.UUID_NOTIFICATION);
            // The write characteristic is checked here too, because sendDataToDevice depends on
            // it.
            if (notify == null || service.getCharacteristic(BluetoothConstant.UUID_WRITE) == null) {
                mHandler.post(() -> finishWith(false, getString(R.string.fw_status_failed, getString(R.string.fw_unsupported))));
                return;
            }
            gatt.setCharacteristicNotification(notify, true);
            BluetoothGattDescriptor descriptor = notify.getDescriptor(CLIENT_CONFIG);
            if (descriptor != null) {
                descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                // When the descriptor write is accepted, the MTU request waits for
                // onDescriptorWrite, since Android keeps only one GATT operation pending at a
                // time.
                if (gatt.writeDescriptor(descriptor)) {
                    return;
                }
            }
            // No descriptor or a refused descriptor write: go straight to the MTU step.
            requestMtu(gatt);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            // Runs whatever the status, so the chain continues even if notifications could not be
            // enabled.
            requestMtu(gatt);
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // A failed exchange leaves mMtu unchanged, but the SDK is still told and the link
                // still counts as ready.
                mMtu = mtu;
            }
            mOtaManager.onMtuChanged(gatt, mtu, status);
            mHandler.post(JliOTAActivity.this::onLinkReady);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            if (BluetoothConstant.UUID_NOTIFICATION.equals(characteristic.getUuid())) {
                // Only notifications of the SDK's notify characteristic are passed on, along with
                // the sending device.
                mOtaManager.onReceiveDeviceData(gatt.getDevice(), characteristic.getValue());
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            // Set before the countdown, so the waiting writer reads this status once it wakes.
            mWriteOk = status == BluetoothGatt.GATT_SUCCESS;
            CountDownLatch latch = mWriteLatch;
            if (latch != null) {
                latch.countDown();
            }
        }
    };

    @SuppressWarnings("MissingPermission")
    private void requestMtu(BluetoothGatt gatt) {
        // If the MTU request cannot even be sent, the link is used with the current MTU.
        if (!gatt.requestMtu(247)) {
            mHandler.post(this::onLinkReady);
        }
    }

    private void onLinkReady() {
        if (mFinished) {
            return;
        }
        // The SDK hears the link is up on every ready link, including after a reconnect, but
        // startOTA runs only the first time.
        mOtaManager.onBtDeviceConnection(mDevice, StateCode.CONNECTION_OK);
        if (mStarted) {
            return;
        }
        mStarted = true;
        mOtaManager.startOTA(mUpgradeCallback);
    }

    private final IUpgradeCallback mUpgradeCallback = new IUpgradeCallback() {
        @Override
        public void onStartOTA() {
            binding.tvUpgrade.setText(getString(R.string.fw_status_upgrading, 0));
        }

        @Override
        public void onNeedReconnect(String address, boolean isNewReconnectWay) {
            binding.tvUpgrade.setText(R.string.fw_status_connecting);
        }

        @Override
        public void onProgress(int type, float progress) {
            // Only progress of type 1 moves the bar and text; other types are ignored.
            if (type == 1) {
                binding.progressBar.setProgress((int) progress);
                binding.tvUpgrade.setText(getString(R.string.fw_status_upgrading, (int) progress));
            }
        }

        @Override
        public void onStopOTA() {
            binding.progressBar.setProgress(100);
            finishWith(true, getString(R.string.fw_status_success));
        }

        @Override
        public void onCancelOTA() {
            finishWith(false, getString(R.string.fw_status_failed, getString(R.string.fw_status_aborted)));
        }

        @Override
        public void onError(BaseError error) {
            finishWith(false, getString(R.string.fw_status_failed, error.getMessage()));
        }
    };

    private void finishWith(boolean success, String text) {
        // The first result stands; later ones, such as an SDK error after a success, are dropped.
        if (mFinished) {
            return;
        }
        mFinished = true;
        binding.tvUpgrade.setText(text);
        setResult(success ? RESULT_UPGRADED : RESULT_FAILED);
        // The delay keeps the result text visible before the screen closes with the result already
        // set.
        mHandler.postDelayed(this::finish, CLOSE_DELAY);
    }

    /**
     * The SDK's side of the link: this screen's GATT connection.
     */
    private class OtaManager extends BluetoothOTAManager {
        OtaManager() {
            super(JliOTAActivity.this);
        }

        @Override
        public BluetoothDevice getConnectedDevice() {
            // Reports no device while disconnected, even though mDevice stays set.
            return mConnected ? mDevice : null;
        }

        @Override
        public BluetoothGatt getConnectedBluetoothGatt() {
            return mGatt;
        }

        @Override
        public void connectBluetoothDevice(BluetoothDevice device) {
            // Reconnects to mDevice whatever device the SDK passes.
            connect();
        }

        @SuppressWarnings("MissingPermission")
        @Override
        public void disconnectBluetoothDevice(BluetoothDevice device) {
            if (mGatt != null) {
                mGatt.disconnect();
            }
        }

        @Override
        public boolean sendDataToDevice(BluetoothDevice device, byte[] data) {
            // Goes through the chunked, blocking writeDataByBle on the SDK's write characteristic.
            return writeDataByBle(mGatt, BluetoothConstant.UUID_SERVICE, BluetoothConstant.UUID_WRITE, data);
        }
    }
}
