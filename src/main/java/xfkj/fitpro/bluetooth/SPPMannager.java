/*
 * Lazily created singleton owning one BluetoothSPP serial connection. getSPP builds it on first
 * use and attaches the listeners; write and isConnected both go through getSPP, so either can
 * create it. Connecting binds the websocket service and syncs the voice-chat user, and received
 * bytes go to ReceiveData. onDestory tears everything down and clears the singleton.
 */
package xfkj.fitpro.bluetooth;

import android.util.Log;

import app.akexorcist.bluetotohspp.library.BluetoothSPP;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;

import xfkj.fitpro.bluetooth.revData.BaseReceiveData;
import xfkj.fitpro.bluetooth.revData.ReceiveData;
import xfkj.fitpro.utils.chat.ChatHttpUtils;
import xfkj.fitpro.websocket.WebSocketHelper;

public class SPPMannager {
    private static SPPMannager mInstance;
    private final String TAG = "SPPMannager";
    private BluetoothSPP mSPP;
    private SppDataChangeListener mSppDataChangeListener;
    private SppConnectStatusListener mSppConnectStatusListener;
    private StatusListener mStatusListener = new StatusListener();

    private class StatusListener implements BluetoothSPP.BluetoothStateListener{
        @Override
        public void onServiceStateChanged(int i) {
            Log.i(TAG, "onServiceStateChanged:" + i);
            // Only state code 9999 shows a toast; every state change is logged.
            if (i == 9999) {
                ToastUtils.showShort("write success!");
            }
        }
    }

    public SPPMannager() {

    }

    /**
     * Synchronized so concurrent first calls cannot build two instances; after onDestory nulls the
     * field, a new one is made.
     */
    public static synchronized SPPMannager getInstance() {
        if (mInstance == null) {
            mInstance = new SPPMannager();
        }
        return mInstance;
    }

    public BluetoothSPP getSPP() {
        // The setup below runs once per connection object; onDestory resets mSPP to null so a
        // later call rebuilds it with fresh listeners.
        if (mSPP == null) {
            mSppDataChangeListener = new SppDataChangeListener();
            mSppConnectStatusListener = new SppConnectStatusListener();
            mSPP = new BluetoothSPP(Utils.getApp());

            if (!mSPP.isServiceAvailable()) {
                mSPP.setupService();
                mSPP.startService(false);
            }
            mSPP.setOnDataReceivedListener(mSppDataChangeListener);
            mSPP.setBluetoothConnectionListener(mSppConnectStatusListener);
            mSPP.setBluetoothStateListener(mStatusListener);
            mSPP.setDeviceTarget(false);
        }

        return mSPP;
    }

    public boolean isConnected() {
        // Goes through the singleton rather than this instance and may create the connection as a
        // side effect; only service state 3 counts as connected.
        return getInstance().getSPP().getServiceState() == 3;
    }

    /**
     * Synchronized so writes from different threads reach send one at a time.
     */
    public synchronized void write(byte[] cmdValue) {
        Log.i(TAG, "write data:" + ConvertUtils.bytes2HexString(cmdValue));
        getSPP().send(cmdValue, false);
    }

    public void connect(String address) {
        getSPP().connect(address);
    }

    /**
     * The connection is closed and the service stopped before listeners are detached, and both
     * fields are cleared last so any later call builds a new instance.
     */
    public void onDestory() {
        getSPP().disconnect();
        getSPP().stopService();
        WebSocketHelper.getmInstance().unbindWebSocketService();
        getSPP().setBluetoothConnectionListener(null);
        getSPP().setOnDataReceivedListener(null);
        getSPP().setBluetoothStateListener(null);
        mSPP = null;
        mInstance = null;
    }



    private class SppConnectStatusListener implements BluetoothSPP.BluetoothConnectionListener{

        @Override
        public void onDeviceConnected(String name, String address) {
            Log.i(TAG, "onDeviceConnected:" + name);
            // On connect the websocket service is bound, the watch user is requested over HTTP,
            // and the voice-chat user sync command is written directly through write.
            WebSocketHelper.getmInstance().bindWebSocketService();
            ChatHttpUtils.requestWatchUser();
            //同步语聊用户
            write(SendData.getVoiceChatSyncUserInfo());
        }

        @Override
        public void onDeviceDisconnected() {
            Log.i(TAG, "onDeviceDisconnected");
            WebSocketHelper.getmInstance().unbindWebSocketService();

        }

        @Override
        public void onDeviceConnectionFailed() {
            Log.i(TAG, "onDeviceConnectionFailed");

        }
    }

    private class SppDataChangeListener implements BluetoothSPP.OnDataReceivedListener {

        @Override
        public void onDataReceived(byte[] data, String message) {
            Log.i(TAG, "onDataReceived:" + ConvertUtils.bytes2HexString(data));
            ToastUtils.showShort(ConvertUtils.bytes2HexString(data));
            // Each received chunk is shown as a hex toast and handed to ReceiveData inside an
            // OnGetData whose onResultValue returns the raw bytes unchanged.
            ReceiveData.getInstance().setOnData(new BaseReceiveData.OnGetData() {
                @Override
                public byte[] onResultValue() {
                    return data;
                }

                @Override
                public void onAckDataCallBack(byte[] AckData) {

                }
            });
        }

    }


}
