/*
 * Clips the drawn image to a path through mVertices corners on a circle centred in the view, then
 * strokes the same path as the border. The path is rebuilt whenever the size or the corner count
 * changes. While the path is empty, onDraw falls back to the plain image.
 */
package xfkj.fitpro.view.polygon.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image cut to a regular polygon (a hexagon standing on a corner by default) with a white
 * border, used for the avatars on the step-rank podium.
 */
public class PolygonImageView extends AppCompatImageView {
    private final Path mPath = new Path();
    /**
     * The stroke is 2 dp wide and half of it lies outside the path, which updatePath allows for.
     */
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mVertices = 6;

    public PolygonImageView(Context context) {
        this(context, null);
    }

    public PolygonImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PolygonImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // CENTER_CROP makes the image cover the whole polygon, cropping whatever overflows.
        setScaleType(ScaleType.CENTER_CROP);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(Color.WHITE);
        mBorderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /**
     * Number of corners of the polygon, 3 or more.
     */
    public void setVertices(int vertices) {
        // Values under 3 become 3, e.g. 2 gives a triangle. The path is rebuilt at once from the
        // current size, which is 0 before layout and so leaves the path empty.
        mVertices = Math.max(3, vertices);
        updatePath(getWidth(), getHeight());
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updatePath(w, h);
    }

    private void updatePath(int w, int h) {
        mPath.reset();
        // Example: a 100×80 px view at density 2 has a 4 px stroke and radius 40 − 2 = 38, so the
        // border stays inside the view.
        float radius = Math.min(w, h) / 2f - mBorderPaint.getStrokeWidth() / 2f;
        // A zero or negative size, e.g. before layout, leaves the path empty.
        if (radius <= 0) {
            return;
        }
        float cx = w / 2f;
        float cy = h / 2f;
        for (int i = 0; i < mVertices; i++) {
            // The first corner points straight up.
            double angle = -Math.PI / 2 + 2 * Math.PI * i / mVertices;
            // For 6 corners the angle steps 60° from −90°, giving the top, upper right, lower
            // right, bottom, lower left and upper left corners.
            float x = cx + (float) (radius * Math.cos(angle));
            float y = cy + (float) (radius * Math.sin(angle));
            if (i == 0) {
                mPath.moveTo(x, y);
            } else {
                mPath.lineTo(x, y);
            }
        }
        mPath.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mPath.isEmpty()) {
            super.onDraw(canvas);
            return;
        }
        // The clip is undone before the border is drawn, so the outer half of the stroke is not
        // cut away.
        int save = canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
        canvas.drawPath(mPath, mBorderPaint);
    }
}
