/*
 * Each start and stop method is guarded by its own flag (mRegistered, mLocating), so repeated
 * calls do nothing and removals happen only after a registration. Status events arrive either
 * through a GnssStatus.Callback on Android N and later or through the older GpsStatus.Listener.
 * Both paths feed satellite counts into onSatellites and first fixes into setFixed, which keep
 * mInUse, mCount and mFixed current and report a fix change only when it actually changes.
 * unRegister also stops position updates and clears the remembered state.
 */
package xfkj.fitpro.utils.gps;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.GnssStatus;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One place for the phone's GPS, over Android's LocationManager. register() follows the satellite
 * status, location() asks for GPS positions; both are passed to the added GpsStatusListeners on the
 * main thread. The proxy remembers the last satellite counts and fix state, so refreshStatus() can
 * tell a newly added listener where things stand.
 */
public class GpsStatusProxy {
    /**
     * Shortest time between two position updates, in milliseconds.
     */
    private static final long MIN_TIME_MS = 1000;
    /**
     * Shortest move between two position updates, in metres.
     */
    private static final float MIN_DISTANCE_M = 0;

    /**
     * The instance keeps only the application context (see the constructor), not the Context it
     * was created with.
     */
    @SuppressLint("StaticFieldLeak")
    private static GpsStatusProxy sInstance;

    private final Context mContext;
    private final LocationManager mLocationManager;
    /**
     * Passed to registerGnssStatusCallback, so the GNSS callbacks run on the main looper, as the
     * location updates do.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Iteration works on a snapshot, so a listener may call addListener or removeListener from
     * inside a callback without breaking the loop.
     */
    private final List<GpsStatusListener> mListeners = new CopyOnWriteArrayList<>();

    /**
     * Lets register and unRegister be called any number of times while the system callback is
     * added or removed only once.
     */
    private boolean mRegistered;
    private boolean mLocating;
    private boolean mFixed;
    /**
     * The last counts given to onSatellites; refreshStatus replays them and unRegister resets them
     * to 0.
     */
    private int mInUse;
    private int mCount;

    /**
     * Held as Object and cast back in unRegister; it is only set and read on N and later, where
     * GnssStatus exists.
     */
    private Object mGnssCallback;
    private GpsStatus.Listener mGpsStatusListener;

    /**
     * Created once as a field, so removeUpdates in stopLocation gets the same instance that
     * location() registered.
     */
    private final LocationListener mLocationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            for (GpsStatusListener listener : mListeners) {
                listener.onPosition(location);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    private GpsStatusProxy(Context context) {
        mContext = context.getApplicationContext();
        mLocationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * The proxy of the application the context belongs to.
     */
    public static synchronized GpsStatusProxy getInstance(Context context) {
        // A new proxy is made only when the application context differs from the cached one's;
        // otherwise all callers share one instance with its listeners and flags.
        if (sInstance == null || sInstance.mContext != context.getApplicationContext()) {
            sInstance = new GpsStatusProxy(context);
        }
        return sInstance;
    }

    /**
     * Starts following the satellite status. Needs the fine location permission.
     */
    @SuppressLint("MissingPermission")
    public void register() {
        if (mRegistered) {
            return;
        }
        mRegistered = true;
        // GnssStatus and registerGnssStatusCallback exist from Android N (API 24); older versions
        // use the deprecated GpsStatus listener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            GnssStatus.Callback callback = new GnssStatus.Callback() {
                @Override
                public void onStarted() {
                    for (GpsStatusListener listener : mListeners) {
                        listener.onStart();
                    }
                }

                @Override
                public void onStopped() {
                    for (GpsStatusListener listener : mListeners) {
                        listener.onStop();
                    }
                }

                @Override
                public void onFirstFix(int ttffMillis) {
                    // The first fix only sets the state; later satellite updates keep it in step
                    // with the number of satellites in use.
                    setFixed(true);
                }

                @Override
                public void onSatelliteStatusChanged(GnssStatus status) {
                    int inUse = 0;
                    // Counts the satellites flagged as used in the fix: 9 seen with 6 used leads
                    // to onSatellites(6, 9).
                    for (int i = 0; i < status.getSatelliteCount(); i++) {
                        if (status.usedInFix(i)) {
                            inUse++;
                        }
                    }
                    onSatellites(inUse, status.getSatelliteCount());
                }
            };
            mGnssCallback = callback;
            mLocationManager.registerGnssStatusCallback(callback, mHandler);
        } else {
            mGpsStatusListener = event -> {
                switch (event) {
                    case GpsStatus.GPS_EVENT_STARTED:
                        for (GpsStatusListener listener : mListeners) {
                            listener.onStart();
                        }
                        break;
                    case GpsStatus.GPS_EVENT_STOPPED:
                        for (GpsStatusListener listener : mListeners) {
                            listener.onStop();
                        }
                        break;
                    case GpsStatus.GPS_EVENT_FIRST_FIX:
                        setFixed(true);
                        break;
                    case GpsStatus.GPS_EVENT_SATELLITE_STATUS:
                        // GpsStatus events carry no data, so the satellite list is read from the
                        // manager; passing null lets the manager create a new GpsStatus object.
                        GpsStatus gpsStatus = mLocationManager.getGpsStatus(null);
                        int inUse = 0;
                        int count = 0;
                        for (GpsSatellite satellite : gpsStatus.getSatellites()) {
                            count++;
                            if (satellite.usedInFix()) {
                                inUse++;
                            }
                        }
                        onSatellites(inUse, count);
                        break;
                }
            };
            mLocationManager.addGpsStatusListener(mGpsStatusListener);
        }
    }

    /**
     * Stops following the satellite status and the positions.
     */
    public void unRegister() {
        // Runs before the mRegistered check, so position updates stop even when status was never
        // registered; stopLocation has its own guard.
        stopLocation();
        if (!mRegistered) {
            return;
        }
        mRegistered = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mLocationManager.unregisterGnssStatusCallback((GnssStatus.Callback) mGnssCallback);
            mGnssCallback = null;
        } else {
            mLocationManager.removeGpsStatusListener(mGpsStatusListener);
            mGpsStatusListener = null;
        }
        // Cleared without notifying listeners, so a later refreshStatus reports 0 satellites and
        // no fix.
        mFixed = false;
        mInUse = 0;
        mCount = 0;
    }

    /**
     * Asks the GPS for a position every second; each one goes to the listeners' onPosition. Needs
     * the fine location permission.
     */
    @SuppressLint("MissingPermission")
    public void location() {
        if (mLocating) {
            return;
        }
        mLocating = true;
        // Updates arrive on the main looper at most once per MIN_TIME_MS, and a MIN_DISTANCE_M of
        // 0 sends them even when the phone stands still.
        mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, MIN_TIME_MS, MIN_DISTANCE_M,
                mLocationListener, Looper.getMainLooper());
    }

    /**
     * Stops the position updates that location() started.
     */
    public void stopLocation() {
        if (!mLocating) {
            return;
        }
        mLocating = false;
        mLocationManager.removeUpdates(mLocationListener);
    }

    public void addListener(GpsStatusListener listener) {
        // Adding the same listener twice is ignored, so each listener gets every event once.
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeListener(GpsStatusListener listener) {
        mListeners.remove(listener);
    }

    /**
     * Tells the listeners the last known satellite counts and whether there is a fix.
     */
    public void refreshStatus() {
        // Replays the stored state without waiting for new satellite data; every listener gets
        // exactly one of onFixed or onUnFixed.
        for (GpsStatusListener listener : mListeners) {
            listener.onSignalStrength(mInUse, mCount);
            if (mFixed) {
                listener.onFixed();
            } else {
                listener.onUnFixed();
            }
        }
    }

    /**
     * Whether the phone's GPS is switched on.
     */
    public boolean checkOpenGps(Context context) {
        // Uses the given context rather than mContext, and only reports whether the provider is
        // enabled, not whether positions arrive.
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    private void onSatellites(int inUse, int count) {
        // The counts are stored before listeners run, so a refreshStatus called from inside a
        // listener sees the new values.
        mInUse = inUse;
        mCount = count;
        for (GpsStatusListener listener : mListeners) {
            listener.onSignalStrength(inUse, count);
        }
        // A fix needs satellites in use: none in use means the fix is lost, some mean it is back.
        setFixed(inUse > 0);
    }

    private void setFixed(boolean fixed) {
        // Notifies only on a change: two updates in a row with satellites in use give one onFixed,
        // not two.
        if (mFixed == fixed) {
            return;
        }
        mFixed = fixed;
        for (GpsStatusListener listener : mListeners) {
            if (fixed) {
                listener.onFixed();
            } else {
                listener.onUnFixed();
            }
        }
    }
}
