/*
 * Small replacement for the classic-Bluetooth SPP library app.akexorcist.bluetotohspp (not served
 * by any registry), written from the app's calls (SPPMannager): only the members the app uses.
 * It does the work with Android's classic Bluetooth API: an RFCOMM socket to the given address,
 * opened on a worker thread, a reader thread that hands every received chunk to the data listener
 * on the main thread, state changes reported to the listeners on the main thread, and writes on
 * the caller's thread.
 */
package app.akexorcist.bluetotohspp.library;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.UUID;

/**
 * One serial-port (SPP) connection to a classic Bluetooth device.
 */
public class BluetoothSPP {
    private static final String TAG = "BluetoothSPP";

    /** No service, or the service has not been set up. */
    public static final int STATE_NULL = -1;
    /** Set up but not started, or stopped. */
    public static final int STATE_NONE = 0;
    /** Started and not connected. */
    public static final int STATE_LISTEN = 1;
    public static final int STATE_CONNECTING = 2;
    public static final int STATE_CONNECTED = 3;
    /** Reported to the state listener (without changing the state) after each successful send. */
    public static final int STATE_WRITE_SUCCESS = 9999;

    /** Standard Serial Port Profile UUID, used for devices that are not Android phones. */
    private static final UUID UUID_OTHER_DEVICE = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    /** The library's own UUID for phone-to-phone links. */
    private static final UUID UUID_ANDROID_DEVICE = UUID.fromString("fa87c0d0-afac-11de-8a39-0800200c9a66");

    public interface BluetoothStateListener {
        void onServiceStateChanged(int state);
    }

    public interface OnDataReceivedListener {
        void onDataReceived(byte[] data, String message);
    }

    public interface BluetoothConnectionListener {
        void onDeviceConnected(String name, String address);

        void onDeviceDisconnected();

        void onDeviceConnectionFailed();
    }

    private final BluetoothAdapter mAdapter;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private BluetoothStateListener mStateListener;
    private OnDataReceivedListener mDataReceivedListener;
    private BluetoothConnectionListener mConnectionListener;

    private boolean mServiceSetUp;
    private boolean mServiceStarted;
    private boolean mIsAndroid;
    private volatile int mState = STATE_NULL;

    private ConnectThread mConnectThread;
    private ConnectedThread mConnectedThread;

    /**
     * The context is ignored here, unlike the library's BluetoothSPP, which keeps it for the
     * service it creates.
     */
    public BluetoothSPP(Context context) {
        mAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    public boolean isServiceAvailable() {
        return mServiceSetUp;
    }

    public synchronized void setupService() {
        mServiceSetUp = true;
        setState(STATE_NONE);
    }

    /**
     * Starts the service; isAndroid picks the UUID used by later connections.
     */
    public synchronized void startService(boolean isAndroid) {
        if (!mServiceSetUp) {
            return;
        }
        mIsAndroid = isAndroid;
        mServiceStarted = true;
        if (mState != STATE_CONNECTED && mState != STATE_CONNECTING) {
            // STATE_LISTEN is only a reported value in this stub. No server socket is opened and
            // incoming connections are never accepted, unlike the library, whose started service
            // listens for them.
            setState(STATE_LISTEN);
        }
    }

    /**
     * Stops and starts the service again for the given kind of device, as the library does.
     */
    public void setDeviceTarget(boolean isAndroid) {
        stopService();
        startService(isAndroid);
    }

    public synchronized void stopService() {
        if (!mServiceSetUp) {
            return;
        }
        mServiceStarted = false;
        closeThreads();
        setState(STATE_NONE);
    }

    public int getServiceState() {
        return mServiceSetUp ? mState : STATE_NULL;
    }

    public void setBluetoothStateListener(BluetoothStateListener listener) {
        mStateListener = listener;
    }

    public void setOnDataReceivedListener(OnDataReceivedListener listener) {
        mDataReceivedListener = listener;
    }

    public void setBluetoothConnectionListener(BluetoothConnectionListener listener) {
        mConnectionListener = listener;
    }

    /**
     * Drops any current link and connects to the device with the given MAC address on a worker
     * thread.
     */
    public synchronized void connect(String address) {
        closeThreads();
        BluetoothDevice device = mAdapter.getRemoteDevice(address);
        mConnectThread = new ConnectThread(device, mIsAndroid ? UUID_ANDROID_DEVICE : UUID_OTHER_DEVICE);
        setState(STATE_CONNECTING);
        mConnectThread.start();
    }

    /**
     * Closes the current link; the service stays started.
     */
    public synchronized void disconnect() {
        if (!mServiceSetUp) {
            return;
        }
        closeThreads();
        setState(mServiceStarted ? STATE_LISTEN : STATE_NONE);
    }

    /**
     * Writes the bytes to the connected device, followed by CR LF when CRLF is true. Does nothing
     * when not connected.
     */
    public void send(byte[] data, boolean CRLF) {
        ConnectedThread connected;
        synchronized (this) {
            if (mState != STATE_CONNECTED) {
                return;
            }
            connected = mConnectedThread;
        }
        if (connected == null) {
            return;
        }
        byte[] out = data;
        if (CRLF) {
            out = Arrays.copyOf(data, data.length + 2);
            out[data.length] = 0x0D;
            out[data.length + 1] = 0x0A;
        }
        if (connected.write(out)) {
            mMainHandler.post(() -> {
                BluetoothStateListener listener = mStateListener;
                if (listener != null) {
                    listener.onServiceStateChanged(STATE_WRITE_SUCCESS);
                }
            });
        }
    }

    private void closeThreads() {
        if (mConnectThread != null) {
            mConnectThread.cancel();
            mConnectThread = null;
        }
        if (mConnectedThread != null) {
            mConnectedThread.cancel();
            mConnectedThread = null;
        }
    }

    /**
     * Records the new state and reports it on the main thread; leaving the connected state also
     * reports a disconnection.
     */
    private void setState(int state) {
        int old = mState;
        mState = state;
        mMainHandler.post(() -> {
            BluetoothStateListener listener = mStateListener;
            if (listener != null) {
                listener.onServiceStateChanged(state);
            }
            if (old == STATE_CONNECTED && state != STATE_CONNECTED) {
                BluetoothConnectionListener connectionListener = mConnectionListener;
                if (connectionListener != null) {
                    connectionListener.onDeviceDisconnected();
                }
            }
        });
    }

    private void postConnectionFailed() {
        mMainHandler.post(() -> {
            BluetoothConnectionListener listener = mConnectionListener;
            if (listener != null) {
                listener.onDeviceConnectionFailed();
            }
        });
    }

    private synchronized void onConnectFailed(ConnectThread thread) {
        if (mConnectThread != thread) {
            return;
        }
        mConnectThread = null;
        setState(mServiceStarted ? STATE_LISTEN : STATE_NONE);
        postConnectionFailed();
    }

    private synchronized void onConnected(ConnectThread thread, BluetoothSocket socket, BluetoothDevice device) {
        if (mConnectThread != thread) {
            closeQuietly(socket);
            return;
        }
        mConnectThread = null;
        try {
            mConnectedThread = new ConnectedThread(socket);
        } catch (IOException e) {
            Log.e(TAG, "streams of the socket could not be opened", e);
            closeQuietly(socket);
            setState(mServiceStarted ? STATE_LISTEN : STATE_NONE);
            postConnectionFailed();
            return;
        }
        mConnectedThread.start();
        setState(STATE_CONNECTED);
        String name = device.getName();
        String address = device.getAddress();
        mMainHandler.post(() -> {
            BluetoothConnectionListener listener = mConnectionListener;
            if (listener != null) {
                listener.onDeviceConnected(name, address);
            }
        });
    }

    private synchronized void onConnectionLost(ConnectedThread thread) {
        if (mConnectedThread != thread) {
            return;
        }
        mConnectedThread = null;
        setState(mServiceStarted ? STATE_LISTEN : STATE_NONE);
    }

    private void postData(byte[] data) {
        mMainHandler.post(() -> {
            OnDataReceivedListener listener = mDataReceivedListener;
            if (listener != null) {
                listener.onDataReceived(data, new String(data));
            }
        });
    }

    private static void closeQuietly(BluetoothSocket socket) {
        try {
            socket.close();
        } catch (IOException e) {
            Log.e(TAG, "close socket failed", e);
        }
    }

    /**
     * Opens the RFCOMM socket; connect() blocks until it succeeds or fails.
     */
    private class ConnectThread extends Thread {
        private final BluetoothDevice mDevice;
        private final UUID mUuid;
        private volatile BluetoothSocket mSocket;

        ConnectThread(BluetoothDevice device, UUID uuid) {
            super("BluetoothSPP-connect");
            mDevice = device;
            mUuid = uuid;
        }

        @Override
        public void run() {
            mAdapter.cancelDiscovery();
            BluetoothSocket socket;
            try {
                socket = mDevice.createRfcommSocketToServiceRecord(mUuid);
                mSocket = socket;
                socket.connect();
            } catch (IOException e) {
                Log.e(TAG, "connect to " + mDevice.getAddress() + " failed", e);
                if (mSocket != null) {
                    closeQuietly(mSocket);
                }
                onConnectFailed(this);
                return;
            }
            onConnected(this, socket, mDevice);
        }

        void cancel() {
            BluetoothSocket socket = mSocket;
            if (socket != null) {
                closeQuietly(socket);
            }
        }
    }

    /**
     * Reads the open socket until it closes, handing each chunk read to the data listener.
     */
    private class ConnectedThread extends Thread {
        private final BluetoothSocket mSocket;
        private final InputStream mIn;
        private final OutputStream mOut;

        ConnectedThread(BluetoothSocket socket) throws IOException {
            super("BluetoothSPP-read");
            mSocket = socket;
            mIn = socket.getInputStream();
            mOut = socket.getOutputStream();
        }

        @Override
        public void run() {
            byte[] buffer = new byte[1024];
            while (true) {
                int count;
                try {
                    count = mIn.read(buffer);
                } catch (IOException e) {
                    Log.i(TAG, "connection closed: " + e.getMessage());
                    break;
                }
                if (count < 0) {
                    break;
                }
                if (count > 0) {
                    postData(Arrays.copyOf(buffer, count));
                }
            }
            closeQuietly(mSocket);
            onConnectionLost(this);
        }

        boolean write(byte[] data) {
            try {
                synchronized (mOut) {
                    mOut.write(data);
                    mOut.flush();
                }
                return true;
            } catch (IOException e) {
                Log.e(TAG, "write failed", e);
                return false;
            }
        }

        void cancel() {
            closeQuietly(mSocket);
        }
    }
}
