/*
 * Pure math helpers plus one package-manager check. getDistance applies the haversine formula on a
 * sphere of radius EARTH_RADIUS. earthToHuoXin adds a latitude and longitude shift, computed by
 * transformLat and transformLon from the offset to 35 N, 105 E, and converts it to degrees with
 * the Krasovsky ellipsoid's radii of curvature. outOfChina is a separate bounding-box test that
 * earthToHuoXin does not call, so callers choose whether to shift.
 */
package xfkj.fitpro.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.gms.maps.model.LatLng;

import xfkj.fitpro.R;

/**
 * Map helpers of the GPS sports: the distance between two points, the WGS-84 to GCJ-02 ("Mars")
 * shift that maps inside China need, and whether Google Play services are on the phone.
 */
public class MapUtils {
    private static final String GOOGLE_PLAY_SERVICES_PACKAGE = "com.google.android.gms";

    /**
     * Earth's mean radius in metres, for the distance.
     */
    private static final double EARTH_RADIUS = 6371008.8;
    /**
     * Semi-major axis and eccentricity squared of the Krasovsky 1940 ellipsoid used by GCJ-02.
     */
    private static final double KRASOVSKY_A = 6378245.0;
    private static final double KRASOVSKY_EE = 0.00669342162296594323;

    /**
     * Whether Google Play services are installed and enabled. When they are not, the user is told
     * so and false is returned.
     */
    public static boolean isSurpportGoogleService(Context context) {
        try {
            // getApplicationInfo throws NameNotFoundException when the package is absent. A
            // disabled package instead returns info with enabled false, and both cases reach the
            // toast.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(GOOGLE_PLAY_SERVICES_PACKAGE, 0);
            if (info.enabled) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // not installed
        }
        ToastUtils.showShort(R.string.sport_google_service_missing);
        return false;
    }

    /**
     * Great-circle distance in metres between two points given in degrees.
     */
    public static double getDistance(double lat1, double lon1, double lat2, double lon2) {
        double radLat1 = Math.toRadians(lat1);
        double radLat2 = Math.toRadians(lat2);
        double dLat = radLat2 - radLat1;
        double dLon = Math.toRadians(lon2 - lon1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        // Math.min(1, ...) keeps rounding from pushing the asin argument above 1, which would give
        // NaN for nearly opposite points. For example, one degree of latitude gives about 111195
        // m.
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /**
     * Whether the point lies outside the rectangle around China where GCJ-02 applies.
     */
    public static boolean outOfChina(double lat, double lon) {
        // Takes degrees. For example, latitude 51.5 and longitude -0.1 is outside because the
        // longitude is below 72.004.
        return lon < 72.004 || lon > 137.8347 || lat < 0.8293 || lat > 55.8271;
    }

    /**
     * The GCJ-02 ("Mars") coordinates of a WGS-84 (GPS) point, as maps of China show it.
     */
    public static LatLng earthToHuoXin(LatLng latLng) {
        double x = latLng.longitude - 105.0;
        double y = latLng.latitude - 35.0;
        double dLat = transformLat(x, y);
        double dLon = transformLon(x, y);
        double radLat = Math.toRadians(latLng.latitude);
        double magic = Math.sin(radLat);
        magic = 1 - KRASOVSKY_EE * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        // Converts the latitude shift to degrees with the meridian radius of curvature
        // a(1-e²)/(1-e² sin² lat)^1.5, where magic holds 1-e² sin² lat.
        dLat = (dLat * 180.0) / ((KRASOVSKY_A * (1 - KRASOVSKY_EE)) / (magic * sqrtMagic) * Math.PI);
        // Longitude uses the prime-vertical radius a/sqrt(1-e² sin² lat) times cos(lat), which is
        // the radius of the parallel.
        dLon = (dLon * 180.0) / (KRASOVSKY_A / sqrtMagic * Math.cos(radLat) * Math.PI);
        return new LatLng(latLng.latitude + dLat, latLng.longitude + dLon);
    }

    /**
     * Expects x and y as offsets in degrees from 105 E and 35 N, as earthToHuoXin passes them.
     */
    private static double transformLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLon(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        return ret;
    }
}
