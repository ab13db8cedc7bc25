/*
 * Formats the current time or a timestamp with SimpleDateFormat in the default time zone, and
 * renders millisecond durations as strings of Chinese units. Each call builds its own formatter.
 * The string overload of longTimeToDay parses the same yyyy-MM-dd HH:mm:ss layout that
 * getCurTimeWithYearStandard produces.
 */
package yqy.yichip.lib_common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtil {
    //获取当前时间的格式化字符串
    public static String curTimeToFormatNoYear(){
        long curTime = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        return sdf.format(new Date(curTime));
    }

    /**
     * The millisecond variant supplies the line prefix used by CacheUtil.saveLog.
     */
    public static String curTimeToFormatNoYearMills(){
        long curTime = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss.SSS");
        return sdf.format(new Date(curTime));
    }

    //获取时间的格式化字符串
    public static String timeToFormatNoYear(long timestamp){
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        return sdf.format(new Date(timestamp));
    }

    public static String longTimeToDay(String startTime,String endTime){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date beginTime = null;
        Date stopTime = null;
        try {
            // Both inputs must match yyyy-MM-dd HH:mm:ss exactly or parsing fails.
            beginTime = simpleDateFormat.parse(startTime);
            stopTime = simpleDateFormat.parse(endTime);
        } catch (ParseException e) {
            // If parsing fails, there is no difference to show, so an empty string is returned.
            e.printStackTrace();
            return "";
        }

        //获取相差时间 毫秒值
        Long difference = stopTime.getTime() - beginTime.getTime();
        Integer s = 1000; //每秒毫秒数
        Integer m = s*60; //每分毫秒数
        Integer h = m*60; //每小时毫秒数
        Integer d = h*24; //每天毫秒数
        // Each unit is taken from what the larger units leave over: 90061001 ms gives 1 day, then
        // 3661001 ms left gives 1 hour, 61001 gives 1 minute and 1001 gives 1 second and 1
        // millisecond, producing "1天1小时1分1秒1毫秒".
        Long days = difference/d;
        Long hours = (difference-days*d)/h;
        Long minutes = (difference-days*d-hours*h)/m;
        Long seconds = (difference-days*d-hours*h-minutes*m)/s;
        Long millis = (difference-days*d-hours*h-minutes*m-seconds*s);
        StringBuffer stringBuffer = new StringBuffer();
        // Zero units are skipped, so 3600000 ms prints "1小时"; a zero or negative difference
        // appends nothing and returns an empty string.
        if(days>0) stringBuffer.append(days+"天");
        if(hours>0) stringBuffer.append(hours+"小时");
        if(minutes>0) stringBuffer.append(minutes+"分");
        if(seconds>0) stringBuffer.append(seconds+"秒");
        if(millis>0) stringBuffer.append(millis+"毫秒");
        return stringBuffer.toString();
    }

    /**
     * Applies the same unit breakdown directly to a millisecond count, for example 61000 gives
     * "1分1秒".
     */
    public static String longTimeToDay(long difference){
        Integer s = 1000; //每秒毫秒数
        Integer m = s*60; //每分毫秒数
        Integer h = m*60; //每小时毫秒数
        Integer d = h*24; //每天毫秒数
        Long days = difference/d;
        Long hours = (difference-days*d)/h;
        Long minutes = (difference-days*d-hours*h)/m;
        Long seconds = (difference-days*d-hours*h-minutes*m)/s;
        Long millis = (difference-days*d-hours*h-minutes*m-seconds*s);
        StringBuffer stringBuffer = new StringBuffer();
        if(days>0) stringBuffer.append(days+"天");
        if(hours>0) stringBuffer.append(hours+"小时");
        if(minutes>0) stringBuffer.append(minutes+"分");
        if(seconds>0) stringBuffer.append(seconds+"秒");
        if(millis>0) stringBuffer.append(millis+"毫秒");
        return stringBuffer.toString();
    }

    public static String getCurTimeWithYear(){
        long curTime = System.currentTimeMillis();
        // Fourteen digits with no separators, which sort correctly as text.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        return sdf.format(new Date(curTime));
    }

    public static String getCurTimeWithYearStandard(){
        long curTime = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(new Date(curTime));
    }
}
