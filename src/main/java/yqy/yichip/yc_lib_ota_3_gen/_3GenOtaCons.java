/*
 * Holds the constants for third-generation BLE OTA upgrades: transport flags, timeouts, upgrade
 * types, handler message ids, protocol status bytes, and a lookup of the UUID triple for each
 * upgrade type. The timeouts are in milliseconds, for example CONNECT_OUT_TIME is 20 * 1000 =
 * 20000. Handler ids for outgoing commands and internal steps use the 0x01xx range, while device
 * responses use 0x02xx, so the two groups never collide. Each protocol request status has an even
 * low nibble and its response is the request plus one, such as 0x10 and 0x11 or 0x90 and 0x91.
 * STATUS_CMD_DATA_WRITE_CMD (0x70) has no paired response constant. STATUS_CMD_INIT (0xff) lies
 * outside every request/response pair, so it can mark "nothing sent yet".
 */
package yqy.yichip.yc_lib_ota_3_gen;

/**
 * 3代通用OTA升级常量
 */
public class _3GenOtaCons {

    /**
     * 通用OTA升级使用的是BLE
     */
    public static final boolean BLE = true;

    /**
     * 通用OTA升级不使用经典蓝牙
     */
    public static final boolean BT3 = false;

    /**
     * 连接超时时间
     */
    public static final long CONNECT_OUT_TIME = 20 * 1000;

    /**
     * 升级回应超时时间
     */
    public static final long REPO_OUT_TIME = 10 * 1000;

    /**
     * 设备扫描超时时间
     */
    public static final long SCAN_OUT_TIME = 5 * 1000;

    /**
     * OTA数据写入包序号字节长度
     */
    public static final int DATA_WRITE_PACKET_INDEX_LEN = 5;

    /**
     * 芯片补丁OTA升级
     */
    public static final int OTA_TYPE_PATCH_BLE = 0;

    /**
     * 耳机通用OTA升级
     */
    public static final int OTA_TYPE_HEADSET_BLE = 1;



    // Handler 事件定义
    /**
     * 开始升级
     */
    public static final int HANDLER_TO_START_UPGRADE = 0;

    // -------------发送CMD -------------------------
    /**
     * 发送-协议版本信息请求
     */
    public static final int HANDLER_TO_CMD_PROTOCOL_VERSION_REQUEST = 0x0101;

    /**
     * 发送-BUCK SIZE查询请求
     */
    public static final int HANDLER_TO_CMD_BUCK_SIZE_REQUEST = 0x0102;

    /**
     * 发送-设备当前工作模式(Loader/APP)请求
     */
    public static final int HANDLER_TO_CMD_WORK_MODE_REQUEST = 0x0103;

    /**
     * 发送-写操作请求
     */
    public static final int HANDLER_TO_CMD_START_REQUEST = 0x0106;

    /**
     * 发送-写OTA数据请求
     */
    public static final int HANDLER_TO_CMD_DATA_WRITE = 0x0107;

    /**
     * 发送-OTA升级结束
     */
    public static final int HANDLER_TO_CMD_END_REQUEST = 0x0108;





    // -------------- Handler--  BLE/ CMD Repo----------------------------
    /**
     * 修改 MTU 值成功
     */
    public static final int HANDLER_SET_MTU_SUCCESS = 0x0109;

    /**
     * 写OTA数据命令响应成功
     */
    public static final int HANDLER_OTA_DATA_WRITE_CMD_SUCCESS = 0x010A;

    /**
     * 检测是否进入 OTA 升级过程
     */
    public static final int HANDLER_CHECK_IS_TO_OTA_UPGRADE = 0x010B;

    /**
     * 检测是否进入普通升级过程
     */
    public static final int HANDLER_CHECK_IS_TO_NORMAL_UPGRADE = 0x010C;

    /**
     * 进入OTA升级过程
     */
    public static final int HANDLER_TO_OTA_UPGRADE_IMP = 0x010D;

    /**
     * 进入普通升级过程
     */
    public static final int HANDLER_TO_NORMAL_UPGRADE = 0X010E;


    /**
     * 进入普通升级过程
     */
    public static final int HANDLER_TO_NORMAL_UPGRADE_IMP = 0X010F;

    /**
     * 进入蜂鸣器升级过程
     */
    public static final int HANDLER_TO_BEEP_UPGRADE_IMP = 0X0110;



    /**
     * 协议版本信息响应
     */
    public static final int HANDLER_REPO_PROTOCOL_VERSION = 0x0201;

    /**
     * BUCK SIZE响应
     */
    public static final int HANDLER_REPO_BUCK_SIZE = 0x0202;

    /**
     * 当前工作模式响应
     */
    public static final int HANDLER_REPO_WORK_MODE = 0x0203;

    /**
     * 切换工作模式响应
     */
    public static final int HANDLER_REPO_SWITCH_WORK_MODE = 0x0204;

    /**
     * OTA-Flash 的 Checksum 值响应
     */
    public static final int HANDLER_REPO_FLASH_CHECKSUM_OTA = 0x0205;

    /**
     * Beep-Flash 的 Checksum 值响应
     */
    public static final int HANDLER_REPO_FLASH_CHECKSUM_BEEP = 0x0206;

    /**
     * OTA 升级开始请求响应
     */
    public static final int HANDLER_REPO_OTA_START = 0x0207;

    /**
     * OTA数据写取响应
     */
    public static final int HANDLER_REPO_OTA_DATA_WRITE_REQ = 0x0208;

    /**
     * OTA 升级结束请求响应
     */
    public static final int HANDLER_REPO_OTA_END = 0x0209;





    // Flash Checksum 类型
    public static final int FLASH_CHECKSUM_OTA = 0;
    /**
     * Checksum kinds are small ordinals 0, 1 and 2, separate from the
     * HANDLER_REPO_FLASH_CHECKSUM_* message ids, so a value from one set must not be passed where
     * the other is expected.
     */
    public static final int FLASH_CHECKSUM_NORMAL = 1;
    public static final int FLASH_CHECKSUM_BEEP = 2;



    //////////////////////////////////////////////////////
    ////////////////////CMD////////////////////////////////////////

    /**
     * 协议版本信息请求
     */
    public static final int STATUS_CMD_PROTOCOL_VERSION_REQUEST = 0x10;

    /**
     * 协议版本信息响应
     */
    public static final int STATUS_CMD_PROTOCOL_VERSION_RESPONSE = 0x11;

    /**
     * BUCK SIZE查询请求
     */
    public static final int STATUS_CMD_BUCK_SIZE_REQUEST = 0x20;

    /**
     * BUCK SIZE响应
     */
    public static final int STATUS_CMD_BUCK_SIZE_RESPONSE = 0x21;

    /**
     * 设备当前工作模式(Loader/APP)请求
     */
    public static final int STATUS_CMD_WORK_MODE_REQUEST = 0x30;

    /**
     * 当前工作模式响应
     */
    public static final int STATUS_CMD_WORK_MODE_RESPONSE = 0x31;

    /**
     * 切换工作模式请求
     */
    public static final int STATUS_CMD_SWITCH_WORK_MODE_REQUEST = 0x40;

    /**
     * 切换工作模式响应
     */
    public static final int STATUS_CMD_SWITCH_WORK_MODE_RESPONSE = 0x41;

    /**
     * OTA-Flash 的 Checksum 值请求
     */
    public static final int STATUS_CMD_FLASH_CHECKSUM_REQUEST = 0x50;

    /**
     * OTA-Flash 的 Checksum 值响应
     */
    public static final int STATUS_CMD_FLASH_CHECKSUM_RESPONSE = 0x51;

    /**
     * 写OTA数据请求
     */
    public static final int STATUS_CMD_DATA_WRITE_REQUEST = 0x80;

    /**
     * 写OTA数据响应
     */
    public static final int STATUS_CMD_DATA_WRITE_RESPONSE = 0x81;

    /**
     * OTA 升级开始请求
     */
    public static final int STATUS_CMD_START_REQUEST = 0x60;

    /**
     * OTA 升级开始请求响应
     */
    public static final int STATUS_CMD_START_RESPONSE = 0x61;

    /**
     * OTA 升级数据写入
     */
    public static final int STATUS_CMD_DATA_WRITE_CMD = 0x70;

    /**
     * OTA 升级结束请求
     */
    public static final int STATUS_CMD_END_REQUEST = 0x90;

    /**
     * OTA 升级结束请求响应
     */
    public static final int STATUS_CMD_END_RESPONSE = 0x91;

    /**
     * 初始状态
     */
    public static final int STATUS_CMD_INIT = 0xff;


    /**
     * 获取 3 代升级所使用 UUID 组
     * 0：芯片补丁升级
     * 1：耳机通用升级
     */
    public static String[] getUUIDArray(int type) {
        // The type is compared against OTA_TYPE_PATCH_BLE (0) and OTA_TYPE_HEADSET_BLE (1).
        if (type == OTA_TYPE_PATCH_BLE) {
            // Each call builds a new three-element array, so a caller can change the one it gets
            // without affecting later calls.
            return new String[]{
                    "49535343-fe7d-4ae5-8fa9-9fafd205e455",
                    "49535343-1e4d-4bd9-ba61-23c647249616",
                    "49535343-8841-43f4-a8d4-ecbe34729bb3"
            };
        } else if (type == OTA_TYPE_HEADSET_BLE) {
            // The headset group uses the 128-bit expansion of 16-bit UUIDs on the standard
            // Bluetooth base UUID.
            return new String[]{
                    "0000ffff-0000-1000-8000-00805f9b34fb",
                    "0000ff11-0000-1000-8000-00805f9b34fb",
                    "0000ff22-0000-1000-8000-00805f9b34fb"
            };
        }
        // Any type other than 0 or 1 returns null, so callers must check the result before
        // indexing into it.
        return null;
    }

}
