/*
 * Turns the app's Bluetooth data broadcasts into Handler messages for the screen that owns this
 * receiver. The owner registers it, and each matching broadcast is then unpacked in onReceive and
 * sent to the handler. The handler reads the message's what to pick a case and then reads the map
 * back out of the message data under EXTRA_DATAS.
 */
package xfkj.fitpro.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.util.Map;

/**
 * Passes the app's Bluetooth broadcasts (MyApplication.doSendBroadcast) on to a screen's handler:
 * the message's what is the map's "what" entry and its data is the broadcast's extras, with the map
 * under "Datas".
 */
public class LeReceiver extends BroadcastReceiver {
    /**
     * Action of the broadcasts MyApplication.doSendBroadcast sends.
     */
    public static final String ACTION_BLE_DATA = "xfkj.fitpro.action.BLE_DATA";
    /**
     * Extra that holds the broadcast's map.
     */
    public static final String EXTRA_DATAS = "Datas";

    /**
     * Context used to register and unregister the receiver; the same context must be used for both
     * calls.
     */
    private final Context mContext;
    private final Handler mHandler;
    /**
     * Matches only ACTION_BLE_DATA, so other broadcasts never reach onReceive.
     */
    private final IntentFilter intentFilter = new IntentFilter(ACTION_BLE_DATA);

    public LeReceiver(Context context, Handler handler) {
        mContext = context;
        mHandler = handler;
    }

    /**
     * Must be called before unregisterLeReceiver, because unregistering a receiver that was never
     * registered throws IllegalArgumentException.
     */
    public Intent registerLeReceiver() {
        // Since Android 13 the receiver must state whether it is exported. RECEIVER_NOT_EXPORTED
        // lets only broadcasts from this app get through.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return mContext.registerReceiver(this, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        }
        // The returned Intent is the matching sticky broadcast, or null when there is none.
        return mContext.registerReceiver(this, intentFilter);
    }

    public void unregisterLeReceiver() {
        mContext.unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        // A broadcast with no extras carries no map, so it is dropped.
        if (extras == null) {
            return;
        }
        Map<?, ?> map = (Map<?, ?>) extras.getSerializable(EXTRA_DATAS);
        // The map must hold an Integer under "what"; a missing key or a value of another type,
        // such as a Long, drops the broadcast.
        if (map == null || !(map.get("what") instanceof Integer)) {
            return;
        }
        // The message comes from the handler's pool, so the handler reads it on its own looper
        // thread, not on the receiver's thread.
        Message msg = mHandler.obtainMessage((Integer) map.get("what"));
        // The whole extras bundle is passed on, so the handler reaches the map with
        // getSerializable(EXTRA_DATAS).
        msg.setData(extras);
        mHandler.sendMessage(msg);
    }
}
