/*
 * Runs the upgrade as a chain of events: onCreate lists the files and calls connect, the link
 * posts EventBusReportItem reports, and onReport, always on the main thread, steps through
 * version, permission, block length, blocks and result. Each command sent with ask, and each run
 * of blocks, re-arms the one answerTimeout that ends in fail. The flags connected, upgrading and
 * finished gate every step: startOta needs connected and not upgrading, and once finishWith has
 * set finished, later failures are ignored while the screen waits to close. Links of only one kind
 * are created, chosen by otaType.
 */
package com.telrolin.telrolin_ota;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;

import no.nordicsemi.android.ble.BleManager;
import no.nordicsemi.android.ble.callback.FailCallback;

/**
 * Upgrade screen of the Telrolin chips: the subclass gives the watch's BLE and classic addresses and
 * the firmware files; one file is ticked (the intent's "path" when it is among them, else the first)
 * and sent as soon as the link is up (again with the button after a failure).
 * <p>
 * The link is BLE (OTAConstants.BLE_OTA, the default of the EXTRAS_DEVICE_OTA_TYPE extra) to the
 * service {@link #SERVICE_UUID}, or SPP (OTAConstants.SPP_OTA) to the classic address. Either link
 * reports on EventBus with EventBusReportItem (connected, data, MTU, disconnected), and the
 * watch's messages become the OTA events: a message starting with byte n is event 100 + n.
 * The phone asks {0x01} (answered {0x01, version text}: RecvVersInfoIndex), then
 * {0x02, length (4 bytes LE), CRC-32 (4 bytes LE)} (answered {0x02, 0} when the watch takes it:
 * RecvCanOTAMessageIndex; then {0x03, block length (2 bytes LE)}: RecvUpdateBlockLengthIndex). The
 * file goes in blocks {0x10, block index (2 bytes LE), bytes} (over BLE to the block
 * characteristic); {0x04, block index (2 bytes LE)} asks for the blocks from there again
 * (RecvResendDataBlockIndex); {0x05} ends it well (OTA_SUCCESS), {0x06, code} badly (OTA_FAIL).
 * The caller gets result code 17 after a successful upgrade and 18 after a failed one; the screen
 * closes 2 s after the result.
 */
public abstract class OTAAppFunctionActivity extends AppCompatActivity {
    private static final String TAG = "OTAAppFunctionActivity";
    public static final UUID SERVICE_UUID = UUID.fromString("f000ffc0-0451-4000-b000-000000000000");
    /** Commands to the watch, and its answers (notify). */
    public static final UUID IDENTIFY_UUID = UUID.fromString("f000ffc1-0451-4000-b000-000000000000");
    /** Blocks of the file. */
    public static final UUID BLOCK_UUID = UUID.fromString("f000ffc2-0451-4000-b000-000000000000");
    /**
     * The standard Serial Port Profile UUID used for the RFCOMM socket.
     */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    public static final int RESULT_UPGRADED = 17;
    public static final int RESULT_FAILED = 18;
    /**
     * Milliseconds to wait for the watch's next answer or block confirmation before fail is
     * called.
     */
    private static final long ANSWER_TIMEOUT = 10 * 1000;
    private static final long CLOSE_DELAY = 2000;

    private TextView tvVersion;
    private TextView tvStatus;
    private ProgressBar progressBar;
    private Button btnStart;
    /**
     * Keys run 0 to n-1 in the order getFilePaths gave the files, because each one is put under
     * the map's current size; check and checkedFile walk the map by index.
     */
    private final HashMap<Integer, FileInfo> fileList = new HashMap<>();
    private OTAFileAdapter fileAdapter;
    /**
     * Main-thread handler for the timeout, the progress updates posted from the writer thread, and
     * the delayed finish.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private int otaType;
    private BleLink bleLink;
    private SppLink sppLink;
    /**
     * The start button connects while this is false and starts the upgrade while it is true.
     */
    private boolean connected;
    /**
     * True from the start command until a result or failure; it locks the file list and gates
     * sendBlocks and its progress updates.
     */
    private boolean upgrading;
    /**
     * Set only by finishWith; after that, fail does nothing.
     */
    private boolean finished;
    private byte[] firmware;
    /**
     * Zero until the watch sends its block-length message, and sendBlocks does nothing while it is
     * zero.
     */
    private int blockLength;
    /**
     * One shared runnable, so removing and re-posting it always leaves at most one timeout
     * pending.
     */
    private final Runnable answerTimeout = () -> fail("no answer");
    /**
     * A single thread keeps SPP block writes in order and keeps the blocking socket writes off the
     * main thread.
     */
    private final ExecutorService sppWriter = Executors.newSingleThreadExecutor();

    protected abstract String getBleMacAddress();

    protected abstract String getBtMacAddress();

    /**
     * The firmware files to choose from.
     */
    protected abstract List<File> getFilePaths();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_telrolin_ota);
        EventBus.getDefault().register(this);
        tvVersion = findViewById(R.id.tv_bk_version);
        tvStatus = findViewById(R.id.tv_bk_status);
        progressBar = findViewById(R.id.pb_bk_progress);
        btnStart = findViewById(R.id.btn_bk_start);
        ((TextView) findViewById(R.id.tv_bk_ble_address)).setText(getString(R.string.bk_ble_address, getBleMacAddress()));
        ((TextView) findViewById(R.id.tv_bk_bt_address)).setText(getString(R.string.bk_bt_address, getBtMacAddress()));
        otaType = getIntent().getIntExtra(OTAConstants.EXTRAS_DEVICE_OTA_TYPE, OTAConstants.BLE_OTA);

        List<File> files = getFilePaths();
        String path = getIntent().getStringExtra("path");
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    // Only regular files are listed, each under the next free index.
                    fileList.put(fileList.size(), new FileInfo(file.getParent(), file.getName()));
                }
            }
        }
        ListView lvFiles = findViewById(R.id.lv_bk_files);
        fileAdapter = new OTAFileAdapter(this, fileList);
        lvFiles.setAdapter(fileAdapter);
        lvFiles.setOnItemClickListener((parent, view, position, id) -> {
            // Ticking is locked during an upgrade so the file being sent cannot change.
            if (!upgrading) {
                check(position);
            }
        });
        btnStart.setOnClickListener(v -> {
            if (connected) {
                startOta();
            } else {
                connect();
            }
        });
        // With no file, no connection is started, and the failed result is set already in case the
        // user leaves.
        if (fileList.isEmpty()) {
            tvStatus.setText(path == null ? getString(R.string.bk_no_file) : getString(R.string.fw_file_missing, path));
            btnStart.setEnabled(false);
            setResult(RESULT_FAILED);
            return;
        }
        int checked = 0;
        // The last file equal to the intent's path is ticked; with no match, index 0 stays ticked.
        for (int i = 0; i < fileList.size(); i++) {
            if (path != null && new File(path).equals(fileOf(fileList.get(i)))) {
                checked = i;
            }
        }
        check(checked);
        // Connects at once; the version answer then starts the upgrade by itself.
        connect();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Drops the pending timeout and the delayed finish, so neither runs on a destroyed screen.
        handler.removeCallbacksAndMessages(null);
        if (bleLink != null) {
            bleLink.disconnect().enqueue();
        }
        sppWriter.shutdownNow();
        if (sppLink != null) {
            sppLink.close();
        }
    }

    private void check(int position) {
        // OTAFileAdapter.isSelected is a static map, so exactly one entry is set true here and
        // checkedFile reads it back.
        for (int i = 0; i < fileList.size(); i++) {
            OTAFileAdapter.isSelected.put(i, i == position);
        }
        fileAdapter.notifyDataSetChanged();
        File file = fileOf(fileList.get(position));
        tvStatus.setText(getString(R.string.fw_file_info, file.getName(),
                android.text.format.Formatter.formatFileSize(this, file.length())));
    }

    private static File fileOf(FileInfo info) {
        return new File(info.getPath(), info.getFileName());
    }

    private File checkedFile() {
        for (int i = 0; i < fileList.size(); i++) {
            // Boolean.TRUE.equals also treats a missing entry (null) as not ticked.
            if (Boolean.TRUE.equals(OTAFileAdapter.isSelected.get(i))) {
                return fileOf(fileList.get(i));
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ link

    private void connect() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        String address = otaType == OTAConstants.SPP_OTA ? getBtMacAddress() : getBleMacAddress();
        // Failures go out as a report, so they reach fail through onReport like every other error.
        if (adapter == null || !adapter.isEnabled() || !BluetoothAdapter.checkBluetoothAddress(address)) {
            EventBus.getDefault().post(new EventBusReportItem(OTAConstants.BLEServiceInitFail));
            return;
        }
        tvStatus.setText(R.string.fw_status_connecting);
        btnStart.setEnabled(false);
        BluetoothDevice device = adapter.getRemoteDevice(address);
        if (otaType == OTAConstants.SPP_OTA) {
            sppLink = new SppLink(device);
            sppLink.start();
        } else {
            bleLink = new BleLink(this);
            // A failure with the device-not-supported reason, which the library reports when
            // isRequiredServiceSupported returns false, becomes a discovery failure; any other
            // reason counts as a disconnect.
            bleLink.connect(device).retry(3, 200).useAutoConnect(false)
                    .fail((d, status) -> EventBus.getDefault().post(
                            new EventBusReportItem(status == FailCallback.REASON_DEVICE_NOT_SUPPORTED ? OTAConstants.BLEServiceDiscoverFail : OTAConstants.BLEDisconnected)))
                    .enqueue();
        }
    }

    private void send(byte[] data, boolean block) {
        // The block flag only chooses the BLE characteristic; SPP writes everything to the same
        // stream.
        if (bleLink != null) {
            bleLink.write(data, block);
        } else if (sppLink != null) {
            sppLink.write(data);
        }
    }

    private void ask(byte[] command) {
        // The timer is re-armed before the write, so a command that gets no answer ends in fail
        // after ANSWER_TIMEOUT.
        handler.removeCallbacks(answerTimeout);
        handler.postDelayed(answerTimeout, ANSWER_TIMEOUT);
        send(command, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReport(EventBusReportItem item) {
        switch (item.getEventIndex()) {
            case OTAConstants.BLEConnected:
            case OTAConstants.SPPConnected:
                connected = true;
                ask(new byte[]{0x01});
                break;
            case OTAConstants.BLENotifyData:
            case OTAConstants.SPPPassRecvData: {
                byte[] data = item.getByteArray();
                // Empty data, or data whose first byte is outside 1 to 6, is dropped; the rest
                // comes back through onReport as a new event carrying the same bytes.
                if (data != null && data.length > 0 && data[0] >= 1 && data[0] <= 6) {
                    EventBus.getDefault().post(new EventBusReportItem(100 + data[0], data));
                }
                break;
            }
            case OTAConstants.BLEServiceInitFail:
                fail(getString(R.string.fw_no_device));
                break;
            case OTAConstants.BLEServiceDiscoverFail:
                fail(getString(R.string.fw_unsupported));
                break;
            case OTAConstants.BLEDisconnected:
            case OTAConstants.SPPDisconnected:
                // If upgrading, this ends the screen with a failure; otherwise the button is
                // re-enabled so the user can connect again.
                connected = false;
                fail(getString(R.string.fw_disconnected));
                break;
            case OTAConstants.RecvVersInfoIndex:
                handler.removeCallbacks(answerTimeout);
                // The text is every byte after the first; a reply of {0x01} alone gives an empty
                // version.
                tvVersion.setText(getString(R.string.fw_version, new String(item.getByteArray(), 1,
                        item.getByteArray().length - 1, StandardCharsets.UTF_8).trim()));
                startOta();
                break;
            case OTAConstants.RecvCanOTAMessageIndex:
                handler.removeCallbacks(answerTimeout);
                // A missing second byte also counts as accepted; the timer is re-armed to wait for
                // the block-length message.
                if (item.getByteArray().length > 1 && item.getByteArray()[1] != 0) {
                    fail(getString(R.string.fw_rejected));
                } else {
                    handler.postDelayed(answerTimeout, ANSWER_TIMEOUT);
                }
                break;
            case OTAConstants.RecvUpdateBlockLengthIndex: {
                handler.removeCallbacks(answerTimeout);
                byte[] data = item.getByteArray();
                // {0x03, 0xF0, 0x00} gives 240; a message shorter than three bytes falls back to
                // 16.
                blockLength = data.length >= 3 ? ((data[1] & 0xFF) | ((data[2] & 0xFF) << 8)) : 16;
                sendBlocks(0);
                break;
            }
            case OTAConstants.RecvResendDataBlockIndex: {
                byte[] data = item.getByteArray();
                if (data.length >= 3) {
                    // {0x04, 0x05, 0x00} sends block 5 and every block after it again; shorter
                    // resend messages are ignored.
                    sendBlocks((data[1] & 0xFF) | ((data[2] & 0xFF) << 8));
                }
                break;
            }
            case OTAConstants.OTA_SUCCESS:
                handler.removeCallbacks(answerTimeout);
                // Acts only while upgrading, so a repeated success message is ignored; only here
                // does the bar reach 100, because sendBlocks stops at 99.
                if (upgrading) {
                    upgrading = false;
                    // Records the BLE address in Constant.mUpdatedDeviceMacs.
                    Constant.mUpdatedDeviceMacs.add(getBleMacAddress());
                    progressBar.setProgress(100);
                    finishWith(true, getString(R.string.fw_status_success));
                }
                break;
            case OTAConstants.OTA_FAIL:
                fail(getString(R.string.fw_rejected));
                break;
            default:
                break;
        }
    }

    // ------------------------------------------------------------------ upgrade

    private void startOta() {
        if (upgrading || !connected) {
            return;
        }
        File file = checkedFile();
        if (file == null) {
            tvStatus.setText(R.string.bk_choose_file);
            return;
        }
        // The whole file is held in memory for the slicing in sendBlocks.
        firmware = readFile(file);
        if (firmware == null) {
            fail(getString(R.string.fw_file_missing, file.getPath()));
            return;
        }
        upgrading = true;
        btnStart.setEnabled(false);
        progressBar.setProgress(0);
        tvStatus.setText(getString(R.string.fw_status_upgrading, 0));
        CRC32 crc = new CRC32();
        crc.update(firmware);
        byte[] start = new byte[9];
        start[0] = 0x02;
        putInt(start, 1, firmware.length);
        // The CRC is an unsigned 32-bit value in a long; the int cast keeps those 32 bits, which
        // putInt writes low byte first.
        putInt(start, 5, (int) crc.getValue());
        ask(start);
    }

    private void sendBlocks(int from) {
        if (!upgrading || blockLength <= 0) {
            return;
        }
        // Over SPP the whole loop is moved to sppWriter; that re-run is off the main thread, so it
        // passes this check.
        if (sppLink != null && Looper.myLooper() == Looper.getMainLooper()) {
            sppWriter.execute(() -> sendBlocks(from));
            return;
        }
        // No timeout runs while the blocks are going out.
        handler.removeCallbacks(answerTimeout);
        // Rounds up: 1000 bytes in 240-byte blocks gives 5 blocks, the last one at offset 960 with
        // 40 bytes.
        int blocks = (firmware.length + blockLength - 1) / blockLength;
        for (int index = from; index < blocks; index++) {
            int offset = index * blockLength;
            int len = Math.min(blockLength, firmware.length - offset);
            byte[] block = new byte[3 + len];
            block[0] = 0x10;
            // The index goes low byte first: block 300 is written as 0x2C, 0x01.
            block[1] = (byte) index;
            block[2] = (byte) (index >> 8);
            System.arraycopy(firmware, offset, block, 3, len);
            if (bleLink != null) {
                // Each finished BLE write re-arms the timer, so the wait for an answer counts from
                // the last block actually written.
                bleLink.writeBlock(block, () -> {
                    if (upgrading) {
                        handler.removeCallbacks(answerTimeout);
                        handler.postDelayed(answerTimeout, ANSWER_TIMEOUT);
                    }
                });
            } else {
                send(block, true);
            }
            // Block 2 of the 1000-byte example ends at byte 720, giving 72; the cap at 99 leaves
            // 100 to the success message.
            final int percent = (int) Math.min(99, (long) (offset + len) * 100 / firmware.length);
            // Posted because this can run on sppWriter, and views may only be touched on the main
            // thread.
            handler.post(() -> {
                if (upgrading) {
                    progressBar.setProgress(percent);
                    tvStatus.setText(getString(R.string.fw_status_upgrading, percent));
                }
            });
        }
        // SPP writes are done once the loop ends, so the timer starts here; over BLE it is armed
        // here only when no block was queued, since then no done callback will arm it.
        if (bleLink == null || from >= blocks) {
            handler.removeCallbacks(answerTimeout);
            handler.postDelayed(answerTimeout, ANSWER_TIMEOUT);
        }
    }

    private static byte[] readFile(File file) {
        try (InputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int offset = 0;
            int len;
            // read may return fewer bytes than asked, so it loops until the buffer is full or the
            // stream ends.
            while (offset < data.length && (len = in.read(data, offset, data.length - offset)) != -1) {
                offset += len;
            }
            return data;
        } catch (Exception e) {
            return null;
        }
    }

    private static void putInt(byte[] target, int offset, int value) {
        for (int i = 0; i < 4; i++) {
            // Low byte first: 1000 becomes E8 03 00 00.
            target[offset + i] = (byte) (value >> (8 * i));
        }
    }

    private void fail(String reason) {
        if (finished) {
            return;
        }
        handler.removeCallbacks(answerTimeout);
        boolean wasUpgrading = upgrading;
        upgrading = false;
        tvStatus.setText(getString(R.string.fw_status_failed, reason));
        Log.w(TAG, "upgrade failed: " + reason);
        // A failure during an upgrade ends the screen; a failure before one leaves it open with
        // the button usable again.
        if (wasUpgrading) {
            finishWith(false, tvStatus.getText().toString());
        } else {
            btnStart.setEnabled(!fileList.isEmpty());
            setResult(RESULT_FAILED);
        }
    }

    private void finishWith(boolean success, String text) {
        finished = true;
        tvStatus.setText(text);
        setResult(success ? RESULT_UPGRADED : RESULT_FAILED);
        // Waits CLOSE_DELAY before closing, so the user can read the result.
        handler.postDelayed(this::finish, CLOSE_DELAY);
    }

    /**
     * BLE link to the watch's OTA service; reports on EventBus.
     */
    private static class BleLink extends BleManager {
        private BluetoothGattCharacteristic identifyChar;
        private BluetoothGattCharacteristic blockChar;

        BleLink(Context context) {
            super(context);
        }

        void write(byte[] data, boolean block) {
            BluetoothGattCharacteristic target = block ? blockChar : identifyChar;
            if (target != null) {
                // split() lets the library cut data longer than one packet allows into several
                // writes, in order.
                writeCharacteristic(target, data).split().enqueue();
            }
        }

        private void writeBlock(byte[] data, Runnable done) {
            if (blockChar != null) {
                // done runs only after the whole write has completed.
                writeCharacteristic(blockChar, data).split().done(device -> done.run()).enqueue();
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
                        identifyChar = service.getCharacteristic(IDENTIFY_UUID);
                        blockChar = service.getCharacteristic(BLOCK_UUID);
                    }
                    // Returning false makes the library fail the connect as not supported.
                    return identifyChar != null && blockChar != null;
                }

                @Override
                protected void initialize() {
                    // The callback is set before notifications are enabled, so no early answer is
                    // lost.
                    setNotificationCallback(identifyChar).with((device, data) -> EventBus.getDefault().post(
                            new EventBusReportItem(OTAConstants.BLENotifyData, data.getValue())));
                    enableNotifications(identifyChar).enqueue();
                    // A larger MTU carries blocks in fewer packets; onReport does nothing with the
                    // MTU report.
                    requestMtu(247).with((device, mtu) -> EventBus.getDefault().post(
                            new EventBusReportItem(OTAConstants.BLEMTUChanged, mtu))).enqueue();
                }

                @Override
                protected void onDeviceReady() {
                    // Called after the initialize requests have run, so the identify
                    // characteristic is already notifying when the first command goes out.
                    EventBus.getDefault().post(new EventBusReportItem(OTAConstants.BLEConnected));
                }

                @Override
                protected void onDeviceDisconnected() {
                    // Cleared so writes after a disconnect are dropped.
                    identifyChar = null;
                    blockChar = null;
                    EventBus.getDefault().post(new EventBusReportItem(OTAConstants.BLEDisconnected));
                }
            };
        }
    }

    /**
     * Serial (RFCOMM) link to the watch's classic side; reports on EventBus.
     */
    private static class SppLink extends Thread {
        private final BluetoothDevice device;
        private BluetoothSocket socket;
        private OutputStream out;

        SppLink(BluetoothDevice device) {
            this.device = device;
        }

        @SuppressLint("MissingPermission")
        @Override
        public void run() {
            try {
                socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
                // connect blocks until the link is up or fails, which is why this runs on its own
                // thread.
                socket.connect();
                out = socket.getOutputStream();
                EventBus.getDefault().post(new EventBusReportItem(OTAConstants.SPPConnected));
                InputStream in = socket.getInputStream();
                byte[] buffer = new byte[1024];
                int len;
                // Each chunk one read returns is passed on as one message, until the stream ends
                // or throws.
                while ((len = in.read(buffer)) != -1) {
                    EventBus.getDefault().post(new EventBusReportItem(OTAConstants.SPPPassRecvData,
                            Arrays.copyOf(buffer, len)));
                }
            } catch (Exception e) {
                Log.w(TAG, "SPP link ended: " + e.getMessage());
            }
            // Posted on every exit, including a failed connect, so the activity always learns the
            // link is gone.
            EventBus.getDefault().post(new EventBusReportItem(OTAConstants.SPPDisconnected));
        }

        /**
         * Synchronized because commands come from the main thread and blocks from sppWriter.
         */
        synchronized void write(byte[] data) {
            try {
                // Until the socket is connected, out is null and writes are dropped.
                if (out != null) {
                    out.write(data);
                    out.flush();
                }
            } catch (Exception e) {
                Log.w(TAG, "SPP write failed: " + e.getMessage());
            }
        }

        void close() {
            try {
                if (socket != null) {
                    // Closing the socket makes the blocked read in run throw, which ends the
                    // thread.
                    socket.close();
                }
            } catch (Exception ignored) {
            }
        }
    }
}
