/*
 * Data of one ECG measurement that can travel between screens in a Parcel. writeToParcel and the
 * Parcel constructor must handle the fields in the same order: flag and id, deviceId, time,
 * heartRate, then key. They must also use the same markers for the nullable id and date. Changing
 * one side alone scrambles every field after the change.
 */
package xfkj.fitpro.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * One finished ECG measurement; passed to the image screen as a Parcelable.
 */
public class ECGRecordModel implements Parcelable {
    /**
     * Row id, set by the database on insert.
     */
    private Long id;
    /**
     * Bluetooth address of the watch that measured it.
     */
    private String deviceId;
    /**
     * When the measurement finished.
     */
    private Date date;
    /**
     * Heart rate the watch reported at the end, in beats per minute.
     */
    private int heartRate;
    /**
     * Key of the ECG data file the measurement was drawn from.
     */
    private int key;

    public ECGRecordModel() {
    }

    public ECGRecordModel(Long id, String deviceId, Date date, int heartRate, int key) {
        this.id = id;
        this.deviceId = deviceId;
        this.date = date;
        this.heartRate = heartRate;
        this.key = key;
    }

    protected ECGRecordModel(Parcel in) {
        // Flag byte 0 means no id follows; any other value means a long id comes next, so a record
        // not yet saved crosses over with its id still null.
        id = in.readByte() == 0 ? null : in.readLong();
        deviceId = in.readString();
        long time = in.readLong();
        // -1 stands for a null date; any other value is milliseconds since the epoch, so 1000
        // gives a Date one second after it.
        date = time == -1 ? null : new Date(time);
        heartRate = in.readInt();
        key = in.readInt();
    }

    /**
     * Android builds the record from a Parcel through this field, so it must stay public, static
     * and named CREATOR.
     */
    public static final Creator<ECGRecordModel> CREATOR = new Creator<ECGRecordModel>() {
        @Override
        public ECGRecordModel createFromParcel(Parcel in) {
            return new ECGRecordModel(in);
        }

        @Override
        public ECGRecordModel[] newArray(int size) {
            return new ECGRecordModel[size];
        }
    };

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    @Override
    public int describeContents() {
        // 0 means the record writes no file descriptors.
        return 0;
    }

    /**
     * A null id is written as a 0 flag byte, a null date as -1.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeString(deviceId);
        dest.writeLong(date == null ? -1 : date.getTime());
        dest.writeInt(heartRate);
        dest.writeInt(key);
    }
}
