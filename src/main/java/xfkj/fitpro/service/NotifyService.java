/*
 * Forwards notifications from known messaging apps to the watch, and also takes the call and SMS
 * pushes that other classes send. onNotificationPosted keeps only notifications that are not
 * ongoing, come from a listed app and have text, builds "title:text" from them and passes that to
 * sendNotifyPush. sendNotifyPush picks a reminder type, puts one byte before the UTF-8 text and
 * queues the frame through Constant.mService. The static instance is set in onCreate and cleared
 * in onDestroy.
 */
package xfkj.fitpro.service;

import android.app.Notification;
import android.content.Intent;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import xfkj.fitpro.bluetooth.SDKCmdMannager;
import xfkj.fitpro.bluetooth.SendData;
import xfkj.fitpro.utils.Constant;
import xfkj.fitpro.utils.NumberUtils;

/**
 * Notification listener that passes the notifications of the messaging apps the watch knows on to
 * the watch as "title:text". It also takes the SMS and call pushes (SmsObserver, CallService).
 * Started with startService as well, it stays running to keep the app alive.
 */
public class NotifyService extends NotificationListenerService {
    private static final String TAG = "NotifyService";
    /**
     * Name the call pushes use; it is no real package, so notifications never match it.
     */
    private static final String CALL_PACKAGE = "com.android.incallui_deldel";
    /**
     * The watch's message type of each app: its place in the reminder switch list that
     * SendData.getSetCallRemindValue sends (0 is the call switch).
     */
    private static final Map<String, Byte> MESSAGE_TYPES = new HashMap<>();

    static {
        MESSAGE_TYPES.put("app.mms", (byte) 1);
        MESSAGE_TYPES.put("com.tencent.mm", (byte) 2);
        MESSAGE_TYPES.put("com.tencent.mobileqq", (byte) 3);
        MESSAGE_TYPES.put("com.facebook.katana", (byte) 4);
        MESSAGE_TYPES.put("com.twitter.android", (byte) 5);
        MESSAGE_TYPES.put("com.skype.raider", (byte) 6);
        MESSAGE_TYPES.put("jp.naver.line.android", (byte) 7);
        MESSAGE_TYPES.put("com.whatsapp", (byte) 8);
        MESSAGE_TYPES.put("com.kakao.talk", (byte) 9);
        MESSAGE_TYPES.put("com.linkedin.android", (byte) 11);
        MESSAGE_TYPES.put("com.viber.voip", (byte) 12);
        MESSAGE_TYPES.put("com.zhiliaoapp.musically", (byte) 13);
        MESSAGE_TYPES.put("org.telegram.messenger", (byte) 14);
        MESSAGE_TYPES.put("ru.ok.android", (byte) 15);
        MESSAGE_TYPES.put("com.vkontakte.android", (byte) 16);
        MESSAGE_TYPES.put("ru.gostinder", (byte) 17);
    }

    /**
     * Set by onCreate and cleared by onDestroy only when it still points to this instance.
     */
    private static NotifyService instance;

    /**
     * The running service, or null.
     */
    public static NotifyService getInstance() {
        return instance;
    }

    /**
     * Sends a reminder to the watch when it is connected. The call package sends a call reminder
     * with callState (0 idle, 1 ringing, 2 off-hook) before the text; the other known packages send
     * a message reminder with their message type before the text; unknown packages send nothing.
     */
    public static void sendNotifyPush(String packageName, String content, int callState) {
        // If the watch is not connected, the push is dropped, not queued for later.
        if (!SDKCmdMannager.isConnected()) {
            return;
        }
        // The text is encoded as UTF-8 with no length limit applied here, so a long message makes
        // a long frame.
        byte[] text = content.getBytes(StandardCharsets.UTF_8);
        if (CALL_PACKAGE.equals(packageName)) {
            // Example: a ringing call (callState 1) with the text "hello" gives the byte 1
            // followed by the five UTF-8 bytes of "hello", sent as reminder kind 1.
            byte[] data = NumberUtils.combineBytes(new byte[]{(byte) callState}, text);
            Constant.mService.commandPoolWrite(SendData.getSendPushRemindValue(1, data), "来电提醒");
            return;
        }
        Byte type = MESSAGE_TYPES.get(packageName);
        if (type == null) {
            return;
        }
        // Example: com.whatsapp with "Group:hi" gives the byte 8 followed by the UTF-8 bytes of
        // "Group:hi", sent as reminder kind 0. The callState argument plays no part here.
        byte[] data = NumberUtils.combineBytes(new byte[]{type}, text);
        Constant.mService.commandPoolWrite(SendData.getSendPushRemindValue(0, data), "消息提醒:" + packageName);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Keeps the service restarting after it is killed when it was also started with
        // startService.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        // Ongoing notifications, such as music players or progress bars, are skipped, and so are
        // apps not in the map.
        if (sbn.isOngoing() || !MESSAGE_TYPES.containsKey(sbn.getPackageName())) {
            return;
        }
        Bundle extras = sbn.getNotification().extras;
        CharSequence title = extras.getCharSequence(Notification.EXTRA_TITLE);
        CharSequence text = extras.getCharSequence(Notification.EXTRA_TEXT);
        // A notification without text is dropped. A missing title leaves only the text, with no
        // colon added.
        if (text == null) {
            return;
        }
        String content = (title == null ? "" : title + ":") + text;
        Log.i(TAG, "notification of " + sbn.getPackageName());
        sendNotifyPush(sbn.getPackageName(), content, 0);
    }
}
