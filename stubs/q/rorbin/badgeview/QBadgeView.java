/*
 * Stand-in for the badge library q.rorbin.badgeview (BadgeView; no registry serves it): a small
 * replacement with only the members the app calls.
 */
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

/**
 * Draws a red badge with a white number at the top-right corner of the view it is bound to. Binding
 * puts the target and the badge together in a frame that takes the target's place in its parent.
 */
public class QBadgeView extends View implements Badge {
    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mBadgeNumber;
    private float mGravityOffset;
    private View mTarget;

    public QBadgeView(Context context) {
        super(context);
        mBackgroundPaint.setColor(0xFFE84E40);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(dp(10));
        mGravityOffset = dp(1);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    public Badge setBadgeNumber(int badgeNum) {
        mBadgeNumber = badgeNum;
        invalidate();
        return this;
    }

    @Override
    public int getBadgeNumber() {
        return mBadgeNumber;
    }

    @Override
    public Badge setGravityOffset(float offset, boolean isDpValue) {
        mGravityOffset = isDpValue ? dp(offset) : offset;
        invalidate();
        return this;
    }

    @Override
    public Badge bindTarget(View targetView) {
        if (targetView == null) {
            throw new IllegalStateException("targetView can not be null");
        }
        ViewParent parent = targetView.getParent();
        if (!(parent instanceof ViewGroup)) {
            throw new IllegalStateException("targetView must have a parent");
        }
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        ViewGroup targetParent = (ViewGroup) parent;
        if (targetParent instanceof BadgeContainer) {
            targetParent.addView(this);
        } else {
            int index = targetParent.indexOfChild(targetView);
            ViewGroup.LayoutParams params = targetView.getLayoutParams();
            targetParent.removeView(targetView);
            BadgeContainer container = new BadgeContainer(getContext());
            targetParent.addView(container, index, params);
            container.addView(targetView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            container.addView(this, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mTarget = targetView;
        return this;
    }

    /**
     * The text the badge shows: "" for a dot, "99+" past 99.
     */
    String getBadgeText() {
        if (mBadgeNumber < 0) {
            return "";
        }
        return mBadgeNumber > 99 ? "99+" : String.valueOf(mBadgeNumber);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mTarget == null || mBadgeNumber == 0) {
            return;
        }
        String text = getBadgeText();
        float radius = text.isEmpty() ? dp(4) : dp(8);
        float halfWidth = Math.max(radius, mTextPaint.measureText(text) / 2f + dp(4));
        float centerX = getWidth() - mGravityOffset - halfWidth;
        float centerY = mGravityOffset + radius;
        canvas.drawRoundRect(centerX - halfWidth, centerY - radius, centerX + halfWidth, centerY + radius,
                radius, radius, mBackgroundPaint);
        if (!text.isEmpty()) {
            canvas.drawText(text, centerX, centerY - (mTextPaint.descent() + mTextPaint.ascent()) / 2f, mTextPaint);
        }
    }

    /**
     * The frame that holds a target view and its badge in the target's old place.
     */
    private static class BadgeContainer extends FrameLayout {
        BadgeContainer(Context context) {
            super(context);
        }
    }
}
