/*
 * Holds one fix as row id, latitude and longitude, with getters and setters and no range check.
 */
package xfkj.fitpro.model;

/**
 * A location fix of the phone; also posted as an event when a new fix arrives.
 */
public class Gps {
    /**
     * Row id, set by the database on insert.
     */
    private Long id;
    /**
     * Latitude in degrees.
     */
    private double lat;
    /**
     * Longitude in degrees.
     */
    private double lon;

    public Gps() {
    }

    /**
     * Sets all three fields as given; pass a null id for a fix not yet stored.
     */
    public Gps(Long id, double lat, double lon) {
        this.id = id;
        this.lat = lat;
        this.lon = lon;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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
}
