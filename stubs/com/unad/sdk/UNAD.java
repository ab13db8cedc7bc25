/*
 * Stand-in for the ad SDK (com.unad.sdk), which is not rebuilt here: no ad is ever loaded.
 */
package com.unad.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.unad.sdk.dto.AdError;

/**
 * Entry of the ad SDK. Initialising always reports onError on the main thread, so callers go on
 * without ads.
 */
public class UNAD {
    /**
     * Error code of every failure of this stand-in.
     */
    public static final int ERROR_NO_AD_SDK = -1;

    public interface InitCallback {
        void onSuccess();

        void onError(AdError adError);
    }

    public static void initialize(String appId, Context context, InitCallback callback, int iconResId) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() ->
                callback.onError(new AdError(ERROR_NO_AD_SDK, "ad SDK not available")));
    }
}
