/*
 * The watch's side of the Realtek OTA stand-in (stubs/com/realsil/sdk/dfu/utils/GattDfuAdapter):
 * its OTA service, and what a device does with the commands and data an update sends. Plugged into
 * FakeWatch (acceptOta), which offers the service on each GATT connection and hands it the
 * writes to the service's characteristics.
 */
package watch;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import com.realsil.sdk.dfu.utils.GattDfuAdapter;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;

/**
 * A device that takes updates: it reports its chip (IC type), battery and the versions of its
 * images in the device info characteristic; it keeps each image it is sent (start, data, end with
 * the size and CRC-32 checked; a bad one is refused with status 1), and on activation runs them:
 * their versions become the reported ones and the device restarts, which drops the link.
 */
public class RtkOtaTarget implements FakeWatch.OtaService {
    /**
     * One image as it arrived.
     */
    public static class Image {
        public final int binId;
        public final int bitNumber;
        public final int bank;
        public final int version;
        /**
         * The image bytes joined from the data writes, exactly the size the start command
         * announced (an image of any other length is refused and never stored).
         */
        public final byte[] data;

        Image(int binId, int bitNumber, int bank, int version, byte[] data) {
            this.binId = binId;
            this.bitNumber = bitNumber;
            this.bank = bank;
            this.version = version;
            this.data = data;
        }
    }

    /**
     * Reported as the first byte of the device info value; change it with setIcType before
     * newService builds the value.
     */
    private int mIcType = 5;
    private int mBattery = 90;
    /**
     * Stays six zero bytes until setMac; copied into the device info value as it stands.
     */
    private final byte[] mMac = new byte[6];
    /**
     * Bin id to running version; a LinkedHashMap keeps the device info entries in the order the
     * ids were first set, and activation replacing a version keeps that entry's place.
     */
    private final Map<Integer, Integer> mVersions = new LinkedHashMap<>();
    /**
     * Images whose end passed the check, waiting for activation; an abort empties it.
     */
    private final List<Image> mReceived = new ArrayList<>();
    private final List<Image> mInstalled = new ArrayList<>();
    /**
     * Null until FakeWatch hands one over; activation then answers without restarting.
     */
    private Runnable mRestart;

    /**
     * Rebuilt by every newService, so onWrite, which compares by identity, only serves the
     * characteristics of the newest connection's service.
     */
    private BluetoothGattCharacteristic mControlPoint;
    private BluetoothGattCharacteristic mData;
    private BluetoothGattCharacteristic mDeviceInfo;

    // the image being received
    private int mBinId;
    private int mBit;
    private int mBank;
    private int mVersion;
    /**
     * Size announced by the last start; -1 matches no byte count, so an end with no start since
     * newService fails.
     */
    private int mSize = -1;
    /**
     * Null while no image is open: data writes are then ignored and an end answers status 1.
     */
    private ByteArrayOutputStream mBytes;
    private boolean mActivated;

    public RtkOtaTarget setIcType(int icType) {
        mIcType = icType;
        return this;
    }

    public RtkOtaTarget setBattery(int percent) {
        mBattery = percent;
        return this;
    }

    /**
     * The version the device runs of an image kind (bin id, e.g. 0x0300 for the app).
     */
    public RtkOtaTarget setImageVersion(int binId, int version) {
        mVersions.put(binId, version);
        return this;
    }

    public RtkOtaTarget setMac(String address) {
        // Expects six hex fields split by ':'; fewer throws ArrayIndexOutOfBoundsException, a
        // non-hex field NumberFormatException.
        String[] parts = address.split(":");
        for (int i = 0; i < 6; i++) {
            mMac[i] = (byte) Integer.parseInt(parts[i], 16);
        }
        return this;
    }

    /**
     * What the device does to restart (FakeWatch: drop the link).
     */
    @Override
    public void onRestart(Runnable restart) {
        mRestart = restart;
    }

    public int getImageVersion(int binId) {
        Integer version = mVersions.get(binId);
        // -1 marks a bin id the device never got a version for, whether set or installed.
        return version == null ? -1 : version;
    }

    /**
     * The images received and checked since the last activation.
     */
    public synchronized List<Image> getReceived() {
        // A copy, so callers neither see later changes nor can alter the device's own list.
        return new ArrayList<>(mReceived);
    }

    /**
     * The images the last activation made run.
     */
    public synchronized List<Image> getInstalled() {
        return new ArrayList<>(mInstalled);
    }

    public boolean isActivated() {
        return mActivated;
    }

    /**
     * A new instance of the OTA service for one connection.
     */
    @Override
    public synchronized BluetoothGattService newService() {
        BluetoothGattService service = new BluetoothGattService(GattDfuAdapter.OTA_SERVICE_UUID,
                BluetoothGattService.SERVICE_TYPE_PRIMARY);
        mControlPoint = new BluetoothGattCharacteristic(GattDfuAdapter.CONTROL_POINT_UUID,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        mControlPoint.addDescriptor(new BluetoothGattDescriptor(GattDfuAdapter.CLIENT_CONFIG_UUID,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        mData = new BluetoothGattCharacteristic(GattDfuAdapter.DATA_UUID,
                BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        mDeviceInfo = new BluetoothGattCharacteristic(GattDfuAdapter.DEVICE_INFO_UUID,
                BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ);
        // The value is fixed when the service is built, so versions set or installed later show
        // only on the next connection's service.
        mDeviceInfo.setValue(deviceInfo());
        service.addCharacteristic(mControlPoint);
        service.addCharacteristic(mData);
        service.addCharacteristic(mDeviceInfo);
        // Drops the size of an image begun on an earlier connection.
        mSize = -1;
        return service;
    }

    /**
     * The device info value (layout: OtaDeviceInfo): no banks, battery given, one entry per image.
     */
    private byte[] deviceInfo() {
        // Fixed part is 25 bytes (3+1+1+2+6+6+5+1 put below) plus 8 per entry (short id, bit byte,
        // zero byte, int version); two versions give 41 bytes.
        ByteBuffer buffer = ByteBuffer.allocate(25 + 8 * mVersions.size()).order(ByteOrder.LITTLE_ENDIAN);
        buffer.put((byte) mIcType).put((byte) 1).put((byte) 1);
        buffer.put((byte) 0x20);
        buffer.put((byte) 0xFF);
        buffer.put((byte) mBattery).put((byte) 0);
        buffer.put(mMac);
        buffer.putShort((short) 0).putShort((short) 0).putShort((short) 0);
        buffer.put((byte) 1).put((byte) 0).put((byte) 1).put((byte) 0xFF).put((byte) 0xFF);
        // The entry count is one byte, so it only holds up to 255 entries.
        buffer.put((byte) mVersions.size());
        for (Map.Entry<Integer, Integer> entry : mVersions.entrySet()) {
            // The id is cut to 16 bits; the double cast unboxes the Integer before narrowing.
            buffer.putShort((short) (int) entry.getKey());
            buffer.put((byte) bitOf(entry.getKey())).put((byte) 0);
            buffer.putInt(entry.getValue());
        }
        return buffer.array();
    }

    private static int bitOf(int binId) {
        // Returns the id's position in this list, so the second id gives 1; an id not listed gives
        // 0, the same as the first.
        int[] ids = {0x0200, 0x0300, 0x0400, 0x0401, 0x0402, 0x0403, 0x0201, 0x0500};
        for (int i = 0; i < ids.length; i++) {
            if (ids[i] == binId) {
                return i;
            }
        }
        return 0;
    }

    /**
     * A write of the app; false when it is not for the OTA service.
     */
    @Override
    public synchronized boolean onWrite(BluetoothGatt gatt, BluetoothGattCallback app,
                                 BluetoothGattCharacteristic characteristic) {
        if (characteristic == mData) {
            // Data written before any start, or after an end or abort, is dropped but still
            // claimed as this service's write.
            if (mBytes != null) {
                byte[] value = characteristic.getValue();
                mBytes.write(value, 0, value.length);
            }
            return true;
        }
        if (characteristic != mControlPoint) {
            return false;
        }
        byte[] value = characteristic.getValue();
        ByteBuffer buffer = ByteBuffer.wrap(value).order(ByteOrder.LITTLE_ENDIAN);
        // Reads little-endian from the start; a value too short for its opcode's fields throws
        // BufferUnderflowException out of onWrite.
        int opcode = buffer.get() & 0xFF;
        switch (opcode) {
            case GattDfuAdapter.OPCODE_START_IMAGE:
                // A start is 13 bytes: opcode, u16 bin id, bit and bank bytes, int version, int
                // size; a new start throws away any image half received.
                mBinId = buffer.getShort() & 0xFFFF;
                mBit = buffer.get() & 0xFF;
                mBank = buffer.get() & 0xFF;
                mVersion = buffer.getInt();
                mSize = buffer.getInt();
                mBytes = new ByteArrayOutputStream();
                answer(gatt, app, opcode, 0);
                break;
            case GattDfuAdapter.OPCODE_END_IMAGE: {
                int crc = buffer.getInt();
                byte[] data = mBytes == null ? new byte[0] : mBytes.toByteArray();
                CRC32 check = new CRC32();
                check.update(data);
                // CRC32 gives an unsigned 32-bit long; casting to int lets it equal the signed int
                // read from the command.
                boolean good = mBytes != null && data.length == mSize && (int) check.getValue() == crc;
                if (good) {
                    mReceived.add(new Image(mBinId, mBit, mBank, mVersion, data));
                }
                // Cleared whether good or not, so a repeated end answers status 1.
                mBytes = null;
                answer(gatt, app, opcode, good ? 0 : 1);
                break;
            }
            case GattDfuAdapter.OPCODE_ACTIVE_RESET:
                mInstalled.clear();
                mInstalled.addAll(mReceived);
                for (Image image : mReceived) {
                    mVersions.put(image.binId, image.version);
                }
                mReceived.clear();
                mActivated = true;
                // Answered before the restart so the app gets the result before the link drops.
                answer(gatt, app, opcode, 0);
                if (mRestart != null) {
                    mRestart.run();
                }
                break;
            case GattDfuAdapter.OPCODE_ABORT:
                // Abort sends no answer.
                mReceived.clear();
                mBytes = null;
                break;
            default:
                // Status 2 answers any opcode this device does not handle.
                answer(gatt, app, opcode, 2);
                break;
        }
        return true;
    }

    private void answer(BluetoothGatt gatt, BluetoothGattCallback app, int opcode, int status) {
        // The answer echoes the opcode with its high bit set, then the status byte, and goes
        // straight to the app's callback on the calling thread.
        app.onCharacteristicChanged(gatt, mControlPoint, new byte[]{(byte) (opcode | 0x80), (byte) status});
    }
}
