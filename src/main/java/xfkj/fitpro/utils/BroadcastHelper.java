/*
 * Posts the Bluetooth connection state to the application through MyApplication.doSendBroadcast,
 * as a map with action "state", what 2 and the given state string.
 */
package xfkj.fitpro.utils;

import com.blankj.utilcode.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import xfkj.fitpro.application.MyApplication;

public class BroadcastHelper {
    public static void sendBleConnectStatusBroadcast(String state) {
        Map<String, Object> map1 = new HashMap<>();
        map1.put("action", "state");
        map1.put("what", 2);
        map1.put("state", state);
        MyApplication.doSendBroadcast(map1);
    }

    private static boolean isNotSendConnectedStatus(String state) {
        return DeviceWhiteListHelper.isNeedGetDeviceList() && StringUtils.equalsIgnoreCase(state, "1") && !DeviceWhiteListHelper.isWhiteList();
    }
}
