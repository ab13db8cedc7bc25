/*
 * A process-wide singleton that binds to JWebSocketClientService, keeps the service's client once
 * bound, and gives the rest of the app open, close, send and reconnect calls on it. Every call
 * checks for a missing client, so before binding completes or after the service disconnects the
 * calls log and do nothing or return false. Opening and reconnecting also wait for the Bluetooth
 * SPP link to be connected.
 */
package xfkj.fitpro.websocket;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.blankj.utilcode.util.ServiceUtils;
import com.blankj.utilcode.util.ViewUtils;

import xfkj.fitpro.bluetooth.SPPMannager;

public class WebSocketHelper {
    private final String TAG = "WebSocketHelper";

    private static WebSocketHelper mInstance = new WebSocketHelper();

    public static WebSocketHelper getmInstance() {
        return mInstance;
    }

    /*服务*/
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            Log.e(TAG, "服务与活动成功绑定");
            // The cast holds because the service returns its own binder type from onBind.
            binder = (JWebSocketClientService.JWebSocketClientBinder) iBinder;
            jWebSClientService = binder.getService();
            client = jWebSClientService.client;
            //如果蓝牙已经连接上了，就连接websocket
            if (SPPMannager.getInstance().isConnected()) {
                openWebSocket();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            Log.e(TAG, "服务与活动成功断开");
            // The socket is closed before the client reference is cleared, since closeWebSocket
            // works through that field.
            closeWebSocket();// 关闭webSocket
            binder = null;
            client = null;
            jWebSClientService = null;
        }
    };
    private JWebSocketClientService.JWebSocketClientBinder binder;
    private JWebSocketClientService jWebSClientService;
    private JWebSocketClient client;

    public void bindWebSocketService() {
        ServiceUtils.bindService(JWebSocketClientService.class, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    public void unbindWebSocketService() {
        if (ServiceUtils.isServiceRunning(JWebSocketClientService.class)) {
            ServiceUtils.unbindService(serviceConnection);
        }
    }

    /**
     * Returns false without queuing when no socket is open, so the caller must send again later.
     */
    public boolean sendData(String data) {
        if (client == null || client.isOpen() == false) {
            Log.e(TAG, "websocket is disconnected");
            return false;
        } else {
            client.send(data);
            return true;
        }
    }

    /**
     * 打开webSocket
     */
    public void openWebSocket() {
        if (client != null && !this.isOpen()) {
            //开始连接websocket
            client.connect();
            Log.e(TAG, "start open webSocket");
        } else {
            Log.e(TAG, "openWebSocket failed");
        }
    }

    /**
     * 关闭webSocket
     */
    public void closeWebSocket() {
        if (this.isOpen()) {
            //关闭websocket
            client.close();
            Log.e(TAG, "start close webSocket");
        } else {
            Log.e(TAG, "closeWebSocket failed");
        }
    }

    /**
     * 判断webSocket是否打开
     *
     * @return 是否打开
     */
    public boolean isOpen() {
        return client != null && client.isOpen();
    }

    public void startReconnect() {
        //蓝牙未连接时不重连
        if (!SPPMannager.getInstance().isConnected()) {
            return;
        }

        // Only a fully closed client is reconnected; one still opening or already open is left
        // alone. reconnect() is moved to the UI thread because onClose and onError call this from
        // the client's own thread, where the library will not reset the connection.
        if (client != null && client.isClosed()) {
            //websocket已关闭才重连
            ViewUtils.runOnUiThread(() -> {
                Log.e(TAG, "startReconnect");
                client.reconnect();
            });
        }
    }
}
