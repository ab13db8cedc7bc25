/*
 * Holds the shared constants for a firmware-update flow. These cover packet and image type codes,
 * negative result codes, field values and widths for a framed instruction protocol, and message
 * codes for a handler. It also keeps two pieces of mutable static state, a Bluetooth version level
 * and a stop flag, which any class can read and write.
 */
package com.example.otalib.boads;

public class Constant {
    public final static String RECIVER_RX_CMD_DATA = "RECIVER_RX_CMD_DATA";
    public final static int CMDCHARACTER = 0x01;
    public final static int DATACHARACTER = 0x02;
    /**
     * The image type codes continue after the two character codes, so all five values from 1 to 5
     * are distinct.
     */
    public final static int APPTYPE = 0x03;
    public final static int CONFGTYPE = 0x04;
    public final static int PATCHTYPE = 0x05;

    // Bluetooth version levels
    public final static int BLUETOOTH_VERSION_LOW = 0x01;
    public final static int BLUETOOTH_VERSION_HIGH = 0x02;
    public final static int BLUETOOTH_VERSION_HIGHER = 0x03;

    /**
     * Starts at 0, which matches none of the three levels, so callers see an unknown level until
     * the setter runs.
     */
    private static int bluetoothVersion = 0;

    public static int getBluetoothVersion() {
        return bluetoothVersion;
    }

    /**
     * Stores any int without checking it against the level constants.
     */
    public static void setBluetoothVersion(int version) {
        bluetoothVersion = version;
    }

    /**
     * Mutable despite its constant-style name: it starts false, and code sets or reads the field
     * directly with no accessor.
     */
    public static boolean STOP_SEND_FILE_FLAG = false;// stop send file

    /* The error code for OAD */
    /** Opt failed for no response from the target device */
    public final static int NORESPONSEERROR = -1201;
    /** Opt failed for invalid passed in parameters */
    public final static int INVALIDPARAMETERERROR = -1202;
    /** Opt failed for the firmware image size being too big */
    public final static int FILETOBIGERROR = -1203;
    /** Opt failed for invalid address to store the bin file */
    public final static int USERADDRERROR = -1404;
    /** Opt failed for the firmware format of the bin file */
    public final static int EXECFORMATERROR = -1403;
    /**
     * Success is 0 and every other result or error code in this group is negative.
     */
    public final static int NO_ENTRY_ENCRYPT = -1400;
    public final static int ENCRYPT_SUCCESS = 0;
    public final static int ENCRYPT_ERROR = -1401;
    public final static int LOADBINARYFILEERROR = -1402;


    public final static int ALI_VERSION=0x00;
    public final static int ALI_VERSION_LEN=3;
    public final static int ALI_MSG_ID = 0x00;
    public final static int ALI_MSG_ID_LEN = 4;
    /**
     * 0x0f (15) is the largest value that fits in four bits, matching ALI_MSG_ID_LEN if the
     * lengths count bits.
     */
    public final static int ALI_MAX_MSG_ID = 0x0f;

    public final static int ALI_FRAME_SERIAL_NUMBER = 0x00;
    public final static int ALI_FRAME_SERIA_NUMBER_LEN = 4;

    public final static int ALI_ENCRYP_INSTRUCTION = 0x00;
    public final static int ALI_ENCRYP_INSTRUCTION_LEN = 1;
    public final static int ALI_TOTAL_FRAME_PAKCET_LEN = 4;

    public final static int ALI_INSTRUCT_INQUIRE_OTA_VERSION = 0x20;
    public final static int ALI_INSTRUCT_REPORT_OTA_VERSION = 0x21;
    public final static int ALI_INSTRUCT_OPGRADE_REQUEST = 0x22;
    public final static int ALI_INSTRUCT_REPORT_OPGRADE = 0x23;
    public final static int ALI_INSTRUCT_REPORT_RECEIVING_DATA_INFO = 0x24;
    public final static int ALI_INSTRUCT_SEND_DATA_OVER = 0x25;
    public final static int ALI_INSTRUCT_REPORT_CHEACK_FIRMWARE_RESULT = 0x26;
    public final static int ALI_INSTRUCT_SEND_OTA_DATA = 0x2F;

    /**
     * As a compile-time constant, this value is inlined into the classes that use it, so changing
     * it means recompiling them.
     */
    public static final boolean SUPPORT_ALI_GATT_OTA = false;



    // 定义handler用到的msg.arg1
    public static final int MSG_ARG1_SEND_OTA_CMD = 1000;
    /**
     * The arg1 and what codes share the range 1000–1009 without repeating any value.
     */
    public static final int MSG_ARG1_OTA_ENCRPT_KEY_FAILED = 1001;
    public static final int MSG_ARG1_PROGRESS_BAR_MAX = 1002;
    public static final int MSG_ARG1_PROGRESS_BAR_UPDATA = 1003;
    public static final int MSG_ARG1_SEND_OTA_DATA = 1004;
    // 收到读ISP or APP响应
    public static final int MSG_WHAT_READ_PART = 1005;
    public static final int MSG_ARG1_ISP_ADDR = 1006;
    public static final int MSG_ARG1_ENTRY_ISP = 1007;
    public static final int MSG_ARG1_KBS = 1008;
    public static final int MSG_WHAT_READ_ID = 1009;
    // 读id时使用，表示内flash
    public static final int READ_ID_INTERNAL_FLASH = 0;
    // 读id时使用，表示外flash
    public static final int READ_ID_EXTERNAL_FLASH = 1;


}
