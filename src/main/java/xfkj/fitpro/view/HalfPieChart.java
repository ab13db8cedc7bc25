/*
 * Draws an upper half-circle gauge: a background arc, then six coloured arcs laid end to end from
 * the left, each spanning 180 × value / max degrees, with a centred value-and-unit line and an
 * optional title above it. Values, colours, sizes and texts come from XML attributes in init, and
 * setters that call invalidate can change them later. Each onDraw resets mTotalProgress and passes
 * it through the six drawArcProgress calls in order, so that order fixes where each arc starts. A
 * Handler loop started by startAnim advances mCurIndex every 500 ms, and the arc at that index is
 * drawn with a thicker stroke.
 */
package xfkj.fitpro.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;

import xfkj.fitpro.R;

/**
 * @Description:    半圆饼状图
 */
public class HalfPieChart extends View{
    private final String TAG = "HalfPieChart";
    /**
     * Android measures angles clockwise from 3 o'clock, so 180 is the left end and arcs sweep over
     * the top.
     */
    private final int mStartAngle = 180;
    /**
     * Degrees already covered by earlier segments in the current onDraw, used as the start offset
     * of the next segment.
     */
    private float mTotalProgress = 0; // 当前已绘制

    /**
     * Read as a plain integer attribute and used directly as pixels for both measuring and the arc
     * rectangle.
     */
    private int mRadius; // 半径
    int mStrokeWidth; //画笔宽度
    private int mColor1; //颜色
    private int mColor2; //颜色
    private int mColor3; //颜色
    private int mColor4; //颜色
    private int mColor5; //颜色
    private int mColor6; //颜色
    private int mValue1; //数据
    private int mValue2; //数据
    private int mValue3; //数据
    private int mValue4; //数据
    private int mValue5; //数据
    private int mValue6; //数据
    private int mBgColor; //扇形背景颜色
    /**
     * Divisor for every segment; a value equal to mMax fills the whole half circle.
     */
    private int mMax; //最大值
    /**
     * Pulls the arc rectangle in on each side and also shifts the text baseline down in drawText.
     */
    private int mPadding; //内边距

    private String mContentText; //半圆内部内容
    private String mUniteText; //单位
    private String mTitle;  //标题
    private float mTitleSize; // 标题字体大小
    private float mContentTextSize; // 半圆内部内容文本大小
    private float mUniteTextSize;  // 单位文本大小
    private int mTitleColor; // 标题文本颜色
    private int mContentTextColor; // 半圆内部内容文本颜色
    private int mUniteTextColor; // 单位文本颜色

    private Paint mPaint; // 画半圆笔
    private Paint mPaintTitle; // 画字体笔 标题、
    private Paint mPaintContent; // 画笔 半圆内部内容
    private Paint mPaintUnite; // 画笔 单位

    public HalfPieChart(Context context) {
        this(context, null);
    }

    public HalfPieChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HalfPieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        Log.e(TAG, "init");
        // The attributes below are read by their position in the HalfPieChart styleable array, so
        // each index must match that array's order.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HalfPieChart);
        // 获取绘制半圆的相关数据 颜色、值
        mColor1 = typedArray.getColor(1, Color.parseColor("#6EA9FF"));
        mColor2 = typedArray.getColor(2, Color.parseColor("#6D83FF"));
        mColor3 = typedArray.getColor(3, Color.parseColor("#5ADEFF"));
        mColor4 = typedArray.getColor(4, Color.parseColor("#FFA800"));
        mColor5 = typedArray.getColor(5, Color.parseColor("#FE6F46"));
        mColor6 = typedArray.getColor(6, Color.parseColor("#FFDE2C00"));
        // Stroke width is an integer attribute in pixels, default 30.
        mStrokeWidth = typedArray.getInteger(13,30);
        mMax = typedArray.getInteger(10,100);
        mValue1 = typedArray.getInteger(20, 0);
        mValue2 = typedArray.getInteger(21, 0);
        mValue3 = typedArray.getInteger(22, 0);
        mValue4 = typedArray.getInteger(23, 0);
        mValue5 = typedArray.getInteger(24, 0);
        mValue6 = typedArray.getInteger(25, 0);
        mBgColor = typedArray.getColor(0, Color.parseColor("#DE2C00"));

        // 半径的确定
        mRadius = typedArray.getInteger(12,100);

        // 获取标题、半圆内的内容及其单位及其大小及其颜色
        mTitle = typedArray.getString(14);
        // Null when the attribute is unset; drawText then skips all text.
        mContentText = typedArray.getString(7);
        mUniteText = typedArray.getString(17);
        // getDimension returns pixels, and the defaults 12, 15 and 12 are used as raw pixel sizes
        // without scaling.
        mTitleSize = typedArray.getDimension(16, 12);
        mContentTextSize = typedArray.getDimension(9, 15);
        mUniteTextSize = typedArray.getDimension(19, 12);
        mTitleColor = typedArray.getColor(15, Color.WHITE);
        mContentTextColor = typedArray.getColor(8, Color.WHITE);
        mUniteTextColor = typedArray.getColor(18, Color.WHITE);

        mPadding = typedArray.getInteger(11,5);

        // 实例化画半圆笔
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mStrokeWidth);
        mPaint.setAntiAlias(true);

        // 实例化画标题笔、中间内容笔、单位笔
        mPaintTitle = new Paint();
        mPaintTitle.setTextSize(mTitleSize);
        mPaintTitle.setColor(mTitleColor);
        mPaintTitle.setAntiAlias(true);

        mPaintContent = new Paint();
        mPaintContent.setTextSize(mContentTextSize);
        mPaintContent.setColor(mContentTextColor);
        mPaintContent.setAntiAlias(true);

        mPaintUnite = new Paint();
        mPaintUnite.setTextSize(mUniteTextSize);
        mPaintUnite.setColor(mUniteTextColor);
        mPaintUnite.setAntiAlias(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Log.e(TAG, "onMeasure");
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Width fits the diameter plus one stroke on each side and height is half of that: radius
        // 100 and stroke 30 give 260 × 130, whatever the parent's measure specs.
        int measureWidth = (mRadius + mStrokeWidth) * 2;
        setMeasuredDimension(measureWidth, measureWidth / 2);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Log.e(TAG, "onLayout");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Must be reset here, or each redraw would keep adding to the previous frame's total.
        mTotalProgress = 0;
        // 画半圆背景笔
        drawArcBg(canvas);

        // 画半圆1笔
        drawArcProgress(canvas, mColor1, mValue1,mCurIndex == 0);

        // 画半圆2笔
        drawArcProgress(canvas, mColor2, mValue2,mCurIndex == 1);

        // 画半圆3笔
        drawArcProgress(canvas, mColor3, mValue3,mCurIndex == 2);

        // 画半圆4笔
        drawArcProgress(canvas, mColor4, mValue4,mCurIndex == 3);

        // 画半圆5笔
        drawArcProgress(canvas, mColor5, mValue5,mCurIndex == 4);

        // 画半圆6笔
        drawArcProgress(canvas, mColor6, mValue6,mCurIndex == 5);

        //画中间内容文本
        drawText(canvas);
    }

    /**
     * 画扇形背景笔 颜色
     *
     * @param canvas
     */
    private void drawArcBg(Canvas canvas) {
        mPaint.setStrokeWidth(mStrokeWidth);
        mPaint.setColor(mBgColor);
        // Always the full top half, from 180° sweeping 180°, drawn first so the segments cover it.
        canvas.drawArc(getRectF(), 180, 180, false, mPaint);

    }

    /**
     * 画扇形
     *
     * @param canvas
     */
    private void drawArcProgress(Canvas canvas, int color, int value, boolean isSelected) {
        // The selected segment is 1.3 times thicker; stroke 30 becomes 39 px.
        mPaint.setStrokeWidth(isSelected?1.3f * mStrokeWidth:mStrokeWidth);
        mPaint.setColor(color);
        RectF rectF = getRectF();
        float angle = countAngle(value);
        // Starts where the previous segment ended: with max 100 and values 25 then 50, the first
        // arc spans 180–225° and the second 225–315°.
        canvas.drawArc(rectF, mStartAngle + mTotalProgress, angle, false, mPaint);
        setTotalProgress(angle);
    }

    /**
     * 画中间内容文本
     *
     * @param canvas
     */
    private void drawText(Canvas canvas) {
        // Both strings are needed because the content is positioned from the combined width of the
        // two.
        if (mContentText == null || mUniteText == null) return;
        int halfW = getWidth() / 2;
        // The baseline comes from the radius and padding, not from the view height.
        int y = mRadius + mPadding;
        // 计算内容文本和单位的宽高
        int[] wh1 = getTextWH(mPaintContent, mContentText);
        int[] wh2 = getTextWH(mPaintUnite, mUniteText);
        int w = wh1[0] + wh2[0];
        // Centres the combined width of content and unit; the 10 px gap added before the unit is
        // not part of w.
        int startX = halfW - w / 2;
        int y1 = y;
        canvas.drawText(mContentText, startX, y1, mPaintContent);
        canvas.drawText(mUniteText, startX + wh1[0] + 10, y1, mPaintUnite);

        if (mTitle != null){
            int[] wh3 = getTextWH(mPaintTitle, mTitle);
            int startXT1 = halfW - wh3[0]/2;
            // The title baseline sits one content line-height above the content baseline.
            int y2 = y - wh1[1];
            canvas.drawText(mTitle, startXT1, y2, mPaintTitle);
        }

    }

    /**
     * 获取RectF
     *
     * @return
     */
    private RectF getRectF() {
        // Integer division happens before widening to float, and centerX serves as both the x and
        // y centre, so the circle's centre lies at (width/2, width/2).
        float centerX = getWidth() / 2;
        // Padding shrinks the square on every side; width 260, radius 100 and padding 5 give
        // left/top 35 and right/bottom 225.
        RectF rectF = new RectF(centerX - mRadius + mPadding,
                centerX - mRadius + mPadding,
                centerX + mRadius - mPadding,centerX + mRadius - mPadding);
        return rectF;
    }

    /**
     * 计算扇形的角度
     *
     * @param value
     * @return
     */
    private float countAngle(int value) {
        // The 1.0f factor forces float division; with mMax 100, value 25 gives 45° rather than a
        // truncated 0.
        return 180 * (value /(1.0f * mMax));
    }

    /**
     * 设置已绘制角度
     *
     * @param progress
     */
    private void setTotalProgress(float progress) {
        //不考虑半圆以上
        if (mTotalProgress < 180) {
            // The angle is only added while the total is under 180: with angles 108, 108 and 108
            // the total goes 108, 216 and then stays, so the third and any later segment all start
            // at 180 + 216 = 396°.
            mTotalProgress += progress;
        }
    }

    /**********************************************************
     **   public 方法                                         *
     **********************************************************/
    public void setColor1(int color) {
        // Each setter stores the value and calls invalidate, so the next onDraw uses it; values go
        // through the same countAngle scaling.
        mColor1 = color;
        invalidate();
    }

    public void setColor2(int color) {
        mColor2 = color;
        invalidate();
    }

    public void setColor3(int color) {
        mColor3 = color;
        invalidate();
    }

    public void setColor4(int color) {
        mColor4 = color;
        invalidate();
    }

    public void setColor5(int color) {
        mColor5 = color;
        invalidate();
    }

    public void setValue1(int value) {
        mValue1 = value;
        invalidate();
    }

    public void setValue2(int value) {
        mValue2 = value;
        invalidate();
    }

    public void setValue3(int value) {
        mValue3 = value;
        invalidate();
    }

    public void setValue4(int value) {
        mValue4 = value;
        invalidate();
    }

    public void setValue5(int value) {
        mValue5 = value;
        invalidate();
    }

    private int[] getTextWH(Paint p, String text) {
        // Returns {width, height}; empty text returns {0, 0} without measuring.
        int[] size = {0, 0};
        if (StringUtils.isEmpty(text)) return size;
        Rect _Bounds = new Rect();
        p.getTextBounds(text, 0, text.length(), _Bounds);
        // Width is the ink bounds of the actual glyphs, while the height below is the font's full
        // top-to-bottom extent, which does not depend on the characters.
        size[0] = _Bounds.right - _Bounds.left;
        Paint.FontMetricsInt fontMetrics = p.getFontMetricsInt();
        size[1] = fontMetrics.bottom - fontMetrics.top;
        return size;
    }

    private final int MSG_ANIM = 0x100;
    private final int ANIM_TIME = 500;


    /**
     * Created with the no-argument constructor, so messages run on the Looper of the thread that
     * constructs the view.
     */
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_ANIM){
                // Cycles 0, 1, 2, 3, 4, 5, 0…: index 5 wraps to 0, matching the six segments drawn
                // in onDraw.
                mCurIndex = mCurIndex > 4 ? 0:mCurIndex + 1;
                setSelectedIndex(mCurIndex);
                // Re-posting itself keeps the loop running every ANIM_TIME ms until stopAnim
                // removes the pending message.
                mHandler.sendEmptyMessageDelayed(MSG_ANIM,ANIM_TIME);
                invalidate();
                Log.e("HalfPieChart","mCurIndex:" + mCurIndex);
            }
        }
    };


    /**
     * Index of the thickened segment; a value outside 0–5 highlights none.
     */
    private int mCurIndex = 0;
    public void setSelectedIndex(int index){
        mCurIndex  = index;
        invalidate();
    }

    public void setContentText(String text){
        mContentText = text;
        invalidate();
    }


    /**
     * Guards startAnim and stopAnim so repeated calls do not queue a second message loop.
     */
    boolean isAnim = false;

    public void startAnim(){
        if (!isAnim){
            isAnim = true;
            // The first step runs at once, so the highlight moves off the current index
            // immediately.
            mHandler.sendEmptyMessage(MSG_ANIM);
        }

    }

    public void stopAnim(){
        if (isAnim){
            isAnim = false;
            // Removing the queued message ends the loop; the current highlight stays where it is.
            mHandler.removeMessages(MSG_ANIM);
        }

    }



}
