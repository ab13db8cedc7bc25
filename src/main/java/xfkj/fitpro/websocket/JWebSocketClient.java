/*
 * A Java-WebSocket client using the RFC 6455 draft whose callbacks only log, except that a close
 * started by the server, or any error, asks the shared WebSocketHelper to reconnect.
 */
package xfkj.fitpro.websocket;

import android.util.Log;

import java.net.URI;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.handshake.ServerHandshake;

public class JWebSocketClient extends WebSocketClient {
    private final String TAG = "JWebSocketClient";

    public JWebSocketClient(URI serverUri) {
        super(serverUri, new Draft_6455());
    }

    @Override
    public void onOpen(ServerHandshake handshakedata) {
        Log.e(TAG, "onOpen()");
    }

    @Override
    public void onMessage(String message) {
        Log.e(TAG, "onMessage()");
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        Log.e(TAG, "onClose() code:" + code + ";reason:" + reason + ";remote:" + remote);
        // A close this side started (remote is false) stays closed; only a close from the server
        // leads to a reconnect.
        if (remote){
            WebSocketHelper.getmInstance().startReconnect();
        }
    }

    @Override
    public void onError(Exception ex) {
        Log.e(TAG, "onError():" + ex.toString());
        WebSocketHelper.getmInstance().startReconnect();
    }

}
