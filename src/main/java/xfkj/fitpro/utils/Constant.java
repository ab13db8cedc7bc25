package xfkj.fitpro.utils;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import xfkj.fitpro.api.HttpHelper;
import xfkj.fitpro.service.LeService;

/**
 * Values shared by the whole app: the watch connection, the running Bluetooth service, the
 * loading dialog that replies from the watch close, and fixed keys and unit codes.
 */
public class Constant {

    /**
     * Connection state of the watch: -2 no Bluetooth on this phone, -1 Bluetooth off,
     * 0 not connected, 1 connected.
     */
    public static int BleState = 0;

    /**
     * The running Bluetooth service, null until it has started.
     */
    public static LeService mService;

    /**
     * Loading dialog of the last setting sent to the watch; the reply handler dismisses it.
     */
    public static LoadingDailog dialog;

    /**
     * True while a heart rate, blood pressure or blood oxygen measurement runs on the watch.
     */
    public static boolean hearting = false;

    /**
     * Debug mode: set by the debug page, turns on saving logs to files.
     */
    public static boolean isDeubg = false;

    /**
     * True when the watch-face page was opened to pick a picture for the watch.
     */
    public static boolean isDeviceChoicePic = false;

    /**
     * Battery level of the watch in percent, -1 while unknown.
     */
    public static int mCurBatteryNum = -1;

    /**
     * Handler of the main thread for delayed work.
     */
    public static Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Player of the find-phone alarm sound.
     */
    public static MediaPlayer mediaPlayer;

    /**
     * 1 while an OTA update runs, 0 otherwise.
     */
    public static int otaState = 0;

    /**
     * Address of the WeChat sport service on the app's server; it takes dtype (e.g. unbind) and
     * addr (the watch's address) as query parameters.
     */
    public static String wx_sport_url = HttpHelper.getServerUrl() + "api/wxsport";

    /**
     * SaveKeyValues key of the TikTok message-notification switch ("1" on, "0" off).
     */
    public static final String MESSAGE_NOTIFICATION_KEY_TIKTOK = "INSTATE_TIKTOK";

    /**
     * Distance unit code for kilometres (2 is miles).
     */
    public static final int DISTANCE_UNIT_KM = 1;

    /**
     * Height unit code for centimetres (2 is inches).
     */
    public static final int HEIGHT_UNIT_CM = 1;

    /**
     * Weight unit code for kilograms (2 is pounds).
     */
    public static final int WEIGHT_UNIT_KG = 1;
}
