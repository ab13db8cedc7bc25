// Small replacement for cn.bertsir.zbar's QrManager: holds the config, opens the scan screen and
// hands its result to the caller's callback.
package cn.bertsir.zbar;

import android.app.Activity;
import android.content.Intent;

public class QrManager {
    private static final QrManager INSTANCE = new QrManager();
    private QrConfig config;
    private OnScanResultCallback resultCallback;

    public static QrManager getInstance() {
        return INSTANCE;
    }

    public QrManager init(QrConfig config) {
        this.config = config;
        return this;
    }

    public QrConfig getConfig() {
        return config;
    }

    public void startScan(Activity activity, OnScanResultCallback callback) {
        resultCallback = callback;
        // The intent carries no "image" extra, so this stub's QRActivity finishes at once and
        // never calls back. The library's screen opens the camera instead.
        activity.startActivity(new Intent(activity, QRActivity.class));
    }

    public OnScanResultCallback getResultCallback() {
        return resultCallback;
    }

    public interface OnScanResultCallback {
        void onScanSuccess(ScanResult result);
    }
}
