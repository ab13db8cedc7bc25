/*
 * pathOptimize chains removeNoisePoint, kalmanFilter and reducerVerticalThreshold, each working on
 * a new list. Every step keeps the first and last point and passes tracks of two points or fewer
 * through unchanged. The noise and thinning steps judge each point by distanceToLine from the last
 * point already kept to the next input point, so dropping a point changes the reference for the
 * point after it.
 */
package xfkj.fitpro.utils;

import java.util.ArrayList;
import java.util.List;

import xfkj.fitpro.model.motion.TrackModel;

/**
 * Smooths a GPS track for drawing: drops noise points that jump away from their neighbours, runs a
 * Kalman filter over the rest (as many passes as the intensity) and thins out points that add
 * nothing to the line's shape. The stored points are left as they are.
 */
public class PathSmoothTool {
    /**
     * Number of filter passes.
     */
    private int mIntensity = 3;
    /**
     * Points closer than this (metres) to the line through their neighbours are thinned out.
     */
    private float mThreshhold = 0.3f;
    /**
     * Points farther than this (metres) from the line through their neighbours are noise.
     */
    private float mNoiseThreshhold = 10;

    /**
     * Ratio of the filter's process noise to its measurement noise: the smaller, the smoother.
     */
    private static final double PROCESS_TO_MEASURE_NOISE = 0.5;

    /**
     * Zero or a negative value skips the filter, because its pass loop never runs.
     */
    public void setIntensity(int intensity) {
        mIntensity = intensity;
    }

    /**
     * The smoothed track, in the same order; empty when the track is empty.
     */
    public List<TrackModel> pathOptimize(List<TrackModel> originList) {
        List<TrackModel> list = removeNoisePoint(originList);
        list = kalmanFilter(list, mIntensity);
        return reducerVerticalThreshold(list, mThreshhold);
    }

    private List<TrackModel> removeNoisePoint(List<TrackModel> inPoints) {
        List<TrackModel> out = new ArrayList<>();
        // A null track becomes an empty list, so the later steps never see null.
        if (inPoints == null || inPoints.isEmpty()) {
            return out;
        }
        if (inPoints.size() <= 2) {
            out.addAll(inPoints);
            return out;
        }
        out.add(inPoints.get(0));
        for (int i = 1; i < inPoints.size() - 1; i++) {
            // The reference is the last kept point, not the input neighbour, so after a spike is
            // dropped the next point is measured from the point before that spike.
            TrackModel pre = out.get(out.size() - 1);
            TrackModel next = inPoints.get(i + 1);
            if (distanceToLine(inPoints.get(i), pre, next) < mNoiseThreshhold) {
                out.add(inPoints.get(i));
            }
        }
        out.add(inPoints.get(inPoints.size() - 1));
        return out;
    }

    private List<TrackModel> kalmanFilter(List<TrackModel> points, int intensity) {
        List<TrackModel> out = new ArrayList<>(points);
        if (out.size() <= 2) {
            return out;
        }
        for (int pass = 0; pass < intensity; pass++) {
            // Each pass restarts at the first point with error 1 and runs over the previous pass's
            // output, so more passes compound the smoothing; the first point itself never changes.
            TrackModel first = out.get(0);
            double lat = first.getLat();
            double lon = first.getLon();
            double p = 1;
            for (int i = 1; i < out.size(); i++) {
                TrackModel measure = out.get(i);
                // predict: the estimate stays, its error grows by the process noise
                p += PROCESS_TO_MEASURE_NOISE;
                // correct toward the measurement by the Kalman gain (measurement noise 1)
                double gain = p / (p + 1);
                lat += gain * (measure.getLat() - lat);
                lon += gain * (measure.getLon() - lon);
                p = (1 - gain) * p;
                out.set(i, new TrackModel(measure.getDate(), lat, lon));
            }
        }
        return out;
    }

    private List<TrackModel> reducerVerticalThreshold(List<TrackModel> inPoints, float threshHold) {
        List<TrackModel> out = new ArrayList<>();
        if (inPoints.size() <= 2) {
            out.addAll(inPoints);
            return out;
        }
        out.add(inPoints.get(0));
        for (int i = 1; i < inPoints.size() - 1; i++) {
            TrackModel pre = out.get(out.size() - 1);
            TrackModel next = inPoints.get(i + 1);
            // Points at or under the threshold are dropped, so points along a straight run vanish
            // while its ends remain.
            if (distanceToLine(inPoints.get(i), pre, next) > threshHold) {
                out.add(inPoints.get(i));
            }
        }
        out.add(inPoints.get(inPoints.size() - 1));
        return out;
    }

    /**
     * Distance in metres from the point to the segment from start to end, on a local flat
     * projection around start.
     */
    private static double distanceToLine(TrackModel point, TrackModel start, TrackModel end) {
        double metresPerDegLat = 111320.0;
        // A degree of longitude shrinks with the cosine of the latitude, e.g. about 55660 m at
        // 60°.
        double metresPerDegLon = 111320.0 * Math.cos(Math.toRadians(start.getLat()));
        double px = (point.getLon() - start.getLon()) * metresPerDegLon;
        double py = (point.getLat() - start.getLat()) * metresPerDegLat;
        double ex = (end.getLon() - start.getLon()) * metresPerDegLon;
        double ey = (end.getLat() - start.getLat()) * metresPerDegLat;
        double lengthSquared = ex * ex + ey * ey;
        // When start and end coincide the segment is a single point, so the plain distance to it
        // is returned rather than dividing by zero.
        if (lengthSquared == 0) {
            return Math.hypot(px, py);
        }
        // t is the point's projection onto the segment, clamped to 0..1, so a point beyond either
        // end is measured to that end, e.g. t = 1.5 becomes 1.
        double t = Math.max(0, Math.min(1, (px * ex + py * ey) / lengthSquared));
        return Math.hypot(px - t * ex, py - t * ey);
    }
}
