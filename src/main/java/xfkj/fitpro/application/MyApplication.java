/*
 * Keeps the process-wide application context in a static field for static helpers that get no
 * context of their own. onCreate must run before doSendBroadcast, sendChatMsg or getContext are
 * used, because it sets that field and initialises the libraries. getRequset runs a blocking GET
 * on a shared thread pool with one lazily built OkHttpClient and waits for it for a bounded time.
 * The status-bar helper picks dark or light icons from the colour's brightness.
 */
package xfkj.fitpro.application;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.Utils;
import com.realsil.ota.OtaApplication;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import xfkj.fitpro.R;
import xfkj.fitpro.db.DBModule;
import xfkj.fitpro.receiver.LeReceiver;
import xfkj.fitpro.service.NotifyService;

/**
 * The app: keeps the application context for code without one, and holds the small helpers the
 * whole app shares (debug log, status bar colour, the watch-data broadcast, the notification
 * service and message notifications).
 */
public class MyApplication extends Application {
    private static final String TAG = "MyApplication";
    /**
     * Channel of the notifications sendChatMsg posts.
     */
    private static final String MESSAGE_CHANNEL_ID = "fitpro_messages";
    /**
     * Longest wait of getRequset for its answer.
     */
    private static final int REQUEST_TIMEOUT_SECONDS = 5;

    /**
     * Null until onCreate runs; doSendBroadcast and sendChatMsg read it directly, so they must not
     * run before then.
     */
    private static Context context;
    /**
     * The cached pool makes threads as needed and reuses idle ones, so every getRequset call holds
     * a worker for as long as its call runs.
     */
    private static final ExecutorService REQUEST_EXECUTOR = Executors.newCachedThreadPool();
    /**
     * Built on first use by getRequestClient and then shared by every request.
     */
    private static OkHttpClient requestClient;

    /**
     * Start-up state; the splash sets it back to 0 on every start.
     */
    public static int flag = 0;

    /**
     * True once the splash has opened the home page, so it is opened only once per start.
     */
    public boolean isRun = false;

    @Override
    public void onCreate() {
        super.onCreate();
        // The application context lasts as long as the process, so keeping it in a static field
        // holds on to no activity.
        context = getApplicationContext();
        // Library set-up that needs the Application; it runs once per process, before any activity
        // is created.
        Utils.init(this);
        DBModule.getInstance().init(this);
        OtaApplication.Companion.initialize(this);
    }

    public static Context getContext() {
        return context;
    }

    public void setRun(boolean run) {
        isRun = run;
    }

    public static void Logdebug(String tag, String msg) {
        Log.d(tag, msg);
    }

    /**
     * Starts the notification service, which passes phone notifications on to the watch and keeps
     * the app running. A start the system refuses (the app in the background) is only logged.
     */
    public static void startNotifyService(Context ctx) {
        try {
            ctx.startService(new Intent(ctx, NotifyService.class));
        } catch (Exception e) {
            Log.w(TAG, "startNotifyService failed: " + e);
        }
    }

    /**
     * Colours the activity's status bar; on a light colour the status bar icons turn dark (from
     * Android 6) so they stay visible.
     */
    public static void setWindowStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        // A translucent status bar would draw over the colour, and without
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS the window ignores setStatusBarColor.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = window.getDecorView();
            // Starts from the current flags so that only the light-status-bar bit changes and
            // other system UI flags the screen set stay as they are.
            int flags = decorView.getSystemUiVisibility();
            if (isLightColor(color)) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(flags);
        }
    }

    private static boolean isLightColor(int color) {
        // Weighted brightness from 0 to 255; white gives 255 (light), pure red 0.299*255 ≈ 76
        // (dark), yellow 76 + 150 ≈ 226 (light), mid grey 128 (dark, under 160).
        double luminance = 0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color);
        return luminance >= 160;
    }

    /**
     * Sends a GET to the url and returns the answer's body, or a line saying why there is none.
     * The request runs on a worker thread; the caller waits for it at most 5 seconds.
     */
    public static String getRequset(String url) {
        // The call runs on a pool thread, not the caller's, so the network is never used on the
        // main thread; try-with-resources closes the response, and a missing body gives "".
        Future<String> answer = REQUEST_EXECUTOR.submit(() -> {
            Request request = new Request.Builder().url(url).build();
            try (Response response = getRequestClient().newCall(request).execute()) {
                ResponseBody body = response.body();
                return body == null ? "" : body.string();
            }
        });
        try {
            // Bounds the caller's wait as a whole, while the client's 5-second connect and read
            // timeouts each apply separately on the worker.
            return answer.get(REQUEST_TIMEOUT_SECONDS, TimeUnit.SECONDS);
        } catch (Exception e) {
            // A time-out, an interruption or an I/O error (arriving wrapped in ExecutionException)
            // all end here; cancel(true) interrupts the worker if it is still running, and the
            // caller still gets a string, told apart from a body only by its text.
            answer.cancel(true);
            return "request failed: " + e;
        }
    }

    /**
     * Synchronized, so two pool threads making their first request at once still build just one
     * client.
     */
    private static synchronized OkHttpClient getRequestClient() {
        if (requestClient == null) {
            requestClient = new OkHttpClient.Builder()
                    .connectTimeout(REQUEST_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .readTimeout(REQUEST_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .build();
        }
        return requestClient;
    }

    /**
     * Sends the map to every registered LeReceiver, inside this app only. The map must hold its
     * message number under "what".
     */
    public static void doSendBroadcast(Map<String, Object> map) {
        Intent intent = new Intent(LeReceiver.ACTION_BLE_DATA);
        // An explicit package sends the broadcast to this app's receivers only.
        intent.setPackage(context.getPackageName());
        // Copied into a HashMap because Map is not Serializable; every value must also be
        // Serializable for the intent to be parcelled, and later changes to the caller's map do
        // not reach the copy.
        intent.putExtra(LeReceiver.EXTRA_DATAS, (Serializable) new HashMap<>(map));
        context.sendBroadcast(intent);
    }

    /**
     * Posts a notification with the app's name as title and the content as text; tapping it opens
     * the target activity. A later call with the same id replaces it. Without sound it appears
     * silently.
     */
    public static void sendChatMsg(int id, String content, Class<?> target, boolean sound) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String appName = context.getString(R.string.app_name);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists changes at most its name, so running this on
            // every call is harmless and keeps the first importance.
            manager.createNotificationChannel(new NotificationChannel(MESSAGE_CHANNEL_ID, appName,
                    NotificationManager.IMPORTANCE_HIGH));
        }
        Intent intent = new Intent(context, target);
        // NEW_TASK is needed because the start comes from the application context; CLEAR_TOP
        // brings an existing target instance forward and closes the screens above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From Android 12 a PendingIntent must state whether it is mutable; this one never
            // changes.
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        // The notification id is also the request code, so each id gets its own PendingIntent, and
        // FLAG_UPDATE_CURRENT refreshes one that already exists.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent, flags);
        // The priority counts only before Android 8; from then on the channel's importance
        // decides.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, MESSAGE_CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(appName)
                .setContentText(content)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH);
        if (sound) {
            // DEFAULT_ALL turns on the default sound, vibration and lights.
            builder.setDefaults(NotificationCompat.DEFAULT_ALL);
        } else {
            // Silent overrides the channel's high importance for this one notification: no sound
            // and no vibration.
            builder.setSilent(true);
        }
        manager.notify(id, builder.build());
    }
}
