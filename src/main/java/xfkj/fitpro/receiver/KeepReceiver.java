/*
 * Restarts the Bluetooth service whenever the "com.my.keeplive.restart" broadcast arrives, using a
 * receiver that registers and unregisters itself on the Context it was built with.
 */
package xfkj.fitpro.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import xfkj.fitpro.bluetooth.BleManager;

public class KeepReceiver  extends BroadcastReceiver {
    private Context mContext;
    private IntentFilter intentFilter;

    public KeepReceiver(Context mContext) {
        this.mContext = mContext;
        intentFilter = new IntentFilter();

        intentFilter.addAction("com.my.keeplive.restart");
    }

    /**
     * Returns the sticky intent matching the filter, or null; call it before unregisterLeReceiver,
     * since unregistering a receiver that is not registered throws IllegalArgumentException.
     */
    public Intent registerLeReceiver() {
        return mContext.registerReceiver(this, intentFilter);
    }

    public void unregisterLeReceiver() {
        mContext.unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equalsIgnoreCase("com.my.keeplive.restart")) {
            BleManager.getInstance().startService(context);
        }
    }
}
