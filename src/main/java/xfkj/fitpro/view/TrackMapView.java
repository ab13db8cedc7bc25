/*
 * Keeps the track as a list of LatLng plus a bearing, and redraws it all in onDraw. Each draw
 * paints a 48 dp grid, then the track projected into view pixels, a start dot and an arrow.
 * addPoint appends one fix with the caller's bearing. setPoints replaces the list and works out
 * the bearing from the last two points. The projection is rebuilt from the current bounds on every
 * draw, so the track is fitted again as it grows.
 */
package xfkj.fitpro.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import xfkj.fitpro.R;

/**
 * The map of the GPS sports, drawn by the app itself: the track as a line on a plain background,
 * fitted into the view, with a dot where it began and an arrow at the current point that turns
 * with the bearing. The view always shows at least about 200 m, so a short track is not blown up.
 */
public class TrackMapView extends View {
    /**
     * Smallest span shown, in degrees of latitude (about 200 m).
     */
    private static final double MIN_SPAN_DEG = 0.0018;

    /**
     * Owned by the view: setPoints copies the collection in, and getPoints hands out copies.
     */
    private final List<LatLng> mPoints = new ArrayList<>();
    /**
     * Degrees clockwise from north. It is used directly as the canvas rotation, which also turns
     * clockwise on screen.
     */
    private float mBearing;

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mStartPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCurrentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Grid lines are 1 dp wide and drawn without anti-aliasing.
     */
    private final Paint mGridPaint = new Paint();
    /**
     * Reused for the track on every draw.
     */
    private final Path mPath = new Path();
    private final float mDensity;

    public TrackMapView(Context context) {
        this(context, null);
    }

    public TrackMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
        setBackgroundColor(ContextCompat.getColor(context, R.color.track_map_bg));
        mGridPaint.setColor(ContextCompat.getColor(context, R.color.track_map_grid));
        mGridPaint.setStrokeWidth(mDensity);
        mLinePaint.setColor(ContextCompat.getColor(context, R.color.track_map_line));
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(4 * mDensity);
        mLinePaint.setStrokeJoin(Paint.Join.ROUND);
        mLinePaint.setStrokeCap(Paint.Cap.ROUND);
        mStartPaint.setColor(ContextCompat.getColor(context, R.color.track_map_start));
        mCurrentPaint.setColor(ContextCompat.getColor(context, R.color.track_map_current));
    }

    /**
     * Adds a point at the end of the track and makes it the current one, heading the bearing
     * (degrees clockwise from north).
     */
    public void addPoint(LatLng point, float bearing) {
        // Points are never thinned, so each call grows both the list and the path drawn on every
        // frame.
        mPoints.add(point);
        mBearing = bearing;
        invalidate();
    }

    /**
     * Replaces the whole track; the arrow at its end points along its last stretch.
     */
    public void setPoints(Collection<LatLng> points) {
        mPoints.clear();
        mPoints.addAll(points);
        // With fewer than two points the arrow points north.
        mBearing = 0;
        if (mPoints.size() >= 2) {
            LatLng from = mPoints.get(mPoints.size() - 2);
            LatLng to = mPoints.get(mPoints.size() - 1);
            // The east offset is narrowed by cos(latitude), so dx and dy measure about the same
            // ground per unit.
            double dx = (to.longitude - from.longitude) * Math.cos(Math.toRadians(to.latitude));
            double dy = to.latitude - from.latitude;
            // atan2(east, north) gives degrees clockwise from north: due east gives 90, due west
            // -90, and due south 180 or -180.
            mBearing = (float) Math.toDegrees(Math.atan2(dx, dy));
        }
        invalidate();
    }

    /**
     * The points drawn, in order.
     */
    public List<LatLng> getPoints() {
        return new ArrayList<>(mPoints);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A line every 48 dp, which is 144 px at density 3. The loops start one step in, so no
        // line lies on the left or top edge.
        float step = 48 * mDensity;
        for (float x = step; x < getWidth(); x += step) {
            canvas.drawLine(x, 0, x, getHeight(), mGridPaint);
        }
        for (float y = step; y < getHeight(); y += step) {
            canvas.drawLine(0, y, getWidth(), y, mGridPaint);
        }
        // With no track or a view of zero size, only the grid is drawn. This also keeps the scale
        // below from using a zero size.
        if (mPoints.isEmpty() || getWidth() == 0 || getHeight() == 0) {
            return;
        }

        // Equirectangular projection around the track's middle latitude, fitted into the view.
        double minLat = Double.MAX_VALUE, maxLat = -Double.MAX_VALUE;
        double minLon = Double.MAX_VALUE, maxLon = -Double.MAX_VALUE;
        for (LatLng p : mPoints) {
            minLat = Math.min(minLat, p.latitude);
            maxLat = Math.max(maxLat, p.latitude);
            minLon = Math.min(minLon, p.longitude);
            maxLon = Math.max(maxLon, p.longitude);
        }
        double centerLat = (minLat + maxLat) / 2;
        double centerLon = (minLon + maxLon) / 2;
        double lonScale = Math.cos(Math.toRadians(centerLat));
        // The longitude span is scaled by cos(latitude) into latitude degrees so it can be
        // compared with spanY. Both spans are at least MIN_SPAN_DEG, so a single point still gets
        // a finite scale.
        double spanX = Math.max((maxLon - minLon) * lonScale, MIN_SPAN_DEG);
        double spanY = Math.max(maxLat - minLat, MIN_SPAN_DEG);
        // 32 dp of margin keeps the start dot and the arrow inside the view.
        float padding = 32 * mDensity;
        // One scale for both axes keeps the shape true, and the tighter axis decides it. Example:
        // 1080x1080 px at density 3 leaves 888 px. A track 0.009° wide by 0.0018° high gives
        // min(888/0.009, 888/0.0018), about 98,667 px per degree, so the width fills.
        double scale = Math.min((getWidth() - 2 * padding) / spanX, (getHeight() - 2 * padding) / spanY);

        mPath.reset();
        // The list is not empty here, so after the loop xy always holds the last point, where the
        // arrow is drawn.
        float[] xy = new float[2];
        for (int i = 0; i < mPoints.size(); i++) {
            LatLng p = mPoints.get(i);
            // The middle of the bounds maps to the middle of the view.
            xy[0] = (float) (getWidth() / 2.0 + (p.longitude - centerLon) * lonScale * scale);
            // Minus, because screen y grows downward while latitude grows northward.
            xy[1] = (float) (getHeight() / 2.0 - (p.latitude - centerLat) * scale);
            if (i == 0) {
                mPath.moveTo(xy[0], xy[1]);
                // The dot is drawn before the path, so the line passes over it.
                canvas.drawCircle(xy[0], xy[1], 6 * mDensity, mStartPaint);
            } else {
                mPath.lineTo(xy[0], xy[1]);
            }
        }
        canvas.drawPath(mPath, mLinePaint);

        // Arrow at the current point, pointing along the bearing.
        float size = 10 * mDensity;
        canvas.save();
        canvas.translate(xy[0], xy[1]);
        // The rotation is about the current point because of the translate. The arrow below points
        // up (north) before it is rotated.
        canvas.rotate(mBearing);
        Path arrow = new Path();
        arrow.moveTo(0, -size);
        arrow.lineTo(size * 0.7f, size * 0.7f);
        // The tip is at -size. The back corners sit at ±0.7·size, and a notch at 0.3·size gives
        // the chevron shape.
        arrow.lineTo(0, size * 0.3f);
        arrow.lineTo(-size * 0.7f, size * 0.7f);
        arrow.close();
        canvas.drawPath(arrow, mCurrentPaint);
        // Undoes the translate and rotate so later drawing on this canvas is not affected.
        canvas.restore();
    }
}
