/*
 * Keeps one BLE connection to the saved watch and moves commands out and bytes in. The connection
 * follows a fixed chain of GATT callbacks, each posted to the main thread: connected, services
 * discovered, notification descriptor written, MTU agreed, and then onLinkReady. Each step runs
 * only for the current mBluetoothGatt, so callbacks from a closed attempt are ignored. When the
 * link is lost, closeGatt resets all link state, a retry is scheduled on mHandler, and that retry
 * runs checkConnetGatt again. connect, checkConnetGatt and close each cancel any pending retry
 * first. At most one retry is waiting at any time.
 */
package xfkj.fitpro.service;

import android.Manifest;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;

import xfkj.fitpro.bluetooth.BleManager;
import xfkj.fitpro.bluetooth.CommandPool;
import xfkj.fitpro.bluetooth.Profile;
import xfkj.fitpro.bluetooth.SDKCmdMannager;
import xfkj.fitpro.bluetooth.SendData;
import xfkj.fitpro.bluetooth.revData.BaseReceiveData;
import xfkj.fitpro.bluetooth.revData.ReceiveData;
import xfkj.fitpro.receiver.SmsObserver;
import xfkj.fitpro.strategy.ReconnectionStrategy;
import xfkj.fitpro.utils.BroadcastHelper;
import xfkj.fitpro.utils.Constant;
import xfkj.fitpro.utils.MySPUtils;

/**
 * The link to the watch, a BLE GATT device with a serial service. The service connects to the
 * saved watch, finds the serial service, switches its notifications on and then counts as
 * connected (Constant.BleState 1). Commands go out through a CommandPool; received bytes go to
 * ReceiveData. A lost link is tried again after ReconnectionStrategy's delay; close() ends the
 * link and the retries.
 */
public class BaseLeService extends Service {
    private static final String TAG = "LeService";
    /**
     * Asked for once notifications are on; packets are cut to the size the watch agrees to.
     */
    private static final int REQUEST_MTU = 247;
    /**
     * 23 is the smallest ATT MTU in BLE and applies until the watch agrees to a larger one. With
     * the 3-byte ATT header removed, that leaves 20 bytes per packet.
     */
    private static final int DEFAULT_MTU = 23;

    /**
     * Connection states. The GATT callbacks change them only through posts to mHandler, so the
     * callback code reads and writes them on the main thread.
     */
    private static final int STATE_DISCONNECTED = 0;
    private static final int STATE_CONNECTING = 1;
    private static final int STATE_CONNECTED = 2;

    /**
     * Runs on the main looper and carries the GATT callback posts and the delayed reconnect. The
     * SMS observer also uses it.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * There is a single Runnable instance, so removeCallbacks(mReconnect) can cancel whichever
     * retry is waiting.
     */
    private final Runnable mReconnect = this::checkConnetGatt;

    private BluetoothGatt mBluetoothGatt;
    /**
     * Set only in onServicesFound and cleared by closeGatt. writePacket refuses to send while it
     * is null.
     */
    private BluetoothGattCharacteristic mWriteChar;
    private String mAddress;
    private int mConnectionState = STATE_DISCONNECTED;
    /**
     * Declared volatile so that reads from any thread see the value last set on the main thread.
     */
    private volatile int mMtu = DEFAULT_MTU;
    /**
     * True from an accepted requestMtu until onMtuChanged arrives. It makes sure onLinkReady runs
     * only once per connection.
     */
    private boolean mWaitingMtu;

    private CommandPool mCommandPool;
    private ReceiveData mReceiveData;
    private SmsObserver mSmsObserver;
    private CallService mCallService;

    @Override
    public void onCreate() {
        super.onCreate();
        // This cast requires the running instance to be a LeService; any other subclass throws
        // ClassCastException here. Other code, such as NotifyService, reaches the queue through
        // this field.
        Constant.mService = (LeService) this;
        mReceiveData = new ReceiveData(this);
        // The pool sends each packet with writePacket and asks getPacketSize how large a packet
        // may be.
        mCommandPool = new CommandPool(new CommandPool.Writer() {
            @Override
            public boolean write(byte[] packet) {
                return writePacket(packet);
            }

            @Override
            public int getPacketSize() {
                // The size follows the MTU agreed on this link. The default 23 gives 20 bytes, and
                // a granted 247 gives 244 bytes.
                return mMtu - 3;
            }
        });
        BleManager.getInstance().registerBleStateReceiver(true);
        startSmsService();
        // Starts the first connection attempt at once, if a watch address has been saved.
        checkConnetGatt();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Asks Android to recreate the service after it is killed; onCreate then reconnects.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; other code reaches the service through Constant.mService.
        return null;
    }

    @Override
    public void onDestroy() {
        // Ends the link and cancels any retry before the queue is stopped; closeGatt clears the
        // pool before quit runs.
        close();
        BleManager.getInstance().registerBleStateReceiver(false);
        if (mSmsObserver != null) {
            getContentResolver().unregisterContentObserver(mSmsObserver);
            mSmsObserver = null;
        }
        if (mCallService != null) {
            ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).listen(mCallService, PhoneStateListener.LISTEN_NONE);
            mCallService = null;
        }
        mCommandPool.quit();
        // Cleared only when it still points to this instance, so a newer service that has already
        // set it keeps its entry.
        if (Constant.mService == this) {
            Constant.mService = null;
        }
        super.onDestroy();
    }

    /**
     * Queues a command frame for the watch.
     */
    public void commandPoolWrite(byte[] data, String tag) {
        mCommandPool.add(data, tag);
    }

    /**
     * Queues a watch-face or file packet; these go before routine commands.
     */
    public void commandPoolWriteClockDial(byte[] data, String tag) {
        mCommandPool.addClockDial(data, tag);
    }

    /**
     * The characteristic commands are written to, or null while not connected.
     */
    public BluetoothGattCharacteristic getWriteChar() {
        return mWriteChar;
    }

    /**
     * Connects to the saved watch unless a link to it is up or being set up.
     */
    public void checkConnetGatt() {
        // A manual call also cancels any waiting retry. If a link is connecting or up, the call
        // returns and no new retry is scheduled.
        mHandler.removeCallbacks(mReconnect);
        if (mConnectionState != STATE_DISCONNECTED) {
            return;
        }
        String address = MySPUtils.getBluetoothAddress();
        // With no saved address nothing happens and no retry is scheduled, so the retries stop
        // here.
        if (StringUtils.isTrimEmpty(address)) {
            return;
        }
        connect(address);
    }

    /**
     * Opens a GATT connection to the watch at address, dropping any other link first.
     */
    public void connect(String address) {
        mHandler.removeCallbacks(mReconnect);
        // A second request for the same address while it is still connecting is ignored. A request
        // while already connected to that address still drops the link and opens it again.
        if (mBluetoothGatt != null && address.equals(mAddress) && mConnectionState == STATE_CONNECTING) {
            return;
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // With Bluetooth off or missing, the method returns, the state stays as it was and no
        // retry is scheduled.
        if (adapter == null || !adapter.isEnabled()) {
            Log.e(TAG, "bluetooth off, no connect");
            return;
        }
        // Drops the old link first: this clears the queue, resets the MTU, clears the write
        // characteristic and sets the state to disconnected.
        closeGatt();
        BluetoothDevice device = adapter.getRemoteDevice(address);
        Log.i(TAG, "connect " + address);
        mAddress = address;
        // The state becomes connecting before connectGatt is called, so a checkConnetGatt call in
        // between does nothing.
        mConnectionState = STATE_CONNECTING;
        // autoConnect is false, so Android makes a single direct attempt. A failed attempt comes
        // back as a state change, which leads to onLinkLost and a retry. From API 23, TRANSPORT_LE
        // forces the LE transport on dual-mode watches.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mBluetoothGatt = device.connectGatt(this, false, mGattCallback, BluetoothDevice.TRANSPORT_LE);
        } else {
            mBluetoothGatt = device.connectGatt(this, false, mGattCallback);
        }
    }

    /**
     * Ends the link to the watch and stops trying to reconnect; unsent commands are dropped.
     */
    public void close() {
        mHandler.removeCallbacks(mReconnect);
        closeGatt();
        // The broadcast goes out only when the watch had counted as connected. Closing while
        // connecting or while already closed sends nothing.
        if (Constant.BleState == 1) {
            Constant.BleState = 0;
            BroadcastHelper.sendBleConnectStatusBroadcast(Constant.BleState + "");
        }
    }

    /**
     * Listens for incoming SMS and for calls, which are passed on to the watch.
     */
    public void startSmsService() {
        // Each listener is created at most once, so calling this again is harmless. It also adds
        // the call listener later, once READ_PHONE_STATE has been granted.
        if (mSmsObserver == null) {
            mSmsObserver = new SmsObserver(mHandler, this);
            getContentResolver().registerContentObserver(Uri.parse("content://sms/"), true, mSmsObserver);
        }
        if (mCallService == null && PermissionUtils.isGranted(Manifest.permission.READ_PHONE_STATE)) {
            mCallService = new CallService();
            ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).listen(mCallService, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

    /**
     * Resets every piece of link state but leaves BleState and the reconnect timer unchanged.
     * Because mBluetoothGatt becomes null, any late callback of the closed connection fails its
     * gatt == mBluetoothGatt check.
     */
    private void closeGatt() {
        mCommandPool.clear();
        if (mBluetoothGatt != null) {
            // disconnect is called before close so the watch is told the link is ending; close
            // then releases the client.
            mBluetoothGatt.disconnect();
            mBluetoothGatt.close();
            mBluetoothGatt = null;
        }
        mWriteChar = null;
        mMtu = DEFAULT_MTU;
        mWaitingMtu = false;
        mConnectionState = STATE_DISCONNECTED;
    }

    private boolean writePacket(byte[] packet) {
        // The fields are copied to locals first, so a closeGatt on the main thread cannot null
        // them between the check and the write.
        BluetoothGatt gatt = mBluetoothGatt;
        BluetoothGattCharacteristic writeChar = mWriteChar;
        if (gatt == null || writeChar == null) {
            return false;
        }
        writeChar.setValue(packet);
        // Returns false when there is no link, or when Android refuses the write, for example
        // while another GATT operation is still pending.
        return gatt.writeCharacteristic(writeChar);
    }

    /**
     * Runs on the binder thread that delivered the bytes, not on the main thread. The bytes reach
     * ReceiveData through the OnGetData callback, and any ack it builds is queued back to the
     * watch with the tag "ack".
     */
    private void onReceive(byte[] value) {
        mReceiveData.setOnData(new BaseReceiveData.OnGetData() {
            @Override
            public byte[] onResultValue() {
                return value;
            }

            @Override
            public void onAckDataCallBack(byte[] AckData) {
                commandPoolWrite(AckData, "ack");
            }
        });
    }

    /**
     * The serial service is found and its notifications are on: the watch counts as connected.
     */
    private void onLinkReady() {
        Log.i(TAG, "watch connected, mtu " + mMtu);
        // Resets ReconnectionStrategy's count, so the next loss starts counting from the first
        // retry again.
        ReconnectionStrategy.resetCountConnection();
        Constant.BleState = 1;
        BroadcastHelper.sendBleConnectStatusBroadcast(Constant.BleState + "");
        // On a new link the first commands queued are the phone platform and then the time sync.
        commandPoolWrite(SendData.getPhoneTypeValue(), "发送手机平台");
        SDKCmdMannager.synchronTime();
    }

    private void onLinkLost(BluetoothGatt gatt) {
        // A callback from an older connection only releases that connection; it does not change
        // the state and does not schedule a retry.
        if (gatt != mBluetoothGatt) {
            gatt.close();
            return;
        }
        closeGatt();
        // BleState drops to 0 only if it was 1, but the broadcast always goes out, so a failed
        // connect attempt also reports the current state.
        if (Constant.BleState == 1) {
            Constant.BleState = 0;
        }
        BroadcastHelper.sendBleConnectStatusBroadcast(Constant.BleState + "");
        // The count is raised before the delay is read, so the delay depends on how many losses in
        // a row there have been.
        ReconnectionStrategy.countConnection();
        int delay = ReconnectionStrategy.getConnectDuration();
        Log.i(TAG, "link lost, reconnect in " + delay + " ms");
        mHandler.postDelayed(mReconnect, delay);
    }

    private void onServicesFound(BluetoothGatt gatt) {
        BluetoothGattService service = gatt.getService(Profile.uartServiceUUID2);
        // Both characteristics must exist in the serial service. If either is missing, close()
        // ends the link, and because close cancels retries, no reconnect follows.
        BluetoothGattCharacteristic notifyChar = service == null ? null : service.getCharacteristic(Profile.uartRxCharUUID2);
        mWriteChar = service == null ? null : service.getCharacteristic(Profile.uartTxCharUUID2);
        if (mWriteChar == null || notifyChar == null) {
            Log.e(TAG, "serial service not found on " + mAddress);
            close();
            return;
        }
        // This turns notifications on only in the local Android stack. Writing the descriptor then
        // turns them on at the watch.
        gatt.setCharacteristicNotification(notifyChar, true);
        BluetoothGattDescriptor descriptor = notifyChar.getDescriptor(Profile.clientCharConfigUUID);
        if (descriptor == null) {
            // If the characteristic has no config descriptor, the descriptor write is skipped and
            // the code goes straight to the MTU step.
            onNotificationOn(gatt);
            return;
        }
        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        gatt.writeDescriptor(descriptor);
    }

    private void onNotificationOn(BluetoothGatt gatt) {
        // If requestMtu is refused, the link is ready at once with the default MTU. Otherwise
        // onMtuChanged finishes the setup.
        mWaitingMtu = gatt.requestMtu(REQUEST_MTU);
        if (!mWaitingMtu) {
            onLinkReady();
        }
    }

    /**
     * Callbacks come on a binder thread; everything but received data is handled on the main
     * thread, where the link state is kept.
     */
    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            Log.i(TAG, "connection state " + newState + " status " + status);
            mHandler.post(() -> {
                // A successful connection is used only when it belongs to the current connection.
                // A disconnect, or any error status, goes to onLinkLost, which closes an older
                // connection or retries the current one.
                if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                    if (gatt == mBluetoothGatt) {
                        mConnectionState = STATE_CONNECTED;
                        gatt.discoverServices();
                    }
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED || status != BluetoothGatt.GATT_SUCCESS) {
                    onLinkLost(gatt);
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            mHandler.post(() -> {
                if (gatt != mBluetoothGatt) {
                    return;
                }
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    onServicesFound(gatt);
                } else {
                    Log.e(TAG, "service discovery failed " + status);
                    // A failed discovery disconnects the link. The state change that follows leads
                    // to onLinkLost and a scheduled retry.
                    gatt.disconnect();
                }
            });
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            mHandler.post(() -> {
                // The write status is not checked, so setup goes on even if the descriptor write
                // failed.
                if (gatt == mBluetoothGatt) {
                    onNotificationOn(gatt);
                }
            });
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            mHandler.post(() -> {
                if (gatt != mBluetoothGatt) {
                    return;
                }
                // The new MTU is kept only when the request succeeded; otherwise the packet size
                // stays at 20 bytes. An MTU change that arrives while nothing is waiting updates
                // mMtu but does not call onLinkReady again.
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    mMtu = mtu;
                }
                if (mWaitingMtu) {
                    mWaitingMtu = false;
                    onLinkReady();
                }
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // Older Android versions call this form, which reads the value from the
            // characteristic. It runs on the binder thread, with no post to the main thread.
            onReceive(characteristic.getValue());
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
            // Android 13 and later call this form and pass the received bytes directly.
            onReceive(value);
        }
    };
}
