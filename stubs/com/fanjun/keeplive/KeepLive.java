/*
 * Stand-in for the keep-alive library com.fanjun.keeplive (not served by any registry): a small
 * replacement with only the members the app calls. It keeps the given service in the foreground
 * with the given notification; the library's other tricks (silent music, job rescheduling) are
 * recorded settings only.
 */
package com.fanjun.keeplive;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.os.Build;

import com.fanjun.keeplive.config.ForegroundNotification;

public final class KeepLive {
    static final int NOTIFICATION_ID = 13691;
    private static final String CHANNEL_ID = "keep_live";

    /** How hard the library tries to stay alive; ENERGY spares the battery. */
    public enum RunMode {
        ENERGY,
        ROGUE
    }

    public static RunMode runMode;
    public static ForegroundNotification foregroundNotification;
    public static boolean useSilenceMusic = true;

    private KeepLive() {
    }

    /** Shows the foreground notification and puts the service in the foreground with it. */
    public static void startWork(Application application, RunMode mode, ForegroundNotification notification, Service service) {
        runMode = mode;
        foregroundNotification = notification;
        NotificationManager manager = (NotificationManager) application.getSystemService(Application.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, notification.getTitle(), NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(application, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(application);
        }
        // The notification is built with no tap action, so the click listener in the
        // ForegroundNotification is never called here. In the library, a tap on the notification
        // is passed on to that listener.
        Notification shown = builder.setContentTitle(notification.getTitle())
                .setContentText(notification.getDescription())
                .setSmallIcon(notification.getIconRes())
                .setOngoing(true)
                .build();
        if (service != null) {
            service.startForeground(NOTIFICATION_ID, shown);
        } else {
            manager.notify(NOTIFICATION_ID, shown);
        }
    }

    public static void useSilenceMusice(boolean use) {
        useSilenceMusic = use;
    }
}
