/*
 * Draws a circular progress indicator with several layers: an optional ring of tick marks, a
 * background arc, a foreground progress arc, marker circles (optionally holding a bitmap) at the
 * arc's top and end, and a centred label. The label shows either a percentage or custom text. init
 * reads the XML attributes once, and onMeasure then derives the centre, the radius and a radial
 * gradient from the measured size. onDraw paints the arcs first and the text second, so the label
 * sits on top. Every progress change goes through setProgress, which recomputes the percentage,
 * redraws and notifies the OnChangeListener. showAnimation drives setProgress from a
 * ValueAnimator, and the geometry is only meaningful after onMeasure has run.
 */
package xfkj.fitpro.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import com.blankj.utilcode.util.ImageUtils;

import xfkj.fitpro.R;

//圆形进度条
public class RunningCircleProgressView extends View {

    /**
     * Shared by every arc. drawArc resets it first so that shader, cap and width left over from
     * the previous frame do not carry over.
     */
    private Paint mPaint;// onDraw()方法中 画笔
    /**
     * Reset at the start of drawText on every frame before the label style is applied.
     */
    private TextPaint mTextPaint; // onDraw()方法中 文本画笔

    /**
     * 坐标原点 为view中心点
     */
    private float mCircleCenterX; // 圆心X坐标
    /**
     * Both centre coordinates are computed in onMeasure as the midpoint of the padded content
     * area. setProgressColor(int...) also uses them as the SweepGradient centre.
     */
    private float mCircleCenterY; // 圆心Y坐标

    /**
     * 圆半径，由view宽度减去内边距和进度条宽度后取一半
     */
    @SuppressWarnings("FieldCanBeLocal")
    private float mRadius; // 圆半径

    /**
     * In Canvas degrees, 0 points to 3 o'clock and angles grow clockwise, so 270 starts the arc at
     * 12 o'clock.
     */
    private int mStartAngle = 270; // 起始角度
    /**
     * Span of the background arc and of the full progress. The tick ring divides this span into
     * ticks.
     */
    private int mSweepAngle = 360; // 扫过的角度
    private int mNormalColor = 0xffc8c8c8; // 背景圆弧颜色
    private int mProgressColor = 0xff4feaac; // 前景进度颜色

    /**
     * Foreground arc width. It also sets the inset of the tick ring and of the background ring
     * from mRadius, and it sets the tick stroke width (half of this value).
     */
    private float mProgressStrokeWidth;
    /**
     * Background arc width. init sets it to twice the 12dp default before reading the attributes.
     */
    private float mNormalProgressStrokeWidth;

    /**
     * Background arc gradient. onMeasure rebuilds it as a RadialGradient from mShaderColors each
     * time the view is measured.
     */
    private Shader mShader; // 画笔渐变颜色
    /**
     * When true and mShader is non-null, the background arc is painted with the shader instead of
     * mNormalColor.
     */
    private boolean isShader = true;//渐变颜色是否显示，优先级高于单独颜色
    /**
     * The rdShaderColors attribute overwrites these entries in place. setProgressColor(int...) can
     * replace the whole array before the view is measured.
     */
    private int[] mShaderColors = {0xffffffff, 0xfff4ebff, 0xfff4ecff, 0xfff1e7fe, 0xfff0e5ff}; // 画笔渐变颜色列表


    /**
     * Divisor for both getRatio and the percentage. With 0 the float division yields infinity or
     * NaN instead of throwing.
     */
    private int mMax = 100;
    private int mProgress = 30;
    /**
     * Default animation length in milliseconds. Every call to the four-argument showAnimation
     * overwrites it.
     */
    private int mDuration = 500;


    /**
     * Truncated integer percent: progress 1 of max 3 gives 33. It drives the label text and the
     * number of coloured ticks.
     */
    private int mProgressPercent;//进度百分比
    /**
     * When null or empty, the label shows the percentage instead.
     */
    private String mLabelText;
    private float mLabelTextSize;
    private int mLabelTextColor = 0xff333333;

    /**
     * Subtracted from the radius in onMeasure and again inside the tick and background radius
     * formulas in drawArc.
     */
    private float mCirclePadding;//圆圈和文字外圆园的间距
    private boolean isShowLabel = true;//是否显示文字
    /**
     * Always derived from whether mLabelText is empty, in init and in setLabelText.
     */
    private boolean isShowPercentText = true;//文本是否显示百分比
    private boolean isShowTick = true;//是否显示刻度
    /**
     * In turned mode, the coloured ticks and the foreground arc begin at the current progress
     * point instead of at mStartAngle.
     */
    private boolean isTurn = false;//旋转刻度
    /**
     * Applied only after the tick loop, so only the background and foreground arcs get round caps.
     */
    private boolean isCapRound = true;//是否设置线样式为圆形


    /**
     * The four label paddings shift the text centre: left moves it right, right moves it left, top
     * moves it down and bottom moves it up.
     */
    private float mLabelPaddingLeft;
    private float mLabelPaddingTop;
    private float mLabelPaddingRight;
    private float mLabelPaddingBottom;

    /**
     * 总共刻度个数
     */
    private int mTotalTickCount;

    /**
     * One tick spans mBlockAngle degrees followed by this gap. With the defaults, each tick takes
     * 1 + 5 = 6 degrees, giving 360 / 6 = 60 ticks.
     */
    private int mTickSplitAngle = 5;//刻度间距角度
    private int mBlockAngle = 1;//每个刻度的块大小

    /**
     * Becomes true after the first onMeasure. From then on, setProgressColor(int...) can build a
     * SweepGradient around a known centre.
     */
    private boolean isMeasureCircle = false;//确认大小是否测量完成

    /**
     * drawArc replaces it with a scaled-down copy when it is larger than the marker, so later
     * frames reuse the smaller bitmap.
     */
    private Bitmap mIcon;//图标的bitmap（不显示图标、提供图标又setShowIcon为true就会显示图标，否则不显示）
    private boolean isShowIcon;//是否显示图标
    /**
     * Diameter of each marker circle in pixels. The icon is scaled to fit within nine tenths of
     * it.
     */
    private float mIconSize=12f;//图标的大小
    private int mIconColor = Color.WHITE;//图标背景的颜色
    private boolean isShowArrow=true;//是否显示箭头
    private boolean isShowIconShadow;//是否显示图标的阴影
    /**
     * Ring thickness of the marker circles, because mIconPaint uses STROKE style.
     */
    private float mIconPaintStrokeSize=12f;//图标背景的边框大小
    private Paint mIconPaint;//图标背景的画笔



    public RunningCircleProgressView(Context context) {
        this(context, null);
    }

    public RunningCircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so the attributes are read exactly once per instance.
     */
    public RunningCircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * 初始化，获取自定义属性
     */
    private void init(Context context, AttributeSet attrs) {
        // The loop below visits only attributes present in the XML. Any attribute not given keeps
        // its field initializer or the value set just before the loop.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RunningCircleProgressView);
        DisplayMetrics dm = getDisplayMetrics();
        // Defaults are set before the loop so that any matching attribute overrides them.
        mProgressStrokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, dm);
        //默认背景圆圈大小为前景进度的2倍
        mNormalProgressStrokeWidth = mProgressStrokeWidth*2;
        mLabelTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 30, dm);
        mCirclePadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, dm);

        int count = ta.getIndexCount();
        for (int i = 0; i < count; i++) {
            int index = ta.getIndex(i);
            if (index == R.styleable.RunningCircleProgressView_rdProgressStrokeWidth) {
                mProgressStrokeWidth = ta.getDimension(index,TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, dm));
            } else if(index == R.styleable.RunningCircleProgressView_rdNormalStrokeWidth){
                // Setting only the progress width in XML leaves the normal width at twice the 12dp
                // default, because the doubling happens before the loop.
                mNormalProgressStrokeWidth = ta.getDimension(index,TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, dm));
            } else if (index == R.styleable.RunningCircleProgressView_rdNormalColor) {
                mNormalColor = ta.getColor(index, 0xffc8c8c8);
            } else if (index == R.styleable.RunningCircleProgressView_rdProgressColor) {
                mProgressColor = ta.getColor(index, 0xff4feaac);
            } else if (index == R.styleable.RunningCircleProgressView_rdStartAngle) {
                mStartAngle = ta.getInt(index, 270);
            } else if (index == R.styleable.RunningCircleProgressView_rdSweepAngle) {
                mSweepAngle = ta.getInt(index, 360);
            } else if (index == R.styleable.RunningCircleProgressView_rdMax) {
                mMax = ta.getInt(index, 100);
            } else if (index == R.styleable.RunningCircleProgressView_rdProgress) {
                mProgress = ta.getInt(index, 0);
            } else if (index == R.styleable.RunningCircleProgressView_rdAnimationDuration) {
                mDuration = ta.getInt(index, 500);
            } else if (index == R.styleable.RunningCircleProgressView_rdLabelText) {
                mLabelText = ta.getString(index);
            } else if (index == R.styleable.RunningCircleProgressView_rdLabelTextSize) {
                mLabelTextSize = ta.getDimension(index, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 30, dm));
            } else if (index == R.styleable.RunningCircleProgressView_rdLabelTextColor) {
                mLabelTextColor = ta.getColor(index, 0xff333333);
            } else if (index == R.styleable.RunningCircleProgressView_rdShowLabel) {
                isShowLabel = ta.getBoolean(index, isShowLabel);
            } else if (index == R.styleable.RunningCircleProgressView_rdShowTick) {
                isShowTick = ta.getBoolean(index, isShowTick);
            } else if (index == R.styleable.RunningCircleProgressView_rdCirclePadding) {
                mCirclePadding = ta.getDimension(index, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, dm));
            } else if (index == R.styleable.RunningCircleProgressView_rdTickSplitAngle) {
                mTickSplitAngle = ta.getInt(index, mTickSplitAngle);
            } else if (index == R.styleable.RunningCircleProgressView_rdBlockAngle) {
                mBlockAngle = ta.getInt(index, mBlockAngle);
            }else if (index == R.styleable.RunningCircleProgressView_rdTurn) {
                isTurn = ta.getBoolean(index, isTurn);
            }else if (index == R.styleable.RunningCircleProgressView_rdCapRound) {
                isCapRound = ta.getBoolean(index, isCapRound);
            }
             else if (index == R.styleable.RunningCircleProgressView_rdLabelPaddingLeft) {
                mLabelPaddingLeft = ta.getDimension(index, 0);
            }  else if (index == R.styleable.RunningCircleProgressView_rdLabelPaddingTop) {
                mLabelPaddingTop = ta.getDimension(index, 0);
            }else if (index == R.styleable.RunningCircleProgressView_rdLabelPaddingRight) {
                mLabelPaddingRight = ta.getDimension(index, 0);
            }else if (index == R.styleable.RunningCircleProgressView_rdLabelPaddingBottom) {
                mLabelPaddingBottom = ta.getDimension(index, 0);
            }else if (index == R.styleable.RunningCircleProgressView_iconSize) {
                mIconSize = ta.getDimension(index,12);
            }else if (index == R.styleable.RunningCircleProgressView_iconColor) {
                mIconColor = ta.getColor(index, Color.WHITE);
            }else if (index == R.styleable.RunningCircleProgressView_showIcon) {
                isShowIcon = ta.getBoolean(index, false);
            }else if(index == R.styleable.RunningCircleProgressView_icon){
                // Converts the drawable resource into a Bitmap once here. drawArc then draws it at
                // each marker.
                mIcon =ImageUtils.getBitmap(ta.getResourceId(index,R.mipmap.ic_launcher));
            }else if (index == R.styleable.RunningCircleProgressView_isShowIconShadow) {
                isShowIconShadow = ta.getBoolean(index, true);
            }
            else if (index == R.styleable.RunningCircleProgressView_isShowArrow) {
                isShowArrow = ta.getBoolean(index, true);
            }
            else if (index == R.styleable.RunningCircleProgressView_iconPaintStrokeSize) {
                mIconPaintStrokeSize = ta.getDimension(index, 12);
            }else if (index == R.styleable.RunningCircleProgressView_rdShaderColors) {
                // Each entry is parsed as hexadecimal through Long and then cut to int, so
                // eight-digit values above Integer.MAX_VALUE still fit. For example, "ff000000"
                // becomes 4278190080 and then -16777216.
                CharSequence[] colors = ta.getTextArray(index);
                for (int i1 = 0; i1 < colors.length; i1++) {
                    // Only the first five entries are copied, and any extra colours are ignored.
                    if(i1 < mShaderColors.length)
                        mShaderColors[i1] = Long.valueOf(colors[i1].toString(), 16).intValue();
                }
            }

        }

        // Evaluated after the loop, so an rdLabelText attribute switches the label from percent to
        // text.
        isShowPercentText = TextUtils.isEmpty(mLabelText);
        ta.recycle();

        // Initial percent from the attributes. The defaults 30 and 100 give 30.
        mProgressPercent = (int) (mProgress * 100.0f / mMax);

        mPaint = new Paint();
        mTextPaint = new TextPaint();

        // Computed only here, so later angle changes do not alter the count. For example, a
        // 360-degree sweep with 5 + 1 degrees per tick gives 60 ticks.
        mTotalTickCount  = (int) (mSweepAngle * 1.0f/ (mTickSplitAngle + mBlockAngle));

        mIconPaint=new Paint();
        mIconPaint.setColor(mIconColor);
        mIconPaint.setAntiAlias(true);
        mIconPaint.setStrokeWidth(mIconPaintStrokeSize);
        // STROKE style makes the markers rings whose thickness is mIconPaintStrokeSize, not filled
        // discs.
        mIconPaint.setStyle(Paint.Style.STROKE);
    }
    private DisplayMetrics getDisplayMetrics() {
        return getResources().getDisplayMetrics();
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // 200dp is used whenever the spec is not EXACTLY, and AT_MOST caps it at the parent's
        // size.
        int defaultSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, getDisplayMetrics());

        int width = measureHandler(widthMeasureSpec, defaultSize);
        int height = measureHandler(heightMeasureSpec, defaultSize);

        // Midpoint of the content box. For example, width 400 with left padding 20 and right
        // padding 10 gives (20 + 400 - 10) / 2 = 205.
        mCircleCenterX = (getPaddingLeft() + width - getPaddingRight()) / 2.0f;
        mCircleCenterY = (getPaddingTop() + height - getPaddingBottom()) / 2.0f;
        // Uses the width only, minus the larger of the horizontal and vertical padding sums. For
        // example, width 400 with no padding, a 36px stroke and no circle padding gives (400 - 36)
        // / 2 = 182.
        mRadius = (width - Math.max((getPaddingLeft() + getPaddingRight()), (getPaddingTop() + getPaddingBottom())) - mProgressStrokeWidth) / 2.0f - mCirclePadding;

        // Rebuilt on every measure. It replaces any shader installed earlier through setShader or
        // setProgressColor(int...).
        mShader = new RadialGradient(mCircleCenterX, mCircleCenterY, mRadius, mShaderColors, null, Shader.TileMode.CLAMP);
        isMeasureCircle = true;
        setMeasuredDimension(width, height);
    }

    /**
     * EXACTLY returns the spec size, AT_MOST returns the smaller of the default and the spec, and
     * UNSPECIFIED returns the default. For example, wrap_content in a 300px parent with a 525px
     * default gives 300.
     */
    private int measureHandler(int measureWH, int defaultSize) {
        int result;
        int specMode = MeasureSpec.getMode(measureWH);
        int specSize = MeasureSpec.getSize(measureWH);
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            result = defaultSize;

            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }

        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Arcs are drawn before the text so the label always sits on top.
        drawArc(canvas);
        drawText(canvas);
    }


    /**
     * 绘制圆弧
     */
    private void drawArc(Canvas canvas) {
        // reset also restores the default butt cap, so the ticks stay square even when a previous
        // frame used round caps.
        mPaint.reset();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        if(isShowTick){
            mPaint.setStrokeWidth(mProgressStrokeWidth / 2);
            // The tick ring sits one circle padding plus one progress width inside mRadius.
            float tickR = mRadius-(mCirclePadding+mProgressStrokeWidth);
            RectF rectTick = new RectF(mCircleCenterX - tickR, mCircleCenterY - tickR, mCircleCenterX + tickR, mCircleCenterY + tickR);
            //刷新进度后获取可进度的刻度
            int progressTick = (int) ((mProgressPercent/100.0f)*mTotalTickCount);
            if(isTurn){
                for (int i = 0; i < mTotalTickCount; i++) {//总共刻度
                    //未到进度的背景色
                    mPaint.setShader(null);
                    mPaint.setColor(mNormalColor);
                    // Tick i starts at mStartAngle + i * (block + gap). With the defaults, tick 2
                    // starts at 270 + 12 = 282 degrees.
                    canvas.drawArc(rectTick, (i*(mBlockAngle+mTickSplitAngle))+mStartAngle, mBlockAngle, false, mPaint);
                }
                // In turned mode, the coloured ticks are indices progressTick up to twice that
                // value. For example, 18 colours ticks 18 through 35, drawn over the grey ring
                // painted just before.
                for (int i = progressTick; i < progressTick+progressTick; i++) {//进度刻度
                    mPaint.setColor(mProgressColor);
                    canvas.drawArc(rectTick, (i*(mBlockAngle+mTickSplitAngle))+mStartAngle, mBlockAngle, false, mPaint);
                }
            }else {
                for (int i = 0; i < mTotalTickCount; i++) {//总共刻度
                    if(i<progressTick){
                        //已到进度的刻度颜色
                        mPaint.setColor(mProgressColor);
                        canvas.drawArc(rectTick, (i*(mBlockAngle+mTickSplitAngle))+mStartAngle, mBlockAngle, false, mPaint);
                    }else {
                        // A normal colour of 0 (fully transparent) skips the unreached ticks
                        // entirely instead of drawing them.
                        if(mNormalColor!=0){
                            //未到进度的背景色
                            mPaint.setShader(null);
                            mPaint.setColor(mNormalColor);
                            canvas.drawArc(rectTick, (i*(mBlockAngle+mTickSplitAngle))+mStartAngle, mBlockAngle, false, mPaint);
                        }
                    }
                }
            }
        }
        mPaint.setShader(null);
        // Set after the tick loop so that only the two main arcs below get round ends.
        if(isCapRound){
            mPaint.setStrokeCap(Paint.Cap.ROUND);
        }

        //显示刻度减去刻度宽度，否则为自身半径
        float R = isShowTick?mRadius-(mCirclePadding+mProgressStrokeWidth)*2:mRadius;
        // For example, mRadius 182, no circle padding and a 36px stroke give R = 182 - 72 = 110
        // with the ticks shown, so D = 220.
        float D=R*2;
        //外层框
        RectF rectBackground = new RectF(mCircleCenterX-R, mCircleCenterY-R, mCircleCenterX+D-R, mCircleCenterY+D-R);

       mPaint.setStrokeWidth(mNormalProgressStrokeWidth);


        // A normal colour of 0 hides the background arc, even when a gradient shader is available.
        if(mNormalColor!=0){
            //背景圆弧
            if (isShader&&mShader != null) {
                mPaint.setShader(mShader);
            } else {
                mPaint.setColor(mNormalColor);
            }
            canvas.drawArc(rectBackground, mStartAngle, mSweepAngle, false, mPaint);
        }


        mPaint.setShader(null);
        //前景圆弧
        mPaint.setColor(mProgressColor);

        float weight = mProgressStrokeWidth/2;
        float progressD = D;
        // Inset half a progress stroke from the background rectangle. For example, R = 110 and an
        // 18px half stroke give a 92px foreground radius.
        RectF rectFront = new RectF(mCircleCenterX+(weight-progressD/2), mCircleCenterY+(weight-progressD/2) , mCircleCenterX+progressD/2-weight, mCircleCenterY+progressD/2-weight);
        mPaint.setStrokeWidth(mProgressStrokeWidth);
        if(isTurn){
            // In turned mode, the arc starts where the progress would end and sweeps the same
            // angle. For example, 30% of 360 starts at 270 + 108 and sweeps 108 degrees.
            canvas.drawArc(rectFront, mStartAngle+ mSweepAngle * getRatio(), mSweepAngle * getRatio(), false, mPaint);
        }else {
            // The sweep is the progress ratio times mSweepAngle. For example, 30 of 100 over 360
            // degrees gives 108 degrees clockwise from the start.
            canvas.drawArc(rectFront, mStartAngle, mSweepAngle * getRatio(), false, mPaint);
        }

        //如果显示箭头则绘制
        if(isShowArrow){
            //起始点
            float cr=R-(mProgressStrokeWidth/2);
            // The start marker uses a fixed -90 degrees, so it sits at (width / 2, height / 2 -
            // cr), directly above the view centre. getWidth() / 2 is integer division.
            double startX=getWidth() / 2+cr*Math.cos(-90 * Math.PI / 180);
            double startY=getHeight() / 2+cr*Math.sin(-90 * Math.PI / 180);
            if(isShowIconShadow) {
                // The shadow is set on the shared icon paint. When an icon is drawn,
                // clearShadowLayer removes the shadow again, so the end marker drawn later in the
                // frame is drawn without one.
                mIconPaint.setShadowLayer(10, 0, 0, 0xFF888888);
            }
            canvas.drawCircle((float)startX,(float)startY, mIconSize/2,mIconPaint);
            if(mIcon!=null && isShowIcon){
                // Compares the longer bitmap side with nine tenths of the marker size. For
                // example, a 12px marker allows 10.8px, so a 48px icon is scaled by 0.225.
                int size=mIcon.getWidth()>mIcon.getHeight()?mIcon.getWidth():mIcon.getHeight();
                float mIconSize1=mIconSize/10*9;
                if(size>mIconSize1){
                    float scale=mIconSize1/size;
                    mIcon=ImageUtils.scale(mIcon,scale,scale);
                }
                mIconPaint.clearShadowLayer();
                // Offsets the bitmap by half its size so that it is centred on the marker.
                canvas.drawBitmap(mIcon, (float)startX-mIcon.getWidth()/2, (float)startY-mIcon.getHeight()/2,mIconPaint);
            }


            //终点
            float endAngle=mSweepAngle * getRatio()-90;//终点
            // The end angle is measured from the top: the sweep times the ratio, minus 90. For
            // example, 108 - 90 = 18 degrees, so the marker lands just right of 3 o'clock on the
            // ring of radius cr.
            double x=getWidth() / 2+cr*Math.cos(endAngle * Math.PI / 180);
            double y=getHeight() / 2+cr*Math.sin(endAngle * Math.PI / 180);
            canvas.drawCircle((float)x,(float)y, mIconSize/2,mIconPaint);
            if(mIcon!=null && isShowIcon){
                int size=mIcon.getWidth()>mIcon.getHeight()?mIcon.getWidth():mIcon.getHeight();
                float mIconSize1=mIconSize/10*9;
                // The bitmap was already shrunk for the start marker in this frame, so this check
                // usually finds it small enough.
                if(size>mIconSize1){
                    float scale=mIconSize1/size;
                    mIcon=ImageUtils.scale(mIcon,scale,scale);
                }
                mIconPaint.clearShadowLayer();
                canvas.drawBitmap(mIcon, (float)x-mIcon.getWidth()/2, (float)y-mIcon.getHeight()/2,mIconPaint);
            }
        }

    }




    /**
     * 绘制文字
     */
    private void drawText(Canvas canvas) {
        // When the label is hidden, the paint is not even reset.
        if (!isShowLabel) return;
        mTextPaint.reset();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mTextPaint.setTextSize(mLabelTextSize);
        mTextPaint.setColor(mLabelTextColor);
        mTextPaint.setTextAlign(Paint.Align.CENTER);

        Paint.FontMetrics fmTxt = mTextPaint.getFontMetrics();
        // Full line height from font metrics; top is negative and bottom positive.
        float txtHeight = fmTxt.bottom - fmTxt.top;

        float x = (getWidth() / 2);
        // Places the baseline so that the text box is vertically centred. For example, a height of
        // 400 with top -30 and bottom 8 gives a text height of 38 and y = 400 - 181 - 8 = 211.
        float y = getHeight() - (getHeight() - txtHeight) / 2.0f - fmTxt.bottom;

        x += mLabelPaddingLeft;
        x -= mLabelPaddingRight;
        y += mLabelPaddingTop;
        y -= mLabelPaddingBottom;
        // The percent and the custom text are mutually exclusive. An empty custom text draws
        // nothing even when the percent is off.
        if (isShowPercentText) {
            canvas.drawText(mProgressPercent + "%", x, y, mTextPaint);
        } else {
            if (!TextUtils.isEmpty(mLabelText)) {
                canvas.drawText(mLabelText, x, y, mTextPaint);
            }
        }
    }

    /**
     * 设置进度 带动画
     */
    public void showAppendAnimation(int progress) {
        // Animates from the current progress to the new value.
        showAnimation(mProgress, progress, mDuration);
    }

    /**
     * 设置进度 带动画
     */
    public void showAnimation(int progress) {
        showAnimation(progress, mDuration);
    }

    /**
     * 设置进度 带动画
     */
    public void showAnimation(int progress, int duration) {
        // Always restarts the animation from zero.
        showAnimation(0, progress, duration);
    }

    /**
     * 设置进度 带动画
     */
    public void showAnimation(int fromProgress, int toProgress, int duration) {
        showAnimation(fromProgress, toProgress, duration, null);
    }

    /**
     * 设置进度 带动画
     */
    public void showAnimation(int fromProgress, int toProgress, int duration, Animator.AnimatorListener listener) {
        // The duration becomes the new default for the shorter overloads. mProgress is set without
        // invalidate, so the first animator update performs the redraw.
        mDuration = duration;
        mProgress = fromProgress;
        ValueAnimator animator = ValueAnimator.ofInt(fromProgress, toProgress);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Every animation frame passes through setProgress, so the change listener fires
                // once per frame.
                setProgress((Integer) animation.getAnimatedValue());
            }
        });
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
    }

    /**
     * The ratio is not clamped. For example, progress 150 of 100 gives 1.5 and sweeps 1.5 times
     * mSweepAngle.
     */
    private float getRatio() {
        return (mProgress * 1.0f) / (mMax * 1.0f);
    }

    /**
     * 设置最大进度
     */
    public void setMax(int max) {
        // The arcs use getRatio and change at once. mProgressPercent, which the label and the tick
        // fill use, keeps its old value until setProgress runs again.
        mMax = max;
        invalidate();
    }

    /**
     * 设置当前进度 让背景圆圈和前景圆圈跟着变化
     */
    public void setProgress(int progress) {
        this.mProgress = progress;
        // Same truncated formula as in init. For example, 2 of 3 gives 66.
        this.mProgressPercent = (int) (mProgress * 100.0f / mMax);
        invalidate();
        // The listener receives the int values widened to float.
        if (mOnChangeListener != null) {
            mOnChangeListener.onProgressChanged(mProgress, mMax);
        }
    }

    /**
     * 设置背景圆圈的颜色
     */
    public void setNormalColor(int color) {
        this.mNormalColor = color;
        invalidate();
    }

    /**
     * 设置背景圆圈的渐变
     *
     * @param shader 渐变
     */
    public void setShader(Shader shader) {
        // Re-enables the shader path, which setProgressColor(int) may have turned off. The
        // background arc then uses this shader whenever mNormalColor is non-zero.
        isShader=true;
        this.mShader = shader;
        invalidate();
    }

    /**
     * 设置背景圆圈的渐变颜色
     */
    public void setProgressColor(int... colors) {
        // Before the first measure the centre is unknown, so the colours are stored and onMeasure
        // turns them into a RadialGradient. After measuring, a SweepGradient is built around the
        // known centre.
        if (isMeasureCircle) {
            setShader(new SweepGradient(mCircleCenterX, mCircleCenterY, colors, null));
        } else {
            mShaderColors = colors;
            isShader=true;
        }
    }

    /**
     * 设置前景血条单颜色
     */
    public void setProgressColor(int color) {
        // Also switches the background arc from the gradient to mNormalColor.
        isShader=false;
        this.mProgressColor = color;
        invalidate();
    }

    /**
     * 通过资源id设置前景血条颜色
     */
    public void setProgressColorResource(int colorId) {
        // Resolves the resource to a colour value and then follows the same path as
        // setProgressColor(int).
        int color = getResources().getColor(colorId);
        setProgressColor(color);
    }

    /**
     * 设置是否显示刻度
     */
    public void setShowTick(boolean isShowTick) {
        this.isShowTick = isShowTick;
        invalidate();
    }

    /**
     * 设置是否旋转刻度
     */
    public void setTurn(boolean turn) {
        isTurn = turn;
        invalidate();
    }

    public void setCapRound(boolean capRound) {
        isCapRound = capRound;
        invalidate();
    }

    public int getStartAngle() {
        return mStartAngle;
    }

    public int getSweepAngle() {
        return mSweepAngle;
    }

    public float getCircleCenterX() {
        return mCircleCenterX;
    }

    public float getCircleCenterY() {
        return mCircleCenterY;
    }

    public float getRadius() {
        return mRadius;
    }

    public int getMax() {
        return mMax;
    }

    public int getProgress() {
        return mProgress;
    }

    public String getLabelText() {
        return mLabelText;
    }

    public void setLabelPaddingLeft(float labelPaddingLeft) {
        mLabelPaddingLeft = labelPaddingLeft;
        invalidate();
    }

    public void setLabelPaddingTop(float labelPaddingTop) {
        mLabelPaddingTop = labelPaddingTop;
        invalidate();
    }

    public void setLabelPaddingRight(float labelPaddingRight) {
        mLabelPaddingRight = labelPaddingRight;
        invalidate();
    }

    public void setLabelPaddingBottom(float labelPaddingBottom) {
        mLabelPaddingBottom = labelPaddingBottom;
        invalidate();
    }

    public void setLabelText(String mLabelText) {
        this.mLabelText = mLabelText;
        // Empty or null text switches the label back to the percentage.
        isShowPercentText = TextUtils.isEmpty(mLabelText);
        invalidate();
    }

    public int getProgressPercent() {
        return mProgressPercent;
    }

    /**
     * 通过isShowPercentText判断显示进度百分比值 或 自定义显示文字
     */
    public String getText() {
        // Mirrors the choice drawText makes, except that the custom text is returned even when it
        // is empty.
        if (isShowPercentText) {
            return mProgressPercent + "%";
        } else {
            return mLabelText;
        }
    }

    /**
     * 获取文本颜色
     */
    public int getLabelTextColor() {
        return mLabelTextColor;
    }

    /**
     * 设置文本颜色
     */
    public void setLabelTextColor(int labelTextColor) {
        this.mLabelTextColor = labelTextColor;
        invalidate();
    }

    /**
     * 通过资源id设置文本颜色
     */
    public void setLabelTextColorResource(int colorId) {
        int color = getResources().getColor(colorId);
        setLabelTextColor(color);
    }

    /**
     * 设置文本显示大小
     */
    public void setLabelTextSize(float size) {
        setLabelTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /**
     * 设置文本显示大小
     */
    public void setLabelTextSize(int unit, float size) {
        float textSize = TypedValue.applyDimension(unit, size, getDisplayMetrics());
        // Skips the redraw when the converted size is unchanged.
        if (mLabelTextSize != textSize) {
            mLabelTextSize = textSize;
            invalidate();
        }
    }

    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.mOnChangeListener = onChangeListener;
    }

    /**
     * 前景圆圈宽度
     */
    public void setProgressStrokeWidth(float width) {
        // Only invalidate is called, so mRadius and the gradient keep their values from the last
        // onMeasure. The tick, background and foreground radii in drawArc pick up the new width
        // directly.
        mProgressStrokeWidth = width;
        invalidate();
    }

    /**
     * 背景圆圈宽度
     */
    public void setNormalStrokeWidth(float normalWidth) {
        mNormalProgressStrokeWidth = normalWidth;
        invalidate();
    }

    /**
     * 起始角度
     */
    public void setStartAngle(int mStartAngle) {
        // Moves the ticks and both arcs. The start marker's position does not depend on this
        // angle.
        this.mStartAngle = mStartAngle;
        invalidate();
    }

    /**
     * 设置显示圆末尾的图标
     */
    public void setShowIcon(boolean isShowArrow) {
        // A single flag controls both the icon bitmap and the marker circles.
        isShowIcon = isShowArrow;
        this.isShowArrow=isShowArrow;
        invalidate();
    }
    /**
     * 显示图标的bitmap
     */
    public void setmIcon(Bitmap mIcon) {
        this.mIcon = mIcon;
        invalidate();
    }
    /**
     * 设置图标的大小
     */
    public void setmIconSize(float mIconSize) {
        this.mIconSize = mIconSize;
        invalidate();
    }

    private OnChangeListener mOnChangeListener;

    public interface OnChangeListener {
        /**
         * Called from setProgress with the new progress and the current max.
         */
        void onProgressChanged(float current, float max);
    }
}
