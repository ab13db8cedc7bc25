/*
 * Makes an AppCompatSeekBar vertical by letting the base class work with width and height swapped
 * and rotating the canvas when drawing. Touches are mapped from the y coordinate to progress, with
 * the top giving the maximum, and each progress change re-runs onSizeChanged to reposition the
 * thumb. setThumb caches the drawable so that updateHotspot, run before each invalidate, can fit
 * the background hotspot around the rotated thumb.
 */
package com.realsil.sdk.support.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

public class VerticalSeekBar2 extends AppCompatSeekBar {
    
    /**
     * Set only through setThumb. While it is null, updateHotspot does nothing.
     */
    public Drawable thumbDrawable;
    
    public VerticalSeekBar2(Context context) {
        super(context);
    }
    
    public VerticalSeekBar2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public VerticalSeekBar2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    
    /**
     * 根据滑块位置更新背景的热点区域
     *
     * @param checkMin 是否同时保证最小宽度不小于滑块宽度
     */
    public void updateHotspot(boolean checkMin) {
        // 检查是否有Drawable缓存或者尝试设置的Drawable
        if (null != getThumbCompat() && null != getBackground()) {
            // 滑块的边界值
            Rect thumbRectAtMax = getThumb().getBounds();
            // Thumb bounds are in the unrotated horizontal frame, so the thumb's vertical centre
            // becomes the x coordinate and the height-based expressions give the y range in
            // rotated coordinates.
            int leftX = thumbRectAtMax.centerY();
            int boundsLeft = getHeight() - thumbRectAtMax.right - thumbRectAtMax
                    .width() + getThumbOffset() - thumbRectAtMax.width();
            int rightX = thumbRectAtMax.centerY();
            int boundsRight = getHeight() - thumbRectAtMax.left - getThumbOffset() * 2 + thumbRectAtMax
                    .width();
            
            // 设置Drawable的热点坐标值
            getBackground().setHotspotBounds(leftX, boundsLeft, rightX, boundsRight);
            
            if (checkMin && getThumbCompat().getBounds().width() > getSuggestedMinimumWidth()) {
                // 设置SeekBar最小宽度，保证SeekBar至少与小球一样宽度
                setMinimumWidth(getThumbCompat().getBounds().width());
            }
        }
    }
    
    /**
     * 获取缓存的Thumb
     *
     * @return Drawable
     */
    public Drawable getThumbCompat() {
        return thumbDrawable;
    }
    
    /**
     * 重写invalidate方法，在重绘前更新热点区域
     */
    @Override
    public void invalidate(int l, int t, int r, int b) {
        updateHotspot(false);
        super.invalidate(l, t, r, b);
    }
    
    @Override
    public void onDraw(Canvas c) {
        // Rotating by -90 degrees turns the base's horizontal drawing upward, and translating by
        // -height moves it back inside the view, leaving progress 0 at the bottom.
        c.rotate(-90);
        c.translate(-getHeight(), 0);
        
        super.onDraw(c);
    }
    
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The specs are passed in swapped order so the base sizes its bar along the height, and
        // the result is swapped back.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }
    
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Swapping the sizes makes the base lay out the track and thumb along the view's height.
        super.onSizeChanged(h, w, oldh, oldw);
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Returning false leaves the touch unconsumed.
        if(!isEnabled()){
            return false;
        }
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_MOVE:
                int i=0;
                // For example, with max 100 and height 200, a touch at y=50 gives 100 - 25 = 75.
                i=getMax()-(int)(getMax() * event.getY() / getHeight());
                setProgress(i);
                onSizeChanged(getWidth(), getHeight(), 0, 0);
                break;
            
        }
        return true;
    }
    
    @Override
    public void setProgress(int progress) {
        super.setProgress(progress);
        // Re-runs the swapped layout so the thumb moves to match the new progress.
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }
    
    @Override
    public void setThumb(Drawable thumb) {
        // Cached before calling super, so getThumbCompat returns the drawable the base class
        // draws.
        thumbDrawable = thumb;
        super.setThumb(thumb);
    }
}
