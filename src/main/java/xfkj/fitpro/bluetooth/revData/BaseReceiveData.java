/*
 * Frames are rebuilt in receive under the object's lock. Chunks are appended to a buffer, bytes
 * before a header are skipped, and each complete frame, sized by its length field, is cut off and
 * handed to onFrame, so one chunk can give several frames or none. onFrame gives every frame to
 * the optional listener, acknowledges data frames, and dispatches by command and key to handlers.
 * The handlers store values in SaveKeyValues or the database and broadcast a map made by newMap.
 * The constructor registers the instance as a static singleton, and the buffer with its last
 * receive time is the only state kept between chunks.
 */
package xfkj.fitpro.bluetooth.revData;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.blankj.utilcode.util.StringUtils;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import xfkj.fitpro.application.MyApplication;
import xfkj.fitpro.bluetooth.ByteUtil;
import xfkj.fitpro.bluetooth.SendData;
import xfkj.fitpro.db.DBHelper;
import xfkj.fitpro.db.build.DaoSession;
import xfkj.fitpro.event.ClockDialInfoEvent;
import xfkj.fitpro.event.ProductInfoEvent;
import xfkj.fitpro.model.DeviceHardInfoModel;
import xfkj.fitpro.model.MeasureBloodModel;
import xfkj.fitpro.model.MeasureDetailsModel;
import xfkj.fitpro.model.MeasureHeartModel;
import xfkj.fitpro.model.MeasureSpoModel;
import xfkj.fitpro.model.ProductInfoModel;
import xfkj.fitpro.model.SleepDetailsModel;
import xfkj.fitpro.model.SportDetailsModel;
import xfkj.fitpro.model.TempModel;
import xfkj.fitpro.model.sever.body.ClockDialInfoBody;
import xfkj.fitpro.utils.BleFileSendTools;
import xfkj.fitpro.utils.Constant;
import xfkj.fitpro.utils.EventBusUtils;
import xfkj.fitpro.utils.FindPhone;
import xfkj.fitpro.utils.MySPUtils;
import xfkj.fitpro.utils.NumberUtils;
import xfkj.fitpro.utils.SaveKeyValues;
import xfkj.fitpro.utils.UploadRealStepsHelper;
import xfkj.fitpro.utils.WatchThemeTools;
import xfkj.fitpro.utils.callhelper.HangUpTelephonyUtil;
import xfkj.fitpro.utils.chat.ChatRecvHelper;
import xfkj.fitpro.utils.chat.ChatSyncHelper;
import xfkj.fitpro.utils.chat.SynChatHistoryHelper;
import xfkj.fitpro.utils.chat.SynUserListHelper;

/**
 * Receiving side of the watch protocol: joins the chunks the link delivers into whole frames, takes
 * each frame apart, stores what the watch reports and tells the screens through
 * MyApplication.doSendBroadcast (a map whose "what" becomes the message number of the screens'
 * handlers, see LeReceiver).
 * <p>
 * A frame has the layout SendData builds: 0xCD, the count of the bytes after the first three
 * (2 bytes, big-endian), the command, the version 0x01, the key, the data length (2 bytes) and the
 * data. Each data frame with at least two data bytes is answered with SendData.getReturnAck.
 * Numbers are big-endian, as in SendData. An answer carries the command and key of the phone's
 * frame it answers. Where no code of the app shows a layout, the simplest one that fits the
 * request was chosen; the stand-in watch of the tests builds the same frames.
 * <p>
 * Acknowledgement: 0xDC 0x00 0x05, command, 0x01, key, 0x00, result (1 done, 0 refused). For a
 * setting (command 18) it is broadcast with "is_ok" "1" or "0" under what 31 (key 3, step target),
 * 32 (key 4, personal info), 91 (key 34, sport time), 92 (key 35, stand time), 28 (key 38, pay
 * code) and 301 (every other setting).
 * <p>
 * Command 18, answers to commands that start something on the watch:
 * <ul>
 * <li>key 0xFF (the phone's platform, sent when the link is up): the watch's info: battery %(1),
 * chip platform(1), classic Bluetooth address(6, all 0 when there is none), classic name code(1,
 * 0xFF none), then the texts firmware version, notification sources, product id, customer id, LED,
 * G-sensor and heart-rate sensor, each a length(1) and UTF-8 bytes. Stored in the watch settings
 * (SaveKeyValues), ProductInfoModel and DeviceHardInfoModel; what 4.</li>
 * <li>key 36 and key 24 (measuring): kind(1: 1 heart rate, 2 blood pressure, 3 SpO2), state(1: 0
 * failed, 1 result, 2 stopped), then the result: bpm(1) | systolic(1) diastolic(1) | SpO2 %(1).
 * A result is stored (MeasureHeartModel, MeasureBloodModel, MeasureSpoModel, and heart rate and
 * blood pressure also as MeasureDetailsModel for upload). what: heart rate 69 result, 64 failed
 * ("is_ok" "0"), 61 stopped; blood pressure 62, 65, 63; SpO2 67, 68, 66.</li>
 * <li>key 26 (ECG): state(1: 0 stopped, 1 measuring, 2 done), heart rate(1); what 61, 26
 * ("heartRateSX") and 27 ("heartRate"), both as Byte.</li>
 * </ul>
 * Command 21, what the watch reports by itself:
 * <ul>
 * <li>key 1, a key pressed on the watch: action(1): 1 find the phone, 2 take a photo (what 40),
 * 3 hang up the call.</li>
 * <li>key 6, today's totals in real time: steps(4), distance in metres(4), kcal(4); stored as
 * real_steps, real_distance (km) and real_cal, and uploaded (UploadRealStepsHelper); what 3.</li>
 * <li>key 9, battery %(1); what 4.</li>
 * <li>records not synced yet, sent in answer to getSportKeyDayGet, each frame holding whole
 * records that begin with their time(4, packed as in SendData.getSetTimesValue): key 2 steps
 * [time, steps(2), metres(2), kcal(2)] as SportDetailsModel, key 3 sleep [time, state(1): 1 deep,
 * 2 light, 3 awake] as SleepDetailsModel, key 4 heart rate [time, bpm(1)], key 5 blood pressure
 * [time, systolic(1), diastolic(1)], key 7 SpO2 [time, %(1)], key 8 temperature [time, tenths of
 * a degree Celsius(2)] as TempModel.</li>
 * <li>key 13, the last frame of that sync: today's totals as key 6; what 3 and then 33.</li>
 * </ul>
 * Command 26, answers to getSetInfoByKey, the data laid out as the matching setting of SendData and
 * stored under the keys SendData reads: key 1 personal info (as 18/4) what 11, key 2 step target
 * (18/3) what 12, key 3 long sit (18/5) what 13, key 5 sleep switch (18/15) what 14, key 7 bright
 * screen (18/9) what 15, key 8 automatic heart rate (18/22) what 16, key 9 do not disturb (18/20)
 * what 17. Start and end times are minutes of the day (2 bytes); they are stored in hours.
 * <p>
 * Command 32 key 2, the watch-face info: config(1), screen type(1), version(1), algorithm(1),
 * width(2), height(2), thumbnail width(2), thumbnail height(2), pictures(1); stored as
 * ClockDialInfoBody and posted as ClockDialInfoEvent. Commands 31 and 32 key 1, the watch-face
 * transfer: result(2) for WatchThemeTools.response. Commands 34 and 35 key 1, the file transfer:
 * result(2) for BleFileSendTools.response. Command 36, the voice chat over the classic link, in the
 * layouts SendData uses for the same keys: key 4 begin [1, user id(8), type(1)], data [2, index(2),
 * voice, total(4)], end [3, seconds(1)], reply [4, index(2), status(1)]; key 1 the page number
 * answered(1) and one byte more (as in DebugFunctionActivity's sample frame); key 6 the group number
 * answered(2).
 * <p>
 * Every broadcast map also holds the frame's "cmd" and "key".
 */
public class BaseReceiveData {
    private static final String TAG = "ReceiveData";
    private static final byte HEAD_DATA = (byte) 0xCD;
    private static final byte HEAD_ACK = (byte) 0xDC;
    /**
     * Header, length, command, version, key and data length come before the data.
     */
    private static final int HEAD_SIZE = 8;
    /**
     * A frame whose rest does not come within this many milliseconds is given up.
     */
    private static final long FRAME_TIME_OUT = 2000;

    private static final int CMD_SETTING = 18;
    private static final int CMD_REPORT = 21;
    private static final int CMD_READ_SETTING = 26;
    private static final int CMD_DIAL = 31;
    private static final int CMD_DIAL_READ = 32;
    private static final int CMD_FILE = 34;
    private static final int CMD_FILE_READ = 35;
    private static final int CMD_VOICE_CHAT = 36;

    /**
     * Set in the constructor, so getInstance returns the receiver made last.
     */
    private static BaseReceiveData mInstance;

    /**
     * Source of one received chunk, and the way back for the acknowledgement it calls for.
     */
    public interface OnGetData {
        byte[] onResultValue();

        void onAckDataCallBack(byte[] AckData);
    }

    /**
     * Told of every whole frame received, on the main thread.
     */
    public interface DataChangeListener {
        void onDataChange(byte[] data);
    }

    protected final Context mContext;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private volatile DataChangeListener mDataChangeListener;
    /**
     * Bytes received that do not yet form a whole frame; they are replaced on every chunk and
     * reset on a time-out.
     */
    private byte[] mBuffer = new byte[0];
    /**
     * Taken from elapsedRealtime, which keeps counting in sleep and does not move when the wall
     * clock is set, so the time-out is not thrown off by clock changes.
     */
    private long mLastReceiveTime;

    public BaseReceiveData(Context context) {
        mContext = context;
        mInstance = this;
    }

    /**
     * The receiver the Bluetooth service created, or null before it runs.
     */
    public static BaseReceiveData getInstance() {
        return mInstance;
    }

    public void setDataChangeListener(DataChangeListener listener) {
        mDataChangeListener = listener;
    }

    /**
     * Takes one received chunk from the link.
     */
    public void setOnData(OnGetData getData) {
        // The chunk and the acknowledgement path come from the same object, so the acks of every
        // frame this chunk completes go back through it.
        receive(getData.onResultValue(), getData);
    }

    /**
     * Parses bytes as if the watch had sent them; nothing is acknowledged.
     */
    public void testParse2(byte[] data) {
        // Passing no OnGetData makes onFrame skip the acknowledgement.
        receive(data, null);
    }

    /**
     * Synchronized so chunks from different threads change the buffer one at a time. Frames are
     * handled inside the lock as well, so handlers never run at the same time for two frames.
     */
    private synchronized void receive(byte[] value, OnGetData getData) {
        if (value == null || value.length == 0) {
            return;
        }
        long now = SystemClock.elapsedRealtime();
        // The time-out is checked only when a new chunk arrives. A half frame older than 2 seconds
        // is dropped before the new bytes are added, so a new frame is not joined to the tail of a
        // stale one.
        if (mBuffer.length > 0 && now - mLastReceiveTime > FRAME_TIME_OUT) {
            Log.w(TAG, "incomplete frame dropped:" + ByteUtil.bytesToHexString(mBuffer));
            mBuffer = new byte[0];
        }
        mLastReceiveTime = now;
        mBuffer = NumberUtils.combineBytes(mBuffer, value);

        while (mBuffer.length > 0) {
            if (mBuffer[0] != HEAD_DATA && mBuffer[0] != HEAD_ACK) {
                // Not the start of a frame: skip to the next header byte.
                int next = 1;
                while (next < mBuffer.length && mBuffer[next] != HEAD_DATA && mBuffer[next] != HEAD_ACK) {
                    next++;
                }
                Log.w(TAG, "bytes out of frame dropped:" + ByteUtil.bytesToHexString(Arrays.copyOf(mBuffer, next)));
                mBuffer = Arrays.copyOfRange(mBuffer, next, mBuffer.length);
                continue;
            }
            // Fewer than 3 bytes cannot hold the length yet; the bytes wait for the next chunk.
            if (mBuffer.length < 3) {
                return;
            }
            // The length counts the bytes after the first three. A length of 0x000B gives a
            // 14-byte frame, so two frames in one chunk are cut apart here and the loop goes on
            // with the second.
            int total = 3 + (((mBuffer[1] & 0xFF) << 8) | (mBuffer[2] & 0xFF));
            // An incomplete frame stays in the buffer and is finished by a later chunk.
            if (mBuffer.length < total) {
                return;
            }
            byte[] frame = Arrays.copyOf(mBuffer, total);
            mBuffer = Arrays.copyOfRange(mBuffer, total, mBuffer.length);
            onFrame(frame, getData);
        }
    }

    private void onFrame(byte[] frame, OnGetData getData) {
        DataChangeListener listener = mDataChangeListener;
        if (listener != null) {
            // The frame is a fresh copy made by Arrays.copyOf, so the listener keeps it unchanged
            // while the buffer moves on.
            mMainHandler.post(() -> listener.onDataChange(frame));
        }
        if (frame[0] == HEAD_ACK) {
            Log.i(TAG, "ack:" + ByteUtil.bytesToHexString(frame));
            // An ack is 3 bytes plus its length of 5, so it is read at fixed places: command at 3,
            // key at 5 and result at 7, where a data frame has its data length. Shorter acks are
            // only logged.
            if (frame.length >= HEAD_SIZE) {
                onAck(frame[3] & 0xFF, frame[5] & 0xFF, frame[7] == 1);
            }
            return;
        }
        if (frame.length < HEAD_SIZE) {
            Log.e(TAG, "frame too short:" + ByteUtil.bytesToHexString(frame));
            return;
        }
        byte cmd = frame[3];
        byte key = frame[5];
        int dataLength = ((frame[6] & 0xFF) << 8) | (frame[7] & 0xFF);
        // The data length is used only up to the frame's end: a data length of 10 in a 14-byte
        // frame gives 6 data bytes.
        byte[] data = Arrays.copyOfRange(frame, HEAD_SIZE, Math.min(HEAD_SIZE + dataLength, frame.length));
        Log.i(TAG, "frame cmd:" + (cmd & 0xFF) + " key:" + (key & 0xFF) + " data:" + ByteUtil.bytesToHexString(data));
        // Frames with fewer than 2 data bytes get no ack, and neither do frames given to
        // testParse2. The ack is sent before the frame is handled.
        if (getData != null && data.length >= 2) {
            getData.onAckDataCallBack(SendData.getReturnAck(cmd, data));
        }
        // Command and key are passed unsigned so the switches can match 0xFF and other values
        // above 127.
        onData(cmd & 0xFF, key & 0xFF, data);
    }

    // ------------------------------------------------------------------ acknowledgements

    private void onAck(int cmd, int key, boolean ok) {
        // Only setting acks are broadcast; acks of other commands are only logged by onFrame.
        if (cmd != CMD_SETTING) {
            return;
        }
        int what;
        switch (key) {
            case 3:
                what = 31;
                break;
            case 4:
                what = 32;
                break;
            case 34:
                what = 91;
                break;
            case 35:
                what = 92;
                break;
            case 38:
                what = 28;
                break;
            default:
                what = 301;
                break;
        }
        Map<String, Object> map = newMap(what, cmd, key);
        map.put("is_ok", ok ? "1" : "0");
        MyApplication.doSendBroadcast(map);
    }

    // ------------------------------------------------------------------ data frames

    private void onData(int cmd, int key, byte[] data) {
        // For commands 31 and 32 key 1, and 34 and 35 key 1, the first two data bytes are passed
        // on as one unsigned number; other keys of 31, 34 and 35 are ignored.
        switch (cmd) {
            case CMD_SETTING:
                onSettingAnswer(key, data);
                break;
            case CMD_REPORT:
                onReport(key, data);
                break;
            case CMD_READ_SETTING:
                onReadSetting(key, data);
                break;
            case CMD_DIAL:
                if (key == 1) {
                    WatchThemeTools.getInstance().response(readShort(data, 0));
                }
                break;
            case CMD_DIAL_READ:
                if (key == 1) {
                    WatchThemeTools.getInstance().response(readShort(data, 0));
                } else if (key == 2) {
                    onClockDialInfo(data);
                }
                break;
            case CMD_FILE:
            case CMD_FILE_READ:
                if (key == 1) {
                    BleFileSendTools.getInstance().response(readShort(data, 0));
                }
                break;
            case CMD_VOICE_CHAT:
                onVoiceChat(key, data);
                break;
            default:
                Log.w(TAG, "command not handled:" + cmd);
                break;
        }
    }

    private void onSettingAnswer(int key, byte[] data) {
        switch (key) {
            case 0xFF:
                onDeviceInfo(data);
                break;
            case 24:
            case 36:
                onMeasure(key, data);
                break;
            case 26:
                onEcg(data);
                break;
            // Other setting answers are ignored here.
            default:
                break;
        }
    }

    private void onReport(int key, byte[] data) {
        switch (key) {
            case 1:
                onWatchKey(data[0] & 0xFF);
                break;
            case 6:
                onTodayTotals(key, data);
                break;
            case 9:
                // The battery is stored in the settings for later reads and in
                // Constant.mCurBatteryNum as the current value. Both are set before the broadcast,
                // so receivers read the new level.
                SaveKeyValues.putIntValues("battery", data[0] & 0xFF);
                Constant.mCurBatteryNum = data[0] & 0xFF;
                MyApplication.doSendBroadcast(newMap(4, CMD_REPORT, key));
                break;
            case 2:
                saveStepRecords(data);
                break;
            case 3:
                saveSleepRecords(data);
                break;
            case 4:
                saveHeartRecords(data);
                break;
            case 5:
                saveBloodRecords(data);
                break;
            case 7:
                saveSpoRecords(data);
                break;
            case 8:
                saveTempRecords(data);
                break;
            case 13:
                onTodayTotals(key, data);
                // Key 13 first stores the totals and sends what 3, as key 6 does, and only then
                // sends what 33. Screens therefore have the final totals when the end of the sync
                // arrives.
                MyApplication.doSendBroadcast(newMap(33, CMD_REPORT, key));
                break;
            default:
                break;
        }
    }

    /**
     * The watch's platform, firmware, classic side and parts, sent when the link comes up.
     */
    private void onDeviceInfo(byte[] data) {
        // Bytes 0 to 8 are read at fixed places and the texts from index 9 on, so the data needs
        // at least 9 bytes.
        int battery = data[0] & 0xFF;
        SaveKeyValues.putIntValues("battery", battery);
        Constant.mCurBatteryNum = battery;
        SaveKeyValues.putIntValues("plarm_type", data[1] & 0xFF);
        byte[] classicMac = Arrays.copyOfRange(data, 2, 8);
        // An all-zero address means there is no classic side; the stored address is then left as
        // it was.
        if (!Arrays.equals(classicMac, new byte[6])) {
            StringBuilder mac = new StringBuilder();
            for (byte b : classicMac) {
                if (mac.length() > 0) {
                    mac.append(':');
                }
                // Each byte becomes an upper-case hex pair joined by colons: 0A 1B 2C 3D 4E 5F
                // gives "0A:1B:2C:3D:4E:5F".
                mac.append(String.format("%02X", b & 0xFF));
            }
            SaveKeyValues.putStringValues("classic_mac", mac.toString());
        }
        if ((data[8] & 0xFF) != 0xFF) {
            SaveKeyValues.putIntValues("classic_ble_name_code", data[8] & 0xFF);
        }
        // A one-element array lets readText move the shared read position, so the seven texts must
        // be read in this order.
        int[] pos = {9};
        String softVersion = readText(data, pos);
        String pushResource = readText(data, pos);
        String productId = readText(data, pos);
        String customerId = readText(data, pos);
        String led = readText(data, pos);
        String gsensor = readText(data, pos);
        String heart = readText(data, pos);
        SaveKeyValues.putStringValues("soft_version", softVersion);
        SaveKeyValues.putStringValues("push_resource", pushResource);

        String address = MySPUtils.getBluetoothAddress();
        DaoSession session = DBHelper.getDaoSession();
        // The hardware row is written with insertOrReplace. A product row is added with insert
        // only when a product id came, and its event is posted after it is stored.
        session.getDeviceHardInfoModelDao().insertOrReplace(new DeviceHardInfoModel(address, led, gsensor, heart));
        if (!StringUtils.isEmpty(productId)) {
            ProductInfoModel product = new ProductInfoModel(null, address, productId, customerId);
            session.getProductInfoModelDao().insert(product);
            EventBusUtils.post(new ProductInfoEvent(product));
        }
        MyApplication.doSendBroadcast(newMap(4, CMD_SETTING, 0xFF));
    }

    private void onMeasure(int key, byte[] data) {
        int kind = data[0];
        int state = data[1];
        Date now = new Date();
        DaoSession session = DBHelper.getDaoSession();
        int what;
        Map<String, Object> map;
        if (kind == 1) {
            // State 1 reads and stores a result. State 0 counts as failed, and any other state
            // counts as stopped with is_ok "1". Example: kind 1, state 1 and data[2] 0x48 store 72
            // bpm and send what 69 with heart "72".
            what = state == 1 ? 69 : state == 0 ? 64 : 61;
            map = newMap(what, CMD_SETTING, key);
            if (state == 1) {
                int heart = data[2] & 0xFF;
                session.getMeasureHeartModelDao().insert(new MeasureHeartModel(null, now, heart));
                // A result is stored twice: in its own table, and as a MeasureDetailsModel with
                // the values of the other kind set to 0.
                session.getMeasureDetailsModelDao().insert(new MeasureDetailsModel(null, now, heart, 0, 0, false));
                map.put("heart", String.valueOf(heart));
            }
        } else if (kind == 2) {
            what = state == 1 ? 62 : state == 0 ? 65 : 63;
            map = newMap(what, CMD_SETTING, key);
            if (state == 1) {
                int high = data[2] & 0xFF;
                int low = data[3] & 0xFF;
                session.getMeasureBloodModelDao().insert(new MeasureBloodModel(null, now, high, low));
                session.getMeasureDetailsModelDao().insert(new MeasureDetailsModel(null, now, 0, high, low, false));
                map.put("hBlood", String.valueOf(high));
                map.put("lBlood", String.valueOf(low));
            }
        } else if (kind == 3) {
            what = state == 1 ? 67 : state == 0 ? 68 : 66;
            map = newMap(what, CMD_SETTING, key);
            if (state == 1) {
                int spo = data[2] & 0xFF;
                session.getMeasureSpoModelDao().insert(new MeasureSpoModel(null, now, spo));
                map.put("spo", String.valueOf(spo));
            }
        } else {
            // An unknown kind broadcasts nothing.
            Log.w(TAG, "measure kind unknown:" + kind);
            return;
        }
        map.put("is_ok", state == 0 ? "0" : "1");
        MyApplication.doSendBroadcast(map);
    }

    private void onEcg(byte[] data) {
        int state = data[0];
        byte heartRate = data[1];
        Map<String, Object> map;
        if (state == 1) {
            map = newMap(26, CMD_SETTING, 26);
            map.put("heartRateSX", heartRate);
        } else if (state == 2) {
            map = newMap(27, CMD_SETTING, 26);
            map.put("heartRate", heartRate);
        } else {
            // State 0 and any state other than 1 and 2 give what 61 with no heart rate in the map.
            map = newMap(61, CMD_SETTING, 26);
        }
        MyApplication.doSendBroadcast(map);
    }

    private void onWatchKey(int action) {
        switch (action) {
            case 1:
                // The ring and the dialog need the main thread.
                mMainHandler.post(() -> FindPhone.getInstance().findPhone());
                break;
            case 2:
                MyApplication.doSendBroadcast(newMap(40, CMD_REPORT, 1));
                break;
            case 3:
                HangUpTelephonyUtil.endCall(mContext);
                break;
            default:
                Log.w(TAG, "watch key unknown:" + action);
                break;
        }
    }

    private void onTodayTotals(int key, byte[] data) {
        // Three 4-byte numbers are read from offsets 0, 4 and 8, so the data needs 12 bytes.
        int steps = NumberUtils.bytesToInt(data, 0);
        int distance = NumberUtils.bytesToInt(data, 4);
        int calories = NumberUtils.bytesToInt(data, 8);
        SaveKeyValues.putIntValues("real_steps", steps);
        // The distance is stored as kilometre text: 2345 metres give "2.345".
        SaveKeyValues.putStringValues("real_distance", String.valueOf(distance / 1000f));
        SaveKeyValues.putIntValues("real_cal", calories);
        // At most once a minute; HttpHelper.uploadRealSteps takes steps, kcal and metres.
        UploadRealStepsHelper.uploadRealSteps(steps, calories, distance);
        Map<String, Object> map = newMap(3, CMD_REPORT, key);
        // Unlike the stored kilometre value, the broadcast carries the raw metres.
        map.put("steps", String.valueOf(steps));
        map.put("distance", String.valueOf(distance));
        map.put("calories", String.valueOf(calories));
        MyApplication.doSendBroadcast(map);
    }

    private void saveStepRecords(byte[] data) {
        DaoSession session = DBHelper.getDaoSession();
        // Records are read as fixed 10-byte slots while a whole one remains. Example: 23 bytes
        // give records at offsets 0 and 10, and the last 3 bytes are skipped.
        for (int i = 0; i + 10 <= data.length; i += 10) {
            session.getSportDetailsModelDao().insert(new SportDetailsModel(null, readTime(data, i),
                    readShort(data, i + 4), readShort(data, i + 6), readShort(data, i + 8)));
        }
    }

    private void saveSleepRecords(byte[] data) {
        DaoSession session = DBHelper.getDaoSession();
        // Sleep records are 5-byte slots: the time, then the state byte.
        for (int i = 0; i + 5 <= data.length; i += 5) {
            session.getSleepDetailsModelDao().insert(new SleepDetailsModel(null, readTime(data, i), data[i + 4] & 0xFF));
        }
    }

    private void saveHeartRecords(byte[] data) {
        DaoSession session = DBHelper.getDaoSession();
        for (int i = 0; i + 5 <= data.length; i += 5) {
            Date date = readTime(data, i);
            int heart = data[i + 4] & 0xFF;
            session.getMeasureHeartModelDao().insert(new MeasureHeartModel(null, date, heart));
            // Each synced heart rate is stored twice, as in onMeasure, with the blood pressure
            // values of its MeasureDetailsModel set to 0.
            session.getMeasureDetailsModelDao().insert(new MeasureDetailsModel(null, date, heart, 0, 0, false));
        }
    }

    private void saveBloodRecords(byte[] data) {
        DaoSession session = DBHelper.getDaoSession();
        for (int i = 0; i + 6 <= data.length; i += 6) {
            Date date = readTime(data, i);
            int high = data[i + 4] & 0xFF;
            int low = data[i + 5] & 0xFF;
            session.getMeasureBloodModelDao().insert(new MeasureBloodModel(null, date, high, low));
            session.getMeasureDetailsModelDao().insert(new MeasureDetailsModel(null, date, 0, high, low, false));
        }
    }

    private void saveSpoRecords(byte[] data) {
        DaoSession session = DBHelper.getDaoSession();
        for (int i = 0; i + 5 <= data.length; i += 5) {
            session.getMeasureSpoModelDao().insert(new MeasureSpoModel(null, readTime(data, i), data[i + 4] & 0xFF));
        }
    }

    private void saveTempRecords(byte[] data) {
        DaoSession session = DBHelper.getDaoSession();
        // Each 6-byte slot holds the time and the temperature in tenths of a degree, read
        // unsigned: 0x0170 is 368, which is 36.8 °C.
        for (int i = 0; i + 6 <= data.length; i += 6) {
            session.getTempModelDao().insert(new TempModel(null, readTime(data, i), readShort(data, i + 4)));
        }
    }

    /**
     * A setting read back from the watch, stored under the keys SendData sends it from.
     */
    private void onReadSetting(int key, byte[] data) {
        int what;
        switch (key) {
            case 1: {
                // gender(1 bit) age(7) height(9) weight(10) unit(5), as SendData.getSetUinfoValue.
                int four = NumberUtils.bytesToInt(data, 0);
                // The unsigned shifts with masks keep the sign bit out of the other fields:
                // 0x9E555140 gives gender 1, age 30, height 170, weight 650 and unit 0.
                SaveKeyValues.putIntValues("gender", (four >>> 31) & 0x1);
                SaveKeyValues.putIntValues("age", (four >>> 24) & 0x7F);
                SaveKeyValues.putIntValues("height", (four >>> 15) & 0x1FF);
                SaveKeyValues.putIntValues("weight", (four >>> 5) & 0x3FF);
                SaveKeyValues.putIntValues("distance_unit", four & 0x1F);
                what = 11;
                break;
            }
            case 2:
                SaveKeyValues.putIntValues("step", NumberUtils.bytesToInt(data, 0));
                what = 12;
                break;
            case 3: {
                SaveKeyValues.putIntValues("longsit_is_siesta", data[0] & 0xFF);
                SaveKeyValues.putIntValues("longsit_is_open", data[1] & 0xFF);
                SaveKeyValues.putIntValues("longsit_threshold", readShort(data, 2));
                SaveKeyValues.putIntValues("longsit_2131362885", data[4] & 0xFF);
                SaveKeyValues.putIntValues("longsit_2131364136", data[5] & 0xFF);
                SaveKeyValues.putIntValues("longsit_2131364134", data[6] & 0xFF);
                // Seven day bits, highest first; SendData puts a 0 bit before them.
                String week = Integer.toBinaryString(0x80 | (data[7] & 0x7F)).substring(1);
                SaveKeyValues.putStringValues("longsit_repeat", week);
                what = 13;
                break;
            }
            case 5:
                saveSwitchAndHours(data, 0, "sleep_status", "sleep_star_time", "sleep_end_time");
                what = 14;
                break;
            case 7:
                saveSwitchAndHours(data, 0, "screen_status", "screen_star_time", "screen_end_time");
                what = 15;
                break;
            case 8:
                // Eight bytes: the switch, the sleep assist byte, the frequency (2), then the
                // start and end minutes (2 each), which become whole hours.
                SaveKeyValues.putIntValues("heart_auto_status", data[0] & 0xFF);
                SaveKeyValues.putIntValues("heart_sleep_assist", data[1] & 0xFF);
                SaveKeyValues.putIntValues("heart_frequency", readShort(data, 2));
                SaveKeyValues.putIntValues("heart_auto_star_time", readShort(data, 4) / 60);
                SaveKeyValues.putIntValues("heart_auto_end_time", readShort(data, 6) / 60);
                what = 16;
                break;
            case 9:
                saveSwitchAndHours(data, 0, "disturb_status", "disturb_star_time", "disturb_end_time");
                what = 17;
                break;
            default:
                Log.w(TAG, "setting read back not handled:" + key);
                return;
        }
        // Keys that are not handled return before this point, so they broadcast nothing.
        MyApplication.doSendBroadcast(newMap(what, CMD_READ_SETTING, key));
    }

    /**
     * A switch(1), start minutes(2) and end minutes(2), stored as the switch and two hours.
     */
    private void saveSwitchAndHours(byte[] data, int pos, String statusKey, String startKey, String endKey) {
        SaveKeyValues.putIntValues(statusKey, data[pos] & 0xFF);
        // Minutes become hours by integer division, so the minutes are lost: 450, which is 7:30,
        // is stored as 7.
        SaveKeyValues.putIntValues(startKey, readShort(data, pos + 1) / 60);
        SaveKeyValues.putIntValues(endKey, readShort(data, pos + 3) / 60);
    }

    private void onClockDialInfo(byte[] data) {
        // Thirteen data bytes are read at fixed places: four single bytes, four 2-byte sizes from
        // offset 4, and the picture count at 12.
        ClockDialInfoBody body = new ClockDialInfoBody(null, data[0] & 0xFF, data[1] & 0xFF, data[2] & 0xFF,
                data[3] & 0xFF, (short) readShort(data, 4), (short) readShort(data, 6),
                (short) readShort(data, 8), (short) readShort(data, 10), data[12] & 0xFF);
        DaoSession session = DBHelper.getDaoSession();
        // The delete and the insert run in one transaction, so the table is never left empty
        // between them and ends with this row only. The event is posted after the store.
        session.runInTx(() -> {
            session.getClockDialInfoBodyDao().deleteAll();
            session.getClockDialInfoBodyDao().insert(body);
        });
        EventBusUtils.post(new ClockDialInfoEvent(body, null));
    }

    private void onVoiceChat(int key, byte[] data) {
        if (key == 4) {
            // For a begin, the user id is the 8 bytes from offset 1, read highest first, and the
            // type is byte 9. A data part is handed on whole, first byte included.
            switch (data[0]) {
                case 1:
                    ChatRecvHelper.getInstance().startChat(readLong(data, 1), data[9]);
                    break;
                case 2:
                    ChatRecvHelper.getInstance().dataChange(data);
                    break;
                case 3:
                    ChatRecvHelper.getInstance().recvFinish(data[1]);
                    break;
                case 4:
                    ChatSyncHelper.getInstance().response((short) readShort(data, 1), data[3]);
                    break;
                default:
                    break;
            }
        } else if (key == 1) {
            SynUserListHelper.getInstance().response(data[0] & 0xFF);
        } else if (key == 6) {
            SynChatHistoryHelper.getInstance().response((short) readShort(data, 0));
        }
    }

    // ------------------------------------------------------------------ helpers

    private static Map<String, Object> newMap(int what, int cmd, int key) {
        // what, cmd and key go in as Integer objects; callers add their other values as strings,
        // except the Byte heart rates of onEcg.
        Map<String, Object> map = new HashMap<>();
        map.put("what", what);
        map.put("cmd", cmd);
        map.put("key", key);
        return map;
    }

    private static int readShort(byte[] data, int pos) {
        // Read unsigned: 0xFF 0xFE gives 65534, where ByteUtil.byteToShort gives -2. Callers that
        // need a short cast the result.
        return ((data[pos] & 0xFF) << 8) | (data[pos + 1] & 0xFF);
    }

    private static long readLong(byte[] data, int pos) {
        long value = 0;
        for (int i = 0; i < 8; i++) {
            // Highest byte first, with each step shifting in one masked byte: seven 00 bytes
            // followed by 01 give 1, and six 00 bytes followed by 01 00 give 256.
            value = (value << 8) | (data[pos + i] & 0xFF);
        }
        return value;
    }

    /**
     * A length(1) and that many UTF-8 bytes; "" past the end of the data.
     */
    private static String readText(byte[] data, int[] pos) {
        // Past the end, "" is returned without moving the position, so every later text is "" too.
        if (pos[0] >= data.length) {
            return "";
        }
        int length = data[pos[0]] & 0xFF;
        int start = pos[0] + 1;
        // A length that runs past the data is cut at its end: length 10 with only 4 bytes left
        // reads those 4 and puts the position at the end.
        int end = Math.min(start + length, data.length);
        pos[0] = end;
        return new String(data, start, end - start, StandardCharsets.UTF_8);
    }

    /**
     * A time packed in 4 bytes as SendData.getSetTimesValue packs it: year - 2000 (6 bits), month
     * (4), day (5), hour (5), minute (6), second (6), in the phone's time zone.
     */
    private static Date readTime(byte[] data, int pos) {
        int four = NumberUtils.bytesToInt(data, pos);
        Calendar calendar = Calendar.getInstance();
        // clear() drops every field of the current time, milliseconds included, so the same packed
        // value always gives the same Date.
        calendar.clear();
        // The month field is one lower because Calendar counts months from 0, so a month field of
        // 5 is passed as 4. The low 12 bits 0x780 give minute 30 and second 0.
        calendar.set(2000 + ((four >>> 26) & 0x3F), ((four >>> 22) & 0xF) - 1, (four >>> 17) & 0x1F,
                (four >>> 12) & 0x1F, (four >>> 6) & 0x3F, four & 0x3F);
        return calendar.getTime();
    }
}
