/*
 * Stand-in for GattDfuAdapter of the Realtek DFU SDK (com.realsil.sdk.dfu, which no registry
 * serves): only the members this app calls. It updates a device over GATT with the stand-in's own
 * OTA service, laid out below, for real.
 */
package com.realsil.sdk.dfu.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import com.realsil.sdk.core.bluetooth.GlobalGatt;
import com.realsil.sdk.core.logger.ZLogger;
import com.realsil.sdk.dfu.DfuConstants;
import com.realsil.sdk.dfu.DfuException;
import com.realsil.sdk.dfu.image.FirmwareLoaderX;
import com.realsil.sdk.dfu.image.LoadParams;
import com.realsil.sdk.dfu.image.stream.BaseBinInputStream;
import com.realsil.sdk.dfu.model.DfuConfig;
import com.realsil.sdk.dfu.model.DfuProgressInfo;
import com.realsil.sdk.dfu.model.OtaDeviceInfo;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.zip.CRC32;

/**
 * Updates a device over GATT. The OTA service of the stand-in (UUIDs below) has three
 * characteristics:
 * <ul>
 * <li>device info (read): the device's OtaDeviceInfo value (layout: OtaDeviceInfo);</li>
 * <li>control point (write, notify): commands, each answered by a notification
 * [opcode | 0x80, status] (status 0: done), little-endian payloads:
 * <pre>
 * 0x02 start image: bin id (2), indicator bit (1), bank (1), version (4), size (4)
 * 0x03 end image:   CRC-32 of the image's bytes (4); the device checks size and CRC
 * 0x04 activate:    run the new images; after its answer the device restarts (drops the link)
 * 0x06 abort:       drop what was received (not answered)
 * </pre></li>
 * <li>data (write without response): an image's bytes between start and end, in packets of the
 * ATT payload size (MTU - 3).</li>
 * </ul>
 * Steps: connect, discover, turn on control point notifications, read the device info
 * (STATE_PREPARED); an update then sends each image of the file that suits the device (see
 * BinFactory) and activates them. Everything runs on the main thread; GATT callbacks are posted
 * there.
 */
public class GattDfuAdapter extends BluetoothDfuAdapter {
    public static final UUID OTA_SERVICE_UUID = UUID.fromString("7a1c0f00-52d1-4c5e-9b0a-3e6d8f2b1c40");
    public static final UUID CONTROL_POINT_UUID = UUID.fromString("7a1c0f01-52d1-4c5e-9b0a-3e6d8f2b1c40");
    public static final UUID DATA_UUID = UUID.fromString("7a1c0f02-52d1-4c5e-9b0a-3e6d8f2b1c40");
    public static final UUID DEVICE_INFO_UUID = UUID.fromString("7a1c0f03-52d1-4c5e-9b0a-3e6d8f2b1c40");
    public static final UUID CLIENT_CONFIG_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public static final int OPCODE_START_IMAGE = 0x02;
    public static final int OPCODE_END_IMAGE = 0x03;
    public static final int OPCODE_ACTIVE_RESET = 0x04;
    public static final int OPCODE_ABORT = 0x06;

    private static final long CONNECT_TIMEOUT = 30000;
    private static final long RESPONSE_TIMEOUT = 10000;
    private static final int MTU_WANTED = 247;

    private enum Phase {
        IDLE, CONNECTING, DISCOVERING, NOTIFYING, READING_INFO, PREPARED,
        OTA_MTU, OTA_START_IMAGE, OTA_DATA, OTA_END_IMAGE, OTA_PENDING_ACTIVE, OTA_ACTIVE, OTA_DONE
    }

    private static GattDfuAdapter sInstance;

    private final BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    private BluetoothGatt mGatt;
    private BluetoothGattCharacteristic mControlPoint;
    private BluetoothGattCharacteristic mData;
    private BluetoothGattCharacteristic mDeviceInfo;
    private ConnectParams mConnectParams;
    private int mReconnectLeft;
    private Phase mPhase = Phase.IDLE;
    private int mMtu = 23;

    private DfuConfig mConfig;
    private List<BaseBinInputStream> mImages;
    private int mImageIndex;
    private BaseBinInputStream mCurrent;
    private final CRC32 mCrc = new CRC32();
    private DfuProgressInfo mProgress;
    private int mPacketSize;

    // the command in flight: its write and its answer
    private boolean mCommandWritten;
    private int mAwaitOpcode = -1;
    private int mResponseStatus = -1;

    private final Runnable mConnectTimeout = () -> {
        ZLogger.w("connect timeout");
        onLinkFailed(DfuConstants.ERROR_CONNECT_TIMEOUT);
    };

    private final Runnable mResponseTimeout = () -> {
        ZLogger.w(String.format("no answer to 0x%02X", mAwaitOpcode & 0x7F));
        failOta(DfuConstants.ERROR_TYPE_OTA, DfuConstants.ERROR_RESPONSE_TIMEOUT);
    };

    protected GattDfuAdapter(Context context) {
        super(context);
    }

    public static synchronized GattDfuAdapter getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new GattDfuAdapter(context);
        }
        return sInstance;
    }

    private boolean isOtaPhase() {
        return mPhase.ordinal() >= Phase.OTA_MTU.ordinal() && mPhase != Phase.OTA_DONE;
    }

    // ------------------------------------------------------------------ link

    @Override
    public boolean connectDevice(ConnectParams connectParams) {
        if (mBluetoothAdapter == null || !mBluetoothAdapter.isEnabled() || connectParams == null
                || !BluetoothAdapter.checkBluetoothAddress(connectParams.getAddress())) {
            return false;
        }
        if (isOtaPhase()) {
            ZLogger.w("an update is running");
            return false;
        }
        closeGatt();
        mConnectParams = connectParams;
        mReconnectLeft = Math.max(0, connectParams.getReconnectTimes());
        mOtaDeviceInfo = null;
        startConnect();
        return true;
    }

    private void startConnect() {
        BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(mConnectParams.getAddress());
        mPhase = Phase.CONNECTING;
        mMtu = 23;
        notifyStateChanged(DfuConstants.STATE_CONNECTING);
        mHandler.postDelayed(mConnectTimeout, CONNECT_TIMEOUT);
        try {
            mGatt = device.connectGatt(mContext, false, mGattCallback, BluetoothDevice.TRANSPORT_LE);
        } catch (SecurityException e) {
            ZLogger.w(e.toString());
            mGatt = null;
        }
        if (mGatt == null) {
            onLinkFailed(DfuConstants.ERROR_CONNECTION_STATE);
        }
    }

    /**
     * Drops the link at once and reports STATE_DISCONNECTED; a running update is stopped first.
     */
    @Override
    public void disconnect() {
        if (isOtaPhase()) {
            abort();
            return;
        }
        boolean wasLinked = mGatt != null;
        closeGatt();
        mOtaDeviceInfo = null;
        mPhase = Phase.IDLE;
        if (wasLinked) {
            notifyStateChanged(DfuConstants.STATE_DISCONNECTED);
        }
    }

    private void closeGatt() {
        mHandler.removeCallbacks(mConnectTimeout);
        mHandler.removeCallbacks(mResponseTimeout);
        closeStream();
        BluetoothGatt gatt = mGatt;
        mGatt = null;
        mControlPoint = null;
        mData = null;
        mDeviceInfo = null;
        if (gatt != null) {
            try {
                gatt.disconnect();
                gatt.close();
            } catch (SecurityException e) {
                ZLogger.w(e.toString());
            }
        }
    }

    /**
     * A link that fails before the device is ready is tried again while reconnects are left.
     */
    private void onLinkFailed(int code) {
        Phase phase = mPhase;
        closeGatt();
        if (phase.ordinal() < Phase.PREPARED.ordinal() && phase != Phase.IDLE) {
            if (mReconnectLeft > 0) {
                mReconnectLeft--;
                ZLogger.d("connect again, left " + mReconnectLeft);
                startConnect();
                return;
            }
            mPhase = Phase.IDLE;
            mOtaDeviceInfo = null;
            notifyError(DfuConstants.ERROR_TYPE_CONNECTION, code);
            notifyStateChanged(DfuConstants.STATE_CONNECTION_LOST);
            return;
        }
        if (isOtaPhase()) {
            mPhase = Phase.IDLE;
            mOtaDeviceInfo = null;
            notifyError(DfuConstants.ERROR_TYPE_OTA, DfuConstants.ERROR_CONNECTION_LOST);
            notifyStateChanged(DfuConstants.STATE_CONNECTION_LOST);
            return;
        }
        boolean done = phase == Phase.OTA_DONE;
        mPhase = Phase.IDLE;
        mOtaDeviceInfo = null;
        // After activation the device restarts: that drop is expected.
        notifyStateChanged(done ? DfuConstants.STATE_DISCONNECTED : DfuConstants.STATE_CONNECTION_LOST);
    }

    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            mHandler.post(() -> onConnectionState(gatt, status, newState));
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            mHandler.post(() -> onDiscovered(gatt, status));
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            mHandler.post(() -> onNotificationsOn(gatt, status));
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            byte[] value = characteristic.getValue();
            mHandler.post(() -> onRead(gatt, characteristic, value, status));
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value,
                                         int status) {
            mHandler.post(() -> onRead(gatt, characteristic, value, status));
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            byte[] value = characteristic.getValue();
            int length = value == null ? 0 : value.length;
            mHandler.post(() -> onWritten(gatt, characteristic, length, status));
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            byte[] value = characteristic.getValue();
            mHandler.post(() -> onNotified(gatt, characteristic, value));
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic,
                                            byte[] value) {
            mHandler.post(() -> onNotified(gatt, characteristic, value));
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            mHandler.post(() -> onMtu(gatt, mtu, status));
        }
    };

    private void onConnectionState(BluetoothGatt gatt, int status, int newState) {
        if (gatt != mGatt) {
            return;
        }
        if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
            if (mPhase != Phase.CONNECTING) {
                return;
            }
            mHandler.removeCallbacks(mConnectTimeout);
            mPhase = Phase.DISCOVERING;
            notifyStateChanged(DfuConstants.STATE_DISCOVERING);
            if (!gatt.discoverServices()) {
                onLinkFailed(DfuConstants.ERROR_CONNECTION_STATE);
            }
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED || status != BluetoothGatt.GATT_SUCCESS) {
            ZLogger.d("link down, status=" + status);
            onLinkFailed(DfuConstants.ERROR_CONNECTION_STATE);
        }
    }

    private void onDiscovered(BluetoothGatt gatt, int status) {
        if (gatt != mGatt || mPhase != Phase.DISCOVERING) {
            return;
        }
        UUID serviceUuid = mConnectParams.getOtaServiceUuid() != null ? mConnectParams.getOtaServiceUuid()
                : OTA_SERVICE_UUID;
        BluetoothGattService service = status == BluetoothGatt.GATT_SUCCESS ? gatt.getService(serviceUuid) : null;
        if (service == null) {
            failLink(DfuConstants.ERROR_SERVICE_NOT_FOUND);
            return;
        }
        mControlPoint = service.getCharacteristic(CONTROL_POINT_UUID);
        mData = service.getCharacteristic(DATA_UUID);
        mDeviceInfo = service.getCharacteristic(DEVICE_INFO_UUID);
        if (mControlPoint == null || mData == null || mDeviceInfo == null) {
            failLink(DfuConstants.ERROR_CHARACTERISTIC_NOT_FOUND);
            return;
        }
        mPhase = Phase.NOTIFYING;
        gatt.setCharacteristicNotification(mControlPoint, true);
        BluetoothGattDescriptor descriptor = mControlPoint.getDescriptor(CLIENT_CONFIG_UUID);
        if (descriptor == null) {
            readDeviceInfo();
            return;
        }
        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        if (!gatt.writeDescriptor(descriptor)) {
            failLink(DfuConstants.ERROR_WRITE_FAILED);
        }
    }

    private void onNotificationsOn(BluetoothGatt gatt, int status) {
        if (gatt != mGatt || mPhase != Phase.NOTIFYING) {
            return;
        }
        if (status != BluetoothGatt.GATT_SUCCESS) {
            failLink(DfuConstants.ERROR_WRITE_FAILED);
            return;
        }
        readDeviceInfo();
    }

    private void readDeviceInfo() {
        mPhase = Phase.READING_INFO;
        notifyStateChanged(DfuConstants.STATE_READING_INFO);
        if (!mGatt.readCharacteristic(mDeviceInfo)) {
            failLink(DfuConstants.ERROR_READ_DEVICE_INFO);
        }
    }

    private void onRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value, int status) {
        if (gatt != mGatt || mPhase != Phase.READING_INFO || characteristic != mDeviceInfo) {
            return;
        }
        OtaDeviceInfo info = status == BluetoothGatt.GATT_SUCCESS
                ? OtaDeviceInfo.parse(gatt.getDevice().getAddress(), value) : null;
        if (info == null) {
            failLink(DfuConstants.ERROR_READ_DEVICE_INFO);
            return;
        }
        ZLogger.d(info.toString());
        mOtaDeviceInfo = info;
        mPhase = Phase.PREPARED;
        notifyStateChanged(DfuConstants.STATE_PREPARED);
    }

    /**
     * The device cannot be used: reported as a connection error, and the link is dropped.
     */
    private void failLink(int code) {
        closeGatt();
        mPhase = Phase.IDLE;
        mOtaDeviceInfo = null;
        notifyError(DfuConstants.ERROR_TYPE_CONNECTION, code);
        notifyStateChanged(DfuConstants.STATE_DISCONNECTED);
    }

    // ------------------------------------------------------------------ update

    @Override
    public boolean startOtaProcedure(DfuConfig dfuConfig) {
        if (mPhase != Phase.PREPARED || mOtaDeviceInfo == null || dfuConfig == null) {
            ZLogger.w("no device ready for an update");
            return false;
        }
        mConfig = dfuConfig;
        OtaDeviceInfo info = mOtaDeviceInfo;
        LoadParams params = new LoadParams.Builder()
                .with(mContext)
                .fileLocation(dfuConfig.getFileLocation())
                .setFilePath(dfuConfig.getFilePath())
                .setFileSuffix(dfuConfig.getFileSuffix())
                .setOtaDeviceInfo(info)
                .setPrimaryIcType(dfuConfig.getPrimaryIcType())
                .setFileIndicator(dfuConfig.getFileIndicator())
                .setIcCheckEnabled(dfuConfig.isIcCheckEnabled())
                .setSectionSizeCheckEnabled(dfuConfig.isSectionSizeCheckEnabled())
                .versionCheckEnabled(dfuConfig.isVersionCheckEnabled(), dfuConfig.getVersionCheckMode())
                .build();
        mPhase = Phase.OTA_MTU;
        notifyStateChanged(DfuConstants.STATE_OTA_PROCESSING);
        notifyProcessStateChanged(DfuConstants.PROGRESS_STARTED, null);
        try {
            mImages = FirmwareLoaderX.loadImageFile(params);
        } catch (DfuException e) {
            failOta(DfuConstants.ERROR_TYPE_FILE, e.getErrorNumber());
            return true;
        }
        if (mImages.isEmpty()) {
            failOta(DfuConstants.ERROR_TYPE_FILE, DfuConstants.ERROR_NO_IMAGE);
            return true;
        }
        if (dfuConfig.isBatteryCheckEnabled() && info.isBasSupported()) {
            int level = dfuConfig.getBatteryLevelFormat() == 1 ? info.getPrimaryBat() * 10 : info.getPrimaryBat();
            if (level < dfuConfig.getLowBatteryThreshold()) {
                failOta(DfuConstants.ERROR_TYPE_OTA, DfuConstants.ERROR_BATTERY_LOW);
                return true;
            }
        }
        mProgress = new DfuProgressInfo();
        mProgress.setMaxFileCount(mImages.size());
        mImageIndex = -1;
        if (dfuConfig.isMtuUpdateEnabled() && mGatt.requestMtu(MTU_WANTED)) {
            mHandler.postDelayed(mResponseTimeout, RESPONSE_TIMEOUT);
        } else {
            nextImage();
        }
        return true;
    }

    private void onMtu(BluetoothGatt gatt, int mtu, int status) {
        if (gatt != mGatt || mPhase != Phase.OTA_MTU) {
            return;
        }
        mHandler.removeCallbacks(mResponseTimeout);
        if (status == BluetoothGatt.GATT_SUCCESS) {
            mMtu = mtu;
        }
        nextImage();
    }

    private void nextImage() {
        closeStream();
        mImageIndex++;
        if (mImageIndex >= mImages.size()) {
            if (mConfig.isAutomaticActiveEnabled()) {
                activate();
            } else {
                mPhase = Phase.OTA_PENDING_ACTIVE;
                notifyProcessStateChanged(DfuConstants.PROGRESS_PENDING_ACTIVE_IMAGE, null);
            }
            return;
        }
        mCurrent = mImages.get(mImageIndex);
        mCrc.reset();
        mPacketSize = Math.max(20, mMtu - 3);
        mProgress.setCurrentFileIndex(mImageIndex);
        mProgress.initialize(mCurrent.getBinId(), mCurrent.getImageId(), mCurrent.getImageVersion(),
                mCurrent.getImageSize(), mConfig.isThroughputEnabled());
        notifyProcessStateChanged(DfuConstants.PROGRESS_PREPARE_IMAGE, null);
        mPhase = Phase.OTA_START_IMAGE;
        ByteBuffer payload = ByteBuffer.allocate(12).order(ByteOrder.LITTLE_ENDIAN);
        payload.putShort((short) mCurrent.getBinId());
        payload.put((byte) mCurrent.getBitNumber());
        payload.put((byte) mCurrent.getBank());
        payload.putInt(mCurrent.getImageVersion());
        payload.putInt(mCurrent.getImageSize());
        sendCommand(OPCODE_START_IMAGE, payload.array());
    }

    private void sendNextPacket() {
        if (mPhase != Phase.OTA_DATA) {
            return;
        }
        byte[] packet = new byte[mPacketSize];
        int count;
        try {
            count = readFully(mCurrent, packet);
        } catch (IOException e) {
            ZLogger.w(e.toString());
            failOta(DfuConstants.ERROR_TYPE_FILE, DfuConstants.ERROR_FILE_READ);
            return;
        }
        if (count <= 0) {
            mPhase = Phase.OTA_END_IMAGE;
            ByteBuffer payload = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN);
            payload.putInt((int) mCrc.getValue());
            sendCommand(OPCODE_END_IMAGE, payload.array());
            return;
        }
        byte[] value = count == packet.length ? packet : Arrays.copyOf(packet, count);
        mCrc.update(value);
        mData.setValue(value);
        mData.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
        if (!mGatt.writeCharacteristic(mData)) {
            failOta(DfuConstants.ERROR_TYPE_OTA, DfuConstants.ERROR_WRITE_FAILED);
        }
    }

    private static int readFully(BaseBinInputStream in, byte[] buffer) throws IOException {
        int total = 0;
        while (total < buffer.length) {
            int count = in.read(buffer, total, buffer.length - total);
            if (count < 0) {
                break;
            }
            total += count;
        }
        return total;
    }

    private void activate() {
        mPhase = Phase.OTA_ACTIVE;
        notifyProcessStateChanged(DfuConstants.PROGRESS_ACTIVE_IMAGE, null);
        sendCommand(OPCODE_ACTIVE_RESET, new byte[0]);
    }

    @Override
    public boolean activeImage(boolean active) {
        if (mPhase != Phase.OTA_PENDING_ACTIVE) {
            return false;
        }
        if (active) {
            activate();
        } else {
            abort();
        }
        return true;
    }

    @Override
    public void abort() {
        if (!isOtaPhase()) {
            return;
        }
        if (mGatt != null && mControlPoint != null) {
            mControlPoint.setValue(new byte[]{OPCODE_ABORT});
            mControlPoint.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
            mGatt.writeCharacteristic(mControlPoint);
        }
        failOta(DfuConstants.ERROR_TYPE_OTA, DfuConstants.ERROR_ABORTED);
    }

    /**
     * Ends a running update with an error. With GlobalGatt.CLOSE_GATT_ENABLED the link is dropped
     * too; otherwise the device stays ready for another try.
     */
    private void failOta(int type, int code) {
        mHandler.removeCallbacks(mResponseTimeout);
        closeStream();
        mAwaitOpcode = -1;
        notifyError(type, code);
        if (GlobalGatt.CLOSE_GATT_ENABLED || mGatt == null) {
            closeGatt();
            mPhase = Phase.IDLE;
            mOtaDeviceInfo = null;
            notifyStateChanged(DfuConstants.STATE_DISCONNECTED);
        } else {
            mPhase = Phase.PREPARED;
            notifyStateChanged(DfuConstants.STATE_PREPARED);
        }
    }

    private void closeStream() {
        if (mCurrent != null) {
            try {
                mCurrent.close();
            } catch (IOException ignored) {
                // nothing left to do with it
            }
            mCurrent = null;
        }
    }

    // ------------------------------------------------------------------ commands

    private void sendCommand(int opcode, byte[] payload) {
        byte[] value = new byte[payload.length + 1];
        value[0] = (byte) opcode;
        System.arraycopy(payload, 0, value, 1, payload.length);
        mCommandWritten = false;
        mResponseStatus = -1;
        mAwaitOpcode = opcode | 0x80;
        mHandler.postDelayed(mResponseTimeout, RESPONSE_TIMEOUT);
        mControlPoint.setValue(value);
        mControlPoint.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
        if (!mGatt.writeCharacteristic(mControlPoint)) {
            failOta(DfuConstants.ERROR_TYPE_OTA, DfuConstants.ERROR_WRITE_FAILED);
        }
    }

    private void onWritten(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int length, int status) {
        if (gatt != mGatt || !isOtaPhase()) {
            return;
        }
        if (status != BluetoothGatt.GATT_SUCCESS) {
            failOta(DfuConstants.ERROR_TYPE_OTA, DfuConstants.ERROR_WRITE_FAILED);
            return;
        }
        if (characteristic == mData && mPhase == Phase.OTA_DATA) {
            mProgress.addBytesSent(length);
            notifyProgressChanged(mProgress);
            mHandler.post(this::sendNextPacket);
        } else if (characteristic == mControlPoint && mAwaitOpcode != -1) {
            mCommandWritten = true;
            onCommandStep();
        }
    }

    private void onNotified(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
        if (gatt != mGatt || characteristic != mControlPoint || value == null || value.length < 2) {
            return;
        }
        if ((value[0] & 0xFF) == mAwaitOpcode) {
            mResponseStatus = value[1] & 0xFF;
            onCommandStep();
        }
    }

    /**
     * A command is through once it is written and answered (the answer may come first).
     */
    private void onCommandStep() {
        if (!mCommandWritten || mResponseStatus < 0) {
            return;
        }
        mHandler.removeCallbacks(mResponseTimeout);
        int opcode = mAwaitOpcode & 0x7F;
        int status = mResponseStatus;
        mAwaitOpcode = -1;
        mResponseStatus = -1;
        if (status != 0) {
            ZLogger.w(String.format("device refused 0x%02X with %d", opcode, status));
            failOta(DfuConstants.ERROR_TYPE_OTA, DfuConstants.ERROR_DEVICE_REJECTED);
            return;
        }
        switch (opcode) {
            case OPCODE_START_IMAGE:
                mPhase = Phase.OTA_DATA;
                notifyProcessStateChanged(DfuConstants.PROGRESS_TRANSFERRING, mProgress.getThroughput());
                sendNextPacket();
                break;
            case OPCODE_END_IMAGE:
                nextImage();
                break;
            case OPCODE_ACTIVE_RESET:
                mPhase = Phase.OTA_DONE;
                notifyProcessStateChanged(DfuConstants.PROGRESS_IMAGE_ACTIVE_SUCCESS, mProgress.getThroughput());
                break;
            default:
                break;
        }
    }
}
