/*
 * Static command facade for the watch: each public method gets a command byte array, either from a
 * SendData builder or as passed in by the caller, and hands it with a short label to
 * Constant.mService.commandPoolWrite. Most methods first check isConnected, which reads the shared
 * Constant.BleState, and return true when the command was handed over and false when it was
 * skipped. A true result only means the bytes were passed on; any reply from the watch is not
 * returned here. setTempUnite returns nothing, and synchronTime writes with no connection check.
 */
package xfkj.fitpro.bluetooth;

import com.blankj.utilcode.util.ViewUtils;

import xfkj.fitpro.utils.Constant;

public class SDKCmdMannager {

    /**
     * Counts as connected only when the shared Constant.BleState equals exactly 1; any other value
     * makes the checked senders below skip the write and return false.
     */
    public static boolean isConnected() {
        return Constant.BleState == 1;
    }

    //寻找手环
    public static boolean findWatch() {
        if (isConnected()) {
            // Passing true asks the find-me builder for the start form of the command.
            Constant.mService.commandPoolWrite(SendData.getSetFindMeValue(true),"寻找手环");
            return true;
        }
        return false;
    }

    //设备详细状态数据
    public static boolean getDeviceInfo() {
        if (isConnected()) {
            // Uses the same getDeviceSetInfo builder as getAlarms, differing only in the selector
            // argument (2 here, 1 there).
            Constant.mService.commandPoolWrite(SendData.getDeviceSetInfo(2),"请求个人设置信息和提醒命令");
            return true;
        }
        return false;
    }

    //设置语言
    public static boolean setLanguage(int language) {
        if (isConnected()) {
            Constant.mService.commandPoolWrite(SendData.getSetLanguage(language),"设置语言");
            return true;
        }
        return false;
    }

    //解绑手环
    public static boolean unbondWatch() {
        if (isConnected()) {
            // Unbinding is sent as the binding command with false, so one builder serves both
            // states.
            Constant.mService.commandPoolWrite(SendData.getIsBingding(false),"解绑手环");
            return true;
        }
        return false;
    }

    //重置手环
    public static boolean resetWatch() {
        if (isConnected()) {
            Constant.mService.commandPoolWrite(SendData.getResetDevice(),"重置手环");
            return true;
        }
        return false;
    }

    //获取目标步数
    public static boolean getTargetSteps() {
        if (isConnected()) {
            // The read requests in this class go through getSetInfoByKey with a one-byte key: 2
            // here, then 7, 9, 8, 3, 5 and 1 below; the answer is not returned by the call.
            Constant.mService.commandPoolWrite(SendData.getSetInfoByKey((byte) 2),"获取目标步数");
            return true;
        }
        return false;
    }

    //读取设备上面的闹钟数据
    public static boolean getAlarms() {
        if (isConnected()) {
            Constant.mService.commandPoolWrite(SendData.getDeviceSetInfo(1),"读取设备上面的闹钟数据");
            return true;
        }
        return false;
    }

    //设置闹钟
    public static boolean setAlarms(byte[] alarms) {
        if (isConnected()) {
            // The array is forwarded unchanged, so the caller must supply a complete,
            // already-encoded command.
            Constant.mService.commandPoolWrite(alarms,"设置闹钟");
            return true;
        }
        return false;
    }

    public static boolean getTestData() {
        if (isConnected()) {
            Constant.mService.commandPoolWrite(SendData.getTestDatas(true),"打开测试数据");
            return true;
        }
        return false;
    }

    public static boolean closeTestData() {
        if (isConnected()) {
            Constant.mService.commandPoolWrite(SendData.getTestDatas(false),"关闭测试数据");
            return true;
        }
        return false;
    }

    public static boolean sendCustomOrder(byte[] cmdValue) {
        if (isConnected()) {
            // Raw passthrough: whatever bytes the caller built are written under a generic label,
            // with no checks on length or content.
            Constant.mService.commandPoolWrite(cmdValue,"自定义命令");
            return true;
        }
        return false;
    }

    //设置抬腕亮屏
    public static boolean setHandLight(byte[] cmdValue) {
        if (isConnected()) {
            Constant.mService.commandPoolWrite(cmdValue,"设置抬腕亮屏");
            return true;
        }
        return false;
    }

    //获取翻腕亮屏信息
    public static boolean GetInfoOfWrist() {
        if (isConnected()) {
            Constant.mService.commandPoolWrite(SendData.getSetInfoByKey((byte) 7),"获取翻腕亮屏信息");
            return true;
        }
        return false;
    }

    //开启拍照功能
    public static boolean openCamera() {
        if (isConnected()) {
            // openCamera and closeCamera call the same builder, with true and false respectively.
            Constant.mService.commandPoolWrite(SendData.getSetCaremaValue(true),"开启拍照功能");
            return true;
        }
        return false;
    }

    //关闭拍照功能
    public static boolean closeCamera() {
        if (isConnected()) {
            Constant.mService.commandPoolWrite(SendData.getSetCaremaValue(false),"关闭拍照功能");
            return true;
        }
        return false;
    }

    //设置勿扰模式
    public static boolean setDistuMode(byte[] cmdValue) {
        if (isConnected()) {
            Constant.mService.commandPoolWrite(cmdValue,"设置务扰模式");
            return true;
        }
        return false;
    }

    //获取勿扰模式信息
    public static boolean getDistuModeInfo() {
        if (isConnected()) {
            Constant.mService.commandPoolWrite(SendData.getSetInfoByKey((byte) 9),"获取勿扰模式信息");
            return true;
        }
        return false;
    }

    //设置心率自动测量
    public static boolean setHeartRateAutoMeas(byte[] cmdValue) {
        if (isConnected()) {
            Constant.mService.commandPoolWrite(cmdValue,"设置心率自动测量");
            return true;
        }
        return false;
    }

    //获取心率自动测量信息
    public static boolean getHearRateAutoMeInfo() {
        if (isConnected()) {
            Constant.mService.commandPoolWrite(SendData.getSetInfoByKey((byte) 8),"获取心率自动测量信息");
            return true;
        }
        return false;
    }

    //获取久坐提醒
    public static boolean getLongSitWarnInfo() {
        if (isConnected()) {
            Constant.mService.commandPoolWrite(SendData.getSetInfoByKey((byte) 3),"获取久坐提醒");
            return true;
        }
        return false;
    }

    //测量心率
    public static boolean startMeasureHeatRate() {
        if (isConnected()) {
            // Both the command and its label read the shared Constant.hearting flag, so the caller
            // must set it first: true gives the start form and a 开始 label, false the stop form and
            // 停止.
            Constant.mService.commandPoolWrite(SendData.getSportMeasureRecive(Constant.hearting),"心率测试:"+(Constant.hearting?"开始":"停止"));
            return true;
        }
        return false;
    }

    //设置用户个人信息
    public static boolean getMessagesInfo(byte[] cmdValue) {
        if (isConnected()) {
            Constant.mService.commandPoolWrite(cmdValue,"获取个人信息");
            return true;
        }
        return false;
    }

    //设置睡眠开关
    public static boolean switchSleep() {
        if (isConnected()) {
            // Takes no argument, so the builder alone decides which switch value is sent.
            Constant.mService.commandPoolWrite(SendData.getSleepSwitchValue(),"设置睡眠开关");
            return true;
        }
        return false;
    }

    //获取睡眠开关信息
    public static boolean getSleepSwitchInfo() {
        if (isConnected()) {
            Constant.mService.commandPoolWrite(SendData.getSetInfoByKey((byte) 5),"获取睡眠开关信息");
            return true;
        }
        return false;
    }

    //获取运动数据
    public static boolean getTotalSportData() {
        if (isConnected()) {
            Constant.mService.commandPoolWrite(SendData.getSportKeyDayGet(true),"app请求获取天总结实时数据");
            return true;
        }
        return false;
    }

    //获取个人信息
    public static boolean getPersonalInfo() {
        if (isConnected()) {
            Constant.mService.commandPoolWrite(SendData.getSetInfoByKey((byte) 1),"获取个人信息");
            return true;
        }
        return false;
    }

    //设置温度格式
    public static void setTempUnite(byte[] cmdValue) {
        // Returns void, so a caller cannot tell whether the write was skipped for lack of a
        // connection.
        if (isConnected()) {
            Constant.mService.commandPoolWrite(cmdValue,"同步温度");
        }
    }

    //设置系统时间
    public static boolean synchronTime() {
        // Writes without consulting isConnected and always returns true, so the result says
        // nothing about whether a device is attached.
        Constant.mService.commandPoolWrite(SendData.getSetTimesValue(),"设置系统时间");
        return true;
    }

    public static void synchronTime(int delay) {
        // Posts the no-argument overload to the UI thread after delay milliseconds; its boolean
        // result is discarded.
        ViewUtils.runOnUiThreadDelayed(() -> synchronTime(), delay);
    }

    //获取手环表盘信息
    public static boolean getClockDialInfo() {
        if(isConnected()) {
            Constant.mService.commandPoolWrite(SendData.getDialClockInfo(),"获取表盘信息");
            return true;
        }
        return false;
    }




}
