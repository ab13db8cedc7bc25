/*
 * Runs one firmware upgrade at a time over a BLE link built on the Nordic BleManager, and scans
 * for LE devices. start_3GenOta reads the whole file into memory and connects. Once the link is
 * ready it sends the first command. Each notification then goes to onAnswer, which accepts only
 * the code one above the current step and sends the next command, so the exchange moves strictly
 * through version, buck size, work mode, start, data and end. One main-looper handler carries both
 * the scan timeout and the answer timeout. fail, stop_3GenOta and the disconnect callback each
 * reset step or link, so an answer from a dropped link is ignored.
 */
package yqy.yichip.yc_lib_ota_3_gen;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import no.nordicsemi.android.ble.BleManager;
import yqy.yichip.lib_common.constant.LogTypeCons;
import yqy.yichip.lib_common.constant._3GenBandOtaFileCons_HF;
import yqy.yichip.lib_common.util.CacheUtil;
import yqy.yichip.lib_common.util.TimeUtil;
import yqy.yichip.yc_lib_ota_3_gen.listener._3GenOtaServiceActivityListener;

/**
 * Bound service doing the third-generation OTA for _3GenOtaManager: finding devices, and sending a
 * firmware file over BLE with the commands of _3GenOtaCons.
 * <p>
 * The device's OTA service is the first UUID of _3GenOtaCons.getUUIDArray(model index); of its two
 * characteristics the one that notifies carries the device's answers and the other takes the
 * phone's writes. Each command is one byte (a STATUS_CMD_*_REQUEST) and is answered with the code
 * one higher: protocol version 0x10; buck size 0x20, answered {0x21, size (2 bytes LE)}, the
 * largest data packet; work mode 0x30, answered {0x31, mode}; start {0x60, length (4 bytes LE),
 * checksum (byte sum, 4 bytes LE)}, answered {0x61, 0} (other status: refused); the data in
 * packets {0x70, index (4 bytes LE), bytes} of at most buck size bytes, not answered;
 * end 0x90, answered {0x91, 0} when the whole file arrived and its checksum matched. Each answer
 * has to come within REPO_OUT_TIME.
 */
public class _3GenOtaService extends Service {
    private static final String TAG = "_3GenOtaService";

    private final IBinder binder = new ServiceBinder();
    /**
     * Timeouts and UI notifications all run on the main looper, so scanOutTime and repoOutTime are
     * posted and cancelled through this one handler.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private _3GenOtaServiceActivityListener activityListener;
    private BluetoothAdapter bluetoothAdapter;
    /**
     * Kept so scanDevice can call initBluetooth again with the last mode when no adapter is set
     * yet.
     */
    private boolean isBle = _3GenOtaCons.BLE;
    private CacheUtil logCacheUtil;

    private BluetoothLeScanner scanner;
    /**
     * True between startScan and stopScan or a scan failure. It stops a second startScan, and it
     * lets stopScanDevice report onScanFinished only for a running scan.
     */
    private boolean scanning;

    /**
     * The link of the upgrade in progress, or null. stop_3GenOta clears it before disconnecting,
     * and onAnswer, sendCommand and onDeviceDisconnected check it so an older link is ignored.
     */
    private OtaLink link;
    /**
     * The whole file, kept in memory for the checksum and the data packets.
     */
    private byte[] firmware;
    /**
     * Code of the last command sent. An answer is taken only when its first byte equals step + 1,
     * and STATUS_CMD_INIT marks that no upgrade is running.
     */
    private int step = _3GenOtaCons.STATUS_CMD_INIT;
    /**
     * Largest data packet in bytes, header included. It is reset to 20 for each upgrade and
     * replaced by the device's answer to the buck size command.
     */
    private int buckSize = 20;
    /**
     * Data bytes whose writes completed; this drives the progress value.
     */
    private int sentBytes;

    private final Runnable scanOutTime = () -> {
        stopScanDevice();
        if (activityListener != null) {
            activityListener.onScanOutTime();
        }
    };

    /**
     * Fires when the connection or an awaited answer does not arrive in time. fail also drops the
     * link.
     */
    private final Runnable repoOutTime = () -> fail("设备无响应");

    /**
     * Gives the binder's holder this service.
     */
    public class ServiceBinder extends Binder {
        public _3GenOtaService getService() {
            return _3GenOtaService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        logCacheUtil = new CacheUtil();
        // Names the log file after the current time with every non-digit character removed, so the
        // name holds digits only.
        String name = "log_" + TimeUtil.getCurTimeWithYear().replaceAll("[^0-9]", "");
        logCacheUtil.setCreated(logCacheUtil.createCacheFile(_3GenBandOtaFileCons_HF.CACHE_SAVE_LOG, name,
                CacheUtil.CACHE_FILE_EXTENSION_TXT));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopScanDevice();
        stop_3GenOta();
        // Drops any posted timeout and pending UI post, so none of them runs after the service is
        // gone.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Writes one line to the log file (isSave), the console (isConsole) and the screen (isNotifyUI,
     * through onUiStringNotify with uiType, a LogTypeCons value).
     */
    public void logSaveOrConsoleOrUI(final String result, boolean isSave, boolean isConsole,
                                     final boolean isNotifyUI, final int uiType) {
        // Saving needs the file created in onCreate. Without it the line still goes to the console
        // and the screen.
        if (isSave && logCacheUtil != null && logCacheUtil.isCreated()) {
            logCacheUtil.saveLog(result);
        }
        if (isConsole) {
            Log.d(TAG, result);
        }
        if (isNotifyUI) {
            // Posted to the main looper, so the listener runs on the UI thread whichever thread
            // logged the line.
            handler.post(() -> {
                if (activityListener != null) {
                    activityListener.onUiStringNotify(result, uiType);
                }
            });
        }
    }

    public void initBluetooth(boolean isBle) {
        this.isBle = isBle;
        BluetoothManager manager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        // Falls back to the default adapter when the system service is not available.
        bluetoothAdapter = manager == null ? BluetoothAdapter.getDefaultAdapter() : manager.getAdapter();
        logSaveOrConsoleOrUI("蓝牙初始化：" + (bluetoothAdapter != null && bluetoothAdapter.isEnabled() ? "已开启" : "未开启"),
                true, true, true, LogTypeCons.LOG_INFO_BLACK);
    }

    public void setA3GenOtaServiceActivityListener(_3GenOtaServiceActivityListener listener) {
        this.activityListener = listener;
    }

    /**
     * Devices paired with the phone; empty when Bluetooth is off or not set up.
     */
    @SuppressWarnings("MissingPermission")
    public List<BluetoothDevice> getBondedDevices() {
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(bluetoothAdapter.getBondedDevices());
    }

    /**
     * Scans for BLE devices for SCAN_OUT_TIME; each one found goes to onFoundDevice.
     */
    @SuppressWarnings("MissingPermission")
    public void scanDevice() {
        // Sets Bluetooth up on demand when initBluetooth was never called.
        if (bluetoothAdapter == null) {
            initBluetooth(isBle);
        }
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
            if (activityListener != null) {
                activityListener.onError("蓝牙未开启");
            }
            return;
        }
        scanner = bluetoothAdapter.getBluetoothLeScanner();
        // Returns quietly while a scan is already running, so the scan timeout is never posted
        // twice.
        if (scanner == null || scanning) {
            return;
        }
        scanning = true;
        scanner.startScan(scanCallback);
        handler.postDelayed(scanOutTime, _3GenOtaCons.SCAN_OUT_TIME);
    }

    @SuppressWarnings("MissingPermission")
    public void stopScanDevice() {
        handler.removeCallbacks(scanOutTime);
        // onScanFinished fires only when a scan was actually running.
        if (scanning && scanner != null) {
            scanning = false;
            scanner.stopScan(scanCallback);
            if (activityListener != null) {
                activityListener.onScanFinished();
            }
        }
    }

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            if (activityListener != null) {
                activityListener.onFoundDevice(result.getDevice(), result.getRssi(),
                        result.getScanRecord() == null ? null : result.getScanRecord().getBytes());
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            // Clearing the flag lets a later scanDevice start again. The scan timeout stays
            // posted; when it fires, stopScanDevice does nothing and only onScanOutTime is
            // reported.
            scanning = false;
            if (activityListener != null) {
                activityListener.onError("扫描失败：" + errorCode);
            }
        }
    };

    /**
     * Sends the file at path to the device, with the UUIDs of model index curOtaModelIndex
     * (_3GenOtaCons.OTA_TYPE_*). The outcome arrives at onProgressChange, onSuccess or onError.
     */
    public void start_3GenOta(String path, int curOtaModelIndex, BluetoothDevice device) {
        // Ends any scan so its timeout and onScanFinished cannot fire during the upgrade.
        stopScanDevice();
        String[] uuids = _3GenOtaCons.getUUIDArray(curOtaModelIndex);
        File file = path == null ? null : new File(path);
        // These checks run before any link is built. On a bad path or a missing parameter, fail
        // still stops an upgrade that is running.
        if (file == null || !file.isFile()) {
            fail("升级文件不存在：" + path);
            return;
        }
        if (uuids == null || device == null) {
            fail("升级参数错误");
            return;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            // The length is cast to int, so the whole file has to fit in one array.
            firmware = new byte[(int) file.length()];
            int offset = 0;
            int len;
            // read can return fewer bytes than asked, so the loop repeats until the buffer is full
            // or the stream ends.
            while (offset < firmware.length && (len = in.read(firmware, offset, firmware.length - offset)) != -1) {
                offset += len;
            }
        } catch (Exception e) {
            fail("读取升级文件失败：" + e.getMessage());
            return;
        }
        logSaveOrConsoleOrUI("开始升级：" + file.getName() + "，" + firmware.length + " 字节",
                true, true, true, LogTypeCons.LOG_INFO_BLACK);
        // Drops any earlier link and its timeout before the new link is built.
        stop_3GenOta();
        link = new OtaLink(this, UUID.fromString(uuids[0]));
        // Per-upgrade state is reset so values from a previous device, such as its buck size, are
        // not reused.
        step = _3GenOtaCons.STATUS_CMD_INIT;
        sentBytes = 0;
        buckSize = 20;
        // Retries the connection 3 times, 200 ms apart, as a direct connection. done runs after
        // the link's initialize requests, so notifications are already on when the protocol
        // version command is written.
        link.connect(device).retry(3, 200).useAutoConnect(false)
                .done(d -> sendCommand(new byte[]{(byte) _3GenOtaCons.STATUS_CMD_PROTOCOL_VERSION_REQUEST}))
                .fail((d, status) -> fail("连接设备失败：" + status))
                .enqueue();
        // CONNECT_OUT_TIME bounds the connection. The first sendCommand replaces it with
        // REPO_OUT_TIME.
        handler.postDelayed(repoOutTime, _3GenOtaCons.CONNECT_OUT_TIME);
    }

    /**
     * Stops a running upgrade and drops the link.
     */
    public void stop_3GenOta() {
        // The timeout is cancelled first so it cannot call fail on an upgrade that has stopped.
        handler.removeCallbacks(repoOutTime);
        if (link != null) {
            OtaLink old = link;
            // link is cleared before the disconnect. The old link's disconnect callback then sees
            // link is not itself and reports no failure.
            link = null;
            old.disconnect().enqueue();
        }
        // Marks that no upgrade is running, which onDeviceDisconnected checks.
        step = _3GenOtaCons.STATUS_CMD_INIT;
    }

    private void sendCommand(byte[] command) {
        if (link == null) {
            return;
        }
        // step becomes the command code. For example 0x20 for buck size means only an answer
        // starting with 0x21 is taken next.
        step = command[0] & 0xFF;
        handler.removeCallbacks(repoOutTime);
        // Each command restarts the answer timeout.
        handler.postDelayed(repoOutTime, _3GenOtaCons.REPO_OUT_TIME);
        link.write(command);
    }

    private void onAnswer(byte[] value) {
        if (link == null || value == null || value.length == 0) {
            return;
        }
        // A notification whose code is not step + 1 is dropped without touching the timeout. A
        // stray or repeated answer therefore can neither advance the exchange twice nor keep it
        // alive.
        int code = value[0] & 0xFF;
        if (code != step + 1) {
            return;
        }
        handler.removeCallbacks(repoOutTime);
        switch (code) {
            case _3GenOtaCons.STATUS_CMD_PROTOCOL_VERSION_RESPONSE:
                // Logs the bytes after the code in hex.
                logSaveOrConsoleOrUI("协议版本：" + hex(Arrays.copyOfRange(value, 1, value.length)),
                        true, true, true, LogTypeCons.LOG_INFO_BLACK);
                sendCommand(new byte[]{(byte) _3GenOtaCons.STATUS_CMD_BUCK_SIZE_REQUEST});
                break;
            case _3GenOtaCons.STATUS_CMD_BUCK_SIZE_RESPONSE:
                // A short answer keeps the previous size. The two bytes are little endian, so
                // {0x21, 0xF4, 0x01} gives 500. The floor of header length + 1 keeps the payload
                // at least 1 byte; with a payload of 0, sendData's loop would never advance.
                if (value.length >= 3) {
                    buckSize = Math.max(_3GenOtaCons.DATA_WRITE_PACKET_INDEX_LEN + 1,
                            (value[1] & 0xFF) | ((value[2] & 0xFF) << 8));
                }
                sendCommand(new byte[]{(byte) _3GenOtaCons.STATUS_CMD_WORK_MODE_REQUEST});
                break;
            case _3GenOtaCons.STATUS_CMD_WORK_MODE_RESPONSE: {
                // The checksum is the sum of all bytes read unsigned, truncated to 32 bits. For
                // bytes {0xFF, 0x01} the start command is 0x60, then 02 00 00 00, then 00 01 00
                // 00.
                long sum = 0;
                for (byte b : firmware) {
                    sum += b & 0xFF;
                }
                byte[] start = new byte[9];
                start[0] = (byte) _3GenOtaCons.STATUS_CMD_START_REQUEST;
                putInt(start, 1, firmware.length);
                putInt(start, 5, (int) sum);
                sendCommand(start);
                break;
            }
            case _3GenOtaCons.STATUS_CMD_START_RESPONSE:
                // Any status other than 0 is a refusal. An answer with no status byte counts as
                // accepted.
                if (value.length > 1 && value[1] != 0) {
                    fail("设备拒绝升级：" + (value[1] & 0xFF));
                    return;
                }
                sendData();
                break;
            case _3GenOtaCons.STATUS_CMD_END_RESPONSE:
                if (value.length > 1 && value[1] != 0) {
                    fail("升级校验失败：" + (value[1] & 0xFF));
                    return;
                }
                // step returns to idle before stop_3GenOta, so the disconnect that follows is not
                // reported as a failure.
                step = _3GenOtaCons.STATUS_CMD_INIT;
                logSaveOrConsoleOrUI("升级成功", true, true, true, LogTypeCons.LOG_SUC_GREEN);
                if (activityListener != null) {
                    // Progress reaches 100 only here; onDataSent stops at 99.
                    activityListener.onProgressChange(100);
                    activityListener.onSuccess("升级成功");
                }
                stop_3GenOta();
                break;
            default:
                break;
        }
    }

    /**
     * Queues every data packet; the end command follows them in the same queue.
     */
    private void sendData() {
        step = _3GenOtaCons.STATUS_CMD_DATA_WRITE_CMD;
        // Data bytes per packet. For example, a 1000-byte file with a payload of 200 goes out as
        // packets 0 to 4, the last carrying bytes 800 to 999.
        int payload = buckSize - _3GenOtaCons.DATA_WRITE_PACKET_INDEX_LEN;
        int index = 0;
        for (int offset = 0; offset < firmware.length; offset += payload, index++) {
            int len = Math.min(payload, firmware.length - offset);
            byte[] packet = new byte[_3GenOtaCons.DATA_WRITE_PACKET_INDEX_LEN + len];
            packet[0] = (byte) _3GenOtaCons.STATUS_CMD_DATA_WRITE_CMD;
            putInt(packet, 1, index);
            System.arraycopy(firmware, offset, packet, _3GenOtaCons.DATA_WRITE_PACKET_INDEX_LEN, len);
            final int sent = len;
            // Packets are queued in order on the link, and onDataSent runs as each write
            // completes.
            link.writeData(packet, () -> onDataSent(sent));
        }
        // Queued behind every packet, so the end command is written after the last one. This also
        // moves step to the end request, so the next answer taken is the end answer.
        sendCommand(new byte[]{(byte) _3GenOtaCons.STATUS_CMD_END_REQUEST});
    }

    private void onDataSent(int len) {
        sentBytes += len;
        // Each sent packet restarts the wait for the end command's answer.
        handler.removeCallbacks(repoOutTime);
        handler.postDelayed(repoOutTime, _3GenOtaCons.REPO_OUT_TIME);
        // Progress is capped at 99 until the end answer; 3000 of 4000 bytes gives 75. The long
        // multiply keeps large files from overflowing int, and the length check avoids dividing by
        // zero on an empty file.
        if (activityListener != null && firmware.length > 0) {
            activityListener.onProgressChange((int) Math.min(99, sentBytes * 100L / firmware.length));
        }
    }

    private void fail(String reason) {
        logSaveOrConsoleOrUI(reason, true, true, true, LogTypeCons.LOG_FAIL_RED);
        // Stops first, then reports, so the listener sees the link already dropped.
        stop_3GenOta();
        if (activityListener != null) {
            activityListener.onError(reason);
        }
    }

    /**
     * Writes value little endian: 0x01020304 becomes 04 03 02 01.
     */
    private static void putInt(byte[] target, int offset, int value) {
        for (int i = 0; i < 4; i++) {
            target[offset + i] = (byte) (value >> (8 * i));
        }
    }

    /**
     * Two uppercase hex digits per byte, with no separators.
     */
    private static String hex(byte[] data) {
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }

    /**
     * The GATT link to the device's OTA service.
     */
    private class OtaLink extends BleManager {
        private final UUID serviceUuid;
        private BluetoothGattCharacteristic writeChar;
        private BluetoothGattCharacteristic notifyChar;

        OtaLink(Context context, UUID serviceUuid) {
            super(context);
            this.serviceUuid = serviceUuid;
        }

        /**
         * Writes are dropped while the characteristics are unknown, that is before service
         * discovery or after a disconnect.
         */
        void write(byte[] data) {
            if (writeChar != null) {
                // split breaks a command longer than one write into several writes.
                writeCharacteristic(writeChar, data).split().enqueue();
            }
        }

        void writeData(byte[] data, Runnable sent) {
            if (writeChar != null) {
                // Not split, so each packet goes out as a single write. sent runs only when the
                // write succeeds.
                writeCharacteristic(writeChar, data).done(d -> sent.run()).enqueue();
            }
        }

        @NonNull
        @Override
        protected BleManagerGattCallback getGattCallback() {
            return new BleManagerGattCallback() {
                @Override
                protected boolean isRequiredServiceSupported(@NonNull BluetoothGatt gatt) {
                    // Only the service with the first UUID of the model is searched.
                    BluetoothGattService service = gatt.getService(serviceUuid);
                    if (service == null) {
                        return false;
                    }
                    for (BluetoothGattCharacteristic c : service.getCharacteristics()) {
                        int props = c.getProperties();
                        // The first notifying characteristic becomes notifyChar. Because of the
                        // else, a characteristic that notifies is never taken for writes.
                        if ((props & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0 && notifyChar == null) {
                            notifyChar = c;
                        } else if ((props & (BluetoothGattCharacteristic.PROPERTY_WRITE
                                | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) != 0 && writeChar == null) {
                            writeChar = c;
                        }
                    }
                    // Returning false when either characteristic is missing makes the library
                    // treat the device as unsupported, and the connect request fails.
                    return writeChar != null && notifyChar != null;
                }

                @Override
                protected void initialize() {
                    // These requests run in order: the answer callback and notifications first,
                    // then the larger MTU, all before the connect request completes.
                    setNotificationCallback(notifyChar).with((device, data) -> onAnswer(data.getValue()));
                    enableNotifications(notifyChar).enqueue();
                    requestMtu(247).enqueue();
                }

                @Override
                protected void onDeviceDisconnected() {
                    // Clearing the characteristics makes later writes do nothing. Only the current
                    // link with an upgrade running reports a failure; a link dropped by
                    // stop_3GenOta or one that finished successfully stays silent.
                    writeChar = null;
                    notifyChar = null;
                    if (link == OtaLink.this && step != _3GenOtaCons.STATUS_CMD_INIT) {
                        fail("设备已断开");
                    }
                }
            };
        }
    }
}
