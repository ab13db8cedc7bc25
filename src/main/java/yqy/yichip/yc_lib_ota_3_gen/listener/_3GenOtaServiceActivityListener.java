/*
 * Callbacks handed to the OTA service through the manager, reporting found devices, scan end or
 * timeout, progress, outcome and UI text.
 */
package yqy.yichip.yc_lib_ota_3_gen.listener;

import android.bluetooth.BluetoothDevice;

public interface _3GenOtaServiceActivityListener {
  void onFoundDevice(BluetoothDevice device, int rssi, byte[] scanRecord);

  void onScanOutTime();

  void onScanFinished();

  void onProgressChange(int progress);

  void onError(String content);

  void onSuccess(String content);

  void onUiStringNotify(String content, int uiType);
}
