/*
 * Schedules, repeats and cancels alarms that fire a broadcast carrying the action in alarmAction,
 * and receives that broadcast in a receiver registered at runtime on the application context. Each
 * scheduling or cancelling method first goes through getAlarmManager, which registers the receiver
 * if needed, then builds a PendingIntent keyed by the caller's requestCode. When an alarm fires,
 * the receiver starts the notification service and queries the Bluetooth connection state through
 * BleManager.
 */
package xfkj.fitpro.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import xfkj.fitpro.application.MyApplication;
import xfkj.fitpro.bluetooth.BleManager;

/**
 * 闹钟工具类
 */

public class AlarmManagers {
    private static final String TAG = "AlarmManagers";
    public static final String alarmAction = "setAlarmAction";// 闹铃广播
    /**
     * Tracks whether AlarmReceiver is currently registered, so regAlarmReceiver acts only when the
     * requested state differs.
     */
    private static boolean isRegistered = false;
    /**
     * Reacts only to the alarm action, which every alarm shares regardless of requestCode.
     */
    private static BroadcastReceiver AlarmReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            if (action.equals(alarmAction)) {
                MyApplication.Logdebug(TAG, "监听闹铃定时广播--action-->" + action);
                MyApplication.startNotifyService(context);
                BleManager.getInstance().getConnetedBleState();
            }

        }
    };

    /***
     * 闹钟管理类
     */
    public static AlarmManager getAlarmManager() {
        // Registering here puts the receiver in place before any alarm scheduled through this
        // manager can fire.
        regAlarmReceiver(true);
        return ((AlarmManager) MyApplication.getContext().getSystemService(Context.ALARM_SERVICE));
    }


    /**
     * 发送闹钟广播
     *
     * @param type           闹钟类型
     * @param triggerAtTime  定时触发闹钟事件时间
     */
    public static void sendAlarmBroadcast(int requestCode, int type, long triggerAtTime) {
        AlarmManager mAlarmManager = getAlarmManager();
        Intent intent = new Intent();
        intent.setAction(alarmAction);

        // Android 12 (S) and later require a PendingIntent to declare its mutability, hence
        // FLAG_IMMUTABLE; setting again with the same requestCode and action replaces the earlier
        // alarm.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.S)
            mAlarmManager.set(type, triggerAtTime,
                    PendingIntent.getBroadcast(MyApplication.getContext(), requestCode, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        else
            mAlarmManager.set(type, triggerAtTime,
                    PendingIntent.getBroadcast(MyApplication.getContext(), requestCode, intent, 0));

    }

    /*******
     * 取消闹钟
     */
    public static void cancelAlarmBroadcast(int requestCode) {
        AlarmManager alarmManager = getAlarmManager();
        Intent intent = new Intent();
        intent.setAction(alarmAction);
        // The alarm is only found if requestCode and action build a PendingIntent equal to the
        // scheduled one, so this must mirror the set methods.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.S)
        alarmManager.cancel(PendingIntent.getBroadcast(MyApplication.getContext(), requestCode, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        else
            alarmManager.cancel(PendingIntent.getBroadcast(MyApplication.getContext(), requestCode, intent, 0));
    }


    /**
     * Like sendAlarmBroadcast, but the alarm repeats every interval milliseconds after
     * triggerAtTime until cancelled with the same requestCode.
     */
    public static void sendRepeatAlarmBroadcast(int requestCode, int type, long triggerAtTime, long interval) {
        AlarmManager mAlarmManager = getAlarmManager();
        Intent intent = new Intent();
        intent.setAction(alarmAction);

        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.S)
            mAlarmManager.setRepeating(type, triggerAtTime, interval,
                    PendingIntent.getBroadcast(MyApplication.getContext(), requestCode, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        else
            mAlarmManager.setRepeating(type, triggerAtTime, interval,
                    PendingIntent.getBroadcast(MyApplication.getContext(), requestCode, intent, 0));

    }



    // 动态注册广播接收者
    public static void regAlarmReceiver(boolean isReg) {
        // Registered once, however many alarms are set or cancelled.
        if (isReg == isRegistered) {
            return;
        }
        isRegistered = isReg;
        // Unregistering a receiver that is not registered throws, which the isRegistered check
        // above prevents.
        if (isReg) {
            IntentFilter mFilter = new IntentFilter();
            mFilter.addAction(alarmAction);
            MyApplication.getContext().registerReceiver(AlarmReceiver, mFilter);
        } else
            MyApplication.getContext().unregisterReceiver(AlarmReceiver);
    }

}
