/*
 * Adds a map to the GPS sport screen recorded by SportActivity. The activity supplies its
 * TrackMapView before the base class initialises. It redraws the track already stored when a sport
 * is taken up again after the app stopped. It then appends each new GPS point with its bearing.
 * Location is started and stopped through GpsStatusProxy's shared instance.
 */
package xfkj.fitpro.activity.motion;

import android.os.Bundle;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import xfkj.fitpro.db.DBHelper;
import xfkj.fitpro.model.motion.TrackModel;
import xfkj.fitpro.utils.MapUtils;
import xfkj.fitpro.utils.gps.GpsStatusProxy;
import xfkj.fitpro.view.TrackMapView;

/**
 * The GPS sport screen with its map: the walk, run or ride of the intent's "sport_type" (1, 2 or
 * 3) is recorded by SportActivity, and each new point of the track is drawn here. Positions come
 * from the phone's GPS through GpsStatusProxy.
 */
public class SportGMapActivity extends SportActivity {
    private TrackMapView mMapView;

    @Override
    public void initData(Bundle savedInstanceState) {
        // setMapview has to come before super.initData, so SportActivity has the map while it sets
        // up.
        mMapView = new TrackMapView(this);
        setMapview(mMapView);
        super.initData(savedInstanceState);
        if (isExeceptExit()) {
            // A sport taken up again after the app stopped shows the track recorded so far.
            List<TrackModel> tracks = DBHelper.getTracksByRecodId(getPathRecod().getId());
            List<LatLng> points = new ArrayList<>();
            // Stored points pass through the same path smoothing as the recorded track, so the
            // redrawn line matches the live one.
            for (TrackModel track : mPathSmoothTool.pathOptimize(tracks)) {
                points.add(toMapLatLng(track));
            }
            mMapView.setPoints(points);
        }
    }

    @Override
    protected void unBindService() {
        // Stopping here pairs with startUpLocation, since both act on the same shared
        // GpsStatusProxy instance.
        GpsStatusProxy.getInstance(this).stopLocation();
    }

    @Override
    protected void startUpLocation() {
        GpsStatusProxy.getInstance(this).location();
    }

    @Override
    protected void onGpsLocation(TrackModel mHuoxingLatLng, float bearing) {
        // SportActivity has already shifted the point for maps of China.
        mMapView.addPoint(new LatLng(mHuoxingLatLng.getLat(), mHuoxingLatLng.getLon()), bearing);
    }

    /**
     * The point as the map shows it: shifted to GCJ-02 inside China, as SportActivity does.
     */
    private static LatLng toMapLatLng(TrackModel track) {
        LatLng latLng = new LatLng(track.getLat(), track.getLon());
        // A point outside China is returned unchanged. A point inside is converted by
        // earthToHuoXin.
        return MapUtils.outOfChina(track.getLat(), track.getLon()) ? latLng : MapUtils.earthToHuoXin(latLng);
    }
}
