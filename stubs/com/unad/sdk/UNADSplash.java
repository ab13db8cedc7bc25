/*
 * Stand-in for the ad SDK (com.unad.sdk), which is not rebuilt here: no ad is ever loaded.
 */
package com.unad.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.unad.sdk.dto.AdError;

/**
 * Splash ad. The settings are kept but no ad is fetched: loadAd reports onAdFailed on the main
 * thread, after the caller's loadAd call has returned.
 */
public class UNADSplash {

    /**
     * How the skip button of the splash ad behaves.
     */
    public enum SKIPTYPE {
        CLICK
    }

    public interface AdViewListener {
        void onAdLoaded();

        void onAdFailed(AdError adError);

        void onAdClose();

        void onAdOpen();

        void onAdClicked();
    }

    private final Context mContext;
    private SKIPTYPE mSkipType = SKIPTYPE.CLICK;
    private String mAdUnitId;
    private AdViewListener mListener;
    private int mBackgroundResId;
    private int mLogoResId;
    private int mDurationSeconds;
    private String mAppName;
    private int mIntervalSeconds;
    private int mTimeoutSeconds;

    public UNADSplash(Context context) {
        mContext = context;
    }

    public void setSkipButtonType(SKIPTYPE skipType) {
        mSkipType = skipType;
    }

    public void setAdUnitId(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public void setAdViewListener(AdViewListener listener) {
        mListener = listener;
    }

    public void setBackgroundPicture(int resId) {
        mBackgroundResId = resId;
    }

    public void setLogoPicture(int resId) {
        mLogoResId = resId;
    }

    public void setDurationTime(int seconds) {
        mDurationSeconds = seconds;
    }

    public void setAppName(String appName) {
        mAppName = appName;
    }

    public void setIntervals(int seconds) {
        mIntervalSeconds = seconds;
    }

    public void setTimeoutTime(int seconds) {
        mTimeoutSeconds = seconds;
    }

    /**
     * The activity argument is ignored here, and of the stored settings only the ad unit id is
     * read, for the failure message. The listener is taken when loadAd is called, so one set
     * afterwards is never told of the failure.
     */
    public void loadAd(Activity activity) {
        final AdViewListener listener = mListener;
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onAdFailed(new AdError(UNAD.ERROR_NO_AD_SDK, "no ad for unit " + mAdUnitId)));
    }
}
