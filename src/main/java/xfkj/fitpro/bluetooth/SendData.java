/*
 * Builds the byte frames the phone sends to a watch over Bluetooth, mostly by reading saved
 * settings from SaveKeyValues and packing them into a payload. Nearly every builder ends in
 * getProtocol, which frames a payload as 0xCD, a two-byte length equal to the frame size minus 3,
 * a key byte, 0x01, a type byte, a two-byte payload length, and then the payload.
 * getNoValueProtocol writes the same 8-byte header with no payload, and SwitchProtocol writes a
 * fixed 9-byte frame carrying one status byte. All methods are static; the only shared state is
 * the SaveKeyValues store, which setSendBeforeValue fills and returnBeforeValue later reads back
 * and clears.
 */
package xfkj.fitpro.bluetooth;

import android.text.TextUtils;

import com.blankj.utilcode.util.StringUtils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xfkj.fitpro.db.DBHelper;
import xfkj.fitpro.model.sever.reponse.QueryDataReponse;
import xfkj.fitpro.utils.Constant;
import xfkj.fitpro.utils.DateUtils;
import xfkj.fitpro.utils.MySPUtils;
import xfkj.fitpro.utils.NumberUtils;
import xfkj.fitpro.utils.SaveKeyValues;
import xfkj.fitpro.utils.chat.WatchUser;

public class SendData {
    private static String TAG = "SendData";
    /**
     * Acknowledges a received frame with an 8-byte reply that echoes orderId and the first two
     * bytes of data; data needs at least two bytes or the array access throws. The length field
     * 0x0005 follows the same frame-size-minus-3 rule as getProtocol (8 - 3).
     */
    public static byte[] getReturnAck(byte orderId, byte[] data) {
        byte[] bytes = {(byte) 0xdc, 0x00, 0x05, orderId, 0x01, data[0], data[1],0x01};
        return bytes;
    }

    /**
     * Saves a pending setting so returnBeforeValue can write it back later: the key name goes
     * under "p_keys", and the value type and value are both stored under the key itself.
     */
    public static void setSendBeforeValue(String key, int valueType, String value) {
        SaveKeyValues.putStringValues("p_keys", key);
        SaveKeyValues.putIntValues(key + "", valueType);
        SaveKeyValues.putStringValues(key + "", value);
    }

    /**
     * Writes back the value saved by setSendBeforeValue, so it only has an effect if that method
     * ran first; with no "p_keys" entry only the "p_keys" removal at the end runs.
     */
    public static void returnBeforeValue() {
        String key = SaveKeyValues.getStringValues("p_keys", "none");
        if (!key.equals("none")) {
            String value = SaveKeyValues.getStringValues(key + "", "none");
            // A value equal to the "none" default means nothing was saved, so nothing is written
            // back, but the entries are still removed below.
            if (value == null || !value.equals("none")) {
                //有记录
                int type = SaveKeyValues.getIntValues(key + "", 0);
                // Type 0 writes the saved string back as an int through Integer.valueOf, which
                // throws NumberFormatException on text that is not a number; type 1 writes it back
                // unchanged, and any other type writes nothing.
                if (type == 0) {
                    SaveKeyValues.putIntValues(key, Integer.valueOf(value));
                } else if (type == 1) {
                    SaveKeyValues.putStringValues(key, value);
                }
            }
            SaveKeyValues.removeKeyForValues(key + "");
            SaveKeyValues.removeKeyForValues(key + "");
        }
        // Removing "p_keys" on every call means a second call finds nothing pending and writes
        // nothing.
        SaveKeyValues.removeKeyForValues("p_keys");

    }

    /**
     * 返回一组设置当前时间的字节数组
     *
     * @return
     */
    public static byte[] getSetTimesValue() {
        // Reads each date field from the map by name and parses it, so a missing field throws
        // before any bytes are built.
        Map dates = DateUtils.getDate();
        Integer year = Integer.valueOf(dates.get("year").toString());
        Integer month = Integer.valueOf(dates.get("month").toString());
        Integer day = Integer.valueOf(dates.get("day").toString());
        Integer hour = Integer.valueOf(dates.get("hour").toString());
        Integer minute = Integer.valueOf(dates.get("minute").toString());
        Integer second = Integer.valueOf(dates.get("second").toString());
        //将年(6位)月(4位)日(5位)时(5位)分(6位)秒(6位)转成4个字节上传
        year = year - 2000;
        // Packs six fields into one int: year offset in bits 26-31, month 22-25, day 17-21, hour
        // 12-16, minute 6-11, second 0-5. For year offset 5, month 3, day 15, 10:30:45 this gives
        // 0x14DEA7AD, sent as 14 DE A7 AD. Only offsets 0 to 63 fit the six year bits.
        Integer four = (year << 26) | (month << 22) | (day << 17) | hour << 12 | minute << 6 | second;
        byte[] bytes = new byte[4];
        // Writes the int highest byte first, so the watch reads the fields in the same bit order
        // they were packed.
        bytes[0] = (byte) (four >> 24);
        bytes[1] = (byte) (four >> 16);
        bytes[2] = (byte) (four >> 8);
        bytes[3] = (byte) (four >> 0);
        return getProtocol((byte) 18, (byte) 1, bytes);
    }

    /**
     * 获取心率
     *
     * @return
     */
    public static byte[] getHeartRateValue() {
        // A one-byte payload of 1 with type -2 (0xFE) under key 18.
        byte[] data = {0x01};
        return getProtocol((byte) 18, (byte) -2, data);
    }

    /**
     * 发送手机平台
     *
     * @return
     */
    public static byte[] getPhoneTypeValue() {
        // A one-byte payload of 1 with type -1 (0xFF) under key 18.
        byte[] data = {0x01};
        return getProtocol((byte) 18, (byte) -1, data);
    }

    /**
     * 发送闹钟设置
     *
     * @return
     */
    public static byte[] getSetAlarmValue() throws JSONException {
        // Alarms are kept as a JSON array string; the "[]" default produces no alarms, and a field
        // missing from any entry makes getLong throw JSONException out of this method.
        String alarm = SaveKeyValues.getStringValues("alarms", "[]");
        JSONArray jsonArray = new JSONArray(alarm);
        String cale = "";
        if(jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                byte[] bytes = new byte[0];
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                long year = jsonObject.getLong("year");
                long month = jsonObject.getLong("month");
                long day = jsonObject.getLong("day");
                long hours = jsonObject.getLong("hours");
                long minute = jsonObject.getLong("minute");
                long num = jsonObject.getLong("num");
                String weekStr = "" + jsonObject.getLong("weeks");
                // The weeks value is read as a long and turned into a digit string for
                // ByteUtil.binaryToAlgorism, whose result fills the low bits of the alarm.
                long weeks = ByteUtil.binaryToAlgorism(weekStr);
                // Packs one alarm into 40 bits: year offset from bit 34, month from bit 30, day
                // from 25, hours from 20, minute from 14, num from 11 and the weeks value in the
                // bits below 11.
                long alarmData = (year - 2000) << 34 | month << 30 | day << 25 | hours << 20 | minute << 14 | num << 11 | weeks;
                // The alarm is the five low bytes of alarmData, highest first.
                bytes = Arrays.copyOfRange(ByteUtil.longToByte(alarmData), 3, 8);
                // Alarms are collected as hex text and converted once at the end, so the payload
                // is the alarms' 5-byte groups in array order, 5 bytes per alarm.
                cale += ByteUtil.bytesToHexString(bytes);
            }
        }
        // With no alarms the hex text stays empty and a frame with no payload is sent under the
        // same key and type, which the watch can read as a cleared alarm list.
        if(TextUtils.isEmpty(cale)){
            return  getNoValueProtocol((byte) 18, (byte) 2);
        }
        byte[] bytes = ByteUtil.hexStringToBytes(cale);

        return getProtocol((byte) 18, (byte) 2, bytes);
    }

    /**
     * 发送步数目标
     *
     * @return
     */
    public static byte[] getSetStepValue() {
        // Step goal, 5000 by default; the payload length is whatever number of bytes
        // ByteUtil.intToBytes returns.
        Integer stepNum = SaveKeyValues.getIntValues("step", 5000);
        byte[] bytes = ByteUtil.intToBytes(stepNum);
        return getProtocol((byte) 18, (byte) 3, bytes);
    }

    /**
     * 发送运动目标
     *
     * @return
     */
    public static byte[] getSetSportTimeValue() {
        // Sport time goal, 30 by default, cut to a short before conversion, so values above 32767
        // wrap.
        Integer sportTime = SaveKeyValues.getIntValues("target_sport_time", 30);
        byte[] bytes = ByteUtil.shortToByte(sportTime.shortValue());
        return getProtocol((byte) 18, (byte) 34, bytes);
    }

    /**
     * 设置站立目标
     *
     * @return
     */
    public static byte[] getSetStandTimeValue() {
        // Stand goal, 6 by default, sent as one byte; byteValue keeps only the low 8 bits.
        Integer standTime = SaveKeyValues.getIntValues("target_stand_time", 6);
        byte[] bytes = {standTime.byteValue()};
        return getProtocol((byte) 18, (byte) 35, bytes);
    }

    /**
     * 设置个人信息
     *
     * @return
     */
    public static byte[] getSetUinfoValue() {
        Integer gender = SaveKeyValues.getIntValues("gender",1);
        Integer age = SaveKeyValues.getIntValues("age",25);
        Integer height = SaveKeyValues.getIntValues("height",170);
        Integer weight = SaveKeyValues.getIntValues("weight",65);
        Integer unit = MySPUtils.getDistanceUnit();

        // Packs the profile into 32 bits: gender in bit 31, age in bits 24-30, height in 15-23,
        // weight in 5-14 and unit in 0-4. With the defaults (1, 25, 170, 65) and unit 0 this is
        // 0x99550820, sent as 99 55 08 20. Values wider than their bit range spill into the next
        // field up.
        Integer four = (gender << 31) | (age << 24) | (height << 15) | weight << 5 | unit;
        byte[] bytes = new byte[4];
        bytes[0] = (byte) (four >> 24);
        bytes[1] = (byte) (four >> 16);
        bytes[2] = (byte) (four >> 8);
        bytes[3] = (byte) (four >> 0);
        return getProtocol((byte) 18, (byte) 4, bytes);
    }

    /**
     * 设置静坐
     *
     * @return
     */
    public static byte[] getSetLongSitValue() {
        Integer siesta = SaveKeyValues.getIntValues("longsit_is_siesta",0);
        Integer isOpen = SaveKeyValues.getIntValues("longsit_is_open",0);
        Integer cycle = SaveKeyValues.getIntValues("longsit_threshold", 150);
        Integer sitTime = SaveKeyValues.getIntValues("longsit_2131362885", 4);
        Integer start = SaveKeyValues.getIntValues("longsit_2131364136", 8);
        Integer end = SaveKeyValues.getIntValues("longsit_2131364134", 22);
        // A "0" is put in front of the stored week string so it gets an eighth digit before
        // ByteUtil.binaryToAlgorism reads it.
        String repeatWeek = "0" + SaveKeyValues.getStringValues("longsit_repeat", "1111111");
        String cale = "";
        // Fields go in this order: siesta flag, on/off flag, cycle split into cycle >> 8 and cycle
        // itself, sit time, start hour, end hour, repeat days. For the default cycle 150 the split
        // gives 0 and 150. The result is built as hex text and converted once, so the fields stay
        // in this order in the payload.
        cale += ByteUtil.algorismToHEXString(siesta) + ByteUtil.algorismToHEXString(isOpen) + ByteUtil.algorismToHEXString(cycle >> 8) + ByteUtil.algorismToHEXString(cycle) +
                ByteUtil.algorismToHEXString(sitTime) + ByteUtil.algorismToHEXString(start) + ByteUtil.algorismToHEXString(end) + ByteUtil.algorismToHEXString(ByteUtil.binaryToAlgorism(repeatWeek));
        byte[] bytes = ByteUtil.hexStringToBytes(cale);
        return getProtocol((byte) 18, (byte) 5, bytes);
    }

    /**
     * 设置自动心率
     *
     * @return
     */
    public static byte[] getHeartAutoValue() {
        Integer heart_status = SaveKeyValues.getIntValues("heart_auto_status", 0);
        Integer heart_machine = SaveKeyValues.getIntValues("heart_sleep_assist", 0);
        Integer heart_frequency = SaveKeyValues.getIntValues("heart_frequency", 2);
        // Start and end are stored as hours and multiplied by 60 into minutes of the day, so the
        // defaults 6 and 22 become 360 and 1320.
        Integer heart_star_time = SaveKeyValues.getIntValues("heart_auto_star_time",6) * 60;
        Integer heart_end_time = SaveKeyValues.getIntValues("heart_auto_end_time", 22) * 60;
        String st = "";
        // Only when the minute value is at most 255 is an extra leading field added, and that
        // field is value >> 8, which is 0 in that range. For start hour 4 (240 minutes) a 0 is
        // added first; for the default 6 (360 minutes) nothing is added and the whole value goes
        // to ByteUtil.algorismToHEXString.
        if(heart_star_time <= 255){
            st = ByteUtil.algorismToHEXString(heart_star_time >> 8);
        }
        String et = "";
        if(heart_end_time <= 255){
            et = ByteUtil.algorismToHEXString(heart_end_time >> 8);
        }

        String cale = "";
        // The payload order is status, sleep-assist flag, frequency as frequency >> 8 followed by
        // frequency, then the start minutes and end minutes, each with its optional leading field.
        cale += ByteUtil.algorismToHEXString(heart_status) + ByteUtil.algorismToHEXString(heart_machine) + ByteUtil.algorismToHEXString(heart_frequency >> 8) + ByteUtil.algorismToHEXString(heart_frequency)+  st +
                ByteUtil.algorismToHEXString(heart_star_time) + et + ByteUtil.algorismToHEXString(heart_end_time);
        byte[] bytes = ByteUtil.hexStringToBytes(cale);

        return getProtocol((byte) 18, (byte) 22, bytes);
    }

    /**
     * 确定时亮屏
     *
     * @return
     */
    public static byte[] getBrightScreenValue() {
        Integer switchStatus = SaveKeyValues.getIntValues("screen_status", 0);
        // Same layout as the auto heart rate window: status, then start and end in minutes
        // (defaults 8 and 22 hours, so 480 and 1320), each with the leading 0 field only when the
        // value is at most 255.
        Integer startDate = SaveKeyValues.getIntValues("screen_star_time", 8) * 60;
        Integer endDate = SaveKeyValues.getIntValues("screen_end_time", 22) * 60;
        String st = "";
        if(startDate <= 255){
            st = ByteUtil.algorismToHEXString(startDate >> 8);
        }
        String et = "";
        if(endDate <= 255){
            et = ByteUtil.algorismToHEXString(endDate >> 8);
        }
        String cale = "";
        cale += ByteUtil.algorismToHEXString(switchStatus) + st +  ByteUtil.algorismToHEXString(startDate) + et + ByteUtil.algorismToHEXString(endDate);
        byte[] bytes = ByteUtil.hexStringToBytes(cale);
        return getProtocol((byte) 18, (byte) 9, bytes);
    }

    /**
     * 午休开关
     *
     * @return
     */
    public static byte[] getSleepSwitchValue() {
        Integer sleepStatus = SaveKeyValues.getIntValues("sleep_status",0);
        // Same status, start, end minute layout as the bright screen frame, with its own keys,
        // defaults 6 and 22 hours, and type 15.
        Integer startDate = SaveKeyValues.getIntValues("sleep_star_time",6) * 60;
        Integer endDate = SaveKeyValues.getIntValues("sleep_end_time",22) * 60;
        String st = "";
        if(startDate <= 255){
            st = ByteUtil.algorismToHEXString(startDate >> 8);
        }
        String et = "";
        if(endDate <= 255){
            et = ByteUtil.algorismToHEXString(endDate >> 8);
        }
        String cale = "";
        cale += ByteUtil.algorismToHEXString(sleepStatus) + st +  ByteUtil.algorismToHEXString(startDate) + et + ByteUtil.algorismToHEXString(endDate);
        byte[] bytes = ByteUtil.hexStringToBytes(cale);
        return getProtocol((byte) 18, (byte) 15, bytes);
    }

    /**
     * Do-not-disturb window using the same status, start, end minute layout under type 20. The
     * defaults run from 22 to 8 hours (1320 to 480 minutes), so the start is later than the end
     * and the window crosses midnight.
     */
    public static byte[] getDisturbSwitchValue() {
        Integer sleepStatus = SaveKeyValues.getIntValues("disturb_status",0);
        Integer startDate = SaveKeyValues.getIntValues("disturb_star_time",22) * 60;
        Integer endDate = SaveKeyValues.getIntValues("disturb_end_time",8) * 60;
        String st = "";
        if(startDate <= 255){
            st = ByteUtil.algorismToHEXString(startDate >> 8);
        }
        String et = "";
        if(endDate <= 255){
            et = ByteUtil.algorismToHEXString(endDate >> 8);
        }
        String cale = "";
        cale += ByteUtil.algorismToHEXString(sleepStatus) + st +  ByteUtil.algorismToHEXString(startDate) + et + ByteUtil.algorismToHEXString(endDate);
        byte[] bytes = ByteUtil.hexStringToBytes(cale);
        return getProtocol((byte) 18, (byte) 20, bytes);
    }

    /**
     * 设置手腕设置
     *
     * @return
     */
    public static byte[] getSetHandSideValue() {
        String hand = SaveKeyValues.getStringValues("","0");
        String cale = "";
        // The stored value is parsed with Integer.valueOf, so text that is not a number throws
        // NumberFormatException, and it is sent as a one-byte payload of type 6.
        cale += ByteUtil.algorismToHEXString(Integer.valueOf(hand));
        byte[] bytes = ByteUtil.hexStringToBytes(cale);
        return getProtocol((byte) 18, (byte) 6, bytes);
    }

    /**
     * 抬腕亮屏，心率自动检测，表盘，三种语言设置
     *
     * @return
     */
    public static byte[] getSetWatchRemindValue() {

        String light = SaveKeyValues.getStringValues("","0");
        String screen = SaveKeyValues.getStringValues("","0");
        String heart = SaveKeyValues.getStringValues("","0");
        String dial = SaveKeyValues.getStringValues("","0");

        String cale = "";
        // The payload order is screen, light, heart, dial; this is not the order the values are
        // read above.
        cale += ByteUtil.algorismToHEXString(Integer.valueOf(screen)) + ByteUtil.algorismToHEXString(Integer.valueOf(light)) + ByteUtil.algorismToHEXString(Integer.valueOf(heart)) + ByteUtil.algorismToHEXString(Integer.valueOf(dial));
        byte[] bytes = ByteUtil.hexStringToBytes(cale);
        return getProtocol((byte) 18, (byte) 8, bytes);
    }

    /**
     * 电话短信提醒
     *
     * @return
     */
    public static byte[] getSetCallRemindValue() {
        String callRemind = SaveKeyValues.getStringValues("","0");
        String SMSState = SaveKeyValues.getStringValues("SMSState","0");

        String WechatState = SaveKeyValues.getStringValues("","0");
        String QQState = SaveKeyValues.getStringValues("QQState","0");
        String FaceBookState = SaveKeyValues.getStringValues("FaceBookState","0");
        String TwitterState = SaveKeyValues.getStringValues("TwitterState","0");
        String SkypeState = SaveKeyValues.getStringValues("SkypeState","0");
        String LineState = SaveKeyValues.getStringValues("LineState","0");
        String WhatsappState = SaveKeyValues.getStringValues("WhatsappState","0");
        String KakaoTalkState = SaveKeyValues.getStringValues("KakaoTalkState","0");
        String PinterestState = SaveKeyValues.getStringValues("","0");
        String LinkedIn = SaveKeyValues.getStringValues("linkdedInState","0");
        String Viber = SaveKeyValues.getStringValues("","0");
        String TikTok = SaveKeyValues.getStringValues(Constant.MESSAGE_NOTIFICATION_KEY_TIKTOK,"0");
        String telegram = SaveKeyValues.getStringValues("INSTATE_TELEGRAM","0");
        String okru = SaveKeyValues.getStringValues("INSTATE_OK_RU","0");
        String vk = SaveKeyValues.getStringValues("INSTATE_VK","0");
        String tenchat = SaveKeyValues.getStringValues("INSTATE_TEN_CHAT","0");
        String vibers = SaveKeyValues.getStringValues("MSG_NOTIFY_STATE_VIBER","0");

        String cale = "";
        // The first eleven bytes are always sent in this fixed order: call, SMS, then one on/off
        // byte per app from WechatState to PinterestState. Each stored string is parsed with
        // Integer.valueOf, so text that is not a number throws.
        cale += ByteUtil.algorismToHEXString(Integer.valueOf(callRemind)) + ByteUtil.algorismToHEXString(Integer.valueOf(SMSState)) + ByteUtil.algorismToHEXString(Integer.valueOf(WechatState)) +
                ByteUtil.algorismToHEXString(Integer.valueOf(QQState))+ ByteUtil.algorismToHEXString(Integer.valueOf(FaceBookState)) + ByteUtil.algorismToHEXString(Integer.valueOf(TwitterState)) +
                ByteUtil.algorismToHEXString(Integer.valueOf(SkypeState)) + ByteUtil.algorismToHEXString(Integer.valueOf(LineState)) + ByteUtil.algorismToHEXString(Integer.valueOf(WhatsappState)) +
                ByteUtil.algorismToHEXString(Integer.valueOf(KakaoTalkState)) + ByteUtil.algorismToHEXString(Integer.valueOf(PinterestState));
        // How many more app bytes are appended depends on the length of the string from
        // MySPUtils.getPushResource. Each step of 2 above 22 adds one more byte in the order
        // below; a length of 27 passes the first three checks and appends LinkedIn, Viber and
        // TikTok, giving 14 bytes.
        int length = StringUtils.length(MySPUtils.getPushResource());
        if(length > 22){
            cale += ByteUtil.algorismToHEXString(Integer.valueOf(LinkedIn));
        }
        if(length > 24){
            cale += ByteUtil.algorismToHEXString(Integer.valueOf(Viber));
        }
        if(length > 26){
            cale += ByteUtil.algorismToHEXString(Integer.valueOf(TikTok));
        }
        if(length > 28){
            cale += ByteUtil.algorismToHEXString(Integer.valueOf(telegram));
        }
        if(length > 30){
            cale += ByteUtil.algorismToHEXString(Integer.valueOf(okru));
        }
        if(length > 32){
            cale += ByteUtil.algorismToHEXString(Integer.valueOf(vk));
        }
        if(length > 34){
            cale += ByteUtil.algorismToHEXString(Integer.valueOf(tenchat));
        }
        if(length > 36){
            // The last byte uses the "MSG_NOTIFY_STATE_VIBER" setting, which is read separately
            // from the Viber value appended above.
            cale += ByteUtil.algorismToHEXString(Integer.valueOf(vibers));
        }
        byte[] bytes = ByteUtil.hexStringToBytes(cale);
        return getProtocol((byte) 18, (byte) 7, bytes);
    }

    /**
     * 推送详细内容到手环
     * @param type 1:电话 其他：另一种提醒
     * @param data
     * @return
     */
    public static byte[] getSendPushRemindValue(int type,byte[] data) {
        // Call pushes (type 1) use frame type 18; every other push uses 17. The payload is passed
        // through unchanged.
        Byte typeByte = (byte) 17;
        if(type == 1){
            typeByte = (byte) 18;
        }
        return getProtocol((byte) 18, typeByte, data);
    }


    /**
     * 同步联系人
     * @param data
     * @return
     */
    public static byte[] getSynContractValue(byte[] data) {
        // Each method from here to the weather wrappers only frames a payload built by the caller
        // under key 18: type 19 syncs contacts, 23 deletes them, 37 sets SOS contacts, and 32 and
        // 40 carry the two weather layouts.
        return getProtocol((byte) 18, (byte) 19, data);
    }

    /**
     * 删除联系人
     * @param data
     * @return
     */
    public static byte[] getDeleteContractValue(byte[] data) {
        return getProtocol((byte) 18, (byte) 23, data);
    }

    /**
     * 设置SOS联系人
     * @param data
     * @return
     */
    public static byte[] getSOSContractValue(byte[] data) {
        return getProtocol((byte) 18, (byte) 37, data);
    }
    /**
     * 同步天气
     *
     * @param data
     * @return
     */
    public static byte[] getWeatherInfoValue(byte[] data) {
        return getProtocol((byte) 18, (byte) 32, data);
    }
    /**
     * 同步天气2
     *
     * @param data
     * @return
     */
    public static byte[] getWeatherInfoValue2(byte[] data) {
        return getProtocol((byte) 18, (byte) 40, data);
    }

    /**
     * 防丢器
     * @param on
     * @return
     */
    public static byte[] getSetFindMeValue(boolean on) {
        // Each switch method below turns its boolean into a status byte of 1 or 0 and sends it in
        // the fixed 9-byte SwitchProtocol frame; only the key and type differ.
        byte b = 0;
        if(on){
            b = 1;
        }
        return SwitchProtocol((byte) 18,(byte) 11,b);
    }

    /**
     * 相机
     * @param on
     * @return
     */
    public static byte[] getSetCaremaValue(boolean on) {
        byte b = 0;
        if(on){
            b = 1;
        }
        return SwitchProtocol((byte) 18,(byte) 12,b);
    }

    /**
     * 开启运动中实时心率
     * @param on
     * @return
     */
    public static byte[] getSportHeartRateRecive(boolean on) {
        byte b = 0;
        if(on){
            b = 1;
        }
        return SwitchProtocol((byte) 18,(byte) 13,b);
    }

    /**
     * 开启运动中实时血压
     * @param on
     * @return
     */
    public static byte[] getSportBloodRateRecive(boolean on) {
        byte b = 0;
        if(on){
            b = 1;
        }
        return SwitchProtocol((byte) 18,(byte) 14,b);


    }

    /**
     * 运动开始/结束
     * @param on
     * @return
     */
    public static byte[] getSportMeasureRecive(boolean on) {
        byte b = 0;
        if(on){
            b = 1;
        }
        return SwitchProtocol((byte) 18,(byte) 24,b);
    }

    /**
     * 心电测量
     * @param on
     * @return
     */
    public static byte[] getSportECGRecive(boolean on) {
        byte b = 0;
        if (on) {
            b = 1;
        }
        return SwitchProtocol((byte) 18,(byte) 26,b);
    }

    /**
     * 手环按键操作回调
     * @param on
     * @return
     */
    public static byte[] getSportKeyGet(boolean on) {
        byte b = 0;
        if (on) {
            b = 1;
        }
        // The button callback switch, the "no record" sync switch and real-time steps use key 21
        // instead of 18.
        return SwitchProtocol((byte) 21,(byte) 1,b);
    }
    /**
     * 手环同步最新无记录数据确定是否需要手机更新
     * @param on
     * @return
     */
    public static byte[] getSportKeyDayGet(boolean on) {
        byte b = 0;
        if (on) {
            b = 1;
        }
        return SwitchProtocol((byte) 21,(byte) 13,b);
    }
    public static byte[] getTurnOnRealTimeStep(boolean on) {
        byte b = 0;
        if (on) {
            b = 1;
        }
        return SwitchProtocol((byte) 21,(byte) 6,b);
    }

    public static byte[] getSetLanguage(int on) {
        // The language code is cast to a byte, so only its low 8 bits are sent.
        return SwitchProtocol((byte) 18,(byte) 21,(byte)on);
    }

    public static byte[] getTestDatas(boolean on) {
        byte b = 0;
        if (on) {
            b = 1;
        }
        return SwitchProtocol((byte) 18,(byte) 16,b);
    }

    /**
     * 配对
     * @return
     */
    public static byte[] getPair(){
        // Pairing uses status byte 2 rather than a 0/1 switch value.
        return SwitchProtocol((byte) 18,(byte) 10,(byte)2);
    }

    /**
     * 组装不带数据的协议包
     *
     * @param key
     * @param type
     * @return
     */
    public static byte[] getNoValueProtocol(byte key, byte type) {
        // Builds a header-only frame of getLength() bytes: the length field is 5, and bytes 6 and
        // 7, the payload length, keep Java's default 0, which marks the frame as having no
        // payload.
        Integer length = getLength();
        //设置包头
        byte[] data = new byte[length];
        data[0] = (byte) 0xcd;
        //包长度
        byte[] len = ByteUtil.intToBytes(length - 3);
        // Copies everything after the first two bytes of ByteUtil.intToBytes's result into
        // positions 1 and 2, so the length field takes two bytes.
        System.arraycopy(len, 2, data, 1, len.length - 2);
        data[3] = key;
        data[4] = 0x01;
        data[5] = type;
        return data;
    }


    /**
     * 长度
     */
    public static Integer getLength() {
        // Fixed header size that both getNoValueProtocol and getProtocol build on; changing it
        // shifts the frame sizes and the length fields of every frame they produce.
        return 8;
    }

    /**
     * 将协议和数据组包返回
     *
     * @param key
     * @param type
     * @param isData
     * @return
     */
    public static byte[] getProtocol(byte key, byte type, byte[] isData) {
        Integer length = getLength();
        // The total frame size is the 8-byte header plus the payload. A 4-byte payload gives a
        // 12-byte frame with length field 9, payload length 4, and payload at positions 8 to 11.
        length += isData.length;
        //设置包头
        byte[] data = new byte[length];
        data[0] = (byte) 0xcd;
        //包长度
        byte[] len = ByteUtil.intToBytes(length - 3);
        // The frame length minus 3 counts the bytes after the 0xCD marker and the two length bytes
        // themselves.
        System.arraycopy(len, 2, data, 1, len.length - 2);
        data[3] = key;
        data[4] = 0x01;
        data[5] = type;
        byte[] bytes1 = ByteUtil.intToBytes(isData.length);
        // The payload length also takes two bytes at positions 6 and 7, and the payload is copied
        // in starting at position 8.
        System.arraycopy(bytes1, 2, data, 6, bytes1.length - 2);
        System.arraycopy(isData, 0, data, 8, isData.length);
        return data;
    }


    public static byte[] getIsBingding(boolean success) {
        byte[] start = new byte[0];
        if (success) {
            start = new byte[]{};
        } else {
            start = new byte[]{};
        }
        return start;
    }

    /**
     * 获取手机的时间格式设置/单位设置
     *
     * @return
     */
    public static byte[] getDeviceSetInfo(int event) {
        byte[] start = new byte[0];
        if (event == 1) {
            // 时间格式
            start = new byte[]{};
        } else if (event == 2) {
            // 单位设置
            start = new byte[]{};
        }
        return start;
    }
    public static byte[] getSetInfoByKey(byte event) {
        // Asks the watch for the setting selected by event, using key 26 with no payload.
        return getNoValueProtocol((byte) 26,event);
    }
    public static byte[] getResetDevice() {
        byte[] start = new byte[]{};
        return start;
    }

    /**
     * 进入ota模式
     * @return
     */
    public static byte[] getEnterOtaMode() {

        // Enters OTA mode with key 18, type 0x19 and no payload.
        return getNoValueProtocol((byte) 18,(byte)0x19);
    }


    /***
     * 更新表盘协议
     */
    public static byte[] getDialUpdateStartValue(byte type,byte fileType,byte[] index,byte[] crc){
        // Dial update start under key 31, type 2: type and fileType come first, then index and, in
        // this overload, crc, all joined by NumberUtils.combineBytes. The overload below leaves
        // out crc.
        return getProtocol((byte) 31,(byte) 2,NumberUtils.combineBytes(new byte[]{type,fileType},index,crc));
    }
    public static byte[] getDialUpdateStartValue(byte type,byte fileType,byte[] index){
        return getProtocol((byte) 31,(byte) 2,NumberUtils.combineBytes(new byte[]{type,fileType},index));
    }
    /**
     * Dial file chunks use type 1 and the finish frame uses type 3, both under key 31 with a
     * payload from the caller.
     */
    public static byte[] getDialUpdateFileValue(byte[] data){
        return getProtocol((byte) 31,(byte) 1,data);

    }
    public static byte[] getDialUpdateFinishValue(byte[] data){
        return getProtocol((byte) 31,(byte) 3,data);

    }
    /**
     * Dial status and clock info are read with key 32 and no payload, using types 1 and 2 through
     * getReadDialValue.
     */
    public static byte[] getDialUpdateStatus(){
        return getReadDialValue(1);

    }
    public static byte[] getDialClockInfo(){
        return getReadDialValue(2);

    }
    /**
     * Replies to a device control request with key 32, type 3 and a one-byte payload holding
     * conType.
     */
    public static byte[] getDialDeviceContrlReponse(byte conType){
        return getProtocol((byte) 32,(byte) 3,new byte[]{conType});

    }
    public static byte[] getReadDialValue(int data){
        return getNoValueProtocol((byte) 32,(byte) data);
    }

    /***
     * 从手机发送数据到手表 静态页面等协议
     * @param mDatas
     */
    public static byte[] getFileDataValue(byte[] mDatas) {
        // File transfer uses key 34: type 1 for data chunks, 2 for the start frame, 3 for the
        // payload-free finish frame. Status reads use key 35.
        return getProtocol((byte) 34,(byte) 1,mDatas);
    }
    public static byte[] getFileStartValue(byte[] mDatas) {
        return getProtocol((byte) 34,(byte) 2,mDatas);
    }
    public static byte[] getFileFinishValue() {
        return getNoValueProtocol((byte) 34,(byte) 3);
    }
    public static byte[] getFileSendStatus() {
        return getReadFileValue(1);
    }
    public static byte[] getReadFileValue(int data) {
        return getNoValueProtocol((byte) 35,(byte)data);
    }

    /**
     * 单位设置
     * @param isData
     * @return
     */
    public static byte[] getTempUniteValue(byte[] isData) {
        // Unit setting under key 18, type 33, with a payload built by the caller.
        return getProtocol((byte) 18,(byte) 33,isData);
    }
    public static byte[] getSportMeasureHeartRecive(boolean isPair){
        return getProtocol((byte) 18,(byte) 36,new byte[]{});
    }
    public static byte[] getSportMeasureBloodRecive(boolean isPair){
        return getProtocol((byte) 18,(byte) 36,new byte[]{});
    }
    public static byte[] getSportMeasureSpoRecive(boolean isPair){
        return getProtocol((byte) 18,(byte) 36,new byte[]{});
    }
    public static byte[] getPayValue(byte type,String pay_info){
        // The payload is the type byte followed by the UTF-8 bytes of pay_info.
        return getProtocol((byte) 18,(byte) 38,NumberUtils.combineBytes(new byte[]{type},pay_info.getBytes(StandardCharsets.UTF_8)));
    }

    public static byte[] getAliPayTouchuan(byte[] pay_info){
        return getProtocol((byte) 18,(byte) 39,pay_info);
    }

    /**
     * 语音聊天开始
     * @param beginTime
     * @param sku
     * @return
     */
    public static byte[] getVoiceChatBegin(long beginTime,byte sku){
        byte[] bytes = ByteUtil.longToByte(beginTime);
        // All voice chat steps share key 36, type 4 and are told apart by the first payload byte:
        // 1 begin, 2 data, 3 finish, 4 reply. Begin carries code 1, the beginTime bytes and the
        // sku byte.
        return getProtocol((byte) 36,(byte) 4,NumberUtils.combineBytes(new byte[]{1},bytes,new byte[]{sku}));
    }

    /**
     * 语音聊天发送数据
     * @param index
     * @param data
     * @return
     */
    public static byte[] getVoiceChatData(short index, byte[] data,int total){
        // A data frame carries code 2, the chunk index, the audio bytes and the total, in that
        // order.
        return getProtocol((byte) 36,(byte) 4,NumberUtils.combineBytes(new byte[]{2},ByteUtil.shortToByte(index),data,ByteUtil.intToBytes(total)));
    }

    /**
     * 语音聊天结束
     * @return
     */
    public static byte[] getVoiceChatFinish(){
        return getProtocol((byte) 36,(byte) 4,NumberUtils.combineBytes(new byte[]{3}));
    }

    /**
     * 语音聊天回复
     * @param status
     * @param sku
     * @return
     */
    public static byte[] getVoiceChatReply(short status,byte sku){
        return getProtocol((byte) 36,(byte) 4,NumberUtils.combineBytes(new byte[]{4},ByteUtil.shortToByte(status),new byte[]{sku}));
    }

    /**
     * 语音聊天同步好友
     * @param userIds
     * @return
     */
    public static byte[] getVoiceUserList(byte[] userIds){
        // Friend list sync uses key 36, type 1: code 0 starts a frame of user ids, and code 1 with
        // an index ends the sync.
        return getProtocol((byte) 36,(byte) 1,NumberUtils.combineBytes(new byte[]{0},userIds));
    }

    /**
     * 查询手表数量
     * @return
     */
    public static byte[] getVoiceRestUserList(){
        // Asks the watch for its count with key 36, type 5 and no payload.
        return getNoValueProtocol((byte) 36,(byte) 5);
    }

    /**
     * 结束同步好友
     */
    public static byte[] getVoiceUserListFinish(short index){
        return getProtocol((byte) 36,(byte) 1,NumberUtils.combineBytes(new byte[]{1},ByteUtil.shortToByte(index)));
    }

    /**
     * 添加到手表端
     * @param userId
     * @param userName
     * @return
     */
    public static byte[] getVoiceChadAddFriend(long userId,String userName) {
        byte[] userNameBuffer = userName.getBytes(StandardCharsets.UTF_8);
        // The payload is the userId bytes, one byte holding the UTF-8 name length, the name bytes,
        // and a trailing 0. A name over 255 bytes does not fit that length byte, because the cast
        // keeps only the low 8 bits.
        return getProtocol((byte) 36,(byte) 2,NumberUtils.combineBytes(ByteUtil.longToByte(userId), NumberUtils.combineBytes(new byte[]{(byte) userNameBuffer.length},userNameBuffer),new byte[]{0}));
    }

    /**
     * 删除到手表端
     * @param userId
     * @return
     */
    public static byte[] getVoiceChatDeleteFriend(long userId) {
        // Friend delete sends only the userId bytes under key 36, type 3.
        return getProtocol((byte) 36,(byte) 3,ByteUtil.longToByte(userId));
    }

    /**
     * 请求历史记录
     * @param userId
     * @param isUser
     * @return
     */
    public static byte[] getVoiceChatHistoryStart(long userId,byte isUser) {
        byte[] buffer = NumberUtils.combineBytes(ByteUtil.longToByte(userId), new byte[]{isUser});
        // History requests and history data share key 36, type 6; a request carries the userId
        // bytes followed by the isUser byte.
        return getProtocol((byte) 36,(byte) 6,NumberUtils.combineBytes(new   byte[]{},buffer));
    }

    public static byte[] getVoiceChatHistoryData(byte[] buffer) {
        return getProtocol((byte) 36,(byte) 6,NumberUtils.combineBytes(new   byte[]{},buffer));
    }
    /**
     * 同步用户信息
     */
    public static byte[] getVoiceChatSyncUserInfo(){
        // Sends the stored user's id and nickname as a WatchUser whose encoded bytes make up the
        // whole payload of key 36, type 7.
        QueryDataReponse info = DBHelper.getUserInfo();
        WatchUser watchUser = new WatchUser(info.getId(),info.getNickname(),(byte) 0);
        return getProtocol((byte) 36,(byte) 7,watchUser.encode());
    }


    /**
     * 睡眠算法通讯
     * @param buffer
     * @return
     */
    public static byte[] getSleepResultOfRecently(byte[] buffer) {

        // Sleep result data under key 28, type 15, with a payload from the caller.
        return getProtocol((byte) 28,(byte) 15, buffer);
    }
    public static byte[] getTimeStamp() {
        TimeZone timeZone=TimeZone.getDefault();
        // getRawOffset gives the zone's standard offset in milliseconds without daylight saving;
        // dividing by 1000 turns it into seconds, so UTC+8 gives 28800 and is sent as 00 00 70 80.
        int zone= timeZone.getRawOffset();
        int secondZone = zone / 1000;
        long currentTimeMillis = System.currentTimeMillis();
        // Current time in whole seconds since the epoch, cut to an int and written highest byte
        // first as the first four payload bytes.
        int time = (int) (currentTimeMillis / 1000);
        ArrayList<Byte> buffer = new ArrayList();
        buffer.add((byte) ((time >> 24) & 0xFF));
        buffer.add((byte) ((time >> 16) & 0xFF));
        buffer.add((byte) ((time >> 8) & 0xFF));
        buffer.add((byte) ((time >> 0) & 0xFF));

        buffer.add((byte) (secondZone >> 24));
        buffer.add((byte) (secondZone >> 16));
        buffer.add((byte) (secondZone >> 8));
        buffer.add((byte) (secondZone >> 0));
        // Copies the eight collected bytes into an array for getProtocol, which sends them under
        // key 28, type 16.
        byte[] values = new byte[buffer.size()];
        for (int i = 0; i < buffer.size(); i++) {
            values[i] = buffer.get(i);
        }
        return getProtocol((byte) 28,(byte) 16, values);
    }

    /**
     * 设置看护功能睡眠
     * @param fCARETASKING
     */
    public static byte[] getSleepOfBegin(short fCARETASKING) {
        // The short is sent under key 18, type -7 (0xF9).
        return getProtocol((byte) 18,(byte) -7,ByteUtil.shortToByte(fCARETASKING));
    }

    /**
     * Writes the frame by hand with the same layout getProtocol would give a one-byte payload: 9
     * bytes in all, length 6 (9 - 3), payload length 1, and the status byte last.
     */
    public static byte[] SwitchProtocol(byte type,byte subtype,byte isStutus) {
        //设置包头
        byte[] data  = new byte[9];
        data[0] = (byte) 0xCD;
        data[1] = 0;
        data[2] = 6;
        data[3] = type;
        data[4] = 1;
        data[5] = subtype;
        //数据长度
        data[6] = 0;
        data[7] = 1;
        data[8] = isStutus;
        return data;
    }

}
