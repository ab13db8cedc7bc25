package xfkj.fitpro.model;

import java.util.Date;

/**
 * One blood-oxygen reading from the watch.
 */
public class MeasureSpoModel {
    /**
     * Row id, set by the database on insert.
     */
    private Long id;
    /**
     * When the reading was taken.
     */
    private Date date;
    /**
     * Oxygen saturation in percent.
     */
    private int spo;

    public MeasureSpoModel() {
    }

    public MeasureSpoModel(Long id, Date date, int spo) {
        this.id = id;
        this.date = date;
        this.spo = spo;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public int getSpo() {
        return spo;
    }

    public void setSpo(int spo) {
        this.spo = spo;
    }
}
