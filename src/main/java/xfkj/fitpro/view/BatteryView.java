/*
 * Draws a battery icon: an outline, a fill proportional to mPower out of 100, and a terminal cap,
 * laid out left to right when orientation is 0 and bottom up otherwise. Colors, orientation and
 * level come from the Battery styleable attributes at inflation, and the width and height cached
 * in onMeasure size every shape drawn.
 */
package xfkj.fitpro.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import xfkj.fitpro.R;

public class BatteryView extends View {
	private int mPower = 100;
	private int mColor;

	private int orientation;
	private int height, width;

	private int mBatteryHeaderColor;
	private int mBatteryColor;

	public BatteryView(Context context) {
		super(context);
	}

	public BatteryView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Battery);
		mColor = a.getColor(1, 0xffffffff);
		mBatteryColor = a.getColor(0, 0xff000000);
		mBatteryHeaderColor = a.getColor(2, 0xff000000);
		orientation = a.getInt(3, 0);
		mPower = a.getInt(4, 100);
		// No measure pass has run yet, so these are 0 here; onMeasure sets the real values.
		width = getMeasuredWidth();
		height = getMeasuredHeight();
		a.recycle();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		width = getMeasuredWidth();
		height = getMeasuredHeight();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (orientation == 0) {
			drawHorizontalBattery(canvas);
		} else {
			drawVerticalBattery(canvas);
		}
	}

	private void drawHorizontalBattery(Canvas canvas) {
		Paint p = new Paint();
		p.setColor(mColor);
		p.setStyle(Paint.Style.STROKE);

		// Stroke is a twentieth of the width; the outline is inset by half the stroke so it stays
		// inside the view, e.g. width 200 gives bw 10 and mid 5.
		float bw = width / 20f;
		float mid = bw / 2f;
		// 画外框
		p.setStrokeWidth(bw);
		RectF rect = new RectF(mid, mid, width - bw - mid, height - mid);
		canvas.drawRect(rect, p);

		float px = bw * 3;
		float ratio = mPower / 100f;
		// Fill length over the width minus three strokes, e.g. width 200 at power 50 gives
		// (200-30)*0.5 = 85, so the fill spans x 10 to 95.
		px = (width - px) * ratio;
		RectF rectPower = new RectF(bw, bw, px + bw, height - bw);
		p.setStrokeWidth(0);
		p.setStyle(Paint.Style.FILL);
		p.setColor(mBatteryColor);// 电池激活区域
		canvas.drawRect(rectPower, p);
		// 画尾
		p.setColor(mBatteryHeaderColor);
		// Cap takes the last stroke width of the view, over the middle half of its height.
		rect = new RectF(width - bw, height * 0.25f, width, height * 0.75f);
		canvas.drawRect(rect, p);
	}

	private void drawVerticalBattery(Canvas canvas) {
		Paint p = new Paint();
		p.setColor(mColor);
		p.setStyle(Paint.Style.STROKE);

		float bw = height / 20f;
		float mid = bw / 2f;
		// 画外框
		p.setStrokeWidth(bw);
		int offset = (int) (0.5f + bw);
		RectF rect = new RectF(mid, offset + mid, width - mid, height - mid);
		canvas.drawRect(rect, p);

		p.setStrokeWidth(0);
		// px is the empty part above the fill, so the level rises from the bottom.
		float px = (height - offset - bw) * (100 - mPower) / 100f;
		RectF rectPower = new RectF(bw, offset + bw + px, width - bw, height - bw);
		p.setStyle(Paint.Style.FILL);
		canvas.drawRect(rectPower, p);
		// 画尾
		rect = new RectF(width / 4f, 0, width * 0.75f, offset);
		canvas.drawRect(rect, p);
	}

	/**
	 * A negative power shows as full; values above 100 are stored as given.
	 */
	public void setPower(int power) {
		mPower = power;
		if (power < 0)
			mPower = 100;
		invalidate();
	}

	public void setColor(int color) {
		mColor = color;
		invalidate();
	}

	public int getPower() {
		return mPower;
	}

	public void setmBatteryColor(int mBatteryColor) {
		this.mBatteryColor = mBatteryColor;
	}

	public void setmBatteryHeaderColor(int mBatteryHeaderColor) {
		this.mBatteryHeaderColor = mBatteryHeaderColor;
	}

}
