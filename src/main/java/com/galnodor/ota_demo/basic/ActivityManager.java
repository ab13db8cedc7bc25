/*
 * Keeps a list of open screens so that every registered screen can be finished at once. Screens
 * add themselves with addActivity and remove themselves with removeActivity; finishAll ends them
 * all and empties the list. All three methods lock the instance, so calls from different threads
 * do not interleave.
 */
package com.galnodor.ota_demo.basic;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The screens of the PHY upgrade that are open, so they can be closed together.
 */
public class ActivityManager {
    private static final ActivityManager INSTANCE = new ActivityManager();
    /**
     * Holds strong references: a screen that never calls removeActivity stays listed until a later
     * addActivity prunes it or finishAll clears it.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityManager getInstance() {
        return INSTANCE;
    }

    private ActivityManager() {
    }

    /**
     * Registers a screen; screens already finished are dropped from the list at the same time.
     */
    public synchronized void addActivity(Activity activity) {
        // Pruning goes through the iterator's remove, so the list can change during the walk
        // without a ConcurrentModificationException.
        Iterator<Activity> it = activities.iterator();
        while (it.hasNext()) {
            Activity a = it.next();
            if (a == activity) {
                // Returning on a duplicate keeps the activity from being listed twice, but also
                // skips pruning of the entries after it.
                return;
            }
            if (a.isFinishing() || a.isDestroyed()) {
                it.remove();
            }
        }
        activities.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every registered screen.
     */
    public synchronized void finishAll() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // The list is cleared after the loop, so screens that were already finishing are dropped
        // too, whether or not they call removeActivity later.
        activities.clear();
    }
}
