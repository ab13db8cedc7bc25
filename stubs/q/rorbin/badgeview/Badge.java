/*
 * Stand-in for the badge library q.rorbin.badgeview (BadgeView; no registry serves it): a small
 * replacement with only the members the app calls.
 */
package q.rorbin.badgeview;

import android.view.View;

/**
 * A number badge drawn on the corner of a view.
 */
public interface Badge {
    /**
     * Shows the number; 0 hides the badge, and a negative number shows a plain dot.
     */
    Badge setBadgeNumber(int badgeNum);

    int getBadgeNumber();

    /**
     * Distance of the badge from the target's corner, in dp when isDpValue, else in pixels.
     */
    Badge setGravityOffset(float offset, boolean isDpValue);

    Badge bindTarget(View view);
}
