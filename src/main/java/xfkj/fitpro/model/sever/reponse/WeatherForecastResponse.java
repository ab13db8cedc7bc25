/*
 * Holds one day's forecast as a database row: the day, the day and night condition codes, and the
 * two temperature limits. The temperatures are strings, so they must be parsed to a number before
 * any comparison. Comparing the yyyy-MM-dd dates as strings still sorts them by day, because
 * "2024-03-09" sorts before "2024-03-10" character by character.
 */
package xfkj.fitpro.model.sever.reponse;

/**
 * Weather forecast for one day.
 */
public class WeatherForecastResponse {
    /**
     * Row id, set by the database on insert.
     */
    private Long id;
    /**
     * Day of the forecast, yyyy-MM-dd.
     */
    private String date;
    /**
     * Condition code by day.
     */
    private String cond_code_d;
    /**
     * Condition code by night.
     */
    private String cond_code_n;
    /**
     * Highest temperature, degrees Celsius.
     */
    private String tmp_max;
    /**
     * Lowest temperature, degrees Celsius.
     */
    private String tmp_min;

    public WeatherForecastResponse() {
    }

    /**
     * Sets every field in one call; pass a null id when the row has not been inserted yet.
     */
    public WeatherForecastResponse(Long id, String date, String cond_code_d, String cond_code_n, String tmp_max, String tmp_min) {
        this.id = id;
        this.date = date;
        this.cond_code_d = cond_code_d;
        this.cond_code_n = cond_code_n;
        this.tmp_max = tmp_max;
        this.tmp_min = tmp_min;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getCond_code_d() {
        return cond_code_d;
    }

    public void setCond_code_d(String cond_code_d) {
        this.cond_code_d = cond_code_d;
    }

    public String getCond_code_n() {
        return cond_code_n;
    }

    public void setCond_code_n(String cond_code_n) {
        this.cond_code_n = cond_code_n;
    }

    /**
     * Returns the value as text, for example "31"; call Integer.parseInt before any arithmetic on
     * it.
     */
    public String getTmp_max() {
        return tmp_max;
    }

    public void setTmp_max(String tmp_max) {
        this.tmp_max = tmp_max;
    }

    public String getTmp_min() {
        return tmp_min;
    }

    public void setTmp_min(String tmp_min) {
        this.tmp_min = tmp_min;
    }
}
