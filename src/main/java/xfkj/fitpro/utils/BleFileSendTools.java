/*
 * Sends a file to a connected Bluetooth device in numbered, checksummed packets and reports
 * progress and outcome to the most recently added listener. startFile reads the file and sends a
 * start command carrying the file length and byte sum. The device's replies arrive through
 * response(), which sends the next chunk via writeOTA, arms a resend timer, or ends the transfer.
 * Every write goes through writeDate2Device, which also arms a 15 s wait timer: while it runs, the
 * status is polled every 2 s, and when it expires the transfer fails. The position, packet
 * counters, progress and isUpgrade flag are shared by all these paths and are cleared together by
 * reset.
 */
package xfkj.fitpro.utils;

import android.util.Log;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import xfkj.fitpro.R;
import xfkj.fitpro.bluetooth.SDKCmdMannager;
import xfkj.fitpro.bluetooth.SendData;

public class BleFileSendTools {
/**
 * Error codes handed to onUpgradeFailed; they are kept separate from the device result codes
 * below, which response() compares against.
 */
public static final int ERROR_WAIT_TIMEOUT = 1001;// 表盘等待升级超时
    public static final int ERROR_RESEND_TIMEOUT = 1002;// 重传超时
    public static final int ERROR_CHECK = 1003;// 校验失败
    public static final int ERROR_IMG_FILE_NO_EXIST = 1004;// dail file is error
    public static final int ERROR_FONT_FILE_NO_EXIST = 1005;// font file is error
    public static final int ERROR_BLE_DISCONNECTED = 1006;// ble is disconnected
    public static final int ERROR_UNKNOWN = 1007;// other error
    public static final int ERROR_BATTERY_LOW = 1008;// battery is lower,can not upgrade
    public static final int ERROR_CHARGE_BATTERY = 1009;// please charge the battery
    private final String TAG = "BleFileSendTools";
    /**
     * Result codes the device returns below 1000: response() maps 2 to success, 1, 3 and 4 to
     * failure codes, and anything else, including 0, to ERROR_UNKNOWN.
     */
    private final int OTA_UPGRADE_WATTING = 0;
    private final int OTA_UPGRADE_CHECK_FAILED = 1;
    private final int OTA_UPGRADE_SUCCESS = 2;
    private final int OTA_BATTERY_LOW = 3;// battery is lower
    private final int OTA_CHARGE_BATTERY = 4;// charge the ota battery
    /**
     * Largest payload per packet in bytes; a 250-byte file goes out as 120, 120 and 10 bytes, then
     * the finish command.
     */
    int WRITE_MAX_SIZE = 120;
    private byte[] mFileData;
    /**
     * Number of packets written so far; the next packet carries mSendNum + 1, and a device
     * acknowledgement must equal mSendNum to advance.
     */
    int mSendNum = 0;
    /**
     * Value mSendNum had before the last successful packet write, so an acknowledgement must be
     * larger than this.
     */
    int mLastSendNum = 0;
    private final int SUM_TIME_OUT = 15000;// 等待升级超时时间
    private final int SINGLE_TIME_OUT = 2000;// 等待升级触发时间间隔
    private final int TIME_OUT_SUM_RESEND = 10000;  // 重传超时时间
    private final int TIME_OUT_SINGLE_RESEND = 2000;// 重传触发时间间隔
    private CountDownTimerUtils mTimeOutTimer;// 等待升级超时
    private CountDownTimerUtils mReSendTimer;// 重传超时
    /**
     * Guard flags are set before the UI-thread start is posted, so repeated start calls in quick
     * succession queue only one start per timer.
     */
    boolean isStartCountDown = false;
    boolean isStartResendCountDown = false;
    private boolean isReadResponse = true;
    private boolean isUpgrade = false;
    /**
     * Byte offset of the next chunk; mLastSrcPos holds the offset of the chunk most recently taken
     * by writeOTA.
     */
    int mCurSrcPos;
    int mLastSrcPos;
    private static BleFileSendTools instance;
    /**
     * Fraction of the file sent, from 0 to 1, reported to listeners multiplied by 1000.
     */
    private float mCurProgress = 0;
    /**
     * Only the last element receives callbacks, see getTopListener.
     */
    List<UpdateStatusChangeListener> mListeners = new ArrayList<>();

    /**
     * Lazily creates one shared instance; the constructor is public, so separate instances with
     * their own state can also be created.
     */
    public static BleFileSendTools getInstance() {
        if (instance == null) {
            instance = new BleFileSendTools();
        }
        return instance;
    }

    public BleFileSendTools() {
        mTimeOutTimer = CountDownTimerUtils.getCountDownTimer();
        mTimeOutTimer.setMillisInFuture(SUM_TIME_OUT);
        mTimeOutTimer.setCountDownInterval(SINGLE_TIME_OUT);
        mTimeOutTimer.setTickDelegate((millisUntilFinished) -> {
            // Ticks with more than 13000 ms left are skipped, so the status query is only sent
            // once a full 2000 ms interval has passed with no reply, since response() cancels this
            // timer.
            if (millisUntilFinished <= (SUM_TIME_OUT - SINGLE_TIME_OUT)) {
                readStatus();
            }
        });
        mTimeOutTimer.setFinishDelegate(() -> {
            Log.e(TAG, "finish timeout");
            upgradeFailed(BleFileSendTools.ERROR_WAIT_TIMEOUT);
        });

        mReSendTimer = CountDownTimerUtils.getCountDownTimer();
        mReSendTimer.setMillisInFuture(TIME_OUT_SUM_RESEND);
        mReSendTimer.setCountDownInterval(TIME_OUT_SINGLE_RESEND);
        mReSendTimer.setTickDelegate((millisUntilFinished) -> {
            // Same rule as the wait timer: polling starts at 8000 ms left, and expiry fails the
            // transfer with ERROR_RESEND_TIMEOUT.
            if (millisUntilFinished <= (TIME_OUT_SUM_RESEND - TIME_OUT_SINGLE_RESEND)) {
                Log.e(TAG, "start resend num:" + mSendNum);
                readStatus();
            }
        });
        mReSendTimer.setFinishDelegate(() -> {
            Log.e(TAG, "resend finish");
            upgradeFailed(BleFileSendTools.ERROR_RESEND_TIMEOUT);
        });
    }

    private void resendFile() {
        mSendNum = mLastSendNum;
        mCurSrcPos = mLastSrcPos;
        writeOTA();
    }

    private void startCountDown() {
        if (mTimeOutTimer != null && !isStartCountDown) {
            Log.e(TAG, "startCountDown");
            isStartCountDown = true;
            // Start and cancel are posted to the UI thread, so the timer changes state after this
            // method returns.
            ViewUtils.runOnUiThread(() -> {
                mTimeOutTimer.start();
            });
        }
    }

    private void cancelCountDown() {
        if (mTimeOutTimer != null && isStartCountDown) {
            Log.e(TAG, "cancelCountDown");
            isStartCountDown = false;
            ViewUtils.runOnUiThread(() -> {
                mTimeOutTimer.cancel();
            });
        }
    }

    private void startResendCountDown() {
        if (mReSendTimer != null && !isStartResendCountDown) {
            Log.e(TAG, "startResendCountDown");
            isStartResendCountDown = true;
            ViewUtils.runOnUiThread(() -> {
                mReSendTimer.start();
            });
        }
    }

    private void cancelResendCountDown() {
        if (mReSendTimer != null && isStartResendCountDown) {
            Log.e(TAG, "cancelResendCountDown");
            isStartResendCountDown = false;
            ViewUtils.runOnUiThread(() -> {
                mReSendTimer.cancel();
            });
        }
    }

    /**
     * Ignored while a transfer is running or the device is disconnected. isUpgrade is set before
     * anything can fail, because upgradeFailed only notifies listeners while it is true; a missing
     * file therefore reports ERROR_IMG_FILE_NO_EXIST and resets.
     */
    public synchronized void startFile(String filePath) {
        if (isUpgrade) {
            Log.e(TAG, "正在发送数据");
            return;
        }
        if (!SDKCmdMannager.isConnected()) {
            Log.e(TAG, "设备已断开");
            ToastUtils.showShort(R.string.unconnected);
            return;
        }
        isUpgrade = true;
        UpdateStatusChangeListener topListener = getTopListener();
        if (topListener != null) {
            topListener.onStartUpgrade();
        }
        mFileData = FileIOUtils.readFile2BytesByStream(filePath);
        if (mFileData != null) {
            // Only the start command is sent here; the first data chunk follows when response()
            // receives 1000.
            sendStartCmd();
        } else {
            Log.e(TAG, "ota 路径不对");
            upgradeFailed(BleFileSendTools.ERROR_IMG_FILE_NO_EXIST);
            ToastUtils.showShort(R.string.dial_file_no_exist);
        }
    }

    /**
     * Sends the next chunk and advances mCurSrcPos, or sends the finish command once the whole
     * file has been taken; progress is updated only when a chunk was built.
     */
    private void writeOTA() {
        if (mFileData == null || mFileData.length == 0) {
            Log.e(TAG, "write ota failed.file is empty");
            upgradeFailed(BleFileSendTools.ERROR_IMG_FILE_NO_EXIST);
            return;
        }
        byte[] temp = null;
        mLastSrcPos = mCurSrcPos;
        // Strict comparison: when exactly 120 bytes remain, they go through the final-chunk
        // branch.
        if (mCurSrcPos + WRITE_MAX_SIZE < mFileData.length) {
            temp = new byte[WRITE_MAX_SIZE];
            System.arraycopy(mFileData, mCurSrcPos, temp, 0, WRITE_MAX_SIZE);
            sendFileData(temp);
            if (mFileData != null) {
                mCurSrcPos += WRITE_MAX_SIZE;
            }
        } else {
            int writeSize = mFileData.length - mCurSrcPos;
            if (writeSize > 0) {
                temp = new byte[writeSize];
                System.arraycopy(mFileData, mCurSrcPos, temp, 0, writeSize);
                sendFileData(temp);
                if (mFileData != null) {
                    mCurSrcPos += writeSize;
                }
            } else {
                // Reached on the call after the last chunk is acknowledged; no packet number is
                // consumed and progress is unchanged.
                sendFinishCmd();
            }
        }
        // sending may have failed and reset the file data
        if (temp == null || mFileData == null) {
            return;
        }
        float temSize = temp.length * 1.0f;
        // Each chunk adds its share of the file; for a 250-byte file the first chunk adds 0.48,
        // reported as 480.
        float singleProgress = temSize / (mFileData.length * 1.0f);
        mCurProgress = mCurProgress + singleProgress;
        Log.i(TAG, "single progress:" + singleProgress + ";mCurProgress:" + mCurProgress);
        // Clamped so the reported value never exceeds 1000.
        mCurProgress = mCurProgress > 1.0f ? 1.0f : mCurProgress;
        UpdateStatusChangeListener topListener = getTopListener();
        if (topListener != null)
            topListener.onStatusChange((int) (1000 * mCurProgress));
    }

    /**
     * Sums the bytes as unsigned values into a short, so the sum wraps modulo 65536; bytes 0xFF
     * and 0x02 give 257.
     */
    private byte[] calculateCheckcode(byte[] data) {
        short checkCode = 0;
        for (byte datum : data) {
            checkCode += (short) (datum & 0xff);
        }
        Log.i(TAG, "checkCode:" + checkCode);
        return NumberUtils.shortToBytes(checkCode);
    }

    /**
     * Expects mFileData to be non-null. Sums unsigned bytes in an int, which does not wrap for
     * files under about 8 MB, and packs the length and then the sum for the start command.
     */
    private byte[] calculateLenAndCheckcode() {
        int sumCheckCode = 0;
        int len = mFileData.length;
        for (byte datum : mFileData) {
            sumCheckCode += (short) (datum & 0xff);
        }
        Log.i(TAG, "sum checkCode:" + sumCheckCode);
        Log.i(TAG, "length:" + len);
        return NumberUtils.combineBytes(NumberUtils.intToBytes(len), NumberUtils.intToBytes(sumCheckCode));
    }

    private void sendFileData(byte[] data) {
        if (data != null) {
            byte[] tempNumBytes = NumberUtils.shortToBytes((short) (mSendNum + 1));//包号，从一开始
            // Frame is packet number and payload, followed by a checksum computed over both, then
            // wrapped by SendData.
            byte[] tempData = NumberUtils.combineBytes(tempNumBytes, data);
            byte[] checkCode = calculateCheckcode(tempData);
            byte[] responeData = SendData.getFileDataValue(NumberUtils.combineBytes(tempData, checkCode));
            // Counters move only when the write was queued: the first packet leaves mLastSendNum 0
            // and mSendNum 1, so the device must answer 1001.
            if (writeDate2Device(responeData, "正在发送数据")) {
                mLastSendNum = mSendNum;
                mSendNum++;
            } else {
                Log.e(TAG, "send file failed");
            }
        }
    }

    private void sendStartCmd() {
        Log.e(TAG, "start ota");
        byte[] lenAndCheckcode = calculateLenAndCheckcode();
        byte[] responeData = SendData.getFileStartValue(lenAndCheckcode);// 开始发送文件 大小-校验值
        if (!writeDate2Device(responeData, "开始发送文件")) {
            Log.e(TAG, "ble disconnected send failed");
        }
    }

    private void sendFinishCmd() {
        Log.e(TAG, "send finish");
        if (!writeDate2Device(SendData.getFileFinishValue(), "发送升级文件完成!")) {
            Log.e(TAG, "ble disconnected send finish cmd failed");
        }
    }

    /**
     * Queues the bytes and arms the wait timer; true means queued, not delivered. When
     * disconnected it fails the transfer, which resets all state and clears mFileData.
     */
    private boolean writeDate2Device(byte[] data, String hexMsg) {
        if (!SDKCmdMannager.isConnected()) {
            upgradeFailed(ERROR_BLE_DISCONNECTED);
            return false;
        }
        Constant.mService.commandPoolWriteClockDial(data, hexMsg);
        startCountDown();
        return true;
    }

    public void response(int result) {
        int responseNumber;
        Log.i(TAG, "sendNum:" + mSendNum + ";responseCode:" + result);
        // Any reply stops the wait timer; the next write restarts it.
        cancelCountDown();
        if (mFileData == null) {
            Log.e(TAG, "file no exisit");
            upgradeFailed(ERROR_IMG_FILE_NO_EXIST);
            return;
        }
        if (result >= 1000) {//包序号增加1000以区分状态码
            responseNumber = result - 1000;
            // Acknowledgement of the start command (1000) before any packet was sent.
            if (mSendNum == 0 && responseNumber == 0) {
                // 开始发送文件 剩下的数据
                Log.i(TAG, "start send file");
                writeOTA();
            } else if (responseNumber > mLastSendNum && responseNumber == mSendNum) {
                Log.i(TAG, "send success num:" + responseNumber + ";mSendNum:" + mSendNum + ";mLastNum:" + mLastSendNum);
                cancelResendCountDown();
                writeOTA();
            } else {
                Log.e(TAG, "start resend num no match:" + responseNumber + ";mSendNum:" + mSendNum + ";mLastNum:" + mLastSendNum);
                // Arms the resend timer, which polls status until a matching acknowledgement
                // cancels it or 10 s pass.
                startResendCountDown();
            }
        } else if (OTA_UPGRADE_SUCCESS == result) {
            Log.e(TAG, "update success");
            upgradeFinish();
        } else if (OTA_UPGRADE_CHECK_FAILED == result) {//校验失败
            Log.e(TAG, "check failed");
            upgradeFailed(ERROR_CHECK);
        } else if (OTA_BATTERY_LOW == result) {
            upgradeFailed(BleFileSendTools.ERROR_BATTERY_LOW);
        } else if (OTA_CHARGE_BATTERY == result) {
            upgradeFailed(BleFileSendTools.ERROR_CHARGE_BATTERY);
        } else {// 空闲或其他结果
            Log.e(TAG, "waitting update");
            upgradeFailed(BleFileSendTools.ERROR_UNKNOWN);
        }
    }


    /**
     * The reply to the status query comes back through response(); writeDate2Device also re-arms
     * the wait timer.
     */
    private void readStatus() {
        Log.i(TAG, "读取表盘升级状态。cur mSendNum:" + mSendNum + ";srcPos:" + mCurSrcPos);
        if (isReadResponse) {
            if (!writeDate2Device(SendData.getFileSendStatus(), "读取表盘升级状态"))
                Log.e(TAG, "device disconnected readstatus failed");
        } else {
            Log.e(TAG, "不需要读状态");
        }
    }

    /**
     * Only the top listener is told, and only during a transfer; state is reset either way, so
     * later failures from timers or writes are silent.
     */
    private void upgradeFailed(int flag) {
        Log.e(TAG, "upgrade failed errorCode:" + flag);
        UpdateStatusChangeListener topListener = getTopListener();
        if (isUpgrade()) {
            if (topListener != null) topListener.onUpgradeFailed(flag);
        }
        reset();
    }

    private void upgradeFinish() {
        Log.e(TAG, "upgrade finish");
        UpdateStatusChangeListener topListener = getTopListener();
        if (isUpgrade()) {
            if (topListener != null)
                topListener.onUpgradeSuccess();
        }
        reset();
    }

    /**
     * Cancels both timers and clears all transfer state; mFileData becomes null, which writeOTA
     * and response() treat as a failure if either is called afterwards.
     */
    private void reset() {
        isUpgrade = false;
        cancelCountDown();
        cancelResendCountDown();
        mFileData = null;
        mCurSrcPos = 0;
        mLastSrcPos = 0;
        mLastSendNum = 0;
        mSendNum = 0;
        mCurProgress = 0;
    }

    private UpdateStatusChangeListener getTopListener() {
        // The most recently added listener, or null when there is none; earlier listeners get no
        // callbacks until it is removed.
        return CollectionUtils.isEmpty(mListeners) ? null : mListeners.get(mListeners.size() - 1);
    }

    public void clearListener() {
        mListeners.clear();
    }

    public void removeListener(UpdateStatusChangeListener listener) {
        mListeners.remove(listener);
    }

    public void addStatusChangeListener(UpdateStatusChangeListener listener) {
        this.mListeners.add(listener);
    }

    public boolean isUpgrade() {
        return isUpgrade;
    }

    /**
     * Progress is in thousandths, 0 to 1000; onStartUpgrade fires before the file is read.
     */
    public interface UpdateStatusChangeListener {
        void onStatusChange(int progress);

        void onUpgradeFailed(int errorCode);

        void onUpgradeSuccess();

        void onStartUpgrade();
    }
}
