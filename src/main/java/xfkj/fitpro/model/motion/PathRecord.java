/*
 * Describes one recorded sport session with its summary figures. It can also carry the GPS points
 * that are sent along with it on upload. The summary fields are set through the full constructor
 * or the setters. The point list is separate from the stored columns: it starts empty and must be
 * filled before the record is sent. userId marks whether the record has been uploaded, so set it
 * once the upload succeeds.
 */
package xfkj.fitpro.model.motion;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * One outdoor sport recorded with GPS: walk, run or ride.
 */
public class PathRecord {
    /**
     * Row id, set by the database on insert.
     */
    private Long id;
    /**
     * When the sport started.
     */
    private Date date;
    /**
     * Metres covered.
     */
    private double distance;
    /**
     * 1 walk, 2 run, 3 ride.
     */
    private int mode;
    /**
     * Seconds of sport, pauses left out.
     */
    private long duration;
    /**
     * Kilocalories.
     */
    private int calory;
    /**
     * Seconds per kilometre.
     */
    private int pace;
    /**
     * User the record was uploaded for; 0 while it is not uploaded.
     */
    private long userId;

    /**
     * Track points sent with the record when it is uploaded. Not a column: points are kept in the
     * TrackModel table under this record's id.
     */
    private List<TrackModel> posList = new ArrayList<>();

    public PathRecord() {
    }

    /**
     * Does not take the point list; it stays as the empty list from its initializer.
     */
    public PathRecord(Long id, Date date, double distance, int mode, long duration, int calory, int pace, long userId) {
        this.id = id;
        this.date = date;
        this.distance = distance;
        this.mode = mode;
        this.duration = duration;
        this.calory = calory;
        this.pace = pace;
        this.userId = userId;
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

    /**
     * Stored as a double, so fractions of a metre survive; 2500.0 is 2.5 kilometres.
     */
    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Counted in whole seconds, so 3600 is one hour of sport.
     */
    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getCalory() {
        return calory;
    }

    public void setCalory(int calory) {
        this.calory = calory;
    }

    /**
     * A value of 360 means six minutes for each kilometre; a larger number is a slower pace.
     */
    public int getPace() {
        return pace;
    }

    public void setPace(int pace) {
        this.pace = pace;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    /**
     * Returns the live list, so points added to it go out with this record.
     */
    public List<TrackModel> getPosList() {
        return posList;
    }

    /**
     * Accepts null; toString then prints 0 points instead of failing.
     */
    public void setPosList(List<TrackModel> posList) {
        this.posList = posList;
    }

    /**
     * Prints only the number of points, not the points themselves, so long tracks keep the log
     * line short. A null list is shown as 0.
     */
    @Override
    public String toString() {
        return "PathRecord{" +
                "id=" + id +
                ", date=" + date +
                ", distance=" + distance +
                ", mode=" + mode +
                ", duration=" + duration +
                ", calory=" + calory +
                ", pace=" + pace +
                ", userId=" + userId +
                ", posList=" + (posList == null ? 0 : posList.size()) +
                '}';
    }
}
