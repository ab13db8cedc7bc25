/*
 * The watch's side of the vendor upgrade services the app and the chip libraries' stand-ins speak
 * (LyOTActivity, com.galnodor.otalib.ble.OTACore, com.jieli.jl_bt_ota.impl.BluetoothOTAManager,
 * com.telrolin.telrolin_ota.OTAAppFunctionActivity); plugged into FakeWatch with acceptOta.
 */
package watch;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.zip.CRC32;

/**
 * A device that takes a firmware file and keeps it (getInstalled) once its length and CRC-32 match
 * what the start command announced. Three exchanges, numbers little-endian:
 * <ul>
 * <li>plain: start {0x01, length, CRC-32} answered {0x01, 0}; packets {0x02, offset, bytes}; end
 * {0x03} answered {0x03, 0} (1 when the file is not whole or its CRC is wrong);</li>
 * <li>blocks (telrolin): {0x01} answered {0x01, version}; {0x02, length, CRC-32} answered
 * {0x02, 0} and {0x03, block length}; blocks {0x10, index, bytes} on the data characteristic;
 * after the last one {0x05}, or {0x06, 1} when the file is bad;</li>
 * <li>sections (the 6620 chip): per image {0x01, type, length, CRC-32} answered {0x01, 0}, its
 * bytes as they are on the data characteristic, {0x02, type} answered {0x02, 0 or 1}; {0x03}
 * ends. getInstalled gives the last image.</li>
 * </ul>
 * Answers are notified on the main looper, after the write is done.
 */
public class VendorOtaTarget implements FakeWatch.OtaService {
    /**
     * The standard Client Characteristic Configuration descriptor, added to each notifying
     * characteristic so the app can turn notifications on.
     */
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /**
     * Bytes per block in the blocks exchange; a block's offset is its index times this.
     */
    private static final int BLOCK_LENGTH = 16;
    private static final int PLAIN = 0;
    private static final int BLOCKS = 1;
    private static final int SECTIONS = 2;

    private final int mMode;
    private final UUID mService;
    /**
     * Index 0 command, 1 data, 2 notify; commands are read only from writes to 0 or 1.
     */
    private final UUID[] mChars;
    /**
     * Answers are posted here so they reach the app after onWrite has returned.
     */
    private final Handler mMain = new Handler(Looper.getMainLooper());
    private String mVersion = "V1.0.0";
    private BluetoothGattCharacteristic mNotifyChar;
    private ByteArrayOutputStream mBytes;
    private int mSize;
    private int mCrc;
    /**
     * Volatile because getInstalled reads it without the lock that checked sets it under.
     */
    private volatile byte[] mInstalled;

    /**
     * chars: the command characteristic, the data one and the one the answers are notified on,
     * then any more the service has; equal ones are one characteristic.
     */
    private VendorOtaTarget(int mode, UUID service, UUID... chars) {
        mMode = mode;
        mService = service;
        mChars = chars;
    }

    public static VendorOtaTarget plain(UUID service, UUID command, UUID data, UUID notify) {
        return new VendorOtaTarget(PLAIN, service, command, data, notify);
    }

    public static VendorOtaTarget blocks(UUID service, UUID command, UUID data, String version) {
        // Answers go out on the command characteristic itself, so chars is {command, data,
        // command}.
        VendorOtaTarget target = new VendorOtaTarget(BLOCKS, service, command, data, command);
        target.mVersion = version;
        return target;
    }

    public static VendorOtaTarget sections(UUID service, UUID command, UUID data, UUID notify, UUID... more) {
        UUID[] chars = new UUID[3 + more.length];
        chars[0] = command;
        chars[1] = data;
        chars[2] = notify;
        System.arraycopy(more, 0, chars, 3, more.length);
        return new VendorOtaTarget(SECTIONS, service, chars);
    }

    /** The file the device took, null before. */
    public byte[] getInstalled() {
        return mInstalled;
    }

    @Override
    public BluetoothGattService newService() {
        BluetoothGattService service = new BluetoothGattService(mService, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        for (int i = 0; i < mChars.length; i++) {
            // A repeated UUID is built once: for blocks the third entry equals the command and is
            // skipped.
            if (service.getCharacteristic(mChars[i]) != null) {
                continue;
            }
            // Notifying is the third characteristic, any extra one, and any earlier one sharing
            // the notify UUID (the command in blocks).
            boolean notify = i >= 2 || mChars[i].equals(mChars[2]);
            BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(mChars[i],
                    BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE
                            | (notify ? BluetoothGattCharacteristic.PROPERTY_NOTIFY : 0),
                    BluetoothGattCharacteristic.PERMISSION_WRITE | BluetoothGattCharacteristic.PERMISSION_READ);
            if (notify) {
                characteristic.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG,
                        BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
            }
            service.addCharacteristic(characteristic);
        }
        // Looked up in the service so answers use the characteristic the app was given, even when
        // it is the command one.
        mNotifyChar = service.getCharacteristic(mChars[2]);
        return service;
    }

    @Override
    public synchronized boolean onWrite(BluetoothGatt gatt, BluetoothGattCallback app,
                                        BluetoothGattCharacteristic characteristic) {
        UUID uuid = characteristic.getUuid();
        if (!uuid.equals(mChars[0]) && !uuid.equals(mChars[1])) {
            return false;
        }
        // Works on a copy, so the bytes read stay fixed if the characteristic's value is set
        // again.
        ByteBuffer in = ByteBuffer.wrap(characteristic.getValue().clone()).order(ByteOrder.LITTLE_ENDIAN);
        // In sections every data write is raw image bytes with no opcode; the whole value is
        // appended, or dropped when no section is open.
        if (mMode == SECTIONS && !uuid.equals(mChars[0])) {
            if (mBytes != null) {
                mBytes.write(in.array(), 0, in.remaining());
            }
            return true;
        }
        int op = in.get() & 0xFF;
        // In blocks 0x01 asks for the version: the answer is 0x01 then the version string as
        // UTF-8, e.g. "V1.0.0" gives 7 bytes.
        if (op == 0x01 && mMode == BLOCKS) {
            answer(gatt, app, concat(new byte[]{0x01}, mVersion.getBytes(StandardCharsets.UTF_8)));
        } else if (op == 0x01 || op == 0x02 && mMode == BLOCKS) {
            if (mMode == SECTIONS) {
                // Skips the section's type byte before its length and CRC.
                in.get();
            }
            mSize = in.getInt();
            mCrc = in.getInt();
            mBytes = new ByteArrayOutputStream();
            answer(gatt, app, new byte[]{(byte) op, 0});
            if (mMode == BLOCKS) {
                // Announces the block length as a little-endian short: {0x03, 16, 0}.
                answer(gatt, app, new byte[]{0x03, BLOCK_LENGTH, 0});
            }
        } else if ((op == 0x02 && mMode == PLAIN || op == 0x10) && mBytes != null) {
            // Plain carries a byte offset; a block carries its index, so index 2 starts at byte
            // 32.
            int at = op == 0x02 ? in.getInt() : (in.getShort() & 0xFFFF) * BLOCK_LENGTH;
            // Only data that goes on right where the file ends is kept; a repeated or out-of-order
            // packet is dropped.
            if (at == mBytes.size()) {
                mBytes.write(in.array(), in.position(), in.remaining());
            }
            // Blocks has no end command: the file is checked as soon as it reaches the announced
            // length.
            if (mMode == BLOCKS && mBytes.size() >= mSize) {
                answer(gatt, app, checked() ? new byte[]{0x05} : new byte[]{0x06, 1});
            }
        } else if (op == 0x03 && mMode == PLAIN || op == 0x02 && mMode == SECTIONS) {
            answer(gatt, app, new byte[]{(byte) op, (byte) (checked() ? 0 : 1)});
        }
        return true;
    }

    private boolean checked() {
        byte[] data = mBytes == null ? new byte[0] : mBytes.toByteArray();
        CRC32 crc = new CRC32();
        crc.update(data);
        // The CRC32 long is cast to int to compare with the signed int read from the start.
        boolean good = data.length == mSize && (int) crc.getValue() == mCrc;
        if (good) {
            mInstalled = data;
        }
        // Cleared in every case, so later data is dropped and a second check runs on an empty
        // file.
        mBytes = null;
        return good;
    }

    private void answer(BluetoothGatt gatt, BluetoothGattCallback app, byte[] value) {
        mMain.post(() -> {
            // The value is set first so an app reading the characteristic sees the same bytes as
            // the notification.
            mNotifyChar.setValue(value);
            app.onCharacteristicChanged(gatt, mNotifyChar, value);
        });
    }

    private static byte[] concat(byte[] a, byte[] b) {
        // Joins a then b, e.g. {0x01} and three bytes give a four-byte array starting with 0x01.
        byte[] out = new byte[a.length + b.length];
        System.arraycopy(a, 0, out, 0, a.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }
}
