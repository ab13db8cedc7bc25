/*
 * Draws either a circle or a rounded square, sized from one radius, with a line of text centered
 * on it. Appearance comes first from XML attributes read in init and can later be changed through
 * the setters, each of which schedules a redraw. The shape paint's style and stroke width live in
 * the paint itself, while its color is picked again on every draw. onDraw paints the shape first
 * and then the text, so the text sits on top.
 */
package xfkj.fitpro.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;

import xfkj.fitpro.R;
import xfkj.fitpro.utils.CanvasPaintTextUtils;

/**
 * 画圆或者方块
 */
public class PolygonView extends View {
    /**
     * mPaint draws the shape, and mTextPaint holds the text color and size; the text setters write
     * straight into mTextPaint, not into mTextColor or mTextSize.
     */
    private Paint mPaint, mTextPaint;
    // 线宽
    private int mStrokeWidth = 20;
    // 填充颜色
    private int mFillColor = Color.RED;
    // 边框颜色
    private int mBorderColor = Color.WHITE;
    // 是否显示边框
    private boolean isShowStroke = false;
    // 半径
    private int mRadius = 50;
    private boolean isRect = false;

    // 文本颜色
    private int mTextColor=Color.BLACK;
    /**
     * The 12sp default is converted to pixels once, when the field is initialized.
     */
    private float mTextSize = ConvertUtils.sp2px(12);
    private String mTextContent = "";

    public PolygonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public PolygonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PolygonView);
        if (typedArray != null) {
            // Only attributes actually set in XML are visited, so any that are absent keep the
            // field defaults above.
            int count = typedArray.getIndexCount();
            for (int i = 0; i < count; i++) {
                int index = typedArray.getIndex(i);
                if (index == 5) {
                    mStrokeWidth = typedArray.getInt(5, 10);
                } else if (index == 1) {
                    mFillColor = typedArray.getColor(1, -1);
                } else if (index == 0) {
                    mBorderColor = typedArray.getColor(0, -1);
                } else if (index == 4) {
                    isShowStroke = typedArray.getBoolean(4, false);
                } else if (index == 3) {
                    mRadius = typedArray.getInteger(3, 50);
                } else if (index == 2) {
                    isRect = typedArray.getBoolean(2, false);
                }
            }
        }

        // Fill style, stroke style and stroke width are copied into the paint here and by their setters.
        mPaint = new Paint();
        mPaint.setColor(mFillColor);
        mPaint.setAntiAlias(true);

        // A new Paint fills by default, so the style only needs changing when an outline is
        // wanted.
        if (isShowStroke)
            mPaint.setStyle(Paint.Style.STROKE);

        mPaint.setStrokeWidth(mStrokeWidth);

        mTextPaint=new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(mTextColor);
        mTextPaint.setTextSize(mTextSize);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The parent's measure specs are overridden: the view is always a square of twice the
        // radius in pixels, e.g. radius 50 gives 100x100.
        setMeasuredDimension(mRadius * 2, mRadius * 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawShape(canvas);
        drawText(canvas);
    }

    private void drawText(Canvas canvas) {
        int []textWH=CanvasPaintTextUtils.getTextWH(mTextPaint,mTextContent);
        // Index 0 is used as the text width and index 1 as its height. With radius 50, width 40
        // and height 16, x = 50 - 20 = 30 and the baseline y = 50 + 4 = 54, which roughly centers
        // the text vertically.
        canvas.drawText(mTextContent,mRadius-textWH[0]/2,mRadius +textWH[1]/2/2,mTextPaint);
    }

    private void drawShape(Canvas canvas) {
        // An outline is drawn in the border color, a filled shape in the fill color.
        mPaint.setColor(isShowStroke ? mBorderColor : mFillColor);
        if (isRect) {
            drawRect(canvas);
        } else {
            drawCircle(canvas);
        }
    }

    private void drawCircle(Canvas canvas) {
        // The circle is centered at (radius, radius) and touches every edge of the measured box,
        // so half of any outline stroke lies outside it.
        canvas.drawCircle(mRadius, mRadius, mRadius, mPaint);
    }

    private void drawRect(Canvas canvas) {
        RectF rect = new RectF();
        rect.left = 0;
        rect.top = 0;
        rect.right = mRadius * 2;
        rect.bottom = mRadius * 2;
        // The corners are rounded by a fixed 5 pixels, whatever the radius.
        canvas.drawRoundRect(rect, 5, 5, mPaint);
    }


    public void setRadius(int radius) {
        this.mRadius = radius;
        // requestLayout is needed because the measured size depends on the radius; invalidate
        // alone would keep the old size.
        requestLayout();
        invalidate();
    }

    public void setFillColor(int mFillColor) {
        this.mFillColor = mFillColor;
        // This color can be replaced on the next draw, because drawShape sets the paint color
        // again from the stroke flag.
        mPaint.setColor(mFillColor);
        invalidate();
    }

    public void setStrokeWidth(int strokeWidth) {
        this.mStrokeWidth = strokeWidth;
        mPaint.setStrokeWidth(strokeWidth);
        invalidate();
    }

    public void setBorderColor(int mBorderColor) {
        this.mBorderColor = mBorderColor;
        // The border color is not pushed into the paint here; drawShape applies it on each draw.
        invalidate();
    }

    public void setShowStroke(boolean showStroke) {
        isShowStroke = showStroke;
        // FILL is set explicitly here so that turning the outline off restores filled drawing.
        mPaint.setStyle(showStroke ? Paint.Style.STROKE : Paint.Style.FILL);
        invalidate();
    }

    public void setRect(boolean rect) {
        isRect = rect;
        // No relayout is needed, because a circle and a square share the same bounding size.
        invalidate();
    }

    public void setTextColor(int textColor) {
        mTextPaint.setColor(textColor);
        invalidate();
    }

    public void setTextSize(float textSize) {
        mTextPaint.setTextSize(textSize);
        invalidate();
    }

    public void setTextContent(String textContent) {
        this.mTextContent = textContent;
        invalidate();
    }
}
