/*
 * Holds compile-time constants for a wristband firmware update over Bluetooth LE: a link-type
 * flag, device type codes, three timeouts, handler message codes, command status bytes and a
 * packet index length. Its one method, getUUIDArray, maps a type code to three UUID strings.
 * Handler codes use 0x1xx for actions to run and 0x2xx for reports, so a single switch can tell
 * the two groups apart.
 */
package yqy.yichip.yc_lib_ota_3_gen.wristband;

public class _3GenBandOtaCons {

    public static final boolean BLE = true;
    /**
     * Derived from BLE, so it is false while BLE is true; both are compile-time constants that
     * callers inline, so changing BLE needs a recompile of the code that reads them.
     */
    public static final boolean BT3 = !BLE;

    public static final int OTA_TYPE_PATCH_BLE = 0;
    public static final int OTA_TYPE_WRISTBAND_BLE = 1;
    public static final int OTA_TYPE_WRISTBAND_BLE_1121e = 2;

    public static final long CONNECT_OUT_TIME = 20000L;
    public static final long REPO_OUT_TIME = 10000L;
    /**
     * 5 * 1000L evaluates to 5000, written in the same units as the two literal timeouts above.
     */
    public static final long SCAN_OUT_TIME = 5 * 1000L;

    /**
     * Returns a new array of three UUID strings for type 0 or 1 and null for any other value,
     * including OTA_TYPE_WRISTBAND_BLE_1121e (2), so callers must check for null before indexing.
     */
    public static String[] getUUIDArray(int type) {
        if (type == OTA_TYPE_PATCH_BLE) {
            return new String[]{"49535343-fe7d-4ae5-8fa9-9fafd205e455", "49535343-1e4d-4bd9-ba61-23c647249616", "49535343-8841-43f4-a8d4-ecbe34729bb3"};
        } else if (type == OTA_TYPE_WRISTBAND_BLE) {
            // These three follow the Bluetooth base UUID form 0000xxxx-0000-1000-8000-00805f9b34fb
            // and differ only in the 16-bit part.
            return new String[]{"0000ffff-0000-1000-8000-00805f9b34fb", "0000ff11-0000-1000-8000-00805f9b34fb", "0000ff22-0000-1000-8000-00805f9b34fb"};
        }
        return null;
    }

    /**
     * Zero lies outside the 0x1xx and 0x2xx ranges used by the other handler codes, so it cannot
     * collide with them.
     */
    public static final int HANDLER_TO_START_UPGRADE = 0;
    public static final int HANDLER_TO_CMD_PROTOCOL_VERSION_REQUEST = 0X101;
    public static final int HANDLER_TO_CMD_BUCK_SIZE_REQUEST = 0X102;
    public static final int HANDLER_TO_CMD_WORK_MODE_REQUEST = 0X103;
    public static final int HANDLER_TO_CMD_START_REQUEST = 0X106;
    public static final int HANDLER_TO_CMD_DATA_WRITE = 0X107;
    public static final int HANDLER_TO_CMD_END_REQUEST = 0X108;

    public static final int HANDLER_SET_MTU_SUCCESS = 0X109;
    public static final int HANDLER_OTA_DATA_WRITE_CMD_SUCCESS = 0X10a;

    public static final int HANDLER_CHECK_IS_TO_OTA_UPGRADE = 0x10b;
    public static final int HANDLER_CHECK_IS_TO_NORMAL_UPGRADE = 0x10c;



    public static final int HANDLER_REPO_PROTOCOL_VERSION = 0X201;
    public static final int HANDLER_REPO_BUCK_SIZE = 0X202;
    public static final int HANDLER_REPO_WORK_MODE = 0X203;
    public static final int HANDLER_REPO_SWITCH_WORK_MODE = 0X204;
    public static final int HANDLER_REPO_FLASH_CHECKSUM_OTA = 0X205;
    public static final int HANDLER_REPO_OTA_START = 0X207;
    public static final int HANDLER_REPO_OTA_DATA_WRITE_REQ = 0X208;
    public static final int HANDLER_REPO_OTA_END = 0X209;


    public static final int HANDLER_TO_OTA_UPGRADE_IMP = 0x10d;
    public static final int HANDLER_TO_NORMAL_UPGRADE_IMP = 0x10f;


    /**
     * Each response code is its request plus one, for example 0x10 to 0x11; 0xFF matches none of
     * them, so it marks the state before any command.
     */
    public static final int STATUS_CMD_INIT = 0XFF;
    public static final int STATUS_CMD_PROTOCOL_VERSION_REQUEST = 0X10;
    public static final int STATUS_CMD_PROTOCOL_VERSION_RESPONSE = 0X11;
    public static final int STATUS_CMD_WORK_MODE_REQUEST = 0X30;
    public static final int STATUS_CMD_WORK_MODE_RESPONSE = 0X31;
    public static final int STATUS_CMD_BUCK_SIZE_REQUEST = 0X20;
    public static final int STATUS_CMD_BUCK_SIZE_RESPONSE = 0X21;
    public static final int STATUS_CMD_SWITCH_WORK_MODE_REQUEST = 0X40;
    public static final int STATUS_CMD_SWITCH_WORK_MODE_RESPONSE = 0X41;
    public static final int STATUS_CMD_FLASH_CHECKSUM_REQUEST = 0X50;
    public static final int STATUS_CMD_FLASH_CHECKSUM_RESPONSE = 0X51;
    public static final int STATUS_CMD_START_REQUEST = 0X60;
    public static final int STATUS_CMD_START_RESPONSE = 0X61;
    public static final int STATUS_CMD_DATA_WRITE_CMD = 0X70;
    public static final int STATUS_CMD_DATA_WRITE_REQUEST = 0X80;
    public static final int STATUS_CMD_DATA_WRITE_RESPONSE = 0X81;
    public static final int STATUS_CMD_END_REQUEST = 0X90;
    public static final int STATUS_CMD_END_RESPONSE = 0X91;




    //ota升级的命令status
    public static final int FLASH_CHECKSUM_OTA = 0x00;
    public static final int FLASH_CHECKSUM_NORMAL = 0x01;



    public static final int DATA_WRITE_PACKET_INDEX_LEN = 5;


}
