/*
 * Holds the current weather as a database row: a condition code, a temperature and the time it was
 * fetched. The temperature is text and has to be parsed before any arithmetic.
 */
package xfkj.fitpro.model.sever.reponse;

import java.util.Date;

/**
 * Current weather at the phone's location.
 */
public class WeatherResponse {
    /**
     * Row id, set by the database on insert.
     */
    private Long id;
    /**
     * Condition code; also names the condition icon.
     */
    private String cond_code;
    /**
     * Temperature, degrees Celsius.
     */
    private String tmp;
    /**
     * When the weather was fetched.
     */
    private Date date;

    public WeatherResponse() {
    }

    /**
     * The given Date reference is stored as it is, so changing that Date object later also changes
     * this record.
     */
    public WeatherResponse(Long id, String cond_code, String tmp, Date date) {
        this.id = id;
        this.cond_code = cond_code;
        this.tmp = tmp;
        this.date = date;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCond_code() {
        return cond_code;
    }

    public void setCond_code(String cond_code) {
        this.cond_code = cond_code;
    }

    public String getTmp() {
        return tmp;
    }

    public void setTmp(String tmp) {
        this.tmp = tmp;
    }

    public Date getDate() {
        return date;
    }

    /**
     * Stores the reference itself; a caller that keeps and changes the Date also changes the fetch
     * time stored here.
     */
    public void setDate(Date date) {
        this.date = date;
    }
}
