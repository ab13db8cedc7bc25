/*
 * syncWeatherInfo combines the stored current reading with today's stored forecast row, either of
 * which may be missing, into one four-byte frame. SendData.getWeatherInfoValue wraps that frame
 * and it is passed to Constant.mService.commandPoolWrite. Temperatures are parsed leniently by
 * parseTemp and converted by toUnit, and getWeatherType maps the condition code to the watch's
 * numbering.
 */
package xfkj.fitpro.utils;

import android.util.Log;

import com.blankj.utilcode.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import xfkj.fitpro.bluetooth.SDKCmdMannager;
import xfkj.fitpro.bluetooth.SendData;
import xfkj.fitpro.db.DBHelper;
import xfkj.fitpro.db.build.WeatherForecastResponseDao;
import xfkj.fitpro.model.sever.reponse.WeatherForecastResponse;
import xfkj.fitpro.model.sever.reponse.WeatherResponse;

/**
 * Sends the stored weather to the watch: today's lowest and highest temperature and the kind of
 * weather, in the temperature unit chosen in the app (MySPUtils.getTemptUnit: 0 Celsius, else
 * Fahrenheit).
 */
public class WeatherProxy {
    private static final String TAG = "WeatherProxy";

    /**
     * Sends today's stored weather to the connected watch; nothing when no watch is connected, the
     * watch shows no weather, or no weather for today is stored (HttpHelper.getWeather2 and
     * getWeatherForecast store it).
     */
    public static void syncWeatherInfo() {
        if (!SDKCmdMannager.isConnected() || !MySPUtils.isSupportWeather()) {
            return;
        }
        WeatherResponse now = DBHelper.getTodayWeather();
        // The forecast row is matched by today's date text, so it has to be stored in the same
        // yyyy-MM-dd form.
        WeatherForecastResponse today = getTodayForecast();
        if (now == null && today == null) {
            Log.i(TAG, "no weather stored for today");
            return;
        }
        // The current condition wins over the forecast's day condition, which is used only when
        // there is no current reading.
        String condCode = now != null ? now.getCond_code() : today.getCond_code_d();
        // An unreadable current temperature counts as 0.
        int current = now != null ? parseTemp(now.getTmp(), 0) : 0;
        // Unreadable forecast bounds fall back to the current temperature.
        int min = today != null ? parseTemp(today.getTmp_min(), current) : current;
        int max = today != null ? parseTemp(today.getTmp_max(), current) : current;
        // Without a current reading, the midpoint is used as current, e.g. 12 and 19 give 15 by
        // integer division; it lies inside the range, so min and max stay unchanged.
        if (now == null) {
            current = (min + max) / 2;
        }
        // The watch's frame: lowest, highest (signed bytes), kind of weather, and a zero byte.
        byte[] values = {(byte) toUnit(Math.min(min, current)), (byte) toUnit(Math.max(max, current)),
                (byte) getWeatherType(condCode), 0x00};
        // The current temperature widens the range when it lies outside the forecast, e.g. 10..18
        // with 21 now sends 10 and 21; each converted value is cast to a signed byte, which holds
        // -128..127.
        Constant.mService.commandPoolWrite(SendData.getWeatherInfoValue(values), "同步天气");
    }

    private static WeatherForecastResponse getTodayForecast() {
        // Locale.ENGLISH keeps the date digits ASCII in any phone language.
        String date = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH));
        List<WeatherForecastResponse> days = DBHelper.getDaoSession().getWeatherForecastResponseDao().queryBuilder()
                .where(WeatherForecastResponseDao.Properties.Date.eq(date)).limit(1).list();
        // limit(1) takes the first matching row when several share the date.
        return days.isEmpty() ? null : days.get(0);
    }

    private static int parseTemp(String text, int def) {
        try {
            // Decimal text is parsed and rounded, e.g. "23.6" gives 24; null or non-numeric text
            // throws inside the try and returns def.
            return Math.round(Float.parseFloat(text.trim()));
        } catch (RuntimeException e) {
            return def;
        }
    }

    private static int toUnit(int celsius) {
        return MySPUtils.getTemptUnit() == 0 ? celsius : UnitConvertUtils.sheshiConvertHuashi(celsius);
    }

    /**
     * The watch's kind of weather for a condition code of the weather service (100 sunny, 1xx
     * cloudy, 2xx wind, 3xx rain, 4xx snow, 5xx fog, haze and dust, 900 hot, 901 cold):
     * 0 sunny, 1 cloudy, 2 overcast, 3 shower, 4 thunderstorm, 5 hail, 6 light rain, 7 moderate
     * rain, 8 heavy rain, 9 freezing rain, 10 sleet, 11 light snow, 12 moderate snow, 13 heavy
     * snow, 14 fog, 15 haze, 16 dust and sand, 17 wind, 18 hot, 19 cold, 20 unknown.
     */
    static int getWeatherType(String condCode) {
        int code;
        try {
            // A null code throws NullPointerException, which is caught like a bad number, so it
            // maps to 20.
            code = Integer.parseInt(condCode.trim());
        } catch (RuntimeException e) {
            return 20;
        }
        if (code == 100 || code == 150) {
            return 0;
        } else if ((code >= 101 && code <= 103) || (code >= 151 && code <= 153)) {
            return 1;
        } else if (code == 104 || code == 154) {
            return 2;
        } else if (code >= 200 && code <= 213) {
            return 17;
        } else if (code == 300 || code == 301 || code == 350 || code == 351) {
            return 3;
        } else if (code == 302 || code == 303) {
            return 4;
        } else if (code == 304) {
            return 5;
        } else if (code == 305 || code == 309 || code == 314 || code == 399) {
            return 6;
        } else if (code == 306 || code == 315) {
            return 7;
        } else if ((code >= 307 && code <= 312) || (code >= 316 && code <= 318)) {
            return 8;
        } else if (code == 313) {
            return 9;
        } else if ((code >= 404 && code <= 406) || code == 456) {
            return 10;
        } else if (code == 400 || code == 408 || code == 499) {
            return 11;
        } else if (code == 401 || code == 407 || code == 409 || code == 457) {
            return 12;
        } else if (code == 402 || code == 403 || code == 410) {
            return 13;
        } else if (code == 500 || code == 501 || code == 509 || code == 510 || code == 514 || code == 515) {
            return 14;
        } else if (code == 502 || (code >= 511 && code <= 513)) {
            return 15;
        } else if (code >= 503 && code <= 508) {
            return 16;
        } else if (code == 900) {
            return 18;
        } else if (code == 901) {
            return 19;
        }
        // Codes outside every branch, such as 600 or 999, give 20 (unknown).
        return 20;
    }
}
