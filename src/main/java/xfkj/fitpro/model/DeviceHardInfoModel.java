/*
 * Holds the three part descriptions of one watch as plain strings keyed by deviceId, with getters
 * and setters and no parsing or checks.
 */
package xfkj.fitpro.model;

/**
 * Hardware parts reported by one watch: LED, G-sensor and heart-rate sensor.
 */
public class DeviceHardInfoModel {
    /**
     * Watch the row belongs to; unique in the table.
     */
    private String deviceId;
    /**
     * LED part as text; like gsensor and heart, it is stored exactly as set.
     */
    private String led;
    private String gsensor;
    private String heart;

    public DeviceHardInfoModel() {
    }

    /**
     * Sets all four fields as given, with no check that deviceId is present.
     */
    public DeviceHardInfoModel(String deviceId, String led, String gsensor, String heart) {
        this.deviceId = deviceId;
        this.led = led;
        this.gsensor = gsensor;
        this.heart = heart;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getLed() {
        return led;
    }

    public void setLed(String led) {
        this.led = led;
    }

    public String getGsensor() {
        return gsensor;
    }

    public void setGsensor(String gsensor) {
        this.gsensor = gsensor;
    }

    public String getHeart() {
        return heart;
    }

    public void setHeart(String heart) {
        this.heart = heart;
    }
}
