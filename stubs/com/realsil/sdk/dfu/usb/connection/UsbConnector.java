/*
 * Stand-in for UsbConnector of the Realtek DFU SDK (com.realsil.sdk.dfu, which no registry
 * serves): only the members this app calls.
 */
package com.realsil.sdk.dfu.usb.connection;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import com.realsil.sdk.core.logger.ZLogger;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One bulk link to a USB device: the interface holding the given in and out endpoints is claimed,
 * a reader thread hands every incoming transfer to the callbacks. A command goes out as its sub
 * type (4 bytes, little-endian) followed by its data.
 */
public final class UsbConnector {
    public static final int STATE_DISCONNECTED = 0;
    public static final int STATE_CONNECTED = 768;

    private static final int TIMEOUT = 3000;
    private static UsbConnector sInstance;

    private final UsbManager mUsbManager;
    private final List<UsbCallback> mCallbacks = new CopyOnWriteArrayList<>();
    private UsbDevice mDevice;
    private UsbDeviceConnection mConnection;
    private UsbInterface mInterface;
    private UsbEndpoint mIn;
    private UsbEndpoint mOut;
    private Thread mReader;

    private UsbConnector(Context context) {
        mUsbManager = (UsbManager) context.getApplicationContext().getSystemService(Context.USB_SERVICE);
    }

    public static synchronized UsbConnector getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new UsbConnector(context);
        }
        return sInstance;
    }

    public void registerCallback(UsbCallback callback) {
        if (callback != null && !mCallbacks.contains(callback)) {
            mCallbacks.add(callback);
        }
    }

    public void unregisterCallback(UsbCallback callback) {
        mCallbacks.remove(callback);
    }

    public synchronized boolean isConnected() {
        return mConnection != null;
    }

    /**
     * @return 1 when already connected to that device, 0 when connected now (STATE_CONNECTED is
     * reported), -1 when the device is not there, not allowed or has no such endpoints
     */
    public synchronized int connect(String deviceName, int endPointIn, int endPointOut) {
        if (mConnection != null && mDevice != null && mDevice.getDeviceName().equals(deviceName)) {
            return 1;
        }
        disconnect();
        UsbDevice device = mUsbManager == null ? null : mUsbManager.getDeviceList().get(deviceName);
        if (device == null || !mUsbManager.hasPermission(device)) {
            ZLogger.w("no usable USB device " + deviceName);
            return -1;
        }
        for (int i = 0; i < device.getInterfaceCount(); i++) {
            UsbInterface usbInterface = device.getInterface(i);
            UsbEndpoint in = null;
            UsbEndpoint out = null;
            for (int e = 0; e < usbInterface.getEndpointCount(); e++) {
                UsbEndpoint endpoint = usbInterface.getEndpoint(e);
                if (endpoint.getAddress() == endPointIn) {
                    in = endpoint;
                } else if (endpoint.getAddress() == endPointOut) {
                    out = endpoint;
                }
            }
            if (in != null && out != null) {
                UsbDeviceConnection connection = mUsbManager.openDevice(device);
                if (connection == null || !connection.claimInterface(usbInterface, true)) {
                    if (connection != null) {
                        connection.close();
                    }
                    return -1;
                }
                mDevice = device;
                mConnection = connection;
                mInterface = usbInterface;
                mIn = in;
                mOut = out;
                startReader(connection, in);
                notifyState(STATE_CONNECTED);
                return 0;
            }
        }
        ZLogger.w("no interface with endpoints in/out");
        return -1;
    }

    private void startReader(UsbDeviceConnection connection, UsbEndpoint in) {
        mReader = new Thread(() -> {
            byte[] buffer = new byte[Math.max(64, in.getMaxPacketSize())];
            while (!Thread.currentThread().isInterrupted() && connection == mConnection) {
                int count = connection.bulkTransfer(in, buffer, buffer.length, 500);
                if (count > 0) {
                    byte[] data = Arrays.copyOf(buffer, count);
                    for (UsbCallback callback : mCallbacks) {
                        callback.onDataReceived(data);
                    }
                }
            }
        }, "UsbConnectorReader");
        mReader.start();
    }

    public synchronized void disconnect() {
        if (mConnection == null) {
            return;
        }
        if (mReader != null) {
            mReader.interrupt();
            mReader = null;
        }
        mConnection.releaseInterface(mInterface);
        mConnection.close();
        mConnection = null;
        mDevice = null;
        mInterface = null;
        mIn = null;
        mOut = null;
        notifyState(STATE_DISCONNECTED);
    }

    /**
     * Sends the first size bytes; true when they all went out.
     */
    public boolean writePacket(byte[] value, int size) {
        UsbDeviceConnection connection;
        UsbEndpoint out;
        synchronized (this) {
            connection = mConnection;
            out = mOut;
        }
        if (connection == null || value == null) {
            return false;
        }
        int length = Math.min(size, value.length);
        return connection.bulkTransfer(out, value, length, TIMEOUT) == length;
    }

    public boolean writeCommand(int subType, byte[] rawData) {
        int length = rawData == null ? 0 : rawData.length;
        ByteBuffer buffer = ByteBuffer.allocate(4 + length).order(ByteOrder.LITTLE_ENDIAN);
        buffer.putInt(subType);
        if (rawData != null) {
            buffer.put(rawData);
        }
        byte[] packet = buffer.array();
        return writePacket(packet, packet.length);
    }

    private void notifyState(int state) {
        for (UsbCallback callback : mCallbacks) {
            callback.onConnectionStateChange(state);
        }
    }
}
