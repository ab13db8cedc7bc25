/*
 * Plain stand-in for com.jieli.jl_bt_ota.interfaces.IUpgradeCallback of the JieLi OTA SDK (not
 * served by any registry).
 */
package com.jieli.jl_bt_ota.interfaces;

import com.jieli.jl_bt_ota.model.base.BaseError;

/**
 * Course of an upgrade started with BluetoothOTAManager.startOTA; all calls come on the main
 * thread. onStopOTA means the upgrade finished well.
 */
public interface IUpgradeCallback {
    void onStartOTA();

    void onNeedReconnect(String address, boolean isNewReconnectWay);

    /**
     * type 0: checking the file, 1: sending it; progress 0 to 100.
     */
    void onProgress(int type, float progress);

    void onStopOTA();

    void onCancelOTA();

    void onError(BaseError error);
}
