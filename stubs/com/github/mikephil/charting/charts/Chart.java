/*
 * Small replacement for MPAndroidChart (com.github.mikephil.charting, 3.0.x API), written from
 * the app's calls; no registry serves the library.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;
import java.util.Locale;

/**
 * A view that draws its data between an x axis and two y axes (left and right), with grid lines,
 * limit lines, axis labels written by the axis formatters, and, after a tap, a highlight, the
 * marker and the selection listener call. The whole range is always shown: drag, scale and pinch
 * settings are kept but there is no zooming. Subclasses draw the data itself.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {

    protected T mData;
    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    /**
     * The description and legend are kept only for their settings and are never drawn here;
     * MPAndroidChart draws the description text and a legend built from the data sets' labels and
     * colours when they are enabled.
     */
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private boolean mTouchEnabled = true;
    private boolean mDragEnabled = true;
    private boolean mScaleEnabled = true;
    private boolean mPinchZoom = false;
    private boolean mDrawGridBackground = false;
    private final int mGridBackgroundColor = Color.rgb(240, 240, 240);
    private boolean mClipValuesToContent = false;
    private boolean mAutoScaleMinMax = false;
    protected int mMaxVisibleCount = 100;
    private boolean mCustomViewPortOffsets = false;
    private float mOffsetLeft;
    private float mOffsetTop;
    private float mOffsetRight;
    private float mOffsetBottom;
    private OnChartValueSelectedListener mSelectionListener;
    private MarkerView mMarker;
    private Highlight mHighlight;
    private Entry mTouchedEntry;
    private ValueAnimator mAnimatorX;
    private ValueAnimator mAnimatorY;

    /** Share of the entries (x) and of their heights (y) drawn, below 1 while animating. */
    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;
    /** The drawing area, inside the room left for the axis labels. */
    protected final RectF mContent = new RectF();
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // ---- data ----

    public T getData() {
        return mData;
    }

    /** Shows new data; any selection is cleared. */
    public void setData(T data) {
        mData = data;
        mHighlight = null;
        notifyDataSetChanged();
    }

    /** Recalculates the axis ranges from the data's ranges and redraws (from any thread). */
    public void notifyDataSetChanged() {
        if (mData != null) {
            calcAxisRanges();
        }
        // Redraws right away, from any thread; MPAndroidChart's notifyDataSetChanged only
        // recalculates and leaves the redraw to a separate invalidate call.
        postInvalidate();
    }

    /** Extra x room on each side of the entries, e.g. half a bar. */
    protected float getXPadding() {
        return 0f;
    }

    protected float entryLow(Entry e) {
        return e.getY();
    }

    protected float entryHigh(Entry e) {
        return e.getY();
    }

    private void calcAxisRanges() {
        float xMin = mData.getXMin();
        float xMax = mData.getXMax();
        if (xMin > xMax) {
            xMin = 0f;
            xMax = 0f;
        }
        mXAxis.calculate(xMin - getXPadding(), xMax + getXPadding());

        float[] left = {Float.MAX_VALUE, -Float.MAX_VALUE};
        float[] right = {Float.MAX_VALUE, -Float.MAX_VALUE};
        if (mAutoScaleMinMax) {
            // Only the entries inside the shown x range count.
            for (IDataSet<? extends Entry> set : mData.getDataSets()) {
                float[] r = set.getAxisDependency() == YAxis.AxisDependency.LEFT ? left : right;
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    if (e.getX() < mXAxis.mAxisMinimum || e.getX() > mXAxis.mAxisMaximum) continue;
                    r[0] = Math.min(r[0], entryLow(e));
                    r[1] = Math.max(r[1], entryHigh(e));
                }
            }
        } else {
            left = new float[]{mData.getYMin(YAxis.AxisDependency.LEFT), mData.getYMax(YAxis.AxisDependency.LEFT)};
            right = new float[]{mData.getYMin(YAxis.AxisDependency.RIGHT), mData.getYMax(YAxis.AxisDependency.RIGHT)};
        }
        if (left[0] > left[1]) left = right.clone();
        if (right[0] > right[1]) right = left.clone();
        if (left[0] > left[1]) {
            left = new float[]{0f, 0f};
            right = new float[]{0f, 0f};
        }
        mAxisLeft.calculate(left[0], left[1]);
        mAxisRight.calculate(right[0], right[1]);
    }

    // ---- settings ----

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    /** Off: taps select nothing. */
    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    /** On: the drawing area gets a light grey background. */
    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    /** On: circles, icons and value texts are cut at the drawing area like the data itself. */
    public void setClipValuesToContent(boolean enabled) {
        mClipValuesToContent = enabled;
    }

    /** On: the y range follows only the entries inside the shown x range. */
    public void setAutoScaleMinMaxEnabled(boolean enabled) {
        mAutoScaleMinMax = enabled;
    }

    /** Value texts are drawn only for data sets with fewer entries than this. */
    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleCount = count;
    }

    /** Fixes the room in pixels around the drawing area instead of fitting it to the labels. */
    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        mCustomViewPortOffsets = true;
        mOffsetLeft = left;
        mOffsetTop = top;
        mOffsetRight = right;
        mOffsetBottom = bottom;
        postInvalidate();
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    /** Marker drawn at the selected value. */
    public void setMarker(MarkerView marker) {
        mMarker = marker;
    }

    /** Lets the entries appear from left to right over durationMillisX and grow from zero over durationMillisY. */
    public void animateXY(int durationMillisX, int durationMillisY) {
        if (mAnimatorX != null) mAnimatorX.cancel();
        if (mAnimatorY != null) mAnimatorY.cancel();
        mPhaseX = 0f;
        mPhaseY = 0f;
        mAnimatorX = startPhase(durationMillisX, true);
        mAnimatorY = startPhase(durationMillisY, false);
    }

    private ValueAnimator startPhase(int duration, final boolean x) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> {
            float v = (float) a.getAnimatedValue();
            if (x) {
                mPhaseX = v;
            } else {
                mPhaseY = v;
            }
            postInvalidate();
        });
        animator.start();
        return animator;
    }

    // ---- coordinates ----

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    protected YAxis axis(YAxis.AxisDependency dependency) {
        return dependency == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    protected float xPx(float x) {
        return mContent.left + (x - mXAxis.mAxisMinimum) / mXAxis.mAxisRange * mContent.width();
    }

    protected float yPx(float y, YAxis.AxisDependency dependency) {
        YAxis a = axis(dependency);
        return mContent.bottom - (y - a.mAxisMinimum) / a.mAxisRange * mContent.height();
    }

    /** Number of leading entries drawn at the current x phase. */
    protected int visibleCount(IDataSet<? extends Entry> set) {
        return (int) Math.ceil(set.getEntryCount() * mPhaseX);
    }

    // ---- drawing ----

    /** Draws the lines, bars or candles; the canvas is cut to the drawing area. */
    protected abstract void drawData(Canvas canvas);

    /** Draws what sits on the points (circles, icons, value texts). */
    protected void drawExtras(Canvas canvas) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            mTextPaint.setTextSize(dp(12));
            mTextPaint.setColor(Color.rgb(247, 189, 51));
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mTextPaint);
            return;
        }
        calcAxisRanges();
        mXAxis.computeAxisValues();
        mAxisLeft.computeAxisValues();
        mAxisRight.computeAxisValues();
        calcContentRect();
        if (mContent.width() <= 0 || mContent.height() <= 0) return;

        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mGridBackgroundColor);
            canvas.drawRect(mContent, mPaint);
        }
        drawGridLines(canvas);
        drawLimitLines(canvas, true);
        drawAxisLines(canvas);

        int count = canvas.save();
        canvas.clipRect(mContent);
        drawData(canvas);
        canvas.restoreToCount(count);

        drawLimitLines(canvas, false);
        Entry highlighted = getHighlightedEntry();
        if (highlighted != null) {
            drawHighlight(canvas, (DataSet<?>) mData.getDataSetByIndex(mHighlight.getDataSetIndex()), highlighted);
        }

        count = canvas.save();
        if (mClipValuesToContent) canvas.clipRect(mContent);
        drawExtras(canvas);
        canvas.restoreToCount(count);

        drawAxisLabels(canvas);

        if (mMarker != null && highlighted != null) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(mHighlight.getDataSetIndex());
            mMarker.refreshContent(highlighted, mHighlight);
            mMarker.draw(canvas, xPx(highlighted.getX()),
                    yPx(highlighted.getY() * mPhaseY, set.getAxisDependency()));
        }
    }

    private boolean drawsLabels(AxisBase a) {
        return a.isEnabled() && a.isDrawLabelsEnabled();
    }

    private void setupText(AxisBase a) {
        mTextPaint.setTextSize(dp(a.getTextSize()));
        mTextPaint.setColor(a.getTextColor());
    }

    private float maxLabelWidth(YAxis a) {
        setupText(a);
        float w = 0f;
        for (float v : a.mEntries) {
            w = Math.max(w, mTextPaint.measureText(a.getFormattedLabel(v)));
        }
        return w;
    }

    private void calcContentRect() {
        if (mCustomViewPortOffsets) {
            mContent.set(mOffsetLeft, mOffsetTop, getWidth() - mOffsetRight, getHeight() - mOffsetBottom);
            return;
        }
        // The margin is 8 dp here, plus room for the axis labels; MPAndroidChart keeps at least
        // its minimum offset, 15 dp by default, and also leaves room for the legend.
        float left = dp(8);
        float top = dp(8);
        float right = dp(8);
        float bottom = dp(8);
        if (drawsLabels(mAxisLeft)) left += maxLabelWidth(mAxisLeft) + dp(5);
        if (drawsLabels(mAxisRight)) right += maxLabelWidth(mAxisRight) + dp(5);
        if (drawsLabels(mXAxis)) {
            setupText(mXAxis);
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            float h = fm.descent - fm.ascent + dp(mXAxis.getYOffset());
            // Every position other than BOTTOM puts the x labels above the drawing area here;
            // MPAndroidChart writes them on both sides for BOTH_SIDED and inside the area for the
            // inside positions.
            if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                bottom += h;
            } else {
                top += h;
            }
        }
        mContent.set(left, top, getWidth() - right, getHeight() - bottom);
    }

    private void linePaint(int color, float width, android.graphics.PathEffect effect) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(color);
        mPaint.setStrokeWidth(width);
        mPaint.setPathEffect(effect);
    }

    private void drawGridLines(Canvas canvas) {
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
            // Grid lines are always 1 dp wide here; MPAndroidChart uses the axis's grid line
            // width, which is 1 dp by default.
            linePaint(mXAxis.getGridColor(), dp(1), mXAxis.getGridDashPathEffect());
            for (float v : mXAxis.mEntries) {
                float x = xPx(v);
                canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
            }
        }
        for (YAxis a : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (a.isEnabled() && a.isDrawGridLinesEnabled()) {
                linePaint(a.getGridColor(), dp(1), a.getGridDashPathEffect());
                for (float v : a.mEntries) {
                    float y = yPx(v, a.getAxisDependency());
                    canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
                }
            }
            if (a.isEnabled() && a.isDrawZeroLineEnabled()
                    && a.mAxisMinimum <= 0 && a.mAxisMaximum >= 0) {
                linePaint(a.getZeroLineColor(), dp(1), null);
                float y = yPx(0f, a.getAxisDependency());
                canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
            }
        }
        mPaint.setPathEffect(null);
    }

    private void drawAxisLines(Canvas canvas) {
        if (mXAxis.isEnabled() && mXAxis.isDrawAxisLineEnabled()) {
            linePaint(mXAxis.getAxisLineColor(), dp(mXAxis.getAxisLineWidth()), null);
            float y = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? mContent.bottom : mContent.top;
            canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawAxisLineEnabled()) {
            linePaint(mAxisLeft.getAxisLineColor(), dp(mAxisLeft.getAxisLineWidth()), null);
            canvas.drawLine(mContent.left, mContent.top, mContent.left, mContent.bottom, mPaint);
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawAxisLineEnabled()) {
            linePaint(mAxisRight.getAxisLineColor(), dp(mAxisRight.getAxisLineWidth()), null);
            canvas.drawLine(mContent.right, mContent.top, mContent.right, mContent.bottom, mPaint);
        }
    }

    private void drawLimitLines(Canvas canvas, boolean behind) {
        if (mXAxis.isEnabled() && mXAxis.isDrawLimitLinesBehindDataEnabled() == behind) {
            for (LimitLine l : mXAxis.getLimitLines()) {
                if (!l.isEnabled()) continue;
                linePaint(l.getLineColor(), dp(l.getLineWidth()), l.getDashPathEffect());
                float x = xPx(l.getLimit());
                // Limit line labels are never written here; MPAndroidChart draws a limit line's
                // label text beside the line.
                canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
            }
        }
        for (YAxis a : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (!a.isEnabled() || a.isDrawLimitLinesBehindDataEnabled() != behind) continue;
            for (LimitLine l : a.getLimitLines()) {
                if (!l.isEnabled()) continue;
                linePaint(l.getLineColor(), dp(l.getLineWidth()), l.getDashPathEffect());
                float y = yPx(l.getLimit(), a.getAxisDependency());
                canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
            }
        }
        mPaint.setPathEffect(null);
    }

    private void drawAxisLabels(Canvas canvas) {
        if (drawsLabels(mXAxis)) {
            setupText(mXAxis);
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            float y = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM
                    ? mContent.bottom + dp(mXAxis.getYOffset()) - fm.ascent
                    : mContent.top - dp(mXAxis.getYOffset()) - fm.descent;
            for (float v : mXAxis.mEntries) {
                float x = xPx(v);
                if (x < mContent.left - 1 || x > mContent.right + 1) continue;
                String label = mXAxis.getFormattedLabel(v);
                if (label == null || label.isEmpty()) continue;
                float half = mTextPaint.measureText(label) / 2f;
                x = Math.max(half, Math.min(x, getWidth() - half));
                canvas.drawText(label, x, y, mTextPaint);
            }
        }
        for (YAxis a : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (!drawsLabels(a)) continue;
            setupText(a);
            boolean left = a == mAxisLeft;
            mTextPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            float x = left ? mContent.left - dp(5) : mContent.right + dp(5);
            for (float v : a.mEntries) {
                String label = a.getFormattedLabel(v);
                if (label == null || label.isEmpty()) continue;
                float y = yPx(v, a.getAxisDependency()) - (fm.ascent + fm.descent) / 2f;
                canvas.drawText(label, x, y, mTextPaint);
            }
        }
    }

    /** Draws the highlight lines through the selected entry. */
    protected void drawHighlight(Canvas canvas, DataSet<?> set, Entry e) {
        // The width is fixed at 0.5 dp; MPAndroidChart uses the data set's highlight line width,
        // which is 0.5 dp by default.
        linePaint(set.getHighLightColor(), dp(0.5f), set.getDashPathEffectHighlight());
        float x = xPx(e.getX());
        float y = yPx(e.getY() * mPhaseY, set.getAxisDependency());
        if (set.isVerticalHighlightIndicatorEnabled()) {
            canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
        }
        if (set.isHorizontalHighlightIndicatorEnabled()) {
            canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
        }
        mPaint.setPathEffect(null);
    }

    /** Draws an entry's icon centred on the point. */
    protected void drawIcon(Canvas canvas, Entry e, float x, float y) {
        Drawable icon = e.getIcon();
        if (icon == null) return;
        int w = icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() : (int) dp(12);
        int h = icon.getIntrinsicHeight() > 0 ? icon.getIntrinsicHeight() : (int) dp(12);
        icon.setBounds((int) (x - w / 2f), (int) (y - h / 2f), (int) (x + w / 2f), (int) (y + h / 2f));
        icon.draw(canvas);
    }

    /** Writes a value centred at x with its baseline at y. */
    protected void drawValueText(Canvas canvas, DataSet<?> set, float value, float x, float y) {
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(dp(set.getValueTextSize()));
        // Value texts are always black and are formatted here as a whole number or with one
        // decimal; MPAndroidChart uses the set's value text colour and its value formatter.
        mTextPaint.setColor(Color.BLACK);
        String text = value == (int) value ? String.valueOf((int) value)
                : String.format(Locale.getDefault(), "%.1f", value);
        canvas.drawText(text, x, y, mTextPaint);
    }

    // ---- selection ----

    private Entry getHighlightedEntry() {
        if (mHighlight == null || mData == null) return null;
        IDataSet<? extends Entry> set = mData.getDataSetByIndex(mHighlight.getDataSetIndex());
        if (set == null) return null;
        if (mTouchedEntry != null) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                if (set.getEntryForIndex(i) == mTouchedEntry) return mTouchedEntry;
            }
        }
        // The values were replaced: show the new entry at the same x, if there is one.
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (e.getX() == mHighlight.getX()) return e;
        }
        return null;
    }

    /** The shown entry whose x is nearest to the touch (then nearest in y), or null. */
    private Highlight getHighlightByTouchPoint(float x, float y) {
        // Any tap selects the nearest entry, however far away it is; MPAndroidChart selects
        // nothing when the nearest value is farther than the chart's maximum highlight distance,
        // which is 500 dp by default.
        Highlight best = null;
        float bestDx = Float.MAX_VALUE;
        float bestDy = Float.MAX_VALUE;
        mTouchedEntry = null;
        List<? extends IDataSet<? extends Entry>> sets = mData.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            IDataSet<? extends Entry> set = sets.get(i);
            if (!set.isHighlightEnabled()) continue;
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                if (e.getX() < mXAxis.mAxisMinimum || e.getX() > mXAxis.mAxisMaximum) continue;
                float dx = Math.abs(xPx(e.getX()) - x);
                float dy = Math.abs(yPx(e.getY(), set.getAxisDependency()) - y);
                if (dx < bestDx || (dx == bestDx && dy < bestDy)) {
                    bestDx = dx;
                    bestDy = dy;
                    best = new Highlight(e.getX(), e.getY(), i);
                    mTouchedEntry = e;
                }
            }
        }
        return best;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            Entry before = getHighlightedEntry();
            Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
            // A tap on the value already selected clears the selection.
            if (h == null || (before != null && before == mTouchedEntry)) {
                mHighlight = null;
                mTouchedEntry = null;
                if (mSelectionListener != null) mSelectionListener.onNothingSelected();
            } else {
                mHighlight = h;
                if (mSelectionListener != null) mSelectionListener.onValueSelected(mTouchedEntry, h);
            }
            invalidate();
        }
        return true;
    }
}
