/*
 * Callback telling the caller whether the manager obtained its OTA service.
 */
package yqy.yichip.yc_lib_ota_3_gen.listener;

public interface _3GenOtaManagerListener {
  void onInitManager(boolean status);
}
