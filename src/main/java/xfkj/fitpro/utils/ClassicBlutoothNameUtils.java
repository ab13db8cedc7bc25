/*
 * Picks the classic Bluetooth audio name by trying several sources in order and returning the
 * first one that is set: a fixed name for the pTron channel, CommonUtils, the saved name, then a
 * saved code.
 */
package xfkj.fitpro.utils;

import com.blankj.utilcode.util.StringUtils;

import xfkj.fitpro.R;

public class ClassicBlutoothNameUtils {

    /**
     * 通过code获取经典蓝牙模式的名称
     */
    public static String getBlutoothNameByCode() {
        if (ChannelUtils.isPtron()) {
            return "pTron_Audio";
        }
        String bluetoothName = CommonUtils.getClassicName();
        // isTrimEmpty treats a blank or whitespace-only name as missing, so lookup moves on to the
        // next source.
        if (!StringUtils.isTrimEmpty(bluetoothName)) {
            return bluetoothName;
        }
        //如果本地有设置，也用设置的
        String classicBluetoothName = MySPUtils.getClassicBluetoothName();
        if (!StringUtils.isTrimEmpty(classicBluetoothName)) {
            return classicBluetoothName;
        }

        int code = MySPUtils.getClassicBleNameCode();
        // Codes 0 to 3 map to fixed names; any other code uses the string resource.
        switch (code) {
            case 0:
                return "LH728-Audio";
            case 1:
                return "WellAudio";
            case 2:
                return "LH722-Audio";
            case 3:
                return "AQFiT";
            default:
                return StringUtils.getString(R.string.classic_bluetooth_default_name);
        }
    }
}
