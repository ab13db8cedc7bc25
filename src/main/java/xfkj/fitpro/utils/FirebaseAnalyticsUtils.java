/*
 * Logs a "click_event" to Firebase Analytics with a fixed "click" name and the given text; any
 * exception is caught and logged, so callers never see a failure.
 */
package xfkj.fitpro.utils;

import android.os.Bundle;
import android.util.Log;

import com.blankj.utilcode.util.Utils;
import com.google.firebase.analytics.FirebaseAnalytics;

public class FirebaseAnalyticsUtils {

    /**
     * 上报控件的点击事件到谷歌分析
     */
    public static void clickEventAnalytics(String text) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("envent_name", "click");
            bundle.putString("full_text", text);
            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(Utils.getApp());
            analytics.logEvent("click_event", bundle);
        } catch (Exception e) {
            Log.e("FirebaseAnalyticsUtils", e.toString());
        }
    }
}
