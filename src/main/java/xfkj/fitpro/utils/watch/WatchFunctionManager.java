/*
 * Decides whether the saved watch offers ECG, blood-oxygen and blood-pressure features by finding
 * its cached Bluetooth name in a deny list; any name not listed counts as supported.
 */
package xfkj.fitpro.utils.watch;

import com.blankj.utilcode.util.ArrayUtils;

import xfkj.fitpro.utils.MySPUtils;

public class WatchFunctionManager {

    public static final String[] NOT_SUPPORT_ECG_BLUETOOTH_NAMES = {
            "IMAZINE X1",
            "IMAZINE X2",
    };

    /**
     * Points at the same array object, so changing one list changes all three checks.
     */
    public static final String[] NOT_SUPPORT_SPO_BLUETOOTH_NAMES = NOT_SUPPORT_ECG_BLUETOOTH_NAMES;

    public static final String[] NOT_SUPPORT_BLOOD_PRESSURE_BLUETOOTH_NAMES = NOT_SUPPORT_SPO_BLUETOOTH_NAMES;

    public static boolean isSupportEcg() {
        return !ArrayUtils.contains(NOT_SUPPORT_ECG_BLUETOOTH_NAMES, getBluetoothName());
    }

    public static boolean isSupportSPO() {
        return !ArrayUtils.contains(NOT_SUPPORT_SPO_BLUETOOTH_NAMES, getBluetoothName());
    }

    public static boolean isSupportBlood() {
        return !ArrayUtils.contains(NOT_SUPPORT_BLOOD_PRESSURE_BLUETOOTH_NAMES, getBluetoothName());
    }

    public static String getBluetoothName() {
        // The cached name is looked up by the saved device address, so the address is read first.
        String addr = MySPUtils.getBluetoothAddress();
        return MySPUtils.getCacheBluetoothName(addr);
    }
}
