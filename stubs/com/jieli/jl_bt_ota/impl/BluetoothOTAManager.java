/*
 * Plain stand-in for com.jieli.jl_bt_ota.impl.BluetoothOTAManager of the JieLi OTA SDK (not served
 * by any registry). Like the SDK it leaves the Bluetooth link to the app (the abstract methods and
 * the on... calls) and runs the upgrade over it; the exchange is not the vendor's but the small
 * one below, which the stand-in watch of the tests answers.
 */
package com.jieli.jl_bt_ota.impl;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.jieli.jl_bt_ota.constant.ErrorCode;
import com.jieli.jl_bt_ota.constant.StateCode;
import com.jieli.jl_bt_ota.interfaces.IUpgradeCallback;
import com.jieli.jl_bt_ota.model.BluetoothOTAConfigure;
import com.jieli.jl_bt_ota.model.base.BaseError;

import java.io.File;
import java.io.FileInputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.zip.CRC32;

/**
 * Sends a firmware file to the connected device. Exchange, over sendDataToDevice and the data the
 * app hands to onReceiveDeviceData: start {0x01, length (4 bytes LE), CRC-32 (4 bytes LE)},
 * answered {0x01, 0} (other status: refused); the file in packets {0x02, offset (4 bytes LE),
 * bytes} of at most MTU - 8 bytes, not answered; end {0x03}, answered {0x03, 0} when the whole file
 * arrived with the right CRC. Each answer has to come within the configured timeout. The sending
 * runs on a thread of its own, so sendDataToDevice may wait for each write to finish.
 */
public abstract class BluetoothOTAManager {
    private static final String TAG = "BluetoothOTAManager";
    private static final byte[] LINK_LOST = new byte[0];

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final LinkedBlockingQueue<byte[]> answers = new LinkedBlockingQueue<>();
    private BluetoothOTAConfigure configure = BluetoothOTAConfigure.createDefault();
    private volatile int mtu = 23;
    private volatile boolean running;
    private volatile boolean cancelled;

    public BluetoothOTAManager(Context context) {
    }

    public void configure(BluetoothOTAConfigure configure) {
        this.configure = configure;
    }

    // ------------------------------------------------------------------ the app's link

    public abstract BluetoothDevice getConnectedDevice();

    public abstract BluetoothGatt getConnectedBluetoothGatt();

    public abstract void connectBluetoothDevice(BluetoothDevice device);

    public abstract void disconnectBluetoothDevice(BluetoothDevice device);

    /**
     * Writes data to the device; true once it is written.
     */
    public abstract boolean sendDataToDevice(BluetoothDevice device, byte[] data);

    /**
     * The link changed (StateCode.CONNECTION_*); a drop during an upgrade fails it.
     */
    public void onBtDeviceConnection(BluetoothDevice device, int status) {
        if (status == StateCode.CONNECTION_DISCONNECT || status == StateCode.CONNECTION_FAILED) {
            answers.offer(LINK_LOST);
        }
    }

    public void onReceiveDeviceData(BluetoothDevice device, byte[] data) {
        if (running && data != null && data.length > 0) {
            answers.offer(data.clone());
        }
    }

    public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
        if (status == BluetoothGatt.GATT_SUCCESS) {
            this.mtu = mtu;
        }
    }

    // ------------------------------------------------------------------ upgrade

    public boolean isOTA() {
        return running;
    }

    /**
     * Starts sending the configured firmware file to getConnectedDevice(); false when an upgrade
     * is already running.
     */
    public boolean startOTA(final IUpgradeCallback callback) {
        if (running) {
            return false;
        }
        running = true;
        cancelled = false;
        answers.clear();
        worker.execute(() -> runOta(callback));
        return true;
    }

    public void cancelOTA() {
        cancelled = true;
    }

    public void release() {
        cancelled = true;
        worker.shutdownNow();
    }

    private void runOta(IUpgradeCallback callback) {
        BluetoothDevice device = getConnectedDevice();
        String path = configure.getFirmwareFilePath();
        File file = path == null ? null : new File(path);
        if (device == null) {
            error(callback, ErrorCode.ERR_COMMON, "no device connected");
            return;
        }
        if (file == null || !file.isFile()) {
            error(callback, ErrorCode.ERR_FILE, "file not found: " + path);
            return;
        }
        post(callback::onStartOTA);
        byte[] firmware;
        try (FileInputStream in = new FileInputStream(file)) {
            firmware = new byte[(int) file.length()];
            int offset = 0;
            int len;
            while (offset < firmware.length && (len = in.read(firmware, offset, firmware.length - offset)) != -1) {
                offset += len;
            }
        } catch (Exception e) {
            error(callback, ErrorCode.ERR_FILE, "cannot read the file: " + e.getMessage());
            return;
        }
        post(() -> callback.onProgress(0, 100));
        CRC32 crc = new CRC32();
        crc.update(firmware);
        byte[] start = new byte[9];
        start[0] = 0x01;
        putInt(start, 1, firmware.length);
        putInt(start, 5, (int) crc.getValue());
        if (!exchange(callback, device, start, 0x01)) {
            return;
        }
        int payload = Math.max(1, mtu - 3 - 5);
        for (int offset = 0; offset < firmware.length; offset += payload) {
            if (cancelled) {
                running = false;
                post(callback::onCancelOTA);
                return;
            }
            int len = Math.min(payload, firmware.length - offset);
            byte[] packet = new byte[5 + len];
            packet[0] = 0x02;
            putInt(packet, 1, offset);
            System.arraycopy(firmware, offset, packet, 5, len);
            if (!sendDataToDevice(device, packet) || answers.peek() == LINK_LOST) {
                error(callback, ErrorCode.ERR_COMMUNICATION, "sending failed");
                return;
            }
            final float progress = Math.min(99f, (offset + len) * 100f / firmware.length);
            post(() -> callback.onProgress(1, progress));
        }
        if (!exchange(callback, device, new byte[]{0x03}, 0x03)) {
            return;
        }
        running = false;
        post(() -> {
            callback.onProgress(1, 100);
            callback.onStopOTA();
        });
    }

    /**
     * Sends a command and waits for its answer; false (with the error reported) when it fails.
     */
    private boolean exchange(IUpgradeCallback callback, BluetoothDevice device, byte[] command, int op) {
        if (!sendDataToDevice(device, command)) {
            error(callback, ErrorCode.ERR_COMMUNICATION, "sending failed");
            return false;
        }
        long deadline = System.currentTimeMillis() + configure.getTimeoutMs();
        try {
            while (true) {
                long left = deadline - System.currentTimeMillis();
                byte[] answer = left > 0 ? answers.poll(left, TimeUnit.MILLISECONDS) : null;
                if (answer == null) {
                    error(callback, ErrorCode.ERR_TIMEOUT, "no answer from the device");
                    return false;
                }
                if (answer == LINK_LOST) {
                    error(callback, ErrorCode.ERR_COMMUNICATION, "the device disconnected");
                    return false;
                }
                if ((answer[0] & 0xFF) == op) {
                    int status = answer.length > 1 ? answer[1] & 0xFF : 0;
                    if (status != 0) {
                        error(callback, ErrorCode.ERR_DEVICE_REJECT, "the device refused the firmware (" + status + ")");
                        return false;
                    }
                    return true;
                }
            }
        } catch (InterruptedException e) {
            running = false;
            return false;
        }
    }

    private void error(IUpgradeCallback callback, int code, String message) {
        Log.w(TAG, "upgrade failed: " + message);
        running = false;
        final BaseError error = new BaseError(code, 0, message);
        post(() -> callback.onError(error));
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    private static void putInt(byte[] target, int offset, int value) {
        for (int i = 0; i < 4; i++) {
            target[offset + i] = (byte) (value >> (8 * i));
        }
    }
}
