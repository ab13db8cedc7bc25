/*
 * Draws a ring in place of ProgressBar's own look. onMeasure replaces the bar height with a padded
 * square. onDraw paints three concentric arcs with one reused Paint: the track, then the secondary
 * share, then the primary share on top, which covers the start of the secondary. fractionOf maps
 * each progress value into 0..1 against min and max. colorOf picks a tint for the current drawable
 * state or a fallback, and accentColor supplies the base colour when no tint is set.
 */
package xfkj.fitpro.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

/**
 * Sleep ring: a circle filled clockwise from the top, in two shares. The progress is drawn in the
 * full colour (e.g. deep sleep) and the secondary progress, which counts from the same start, in a
 * paler one behind it (e.g. deep plus light sleep). It is a determinate ProgressBar, so
 * setProgress, setSecondaryProgress, setMax and their android: attributes work as usual; the
 * colours come from android:progressTint, android:secondaryProgressTint and
 * android:progressBackgroundTint, else from the theme's accent colour.
 */
public class CircleProgressOfSleep extends ProgressBar {
    private static final int DEFAULT_SIZE_DP = 150;
    private static final int STROKE_DP = 10;

    private final Paint mPaint;
    private final RectF mOval = new RectF();

    public CircleProgressOfSleep(Context context) {
        this(context, null);
    }

    public CircleProgressOfSleep(Context context, AttributeSet attrs) {
        // The horizontal style is the determinate one; the default style only spins.
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        // Without a progress drawable every progress change invalidates the view, which draws the
        // ring itself.
        setProgressDrawable(null);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(STROKE_DP * getResources().getDisplayMetrics().density);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A square of DEFAULT_SIZE_DP when wrap_content; ProgressBar's own measure would use the
        // horizontal style's bar height.
        int size = (int) (DEFAULT_SIZE_DP * getResources().getDisplayMetrics().density);
        // Padding is added to the default size, so the ring itself stays near DEFAULT_SIZE_DP with
        // the padding around it.
        int width = resolveSize(size + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        float stroke = mPaint.getStrokeWidth();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float diameter = Math.min(width, height) - stroke;
        if (diameter <= 0) {
            return;
        }
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        mOval.set(cx - diameter / 2f, cy - diameter / 2f, cx + diameter / 2f, cy + diameter / 2f);

        // The accent is resolved on every draw, and the fallbacks below are built from
        // progressColor, so a single progressTint also colours the track and the secondary share.
        int accent = accentColor();
        int progressColor = colorOf(getProgressTintList(), accent);
        mPaint.setColor(colorOf(getProgressBackgroundTintList(),
                (progressColor & 0x00FFFFFF) | 0x26000000));
        canvas.drawArc(mOval, 0, 360, false, mPaint);

        float secondary = fractionOf(getSecondaryProgress());
        if (secondary > 0f) {
            mPaint.setColor(colorOf(getSecondaryProgressTintList(),
                    (progressColor & 0x00FFFFFF) | 0x80000000));
            canvas.drawArc(mOval, -90, 360 * secondary, false, mPaint);
        }
        float primary = fractionOf(getProgress());
        if (primary > 0f) {
            mPaint.setColor(progressColor);
            // Drawn last from the same -90 start, so it covers the first part of the secondary
            // arc: progress 30 and secondary 70 out of 100 show 108 degrees strong and 144 more
            // degrees pale.
            canvas.drawArc(mOval, -90, 360 * primary, false, mPaint);
        }
    }

    private float fractionOf(int progress) {
        // getMin exists from API 26; before that the range starts at 0.
        int min = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? getMin() : 0;
        int range = getMax() - min;
        // An empty or inverted range gives 0, so nothing is drawn instead of dividing by zero.
        if (range <= 0) {
            return 0f;
        }
        // Clamped to 0..1: with min 0 and max 200, progress 50 gives 0.25 (90 degrees) and 300
        // gives 1.
        return Math.max(0f, Math.min(1f, (progress - min) / (float) range));
    }

    private int colorOf(ColorStateList list, int fallback) {
        // Uses the list's colour for the view's current state, such as pressed or disabled, and
        // the list's default colour when no state matches.
        return list != null ? list.getColorForState(getDrawableState(), list.getDefaultColor())
                : fallback;
    }

    private int accentColor() {
        TypedValue value = new TypedValue();
        // Only a plain colour value is accepted; any other type, or a theme without colorAccent,
        // falls back to the fixed colour below.
        if (getContext().getTheme().resolveAttribute(android.R.attr.colorAccent, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT
                && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        return 0xFF6C5CE7;
    }
}
