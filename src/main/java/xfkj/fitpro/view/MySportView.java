/*
 * Draws a step-count gauge as an upper half ring whose center sits at the bottom middle of the
 * view, with a label and the raw count written inside it. onMeasure works out the center and
 * radius through initValues, and onDraw then paints the static parts before the dynamic ones. The
 * static parts are a thin outline arc and a full-length background track. The dynamic parts are
 * the text and a progress arc whose sweep is progress divided by maxProgress, times 180 degrees.
 * All drawing shares one Paint, so each step sets its own stroke width, style and color first.
 */
package xfkj.fitpro.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

import xfkj.fitpro.R;

public class MySportView extends View {
    /**
     * The single Paint used by every drawing step; init replaces it with a new anti-aliased STROKE
     * Paint whenever it runs.
     */
    private Paint mPaint;
    //颜色渐变的起始颜色和中间颜色以及结束颜色
    private String startColor = "#33d24e";
    private String centerColor1 = "#f8e71c";
    private String centerColor2 = "#ff9500";
    private String endColor = "#ff4e65";
    //颜色渐变器
    private SweepGradient gradientColors;
    //内圆的半径
    private int inCircleRedius;
    //内圆的宽度
    private int inCircleWidth = (int) (ScreenUtils.getScreenHeight() / 2160f * 60);

    /**
     * 圆弧的圆心
     */
    private int[] centerPoint = new int[2];
    //内部圆圈圈起始角度
    private int startAngle = 0;
    //内部圆圈圈经过的角度
    private int allAngle = 0;
    //大圆数量
    private int figureCount = 5;
    //控件宽度和高度
    private int viewWidth, viewHeight, len;
    //提示文字
    private String tips = getContext().getString(R.string.today_steps);
    //最大进度
    private int maxProgress = 8000;
    //进度
    private int progress = 2000;
    //中心进度文字
    private int progressTxt;

    public MySportView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public MySportView(Context context) {
        // Chains to the three-argument constructor, which already runs init, so calling it again
        // here only replaces mPaint with another Paint set up the same way.
        this(context, null);
        init(null);
    }

    public MySportView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        initAttr(attrs);
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setAntiAlias(true);
    }

    private void initAttr(AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        //从xml里面获取的attr
        getContext().obtainStyledAttributes(attrs, R.styleable.MySportView);
    }

    /**
     * 测量
     *
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measured sizes are taken from the specs; the gauge's center line is then placed 10
        // px above the bottom edge, leaving room for text that hangs below it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        viewHeight = viewHeight - 10;

        initValues();
    }

    /**
     * 初始化相关的参数
     */
    private void initValues() {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // With radius len, the semicircle needs 2*len of width and len of height, so the smaller
        // of half the width and the height makes it fit both ways.
        len = Math.min(viewWidth / 2, viewHeight) ;
        centerPoint[0] = viewWidth / 2;
        centerPoint[1] = viewHeight;
        // The radius fits the shorter of half the width and the height, less the stroke width and
        // 6 px. For example, a 1080x600 view gives a height of 590 and a half width of 540, so len
        // is 540; with a 60 px stroke the radius is 474.
        inCircleRedius = len - inCircleWidth - 6;


        //开始的角度
        startAngle = 180;
        //最大角度
        allAngle = 180;
    }

    /**
     * 调整bitmap的大小
     *
     * @param bitmap    bitmap
     * @param newWidth  新的宽度
     * @param newHeight 新的高度
     * @return 调整了的bitmap
     */
    public static Bitmap imageScale(Bitmap bitmap, int newWidth, int newHeight) {
        // 获取这个图片的宽和高
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // 创建操作图片用的matrix对象
        Matrix matrix = new Matrix();
        // 计算缩放比例
        float sx = ((float) newWidth) / width;
        // Each axis gets its own factor, so the aspect ratio can change; for example, 200x100
        // scaled to 100x100 gives sx 0.5 and sy 1.0.
        float sy = ((float) newHeight) / height;
        // 设置缩放比例
        matrix.postScale(sx, sy);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    /**
     * 绘制
     *
     * @param canvas
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Static parts go first so the progress arc is painted over the background track.
        drawStatic(canvas);
        drawDynamic(canvas);
    }

    /**
     * 绘制静态的
     *
     * @param canvas 画布
     */
    private void drawStatic(Canvas canvas) {
        drawFigure(canvas);
        // Android arc angles run clockwise from 3 o'clock, so starting at 180 and sweeping 180
        // draws the upper half through 12 o'clock to 3 o'clock.
        drawCircleWithRound(startAngle, 180, inCircleWidth, inCircleRedius, canvas, getResources().getColor(R.color.color_sportview_bg));
    }

    /**
     * 绘制指示圈圈
     *
     * @param canvas
     */
    private void drawFigure(Canvas canvas) {
        init(null);
        // The outline's radius is inCircleRedius plus inCircleWidth, which is half a stroke beyond
        // the track's outer edge. With radius 474 and width 60, the track spans 444 to 504 and the
        // outline lies at 534, reaching 537 with its 6 px stroke, inside len 540.
        mPaint.setStrokeWidth(6);
        mPaint.setColor(getResources().getColor(R.color.sportview_ring));
        mPaint.setStyle(Paint.Style.STROKE);
        //第2个圆环,绘制弧
        canvas.drawArc(new RectF(centerPoint[0] - inCircleRedius - inCircleWidth, centerPoint[1] - inCircleRedius - inCircleWidth, centerPoint[0] + inCircleRedius + inCircleWidth, centerPoint[1] + inCircleRedius + inCircleWidth), startAngle, allAngle, false, mPaint);
        mPaint.setStrokeWidth(1);
        mPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * 绘制动态的
     *
     * @param canvas
     */
    private void drawDynamic(Canvas canvas) {
        //绘制当前进度文字
        drawCurrentProgressTv(progressTxt, canvas);
        //绘制当前进度进度
        drawProgress(progress, canvas);
    }

    /**
     * 绘制中间的当前进度文字
     *
     * @param currentProgress 当前进度
     * @param canvas          画布
     */
    private void drawCurrentProgressTv(int currentProgress, Canvas canvas) {
        mPaint.setStrokeWidth(8);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.parseColor("#FFFFFF"));
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(SizeUtils.sp2px(13));
        Paint.FontMetricsInt fontMetricsInt = mPaint.getFontMetricsInt();
        // bottom minus top is the full line height at 13 sp, so the label sits one line height
        // plus 80 px above the large number.
        int baseline = fontMetricsInt.bottom - fontMetricsInt.top;
        canvas.drawText("" + tips, centerPoint[0], centerPoint[1] - baseline - 80, mPaint);
        mPaint.setTextSize(SizeUtils.sp2px(45));
        // Text is centered on x because the align is CENTER, and the baseline is 4 px above the
        // center line. The value is progressTxt, which is not clamped, so 9500 is shown even when
        // the arc is full.
        canvas.drawText("" + currentProgress, centerPoint[0], centerPoint[1] - 4, mPaint);

    }

    /**
     * 绘制当前进度
     *
     * @param currentProgress 当前进度
     * @param canvas          画布
     */
    private void drawProgress(int currentProgress, Canvas canvas) {
        float vol = (currentProgress / Float.valueOf(maxProgress));
        // The angle is truncated to an int; the defaults of 2000 out of 8000 give 0.25 of 180,
        // which is 45 degrees.
        int currentAngle = (int) (allAngle * vol);

        // setProgress clamps any value at or above the maximum to exactly maxProgress, so the max
        // color appears for all such values.
        if (currentProgress != maxProgress) {
            drawCircleWithRound(startAngle, currentAngle, inCircleWidth, inCircleRedius, canvas, getResources().getColor(R.color.spv_progress_colr));

        } else {
            drawCircleWithRound(startAngle, currentAngle, inCircleWidth, inCircleRedius, canvas, getResources().getColor(R.color.spv_max_progress_colr));
        }
    }

    public int getProgress() {
        // Returns the clamped value, not the raw one drawn as text.
        return progress;
    }

    /**
     * 设置运动进度
     *
     * @param progress 进度
     */
    public void setProgress(int progress) {
        init(null);
        this.progressTxt = progress;
        // The arc uses the clamped value and the text the raw one; setProgress(9500) with a
        // maximum of 8000 shows 9500 over a full 180-degree arc.
        this.progress = progress > maxProgress ? maxProgress : progress;
        invalidate();
    }

    /**
     * 画一段圆弧
     *
     * @param startAngle  开始的角度
     * @param sweepAngle  绘制的角度
     * @param strokeWidth 圈圈的宽度
     * @param inRedius    半径
     * @param canvas      画布
     */
    private void drawCircleWithRound(int startAngle, int sweepAngle, int strokeWidth, int inRedius, Canvas canvas, int color) {
        mPaint.setStrokeWidth(strokeWidth);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(color);
        // The paint stroke is centered on this path, so the band runs from inRedius minus half the
        // stroke to inRedius plus half the stroke.
        int left = centerPoint[0] - inRedius;
        int top = centerPoint[1] - inRedius;
        int right = centerPoint[0] + inRedius;
        int bottom = centerPoint[1] + inRedius;
        //第2个圆环,绘制弧
        canvas.drawArc(new RectF(left, top, right, bottom), startAngle, sweepAngle, false, mPaint);
    }


    /**
     * 渐变色
     *
     * @return SweepGradient
     */
    private SweepGradient gradientColors() {
        // Built once and cached, so its center is whatever centerPoint held on the first call.
        // Later size changes do not move it.
        if (gradientColors == null) {
            int[] gradientColor = {Color.parseColor(startColor), Color.parseColor(centerColor1), Color.parseColor(centerColor2), Color.parseColor(endColor), Color.parseColor(startColor), Color.parseColor(centerColor1), Color.parseColor(centerColor2), Color.parseColor(endColor)};
            // Passing null positions spreads the eight colors evenly around the full circle, which
            // repeats the four-color sequence twice.
            gradientColors = new SweepGradient(centerPoint[0], centerPoint[1], gradientColor, null);
            Matrix matrix = new Matrix();
            // Rotating by startAngle makes the color sequence begin where the arc starts.
            matrix.setRotate(startAngle, centerPoint[0], centerPoint[1]);
            gradientColors.setLocalMatrix(matrix);
        }
        return gradientColors;
    }


    /**
     * 由角度获取圆上点的坐标
     *
     * @param startAngle 开始角度
     * @param inRedius   半径
     * @return x,y坐标
     */
    private int[] getPointFromAngleAndRadius(int startAngle, int inRedius) {

        int[] tempPoint = {0, 0};
        // Degrees are converted to radians, and adding sin to y matches drawArc's clockwise angles
        // on a downward y axis. For example, 180 degrees at radius 474 around (540, 590) gives
        // (66, 590).
        tempPoint[0] = (int) (inRedius * Math.cos(startAngle * Math.PI / 180) + centerPoint[0]);
        tempPoint[1] = (int) (inRedius * Math.sin(startAngle * Math.PI / 180) + centerPoint[1]);
        return tempPoint;
    }

    public void setMaxProgress(int maxProgress) {
        // Takes effect on the next draw only, and a progress value stored earlier stays clamped
        // against the old maximum.
        this.maxProgress = maxProgress;
    }
}
