/*
 * Stores one GPS fix: its time, latitude and longitude, plus the id of the sport record it belongs
 * to. The full constructor restores a stored row. The three-argument constructor builds a new
 * point while tracking, before it is tied to a record or inserted.
 */
package xfkj.fitpro.model.motion;

import java.util.Date;

/**
 * One GPS point of a sport record.
 */
public class TrackModel {
    /**
     * Row id, set by the database on insert.
     */
    private Long id;
    /**
     * When the fix was taken.
     */
    private Date date;
    /**
     * Latitude in degrees.
     */
    private double lat;
    /**
     * Longitude in degrees.
     */
    private double lon;
    /**
     * Id of the PathRecord the point belongs to.
     */
    private Long keyId;

    public TrackModel() {
    }

    /**
     * Sets every field, including the owning record's id.
     */
    public TrackModel(Long id, Date date, double lat, double lon, Long keyId) {
        this.id = id;
        this.date = date;
        this.lat = lat;
        this.lon = lon;
        this.keyId = keyId;
    }

    /**
     * Leaves id and keyId null; call setKeyId with the record's id before saving, or the point
     * belongs to no record.
     */
    public TrackModel(Date date, double lat, double lon) {
        this.date = date;
        this.lat = lat;
        this.lon = lon;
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

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    /**
     * Null until the point has been tied to a sport record.
     */
    public Long getKeyId() {
        return keyId;
    }

    public void setKeyId(Long keyId) {
        this.keyId = keyId;
    }
}
