/*
 * Local stand-in for the app's backend (the real one can't be had): the weather it was given.
 */
package backend;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The current weather and the forecast by day, as FitProBackend.setWeather/putForecast gave them.
 */
class Weather {
    private Map<String, Object> now;
    private final TreeMap<String, Map<String, Object>> days = new TreeMap<>();

    void setNow(String condCode, String temperature) {
        now = new LinkedHashMap<>();
        now.put("cond_code", condCode);
        now.put("tmp", temperature);
    }

    void putDay(String date, String condCodeDay, String condCodeNight, String tmpMax, String tmpMin) {
        Map<String, Object> day = new LinkedHashMap<>();
        day.put("date", date);
        day.put("cond_code_d", condCodeDay);
        day.put("cond_code_n", condCodeNight);
        day.put("tmp_max", tmpMax);
        day.put("tmp_min", tmpMin);
        days.put(date, day);
    }

    Map<String, Object> now() {
        if (now == null) {
            throw new FitProBackend.Refusal(FitProBackend.NOT_FOUND, "no weather known");
        }
        return now;
    }

    /**
     * The days from today on.
     */
    List<Map<String, Object>> forecast() {
        List<Map<String, Object>> list = new ArrayList<>(days.tailMap(LocalDate.now().toString(), true).values());
        if (list.isEmpty()) {
            throw new FitProBackend.Refusal(FitProBackend.NOT_FOUND, "no forecast known");
        }
        return list;
    }
}
