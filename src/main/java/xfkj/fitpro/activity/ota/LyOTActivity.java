/*
 * Runs an LY upgrade over a Nordic BleManager link, OtaLink. initData reads the whole file into
 * mFirmware and connects; the connect's done starts the exchange with sendStart; each notified
 * answer then drives onAnswer to the next step. ask sends a command and arms the single 10 s timer
 * mAnswerTimeout, which only the next answer or a failure cancels. mUpgrading gates progress,
 * timeouts and disconnect failures, while mFinished keeps only the first result. The static
 * Constant.STOP_SEND_FILE_FLAG is cleared at start and set on failure and on destroy.
 */
package xfkj.fitpro.activity.ota;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.os.Bundle;
import android.text.format.Formatter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.otalib.boads.Constant;

import java.io.File;
import java.io.FileInputStream;
import java.util.UUID;
import java.util.zip.CRC32;

import no.nordicsemi.android.ble.BleManager;
import xfkj.fitpro.R;
import xfkj.fitpro.base.NewBaseActivity;
import xfkj.fitpro.databinding.ActivityJliOtaactivityBinding;
import xfkj.fitpro.utils.MySPUtils;

/**
 * Upgrade screen of the LY chips: sends the file of the "path" extra to the watch of the "device"
 * extra (else the bound one) over its OTA service {@link #SERVICE_UUID}, showing the file, the
 * progress and the result. Commands and the file's packets go to the command and data
 * characteristics (Constant.CMDCHARACTER and DATACHARACTER), the watch answers by notifying the
 * command characteristic: start {0x01, length (4 bytes LE), CRC-32 (4 bytes LE)}, answered
 * {0x01, 0} (other status: refused); the file in packets {0x02, offset (4 bytes LE), bytes} of at
 * most MTU - 8 bytes, not answered; end {0x03}, answered {0x03, 0} when the whole file arrived
 * with the right CRC. Each answer has to come within 10 s. Failures carry the codes of
 * com.example.otalib.boads.Constant. The caller gets result code 17 after a successful upgrade and
 * 18 after a failed one; the screen closes 2 s after the result.
 */
public class LyOTActivity extends NewBaseActivity<ActivityJliOtaactivityBinding> {
    public static final UUID SERVICE_UUID = UUID.fromString("0000fd00-0000-1000-8000-00805f9b34fb");
    public static final UUID CMD_UUID = UUID.fromString("0000fd01-0000-1000-8000-00805f9b34fb");
    public static final UUID DATA_UUID = UUID.fromString("0000fd02-0000-1000-8000-00805f9b34fb");
    public static final int RESULT_UPGRADED = 17;
    public static final int RESULT_FAILED = 18;
    private static final long ANSWER_TIMEOUT = 10 * 1000;
    private static final long CLOSE_DELAY = 2000;

    private OtaLink mLink;
    /**
     * The whole file held in memory; its length and CRC go into the start command.
     */
    private byte[] mFirmware;
    /**
     * Bytes of data packets whose writes have completed, used for the progress percent.
     */
    private int mSentBytes;
    private boolean mUpgrading;
    private boolean mFinished;
    /**
     * The last command sent; compared by identity so a late completion of an older command cannot
     * arm the timer.
     */
    private byte[] mAsked;
    private final Runnable mAnswerTimeout = () -> fail(Constant.NORESPONSEERROR, getString(R.string.fw_no_answer));

    @Override
    public void initData(Bundle savedInstanceState) {
        // Cleared first, because an earlier screen may have left it set, and OtaLink.write would
        // then drop every write.
        Constant.STOP_SEND_FILE_FLAG = false;
        String path = getIntent().getStringExtra("path");
        File file = path == null ? null : new File(path);
        TextView tvFile = binding.getRoot().findViewById(R.id.tv_ota_file);
        if (file == null || !file.isFile()) {
            tvFile.setText(getString(R.string.fw_file_missing, String.valueOf(path)));
            fail(Constant.LOADBINARYFILEERROR, getString(R.string.fw_file_invalid));
            return;
        }
        tvFile.setText(getString(R.string.fw_file_info, file.getName(), Formatter.formatFileSize(this, file.length())));
        mFirmware = readFile(file);
        // An unreadable or empty file fails as LOADBINARYFILEERROR before any connection is made.
        if (mFirmware == null || mFirmware.length == 0) {
            fail(Constant.LOADBINARYFILEERROR, getString(R.string.fw_file_invalid));
            return;
        }
        BluetoothDevice device = getIntent().getParcelableExtra("device");
        if (device == null) {
            String address = MySPUtils.getBluetoothAddress();
            // If no valid address is stored either, device stays null and the screen fails just
            // below.
            if (BluetoothAdapter.checkBluetoothAddress(address)) {
                device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
            }
        }
        if (device == null) {
            fail(Constant.INVALIDPARAMETERERROR, getString(R.string.fw_no_device));
            return;
        }
        binding.tvUpgrade.setText(R.string.fw_status_connecting);
        mLink = new OtaLink(this);
        // Up to 3 retries 200 ms apart. done runs once the link is ready, after initialize's
        // queued requests, so the MTU is known before sendStart.
        mLink.connect(device).retry(3, 200).useAutoConnect(false)
                .done(d -> sendStart())
                .fail((d, status) -> fail(Constant.NORESPONSEERROR, getString(R.string.fw_disconnected)))
                .enqueue();
    }

    @Override
    public void initListener() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Set so that write calls made from now on are dropped.
        Constant.STOP_SEND_FILE_FLAG = true;
        if (mLink != null) {
            mLink.disconnect().enqueue();
        }
    }

    private void sendStart() {
        CRC32 crc = new CRC32();
        crc.update(mFirmware);
        byte[] start = new byte[9];
        start[0] = 0x01;
        putInt(start, 1, mFirmware.length);
        // getValue lies in 0 to 2^32-1; the int cast keeps the same 32 bits, which putInt writes
        // little-endian.
        putInt(start, 5, (int) crc.getValue());
        mUpgrading = true;
        mSentBytes = 0;
        binding.tvUpgrade.setText(getString(R.string.fw_status_upgrading, 0));
        // A 1000-byte file gives the start command 01 E8 03 00 00 followed by the four CRC bytes.
        ask(start);
    }

    private void ask(byte[] command) {
        mHandler.removeCallbacks(mAnswerTimeout);
        mAsked = command;
        mLink.write(Constant.CMDCHARACTER, command, () -> {
            if (mUpgrading && mAsked == command) {
                // The timer starts only once the write is done, so time spent in the queue does
                // not count against the watch.
                mHandler.postDelayed(mAnswerTimeout, ANSWER_TIMEOUT);
            }
        });
    }

    private void onAnswer(byte[] value) {
        // Answers outside an upgrade, or shorter than a command byte plus a status byte, are
        // ignored.
        if (!mUpgrading || value == null || value.length < 2) {
            return;
        }
        mHandler.removeCallbacks(mAnswerTimeout);
        int status = value[1] & 0xFF;
        if (value[0] == 0x01) {
            if (status != 0) {
                fail(Constant.FILETOBIGERROR, getString(R.string.fw_rejected));
                return;
            }
            // 3 bytes of ATT overhead and 5 of packet header: MTU 247 gives 239 data bytes and 23
            // gives 15. A 100000-byte file then goes as 418 packets of 239 and a last one of 98.
            int payload = Math.max(1, mLink.mtu() - 3 - 5);
            for (int offset = 0; offset < mFirmware.length; offset += payload) {
                int len = Math.min(payload, mFirmware.length - offset);
                byte[] packet = new byte[5 + len];
                packet[0] = 0x02;
                putInt(packet, 1, offset);
                System.arraycopy(mFirmware, offset, packet, 5, len);
                // All packets are queued at once; len belongs to each packet, so each completion
                // adds its own size.
                mLink.write(Constant.DATACHARACTER, packet, () -> onDataSent(len));
            }
            // Queued after the last data packet, so the end command and its timer follow all the
            // data.
            ask(new byte[]{0x03});
        } else if (value[0] == 0x03) {
            if (status != 0) {
                fail(Constant.EXECFORMATERROR, getString(R.string.fw_rejected));
                return;
            }
            mUpgrading = false;
            binding.progressBar.setProgress(100);
            finishWith(true, getString(R.string.fw_status_success));
        }
    }

    private void onDataSent(int len) {
        if (!mUpgrading) {
            return;
        }
        mSentBytes += len;
        // Capped at 99 so that 100 appears only after the end answer; the long multiply keeps
        // large files from overflowing int. 50000 of 100000 bytes gives 50.
        int percent = (int) Math.min(99, mSentBytes * 100L / mFirmware.length);
        binding.progressBar.setProgress(percent);
        binding.tvUpgrade.setText(getString(R.string.fw_status_upgrading, percent));
    }

    private void fail(int code, String reason) {
        mUpgrading = false;
        mHandler.removeCallbacks(mAnswerTimeout);
        // Stops write calls made after this point.
        Constant.STOP_SEND_FILE_FLAG = true;
        finishWith(false, getString(R.string.fw_status_failed, reason) + " (" + code + ")");
    }

    private void finishWith(boolean success, String text) {
        if (mFinished) {
            return;
        }
        mFinished = true;
        binding.tvUpgrade.setText(text);
        setResult(success ? RESULT_UPGRADED : RESULT_FAILED);
        mHandler.postDelayed(this::finish, CLOSE_DELAY);
    }

    private static byte[] readFile(File file) {
        try (FileInputStream in = new FileInputStream(file)) {
            // read may return fewer bytes than asked, so it loops until the array is full or the
            // stream ends; any IO error returns null.
            byte[] data = new byte[(int) file.length()];
            int offset = 0;
            int len;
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
            // Little-endian: 0x12345678 is written as 78 56 34 12.
            target[offset + i] = (byte) (value >> (8 * i));
        }
    }

    /**
     * The GATT link to the watch's OTA service.
     */
    private class OtaLink extends BleManager {
        private BluetoothGattCharacteristic cmdChar;
        private BluetoothGattCharacteristic dataChar;
        /**
         * BLE default until the MTU request answers; mtu() feeds the packet size in onAnswer.
         */
        private int mtu = 23;

        OtaLink(Context context) {
            super(context);
        }

        int mtu() {
            return mtu;
        }

        /**
         * Writes to the command (Constant.CMDCHARACTER) or data (Constant.DATACHARACTER)
         * characteristic; sent runs once the write is done. Nothing is written once
         * Constant.STOP_SEND_FILE_FLAG is set.
         */
        void write(int character, byte[] data, Runnable sent) {
            BluetoothGattCharacteristic target = character == Constant.DATACHARACTER ? dataChar : cmdChar;
            // Checked when write is called, not when the queued write runs.
            if (target == null || Constant.STOP_SEND_FILE_FLAG) {
                return;
            }
            writeCharacteristic(target, data).done(d -> {
                if (sent != null) {
                    sent.run();
                }
            }).enqueue();
        }

        @NonNull
        @Override
        protected BleManagerGattCallback getGattCallback() {
            return new BleManagerGattCallback() {
                @Override
                protected boolean isRequiredServiceSupported(@NonNull BluetoothGatt gatt) {
                    BluetoothGattService service = gatt.getService(SERVICE_UUID);
                    if (service != null) {
                        cmdChar = service.getCharacteristic(CMD_UUID);
                        dataChar = service.getCharacteristic(DATA_UUID);
                    }
                    // Returning false makes the library drop the link, so the connect fails and
                    // initData reports a disconnect.
                    return cmdChar != null && dataChar != null;
                }

                @Override
                protected void initialize() {
                    // Every notification of the command characteristic is treated as an answer for
                    // onAnswer.
                    setNotificationCallback(cmdChar).with((device, data) -> onAnswer(data.getValue()));
                    enableNotifications(cmdChar).enqueue();
                    // Queued after enabling notifications; the granted value replaces mtu.
                    requestMtu(247).with((device, value) -> mtu = value).enqueue();
                }

                @Override
                protected void onDeviceDisconnected() {
                    // Cleared so that writes after a disconnect are dropped by write.
                    cmdChar = null;
                    dataChar = null;
                    // A disconnect after the exchange has ended is not reported again.
                    if (mUpgrading) {
                        fail(Constant.NORESPONSEERROR, getString(R.string.fw_disconnected));
                    }
                }
            };
        }
    }
}
