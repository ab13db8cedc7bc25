/*
 * Keeps a chat websocket open for the logged-in user and acts on what the server pushes:
 * friend-request and friend-accept events become EventBus posts, accept and delete events are also
 * written to the Bluetooth device through SPPMannager, and incoming voice messages are decoded
 * into .amr files, saved to the database and synced to the device when it is connected. The socket
 * address is built once, from the stored user id and token, when the service object is created.
 * Callers bind to reach the instance. Every 30 seconds a Handler loop reconnects a closed socket,
 * but only while the Bluetooth link is up; onCreate starts the loop and onDestroy stops it.
 */
package xfkj.fitpro.websocket;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.NotificationUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;

import java.io.File;
import java.net.URI;

import xfkj.fitpro.api.HttpHelper;
import xfkj.fitpro.bluetooth.SPPMannager;
import xfkj.fitpro.bluetooth.SendData;
import xfkj.fitpro.db.DBHelper;
import xfkj.fitpro.utils.CommonUtils;
import xfkj.fitpro.utils.EventBusUtils;
import xfkj.fitpro.utils.chat.ChatModel;
import xfkj.fitpro.utils.chat.ChatSyncHelper;
import xfkj.fitpro.utils.chat.SynChatHistoryHelper;
import xfkj.fitpro.websocket.event.AgreeAddFriendEvent;
import xfkj.fitpro.websocket.event.DeleteFriendEvent;
import xfkj.fitpro.websocket.event.RequestAddFriendEvent;
import xfkj.fitpro.websocket.model.BaseWebSocketModel;
import xfkj.fitpro.websocket.model.ChatRecvMsgBody;
import xfkj.fitpro.websocket.model.WebSocketUserBody;

public class JWebSocketClientService extends Service {
    /**
     * Prefixed with the package name so the channel id is specific to this app.
     */
    public static final String NOTIFICATION_CHANNEL_ID =
            AppUtils.getAppPackageName() + "JWebSocketClientService.Running";
    private final String TAG = "JWebSocketClientService";
    public JWebSocketClient client;
    private JWebSocketClientBinder mBinder = new JWebSocketClientBinder();
    private URI uri = URI.create(String.format("%1$swebsocket/%2$s/%3$s", chatServerUrl(), DBHelper.getUserId(), DBHelper.getUserToken().replaceAll(" ", "-")));

    private Handler mHandler;
    private final int MSG_RECONNECT = 1000;
    /**
     * 30,000 ms, which is both the first delay after onCreate and the interval between reconnect
     * checks.
     */
    private final int RECONNECT_DURATION = 1000 * 30;

    /**
     * The chat socket's address, from the same setting as the app's server
     * (HttpHelper.getServerUrl()): its host, on the port after the server's; e.g.
     * ws://127.0.0.1:8081/ for http://127.0.0.1:8080/.
     */
    private static String chatServerUrl() {
        URI server = URI.create(HttpHelper.getServerUrl());
        boolean secure = "https".equals(server.getScheme());
        int port = server.getPort() != -1 ? server.getPort() : (secure ? 443 : 80);
        return (secure ? "wss" : "ws") + "://" + server.getHost() + ":" + (port + 1) + "/";
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    /**
     * Hands the service object itself to the binder, so callers in the same process can reach its
     * public client.
     */
    public class JWebSocketClientBinder extends Binder {
        public JWebSocketClientService getService() {
            return JWebSocketClientService.this;
        }
    }

    public JWebSocketClientService() {
        client = new JWebSocketClient(uri) {
            @Override
            public void onMessage(String message) {
                Log.e(TAG, "message:" + message);
                // The body is turned back into a JSON string and parsed again, into the type that
                // matches the topic. Topics not listed in the switch are ignored.
                BaseWebSocketModel baseWebSocketModel = new Gson().fromJson(message, BaseWebSocketModel.class);
                String bodyStr = CommonUtils.convertJson(baseWebSocketModel.getBody());
                //添加好友用的
                WebSocketUserBody webSocketUserBody;

                switch (baseWebSocketModel.getTopic()) {
                    case "addFriendRequest":
                        webSocketUserBody = new Gson().fromJson(bodyStr, WebSocketUserBody.class);
                        //发通知刷新界面
                        EventBusUtils.post(new RequestAddFriendEvent(webSocketUserBody));
                        Log.i(TAG,"addFriendRequest:"+webSocketUserBody.toString());
                        // After the UI is notified, the pending add-friend list is fetched again
                        // from the server.
                        HttpHelper.getInstance().queryAddUserList();

                        break;
                    case "addFriendAgree":
                        webSocketUserBody = new Gson().fromJson(bodyStr, WebSocketUserBody.class);
                        //发通知刷新界面
                        EventBusUtils.post(new AgreeAddFriendEvent(webSocketUserBody));
                        //发送蓝牙消息
                        if (SPPMannager.getInstance().isConnected()) {
                            SPPMannager.getInstance().write(SendData.getVoiceChadAddFriend(webSocketUserBody.getUserId(), webSocketUserBody.getNickname()));
                        }

                        break;
                    case "delFriend":
                        // For this topic the body is just the removed friend's user id.
                        Long friendUserID = new Gson().fromJson(bodyStr, Long.class);
                        Log.i(TAG,"delete friend:"+friendUserID);
                        SPPMannager.getInstance().write(SendData.getVoiceChatDeleteFriend(friendUserID));
                        EventBusUtils.post(new DeleteFriendEvent(baseWebSocketModel));

                        break;
                    case "receiveMsg":
                        ChatRecvMsgBody chatRecvMsgBody = new Gson().fromJson(bodyStr, ChatRecvMsgBody.class);
                        Log.i(TAG,"receiveMsg:"+chatRecvMsgBody.toString());
                        //创建缓存文件
                        String path = PathUtils.getExternalAppMusicPath() + File.separator + TimeUtils.getNowMills() + ".amr";
                        //解码音频并缓存到文件中
                        FileIOUtils.writeFileFromBytesByStream(path, EncodeUtils.base64Decode(chatRecvMsgBody.getContent()));
                        //将数据写入数据库
                        ChatModel chatModel = new ChatModel(DBHelper.getUserId(), chatRecvMsgBody.getFrom(), (byte) 0, (byte) 1, path);
                        chatModel.setDuration((byte) chatRecvMsgBody.getDuration());
                        DBHelper.saveVoiceChat(chatModel);
                        if (SPPMannager.getInstance().isConnected()){
                            //同步数据
                            SynChatHistoryHelper.getInstance().syncHistoryChat(DBHelper.queryVoiceChats(chatModel.getTargetUserId()));
                            ChatSyncHelper.getInstance().syncVoice(chatModel);

                        }
                        break;
                }
            }
        };
        // The callback puts the next MSG_RECONNECT on the queue after each check. This makes a
        // self-repeating 30-second loop that runs until onDestroy removes the pending message.
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == MSG_RECONNECT) {
                    checkReconnect();
                    mHandler.sendEmptyMessageDelayed(MSG_RECONNECT, RECONNECT_DURATION);
                }
                return false;
            }
        });
    }

    private void checkReconnect() {
        // While the Bluetooth device is disconnected, no reconnect is tried, even if the socket is
        // closed.
        if (!SPPMannager.getInstance().isConnected()) {
            Log.e(TAG, "spp is disconnected");
            return;
        }
        if (client.isClosed()) {
            //重连
            client.reconnect();
            Log.i(TAG, "websocket disconnected reconnectting");

        }
        Log.i(TAG, "checkReconnect");

    }

    @Override
    public void onCreate() {
        super.onCreate();
        startNotifi();
        // Starts the reconnect loop. The first check happens 30 seconds after creation, not at
        // once.
        mHandler.sendEmptyMessageDelayed(MSG_RECONNECT, RECONNECT_DURATION);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses 1005, the same id passed to startForeground, so the running notification is
        // removed.
        NotificationUtils.cancel(1005);
        client.close();
        // Removes the queued check so the loop does not run again after the service is gone.
        mHandler.removeMessages(MSG_RECONNECT);
    }

    private void startNotifi() {
        // Below Android O nothing is posted and the service is not moved to the foreground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String NOTIFICATION_CHANNEL_NAME = "MainService";
            // IMPORTANCE_LOW, together with setOnlyAlertOnce, keeps the persistent notification
            // silent.
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW);
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(notificationChannel);
            Notification notification = new NotificationCompat.Builder(getApplicationContext(), NOTIFICATION_CHANNEL_ID)
                    .setSmallIcon(AppUtils.getAppIconId())
                    .setContentTitle("JWebSocketClientService running...")
                    .setOnlyAlertOnce(true)
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    .build();
            startForeground(1005, notification);
        }
    }
}
