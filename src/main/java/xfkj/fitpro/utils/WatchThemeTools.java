/*
 * Builds a watch-face binary from files on disk, shaped by the dial settings stored in DBHelper,
 * and streams it to a connected watch in numbered, checksummed chunks. startFile assembles
 * mFileData and sends only the start command. After that, each reply the Bluetooth layer passes
 * into response() moves the transfer forward: an ack sends the next chunk through writeOTA, and
 * once nothing is left a finish command carries the total length and byte sum. Each write arms a
 * 10 s timeout that polls the device status every 2 s, and each reply disarms it. Failure, success
 * and progress go to the most recently added listener. reset clears the shared transfer state at
 * the end.
 */
package xfkj.fitpro.utils;

import android.graphics.Color;
import android.util.Log;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ViewUtils;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import xfkj.fitpro.R;
import xfkj.fitpro.activity.clockDial.WatchThemeHelper;
import xfkj.fitpro.bluetooth.SDKCmdMannager;
import xfkj.fitpro.bluetooth.SendData;
import xfkj.fitpro.db.DBHelper;
import xfkj.fitpro.model.sever.body.ClockDialInfoBody;
import xfkj.fitpro.model.sever.reponse.WatchThemeDetailsResponse;

/**
 * A single shared instance holds the transfer state, so only one dial upgrade can run at a time;
 * startFile refuses a second one while isUpgrade is set.
 */
public class WatchThemeTools {
    /**
     * Codes passed to onUpgradeFailed; they are separate from the device status codes below.
     */
    public final static int ERROR_WAIT_TIMEOUT = 1001;// 连接超时
    public final static int ERROR_RESEND_TIMEOUT = 1002;// 发包超时
    public final static int ERROR_CHECK = 1003;//校验失败
    public final static int ERROR_IMG_FILE_NO_EXIST = 1004;//文件不存在
    public final static int ERROR_FONT_FILE_NO_EXIST = 1005;//文件不存在
    public final static int ERROR_BLE_DISCONNECTED = 1006;// 蓝牙断开
    public static final int ERROR_UNKNOWN = 1007;
    public static final int ERROR_BATTERY_LOW = 1008;
    public static final int ERROR_CHARGE_BATTERY = 1009;//充电中，不能升级表盘

    private final String TAG = "WatchThemeTools";

    /**
     * Status codes the device sends to response(); any value of 1000 or more is a chunk
     * acknowledgement instead.
     */
    private final int OTA_UPGRADE_WATTING = 0;
    private final int OTA_UPGRADE_CHECK_FAILED = 1;
    private final int OTA_UPGRADE_SUCCESS = 2;
    private final int OTA_BATTERY_LOW = 3;
    private final int OTA_CHARGE_BATTERY = 4;
    /**
     * Payload bytes per chunk; startFile sets it to 120 or 200 from the dial config on every
     * start, and reset leaves it alone.
     */
    int WRITE_MAX_SIZE = 200;

    /**
     * Count of chunks written so far; the sequence number put on the wire is mSendNum + 1, so the
     * first chunk carries 1.
     */
    int mSendNum = 0;
    /**
     * Value of mSendNum before the latest successful write; response() accepts an ack only if it
     * is above this and equal to mSendNum.
     */
    int mLastSendNum = 0;
    /**
     * Offset in mFileData of the next chunk; mLastSrcPos keeps the start of the chunk just sent.
     */
    int mCurSrcPos;
    int mLastSrcPos;

    List<UpdateStatusChangeListener> mListeners;

    /**
     * Guards so that start and cancel run the timers only on a real state change; without them
     * every write would restart the 10 s window.
     */
    boolean isStartCountDown = false;
    boolean isStartResendCountDown = false;

    private CountDownTimerUtils mTimeOutTimer;
    private CountDownTimerUtils mReSendTimer;
    private final int SUM_TIME_OUT = 10 * 1000;
    private final int SINGLE_TIME_OUT = 2 * 1000;
    private final int TIME_OUT_SUM_RESEND = 10 * 1000;
    private final int TIME_OUT_SINGLE_RESEND = 2 * 1000;

    /**
     * Complete image to transfer; set by startFile and nulled by reset, which is why later steps
     * check it again after any call that can fail.
     */
    private byte[] mFileData;
    private boolean isReadResponse = true;

    private boolean isUpgrade = false;

    /**
     * Fraction of mFileData sent, from 0 to 1; listeners receive it times 1000.
     */
    private float mCurProgress = 0;

    public WatchThemeTools() {
        mListeners = new ArrayList<>();
        //1、连接超时10秒，提示升级失败，连接超时
        mTimeOutTimer = CountDownTimerUtils.getCountDownTimer();
        mTimeOutTimer.setMillisInFuture(SUM_TIME_OUT);
        mTimeOutTimer.setCountDownInterval(SINGLE_TIME_OUT);
        mTimeOutTimer.setTickDelegate((millisUntilFinished) -> {
            // With 10 s in total and a 2 s step, only ticks at 8000 ms or less remaining poll the
            // device, so a silent watch is asked about its state about four times before the
            // finish delegate fails the upgrade.
            if (millisUntilFinished <= 8000) {
                readStatus();//跳过首次回调
            }
        });
        mTimeOutTimer.setFinishDelegate(() -> {
            Log.e(TAG, "finish timeout");
            upgradeFailed(ERROR_WAIT_TIMEOUT);
        });

        //2、发包超时倒计时，10秒内没收到硬件响应，则升级失败
        mReSendTimer = CountDownTimerUtils.getCountDownTimer();
        mReSendTimer.setMillisInFuture(TIME_OUT_SUM_RESEND);
        mReSendTimer.setCountDownInterval(TIME_OUT_SINGLE_RESEND);
        // Runs only while a mismatched ack is pending; the status polls give the device a chance
        // to send the expected ack number, which cancels this timer in response().
        mReSendTimer.setTickDelegate((millisUntilFinished) -> {
            if (millisUntilFinished <= 8000) {
                Log.e(TAG, "start resend num:" + mSendNum);
                readStatus(); // 发包超时
            }
        });
        mReSendTimer.setFinishDelegate(() -> {
            Log.e(TAG, "resend finish");
            upgradeFailed(ERROR_RESEND_TIMEOUT);
        });
    }

    private static WatchThemeTools instance;

    /**
     * Lazily creates the shared instance; all the transfer fields live on it, so every caller sees
     * the same upgrade.
     */
    public static WatchThemeTools getInstance() {
        if (instance == null) {
            instance = new WatchThemeTools();
        }
        return instance;
    }

    /**
     * 从上一包重新发送
     */
    private void resendFile() {
        mSendNum = mLastSendNum;
        mCurSrcPos = mLastSrcPos;
        writeOTA();
    }

    /**
     * 开始执行倒计时
     */
    private void startCountDown() {
        // Timer start and cancel are posted to the UI thread, while the flag changes at once on
        // the calling thread.
        if (null != mTimeOutTimer && !isStartCountDown) {
            Log.e(TAG, "startCountDown");
            isStartCountDown = true;
            ViewUtils.runOnUiThread(() -> {
                mTimeOutTimer.start();
            });
        }
    }

    /**
     * 取消倒计时
     */
    private void cancelCountDown() {
        if (null != mTimeOutTimer && isStartCountDown) {
            Log.e(TAG, "cancelCountDown");
            isStartCountDown = false;
            ViewUtils.runOnUiThread(() -> {
                mTimeOutTimer.cancel();
            });
        }
    }

    /**
     * 开始执行倒计时
     */
    private void startResendCountDown() {
        if (null != mReSendTimer && !isStartResendCountDown) {
            Log.e(TAG, "startResendCountDown");
            isStartResendCountDown = true;
            ViewUtils.runOnUiThread(() -> {
                mReSendTimer.start();
            });
        }
    }

    /**
     * 取消倒计时
     */
    private void cancelResendCountDown() {
        if (null != mReSendTimer && isStartResendCountDown) {
            Log.e(TAG, "cancelResendCountDown");
            isStartResendCountDown = false;
            ViewUtils.runOnUiThread(() -> {
                mReSendTimer.cancel();
            });
        }
    }

    /**
     * 开始升级表盘
     */
    public synchronized void startFile(WatchThemeDetailsResponse watchThemeDetail) {
        // The flag is set before any file is read, so a failure later in this method goes through
        // upgradeFailed, which notifies the listener and clears the flag.
        if (isUpgrade) {
            Log.e(TAG, "正在升级表盘");
            return;
        }
        if (!SDKCmdMannager.isConnected()) {
            Log.e(TAG, "设备已断开");
            ToastUtils.showShort(R.string.unconnected);
            return;
        }
        isUpgrade = true;
        ClockDialInfoBody rsp = DBHelper.getClockDialInfo();
        // Only indexes 0 and 1 of this array are used: index 1 picks the 120-byte chunk size, and
        // index 0 asks for the picture header to be stripped and the rows reordered.
        byte[] configByte = NumberUtils.intToBinary(rsp.getConfig());
        if (configByte[1] == 1) {
            Log.e(TAG, "发送字节数量为120字节");
            WRITE_MAX_SIZE = 120;
        } else {
            WRITE_MAX_SIZE = 200;
        }
        UpdateStatusChangeListener l = getTopListener();
        if (l != null) {
            l.onStartUpgrade();
        }
        // A non-blank font path marks a custom dial; a fixed dial sends the picture file as is.
        boolean isCustomThemeDial = !StringUtils.isTrimEmpty(watchThemeDetail.getFonBinPath());
        //固定表盘
        if (!isCustomThemeDial) {
            Log.e(TAG, "开始升级固定表盘:" + watchThemeDetail);
            mFileData = FileIOUtils.readFile2BytesByStream(watchThemeDetail.getPicBinpath());
        } else {
            Log.e(TAG, "开始升级自定义表盘:" + watchThemeDetail);
            byte[] fontBin = FileIOUtils.readFile2BytesByStream(watchThemeDetail.getFonBinPath());
            // Algorithm 3 sends only the picture, so a missing font file fails the upgrade only
            // for the other algorithms.
            if (rsp.getAlgorithm() != 3) {
                if (fontBin == null) {
                    upgradeFailed(ERROR_FONT_FILE_NO_EXIST);
                    ToastUtils.showShort(R.string.font_bin_no_exist);
                    return;
                }
            }
            byte[] backgroundBmp = FileIOUtils.readFile2BytesByStream(watchThemeDetail.getPicBinpath());
            Log.e(TAG, "config info:" + Arrays.toString(configByte));
            if (configByte[0] == 1 && backgroundBmp != null && rsp.getAlgorithm() != 2) {
                Log.e(TAG, "need remove bmp header info");
                // A missing picture file skips this step and is reported by the null check further
                // down; algorithm 2 strips and rotates in its own branch.
                byte[] cutBmpHeaderInfoData = getNotHeaderBmp(rsp.getWidth(), rsp.getHeight(), backgroundBmp);
                byte[] afterRotatData = rotatDerection(rsp.getWidth(), rsp.getHeight(), cutBmpHeaderInfoData);
                backgroundBmp = afterRotatData;
            }

            if (backgroundBmp == null) {
                upgradeFailed(ERROR_IMG_FILE_NO_EXIST);
                ToastUtils.showShort(R.string.dial_file_no_exist);
                return;
            }

            //算法1，字库和图片是分开的，需要合在一起
            if (rsp.getAlgorithm() == 1) {
                mFileData = NumberUtils.combineBytes(backgroundBmp, fontBin);
            } else if (rsp.getAlgorithm() == 2) {//算法2，BIN文件需要加10个字节头信息
                short width = rsp.getWidth();
                short height = rsp.getHeight();
                // For algorithm 2 the strip and rotate happen only here; the configByte[0] step
                // above is skipped for it.
                byte[] cutBmpHeaderInfoData = getNotHeaderBmp(width, height, backgroundBmp);
                byte[] afterRotatData = rotatDerection(width, height, cutBmpHeaderInfoData);
                byte[] yzwBinData = convertYiZhaoWeiBin(afterRotatData, width, height);
                byte[] newbin = NumberUtils.combineBytes(fontBin, yzwBinData);
                mFileData = newbin;
            } else if (rsp.getAlgorithm() == 3) {//算法3，只用图片数据
                mFileData = backgroundBmp;
            } else {
                mFileData = NumberUtils.combineBytes(fontBin, backgroundBmp);
            }
        }
        if (mFileData != null) {
            //需要拼接缩略图
            if (WatchThemeHelper.isSupportThumb(rsp)) {
                short thumbWidth = rsp.getThumbWidth();
                short thumbHeight = rsp.getThumbHeight();
                byte[] thumBin = FileIOUtils.readFile2BytesByStream(watchThemeDetail.getThumbBinPath());
                if (thumBin != null) {
                    // A custom algorithm-2 dial gets the same strip, reorder and 10-byte header
                    // treatment for its thumbnail as for its picture.
                    if (isCustomThemeDial && rsp.getAlgorithm() == 2) {
                        byte[] cutHeadThumbBin = getNotHeaderBmp(thumbWidth, thumbHeight, thumBin);
                        byte[] thumbAfterRotatData = rotatDerection(thumbWidth, thumbHeight, cutHeadThumbBin);
                        thumBin = convertYiZhaoWeiBin(thumbAfterRotatData, thumbWidth, thumbHeight);
                    }
                    mFileData = NumberUtils.combineBytes(thumBin, mFileData);
                } else {
                    Log.i(TAG, "thumBin is empty");
                }
            }
            // Only the start command is sent here; the first chunk goes out when response()
            // receives 1000, that is, ack number 0 while mSendNum is still 0.
            sendStartCmd(watchThemeDetail, rsp);
        } else {
            Log.e(TAG, "ota 路径不对");
            upgradeFailed(ERROR_IMG_FILE_NO_EXIST);
            ToastUtils.showShort(R.string.dial_file_no_exist);
        }
    }

    /**
     * 算法2表盘加10个字节头信息
     */
    private byte[] convertYiZhaoWeiBin(byte[] bin, short width, short height) {
        // Prefix is 2 fixed bytes, then width and height as 2 bytes each, then 4 fixed bytes: 10
        // bytes placed before the pixel data.
        byte[] headerInfo = ConvertUtils.hexString2Bytes("1601");
        headerInfo = NumberUtils.combineBytes(headerInfo, NumberUtils.shortToBytesLittle(width));
        headerInfo = NumberUtils.combineBytes(headerInfo, NumberUtils.shortToBytesLittle(height));
        headerInfo = NumberUtils.combineBytes(headerInfo, ConvertUtils.hexString2Bytes("00000a00"));
        Log.e(TAG, "headers:" + ConvertUtils.bytes2HexString(headerInfo) + ";len:" + bin.length);
        bin = NumberUtils.combineBytes(headerInfo, bin);
        return bin;
    }

    /**
     * 需要把拉反，并且2个字节交换[[0,1],[2,3]]->[[1,0],[3,2]]
     * <p>
     * 字节数组：[0,1,2,3,4,5]
     * 反转字节数组： [5,4,3,2,1,0]
     * 2个字节一组： [[5,4],[3,2],[1,0]]
     * 拉反：[[1,0],[3,2],[5,4]]
     */
    private byte[] rotatDerection(int imgWidth, int imgHeight, byte[] originData) {
        //反转字节数组：自己实现
        byte[] reverseArray = new byte[originData.length];
        // Reversing the whole array flips the row order, the pixel order and the byte order. The
        // row loop below then reads each row from its end, which restores the pixel order but
        // keeps each 2-byte pixel swapped.
        for (int i = originData.length - 1, j = 0; i >= 0; --i, ++j) {
            reverseArray[j] = originData[i];
        }
        // Example: width 1, height 2, input [a,b,c,d] gives reverse [d,c,b,a] and output
        // [d,c,b,a]. Width 2, height 1, input [a,b,c,d] gives [b,a,d,c]. Rows change order and
        // each pixel has its bytes swapped.
        ByteBuffer sbuf = ByteBuffer.allocate(originData.length);
        // The input must hold at least width*height*2 bytes or the reads below go out of range;
        // getNotHeaderBmp returns exactly that many.
        int eachWidth = imgWidth * 2;// 2个字节一组
        for (int line = 0; line < imgHeight; line++) {
            for (int pix = 0; pix < eachWidth; pix++) {
                int line_width = line * eachWidth;
                int line_width_end = line_width + eachWidth - 1;
                int index = line_width + pix;
                // Both bytes of a pixel are written at once, when pix reaches the odd (second)
                // byte of the pair, at index and index-1.
                if (pix % 2 == 1) {
                    int practicalIndex = line_width_end - pix;
                    byte low = reverseArray[practicalIndex];
                    byte high = reverseArray[practicalIndex + 1];
                    sbuf.put(index, high).put(index - 1, low);
                }
            }
        }
        return sbuf.array();
    }

    /**
     * 去掉bmp头信息
     */
    private byte[] getNotHeaderBmp(int originW, int originH, byte[] data) {
        // Keeps only the last width*height*2 bytes, for 2 bytes per pixel. For 240x240 that is
        // 115200 bytes, so a 115254-byte file starts at 54. Data shorter than that gives a
        // negative start, and copyOfRange throws.
        int startPos = data.length - (originW * originH * 2);
        Log.e(TAG, "startPos:" + startPos);
        byte[] content = Arrays.copyOfRange(data, startPos, data.length);
        return content;
    }

    /**
     * 1、检测文件是否存在
     * 2、开始升级，并且开始倒计时
     */
    private void writeOTA() {
        if (mFileData == null || mFileData.length == 0) {//文件不存在，停止升级功能
            Log.e(TAG, "write ota failed.file is empty");
            upgradeFailed(ERROR_IMG_FILE_NO_EXIST);
            return;
        }

        byte[] writeData = null;
        // The start offset is saved before advancing, so mLastSrcPos points at the chunk that is
        // now in flight.
        mLastSrcPos = mCurSrcPos;
        // Strict comparison: with 400 bytes and 200 per chunk, offset 200 goes to the else branch
        // as a 200-byte last chunk. The next call finds size 0 and sends the finish command. For
        // 450 bytes the chunks are 200, 200 and 50, then finish.
        if (mCurSrcPos + WRITE_MAX_SIZE < mFileData.length) {
            writeData = new byte[WRITE_MAX_SIZE];
            System.arraycopy(mFileData, mCurSrcPos, writeData, 0,
                    WRITE_MAX_SIZE);
            sendFileData(writeData);
            // sendFileData can hit a disconnect and call upgradeFailed, whose reset nulls
            // mFileData; this check skips the offset update in that case.
            if (mFileData != null) {
                mCurSrcPos += WRITE_MAX_SIZE;
            }

        } else {
            int size = mFileData.length - mCurSrcPos;
            if (size > 0) {
                writeData = new byte[size];
            } else {
                // No data is sent on this path, so writeData stays null and the progress block
                // below is skipped.
                sendFinishCmd();
            }

            if (size > 0) {
                System.arraycopy(mFileData, mCurSrcPos, writeData, 0, size);
                sendFileData(writeData);
                if (mFileData != null) {
                    mCurSrcPos += size;
                }
            }

        }

        if (writeData != null && mFileData != null) {
            // Example: a 200-byte chunk of a 450-byte file adds 0.444, reported as 444 and then
            // 888. The last 50 bytes add 0.111; the sum is capped at 1.
            float singleProgress = (writeData.length / (mFileData.length * 1.0f));
            mCurProgress += singleProgress;
            Log.i(TAG, "single progress:" + singleProgress + ";mCurProgress:" + mCurProgress);
            if (mCurProgress > 1) {
                mCurProgress = 1;
            }
            UpdateStatusChangeListener l = getTopListener();
            if (l != null) {
                l.onStatusChange((int) (mCurProgress * 1000));
            }
        }
    }

    /**
     * 求和，每个字节只取低8位
     */
    private byte[] calculateCheckcode(byte[] data) {
        // Adds each byte as 0 to 255 into a short, so the sum wraps at 16 bits; the result covers
        // the sequence number bytes as well as the payload.
        short checkCode = 0;
        for (int i = 0; i < data.length; i++) {
            checkCode += (short) (data[i] & (0x00ff));
        }
        Log.i(TAG, "checkCode:" + checkCode);
        return NumberUtils.shortToBytes(checkCode);
    }

    /**
     * 求和，每个字节只取低8位
     */
    private byte[] calculateFinishCheckcode() {

        // Sums the unsigned bytes of the whole file into an int, so unlike the per-chunk code it
        // does not wrap at 16 bits. The total length is placed before the sum.
        int checkCode = 0;
        for (int i = 0; i < mFileData.length; i++) {
            checkCode += (short) (mFileData[i] & (0x00ff));
        }
        Log.i(TAG, "sum checkCode:" + checkCode);

        int len = mFileData.length;
        Log.i(TAG, "length:" + len);
        return NumberUtils.combineBytes(NumberUtils.intToBytes(len), NumberUtils.intToBytes(checkCode));
    }

    private void sendFileData(byte[] data) {
        if (data == null) {
            return ;
        }

        // The packet is the 2-byte sequence (mSendNum + 1), then the payload, then the checksum of
        // those two parts.
        byte[] content = NumberUtils.combineBytes(NumberUtils.shortToBytes((short) (mSendNum + 1)), data);
        if (writeDate2Device(SendData.getDialUpdateFileValue(NumberUtils.combineBytes(content, calculateCheckcode(content))), "正在升级表盘数据")) {
            // Counters move only after the write is accepted; the device is then expected to ack
            // with 1000 + the new mSendNum.
            mLastSendNum = mSendNum;
            mSendNum++;
        } else {
            Log.e(TAG, "send file failed");
        }
    }

    private void sendStartCmd(WatchThemeDetailsResponse updateInfo, ClockDialInfoBody config) {
        Log.e(TAG, "start ota");
        int position = updateInfo.getFontPosition();
        int isUploadLocalOTA = updateInfo.isCutomTheme() ? 1 : 0;

        // Text colour is always white: each of R, G and B is 255, which becomes the byte -1.
        int textRGBValue = Color.WHITE;
        byte textR = (byte) Color.red(textRGBValue);
        byte textG = (byte) Color.green(textRGBValue);
        byte textB = (byte) Color.blue(textRGBValue);
        byte[] textColorArray = {textR, textG, textB};

        int replacePicPos = updateInfo.getReplacePicPos();
        byte replacePostion = (byte) replacePicPos;

        byte[] writeValue;
        // The replacement picture position is added only when the dial config reports at least one
        // picture.
        if (config.getPictureNums() > 0) {//选填字段
            writeValue = SendData.getDialUpdateStartValue((byte) position, (byte) isUploadLocalOTA, textColorArray, new byte[]{replacePostion});
        } else {
            writeValue = SendData.getDialUpdateStartValue((byte) position, (byte) isUploadLocalOTA, textColorArray);
        }

        if (!writeDate2Device(writeValue, "开始升级表盘")) {
            Log.e(TAG, "ble disconnected send failed");
        }
    }

    /**
     * 发送完成指令
     */
    private void sendFinishCmd() {
        Log.e(TAG, "send finish");
        if (!writeDate2Device(SendData.getDialUpdateFinishValue(calculateFinishCheckcode()), "发送升级文件完成!")) {
            Log.e(TAG, "ble disconnected send finish cmd failed");
        }
    }

    /**
     * Every command passes through here. A disconnect fails and resets the upgrade at once. A
     * successful write arms the 10 s timeout, unless it is already running.
     */
    private boolean writeDate2Device(byte[] writeValue, String tag) {
        if (!SDKCmdMannager.isConnected()) {
            upgradeFailed(ERROR_BLE_DISCONNECTED);
            return false;
        }
        Constant.mService.commandPoolWriteClockDial(writeValue, tag);
        startCountDown();
        return true;
    }

    public void response(int num) {
        Log.i(TAG, "sendNum:" + mSendNum + ";responseCode:" + num);
        // Any reply disarms the timeout; the next write arms it again.
        cancelCountDown();
        if (mFileData == null) {
            Log.e(TAG, "file no exisit");
            upgradeFailed(ERROR_IMG_FILE_NO_EXIST);
            return;
        }

        // 返回升级数据包结果
        if (num >= 1000) {
            int response_num = num - 1000;
            // First ack after the start command: nothing has been sent yet, so the transfer begins
            // at offset 0.
            if ((mSendNum == 0 && response_num == 0)) {
                Log.i(TAG, "start send file");
                writeOTA();
            } else if (response_num > mLastSendNum && response_num == mSendNum) {   //第一个成功发送后，第二次应该为1，返回发送成功
                Log.i(TAG, "send success num:" + response_num + ";mSendNum:" + mSendNum + ";mLastNum:" + mLastSendNum);
                cancelResendCountDown();
                writeOTA();
            } else {
                Log.e(TAG, "start resend num no match:" + response_num + ";mSendNum:" + mSendNum + ";mLastNum:" + mLastSendNum);
                // A stale or unexpected ack number starts the 10 s resend window instead of
                // sending more data; a later matching ack cancels it.
                startResendCountDown();    //重发倒计时
            }

        } else if (OTA_UPGRADE_SUCCESS == num) {
            Log.e(TAG, "update success");
            upgradeFinish();
        } else if (OTA_UPGRADE_CHECK_FAILED == num) {
            Log.e(TAG, "check failed");
            upgradeFailed(ERROR_CHECK);
        } else if (OTA_BATTERY_LOW == num) {
            upgradeFailed(ERROR_BATTERY_LOW);
        } else if (OTA_CHARGE_BATTERY == num) {
            upgradeFailed(ERROR_CHARGE_BATTERY);
        } else {
            // Any other code, including 0, ends the upgrade with ERROR_UNKNOWN.
            Log.e(TAG, "waitting update");
            upgradeFailed(ERROR_UNKNOWN);
        }
    }

    /**
     * 读取表盘升级状态
     */
    private void readStatus() {
        Log.i(TAG, "读取表盘升级状态。cur mSendNum:" + mSendNum + ";srcPos:" + mCurSrcPos);
        // isReadResponse is never changed here, so while it keeps its initial true every poll goes
        // to the device and arms the timeout again through writeDate2Device.
        if (isReadResponse) {
            if (!writeDate2Device(SendData.getDialUpdateStatus(), "读取表盘升级状态")) {
                Log.e(TAG, "device disconnected readstatus failed");
            }
        } else {
            Log.e(TAG, "不需要读状态");
        }
    }

    /**
     * 升级失败
     */
    private void upgradeFailed(int errorCode) {
        Log.e(TAG, "upgrade failed errorCode:" + errorCode);
        UpdateStatusChangeListener l = getTopListener();
        // Listeners hear about a failure only while an upgrade is active, so a second failure
        // after reset, for example from a timer that fires late, is not reported twice.
        if (isUpgrade() && l != null) {
            l.onUpgradeFailed(errorCode);
        }
        reset();
    }

    /**
     * 升级完成
     */
    private void upgradeFinish() {
        Log.e(TAG, "upgrade finish");
        UpdateStatusChangeListener l = getTopListener();
        if (isUpgrade() && l != null) {
            l.onUpgradeSuccess();
        }
        reset();
    }

    /**
     * Clears all transfer state and both timers so the next startFile starts from sequence 0 and
     * offset 0.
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

    /**
     * 获取栈顶的监听器
     */
    private UpdateStatusChangeListener getTopListener() {
        UpdateStatusChangeListener l = null;
        if (!CollectionUtils.isEmpty(mListeners)) {
            // Listeners act as a stack: only the one added last receives callbacks, and removing
            // it hands them back to the previous one.
            l = mListeners.get(mListeners.size() - 1);
        }
        return l;
    }

    /**
     * 清除当前所有监听
     */
    public void clearListener() {
        mListeners.clear();
    }

    /**
     * 1、升级连接状态监听
     */
    public interface UpdateStatusChangeListener {
        void onStartUpgrade();

        /**
         * progress is per mille, 0 to 1000, from mCurProgress.
         */
        void onStatusChange(int progress);

        void onUpgradeSuccess();

        void onUpgradeFailed(int errorCode);
    }

    public void removeListener(UpdateStatusChangeListener listener) {
        mListeners.remove(listener);
    }

    public void addStatusChangeListener(UpdateStatusChangeListener mListener) {
        mListeners.add(mListener);
    }

    public boolean isUpgrade() {
        return isUpgrade;
    }

}
