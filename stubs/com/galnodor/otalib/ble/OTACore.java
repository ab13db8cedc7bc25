/*
 * Plain stand-in for com.galnodor.otalib.ble.OTACore of the PHY chips' OTA library (not served by
 * any registry). It keeps the library's part (scan for devices, send a firmware file to one) but
 * not the vendor's own exchange: the file goes over GATT with the small exchange described below,
 * which the stand-in watch of the tests answers.
 */
package com.galnodor.otalib.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;

import com.galnodor.otalib.callback.OnOTAListener;
import com.galnodor.otalib.callback.OnScanListener;
import com.galnodor.otalib.model.OTAType;
import com.galnodor.otalib.model.PhyDevice;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.zip.CRC32;

import no.nordicsemi.android.ble.BleManager;

/**
 * Scans for devices and upgrades one. The upgrade uses the device's OTA service
 * {@link #SERVICE_UUID}: the phone writes to {@link #WRITE_UUID}, the device answers by notifying
 * {@link #NOTIFY_UUID}. Start {0x01, length (4 bytes LE), CRC-32 (4 bytes LE)}, answered {0x01, 0}
 * (other status: refused); the file in packets {0x02, offset (4 bytes LE), bytes} of at most
 * MTU - 8 bytes, not answered; end {0x03}, answered {0x03, 0} when the whole file arrived with the
 * right CRC. Each answer has to come within 10 s. All callbacks come on the main thread.
 */
public class OTACore {
    private static final String TAG = "OTACore";
    public static final UUID SERVICE_UUID = UUID.fromString("5833ff01-9b8b-5191-6142-22a4536ef123");
    public static final UUID WRITE_UUID = UUID.fromString("5833ff02-9b8b-5191-6142-22a4536ef123");
    public static final UUID NOTIFY_UUID = UUID.fromString("5833ff03-9b8b-5191-6142-22a4536ef123");
    private static final long ANSWER_TIMEOUT = 10 * 1000;
    private static final long SCAN_TIME = 10 * 1000;

    private static OTACore instance;
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private BluetoothLeScanner scanner;
    private OnScanListener scanListener;
    private final Map<String, PhyDevice> found = new HashMap<>();

    private OtaLink link;
    private PhyDevice otaDevice;
    private OnOTAListener otaListener;
    private byte[] firmware;
    private int sentBytes;
    private final Runnable answerTimeout = () -> fail("no answer from the device");
    private final Runnable scanTimeout = this::stopScan;

    public static synchronized OTACore getInstance(Context context) {
        if (instance == null) {
            instance = new OTACore(context.getApplicationContext());
        }
        return instance;
    }

    private OTACore(Context context) {
        this.context = context;
    }

    // ------------------------------------------------------------------ scan

    /**
     * Scans for 10 s (or until stopScan); false when Bluetooth is off.
     */
    @SuppressWarnings("MissingPermission")
    public boolean startScan(OnScanListener listener) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled() || adapter.getBluetoothLeScanner() == null) {
            return false;
        }
        stopScan();
        scanListener = listener;
        found.clear();
        scanner = adapter.getBluetoothLeScanner();
        scanner.startScan(scanCallback);
        handler.postDelayed(scanTimeout, SCAN_TIME);
        return true;
    }

    @SuppressWarnings("MissingPermission")
    public void stopScan() {
        handler.removeCallbacks(scanTimeout);
        if (scanner != null) {
            scanner.stopScan(scanCallback);
            scanner = null;
            OnScanListener listener = scanListener;
            scanListener = null;
            if (listener != null) {
                listener.onScanFinished();
            }
        }
    }

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            handler.post(() -> {
                if (scanListener == null) {
                    return;
                }
                BluetoothDevice device = result.getDevice();
                PhyDevice phyDevice = found.get(device.getAddress());
                if (phyDevice == null) {
                    String name = result.getScanRecord() == null ? null : result.getScanRecord().getDeviceName();
                    phyDevice = new PhyDevice(device, name, result.getRssi());
                    found.put(device.getAddress(), phyDevice);
                } else {
                    phyDevice.setRssi(result.getRssi());
                }
                scanListener.onDeviceFound(phyDevice);
            });
        }
    };

    // ------------------------------------------------------------------ upgrade

    /**
     * Sends the file at filePath to the device; the listener hears each state change. A running
     * upgrade is stopped first.
     */
    public void startOTA(PhyDevice device, String filePath, OnOTAListener listener) {
        stopOTA();
        otaDevice = device;
        otaListener = listener;
        File file = filePath == null ? null : new File(filePath);
        if (file == null || !file.isFile()) {
            fail("file not found: " + filePath);
            return;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            firmware = new byte[(int) file.length()];
            int offset = 0;
            int len;
            while (offset < firmware.length && (len = in.read(firmware, offset, firmware.length - offset)) != -1) {
                offset += len;
            }
        } catch (Exception e) {
            fail("cannot read the file: " + e.getMessage());
            return;
        }
        sentBytes = 0;
        update(OTAType.OnConnecting, 0, "connecting");
        link = new OtaLink(context);
        link.connect(device.getDevice()).retry(3, 200).useAutoConnect(false)
                .done(d -> sendStart())
                .fail((d, status) -> fail("cannot connect (" + status + ")"))
                .enqueue();
    }

    /**
     * Stops the upgrade and drops the link.
     */
    public void stopOTA() {
        handler.removeCallbacks(answerTimeout);
        if (link != null) {
            OtaLink old = link;
            link = null;
            old.disconnect().enqueue();
        }
    }

    private void sendStart() {
        if (link == null) {
            return;
        }
        CRC32 crc = new CRC32();
        crc.update(firmware);
        byte[] start = new byte[9];
        start[0] = 0x01;
        putInt(start, 1, firmware.length);
        putInt(start, 5, (int) crc.getValue());
        update(OTAType.OnOTAUpgrade, 0, "upgrading");
        send(start, true);
    }

    private void onAnswer(byte[] value) {
        if (link == null || value == null || value.length < 2) {
            return;
        }
        handler.removeCallbacks(answerTimeout);
        int status = value[1] & 0xFF;
        if (value[0] == 0x01) {
            if (status != 0) {
                fail("the device refused the firmware (" + status + ")");
                return;
            }
            int payload = Math.max(1, link.mtu() - 3 - 5);
            for (int offset = 0; offset < firmware.length; offset += payload) {
                int len = Math.min(payload, firmware.length - offset);
                byte[] packet = new byte[5 + len];
                packet[0] = 0x02;
                putInt(packet, 1, offset);
                System.arraycopy(firmware, offset, packet, 5, len);
                link.write(packet, () -> onDataSent(len));
            }
            send(new byte[]{0x03}, true);
        } else if (value[0] == 0x03) {
            if (status != 0) {
                fail("the device rejected the firmware (" + status + ")");
                return;
            }
            update(OTAType.OnOTASuccess, 100, "success");
            stopOTA();
        }
    }

    private void onDataSent(int len) {
        if (link == null || firmware.length == 0) {
            return;
        }
        sentBytes += len;
        update(OTAType.OnOTAUpgrade, Math.min(99f, sentBytes * 100f / firmware.length), "upgrading");
    }

    private void send(byte[] data, boolean answered) {
        if (answered) {
            handler.removeCallbacks(answerTimeout);
            handler.postDelayed(answerTimeout, ANSWER_TIMEOUT);
        }
        link.write(data, null);
    }

    private void update(OTAType type, float process, String msg) {
        if (otaDevice != null) {
            otaDevice.setOtaState(type, process, msg);
            if (otaListener != null) {
                otaListener.onOTAStateChanged(otaDevice);
            }
        }
    }

    private void fail(String reason) {
        Log.w(TAG, "upgrade failed: " + reason);
        stopOTA();
        update(OTAType.OnOTAFail, otaDevice == null ? 0 : otaDevice.getProcess(), reason);
    }

    private static void putInt(byte[] target, int offset, int value) {
        for (int i = 0; i < 4; i++) {
            target[offset + i] = (byte) (value >> (8 * i));
        }
    }

    /**
     * The GATT link to the device's OTA service.
     */
    private class OtaLink extends BleManager {
        private BluetoothGattCharacteristic writeChar;
        private BluetoothGattCharacteristic notifyChar;
        private int mtu = 23;

        OtaLink(Context context) {
            super(context);
        }

        int mtu() {
            return mtu;
        }

        void write(byte[] data, Runnable sent) {
            if (writeChar != null) {
                writeCharacteristic(writeChar, data).done(d -> {
                    if (sent != null) {
                        sent.run();
                    }
                }).enqueue();
            }
        }

        @NonNull
        @Override
        protected BleManagerGattCallback getGattCallback() {
            return new BleManagerGattCallback() {
                @Override
                protected boolean isRequiredServiceSupported(@NonNull BluetoothGatt gatt) {
                    BluetoothGattService service = gatt.getService(SERVICE_UUID);
                    if (service != null) {
                        writeChar = service.getCharacteristic(WRITE_UUID);
                        notifyChar = service.getCharacteristic(NOTIFY_UUID);
                    }
                    return writeChar != null && notifyChar != null;
                }

                @Override
                protected void initialize() {
                    setNotificationCallback(notifyChar).with((device, data) -> onAnswer(data.getValue()));
                    enableNotifications(notifyChar).enqueue();
                    requestMtu(247).with((device, value) -> mtu = value).enqueue();
                }

                @Override
                protected void onDeviceDisconnected() {
                    writeChar = null;
                    notifyChar = null;
                    if (link == OtaLink.this) {
                        fail("the device disconnected");
                    }
                }
            };
        }
    }
}
