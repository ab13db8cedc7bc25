/*
 * Gathers app-wide helpers that read login state from DBHelper and settings from MySPUtils.
 * uploadData reads three record sets from the database, turns each into JSON with convertJson and
 * hands it to HttpHelper with a LogObserver. Only the heart and blood upload writes back, marking
 * its records as uploaded after a successful answer. The sport-mode helpers map a mode number to a
 * string or a picture, and any unknown number is treated as walking.
 */
package xfkj.fitpro.utils;

import android.bluetooth.BluetoothDevice;
import android.util.Log;

import androidx.annotation.DrawableRes;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import xfkj.fitpro.R;
import xfkj.fitpro.api.HttpHelper;
import xfkj.fitpro.db.DBHelper;
import xfkj.fitpro.model.MeasureDetailsModel;
import xfkj.fitpro.model.SleepDetailsModel;
import xfkj.fitpro.model.SportDetailsModel;
import xfkj.fitpro.model.sever.reponse.BaseResponse;

/**
 * Small shared helpers: login checks, the splash-ad switch, JSON for the server, the upload of the
 * watch's data, and the names and pictures of the sport modes (1 walk, 2 run, 3 bike).
 */
public class CommonUtils {
    private static final String TAG = "CommonUtils";

    /**
     * Whether the splash ad is shown, as the server last said; false until it has answered.
     */
    public static boolean isShowAdv() {
        return MySPUtils.isShowAdv();
    }

    public static boolean isNotLogin() {
        return !DBHelper.isLogin();
    }

    /**
     * True when the user is logged in; otherwise tells the user to log in first and returns false.
     */
    public static boolean isLoginTips() {
        if (DBHelper.isLogin()) {
            return true;
        }
        ToastUtils.showShort(R.string.please_login);
        return false;
    }

    /**
     * JSON of an object as the server takes it, dates written as yyyyMMddHHmmss.
     */
    public static String convertJson(Object object) {
        // A new Gson is built on each call, and the format applies to Date fields; for example,
        // 9:05:07 in the morning ends the value in 090507.
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyyMMddHHmmss")
                .create();
        return gson.toJson(object);
    }

    /**
     * Puts the text on the clipboard.
     */
    public static void copy(String text) {
        ClipboardUtils.copyText(text);
    }

    /**
     * Sends the heart and blood samples not uploaded yet, the step records and the sleep records
     * to the server. Samples the server accepts are marked as uploaded; the other answers are only
     * logged.
     */
    public static void uploadData() {
        List<MeasureDetailsModel> measures = DBHelper.getNoUploadMeasureDetails();
        // Each of the three uploads is skipped on its own when its list is null or empty, and they
        // are sent independently, so one failing does not stop the others.
        if (measures != null && !measures.isEmpty()) {
            HttpHelper.getInstance().uploadHeartBlood(convertJson(measures), new LogObserver("upload heart blood") {
                @Override
                public void onNext(BaseResponse<String> response) {
                    super.onNext(response);
                    // Marking happens only on a success answer and on the same objects that were
                    // sent, and updateInTx writes them back in one transaction. On an error or a
                    // non-success answer they stay unmarked and are picked up again on the next
                    // call.
                    if (response.isSuccess()) {
                        for (MeasureDetailsModel measure : measures) {
                            measure.setIsUpload(true);
                        }
                        DBHelper.getDaoSession().getMeasureDetailsModelDao().updateInTx(measures);
                    }
                }
            });
        }
        // All step records and all sleep records are sent on each call; nothing here records that
        // they were sent.
        List<SportDetailsModel> steps = DBHelper.getAllSportsDetails();
        if (steps != null && !steps.isEmpty()) {
            HttpHelper.getInstance().uploadSteps(convertJson(steps), new LogObserver("upload steps"));
        }
        List<SleepDetailsModel> sleeps = DBHelper.getAllSleepDetailsDatasByDateAsc();
        if (sleeps != null && !sleeps.isEmpty()) {
            HttpHelper.getInstance().uploadSleep(convertJson(sleeps), new LogObserver("upload sleep"));
        }
    }

    /**
     * System name of the paired classic Bluetooth (audio) device of the watch, "" when it is not
     * known or may not be read.
     */
    public static String getClassicName() {
        BluetoothDevice device = BleUtils.getBluetoothDeviceByMac(MySPUtils.getClassicMac());
        if (device == null) {
            return "";
        }
        try {
            // getName may return null when the system has no name for the device, and it throws
            // SecurityException without the Bluetooth permission; both cases give "".
            String name = device.getName();
            return name == null ? "" : name;
        } catch (SecurityException e) {
            // No Bluetooth permission granted yet.
            return "";
        }
    }

    /**
     * Name of a sport mode, e.g. "Walk" for 1.
     */
    public static String convertStrBySportMode(int mode) {
        // Any mode other than 2 or 3 falls through to walk, so 0 and 4 both give the walk string.
        switch (mode) {
            case 2:
                return UIHelper.getString(R.string.run);
            case 3:
                return UIHelper.getString(R.string.bike);
            case 1:
            default:
                return UIHelper.getString(R.string.walk);
        }
    }

    /**
     * The "total km" label with the sport mode after it, the word order of Arabic.
     */
    public static String convertStrBySportModeArbic(int mode) {
        return UIHelper.getString(R.string.total_km) + " " + convertStrBySportMode(mode);
    }

    /**
     * Picture of a sport mode, the same as the start page of that sport.
     */
    @DrawableRes
    public static int getImgResIdBySportMode(int mode) {
        // Same mapping as convertStrBySportMode: 2 gives the running picture, 3 the riding
        // picture, and any other number the walking picture.
        switch (mode) {
            case 2:
                return R.mipmap.movement_start_bg;
            case 3:
                return R.mipmap.riding_start_bg;
            case 1:
            default:
                return R.mipmap.walking_start_bg;
        }
    }

    /**
     * Logs the answer of an upload.
     */
    private static class LogObserver implements Observer<BaseResponse<String>> {
        private final String what;

        LogObserver(String what) {
            this.what = what;
        }

        /**
         * The Disposable is not kept, so these uploads cannot be cancelled from here.
         */
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(BaseResponse<String> response) {
            Log.i(TAG, what + ": " + response);
        }

        @Override
        public void onError(Throwable e) {
            Log.e(TAG, what + " failed: " + e);
        }

        @Override
        public void onComplete() {
        }
    }
}
