/*
 * The setters only store values. start() sets the stop time on the elapsedRealtime clock, bumps
 * mRunId and posts mTickRunnable; each run of it computes the time left, calls onTick (or onFinish
 * once none is left) and posts itself again. All state is read and written under the instance
 * lock, and the delegates run while that lock is held. A delegate may therefore call start() or
 * cancel() on the same thread, and the runnable then sees the changed mRunId or mCancelled and
 * stops.
 */
package xfkj.fitpro.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * A restartable countdown that works like android.os.CountDownTimer: after start() it ticks at
 * once with about the whole time left, then every interval, and calls the finish delegate when the
 * time is up. Ticks and finish run on the main thread, whichever thread calls start() or cancel().
 */
public class CountDownTimerUtils {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private long mMillisInFuture;
    private long mCountDownInterval = 1000;
    private TickDelegate mTickDelegate;
    private FinishDelegate mFinishDelegate;
    private long mStopTimeInFuture;
    /**
     * Starts true, so a runnable left in the queue before any start() does nothing.
     */
    private boolean mCancelled = true;
    /**
     * Counts start() and cancel() calls, so a tick that a delegate restarted or cancelled does not
     * post another one.
     */
    private int mRunId;

    private final Runnable mTickRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (CountDownTimerUtils.this) {
                if (mCancelled) {
                    return;
                }
                final int runId = mRunId;
                final long millisLeft = mStopTimeInFuture - SystemClock.elapsedRealtime();
                // With millisInFuture 0 the first run lands here, so only onFinish is called.
                // mCancelled is set before onFinish so that a start() from inside onFinish begins
                // a new run cleanly.
                if (millisLeft <= 0) {
                    mCancelled = true;
                    if (mFinishDelegate != null) {
                        mFinishDelegate.onFinish();
                    }
                    return;
                }
                long lastTickStart = SystemClock.elapsedRealtime();
                if (mTickDelegate != null) {
                    mTickDelegate.onTick(millisLeft);
                }
                if (mCancelled || runId != mRunId) {
                    return;
                }
                long lastTickDuration = SystemClock.elapsedRealtime() - lastTickStart;
                long delay;
                // For 3000 ms at a 1000 ms interval, ticks come at about 3000, 2000 and 1000 ms
                // left. When a tick sees 999 left, the next run waits 999 minus the tick's own
                // time and then finishes.
                if (millisLeft < mCountDownInterval) {
                    // The last tick comes when the time is up.
                    delay = Math.max(0, millisLeft - lastTickDuration);
                } else {
                    delay = mCountDownInterval - lastTickDuration;
                    // A tick that took longer than the interval skips to the next one.
                    while (delay < 0) {
                        delay += mCountDownInterval;
                    }
                }
                mHandler.postDelayed(this, delay);
            }
        }
    };

    /**
     * A new timer; set its time, interval and delegates before start().
     */
    public static CountDownTimerUtils getCountDownTimer() {
        return new CountDownTimerUtils();
    }

    public CountDownTimerUtils setMillisInFuture(long millisInFuture) {
        mMillisInFuture = millisInFuture;
        return this;
    }

    public CountDownTimerUtils setCountDownInterval(long countDownInterval) {
        mCountDownInterval = countDownInterval;
        return this;
    }

    public CountDownTimerUtils setTickDelegate(TickDelegate tickDelegate) {
        mTickDelegate = tickDelegate;
        return this;
    }

    public CountDownTimerUtils setFinishDelegate(FinishDelegate finishDelegate) {
        mFinishDelegate = finishDelegate;
        return this;
    }

    /**
     * Starts the countdown from the full time, dropping a run that is still going.
     */
    public synchronized void start() {
        // Removing the pending runnable and bumping mRunId together stop an old run from ticking
        // alongside the new one.
        mHandler.removeCallbacks(mTickRunnable);
        mRunId++;
        mCancelled = false;
        mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture;
        mHandler.post(mTickRunnable);
    }

    /**
     * Stops the countdown; neither tick nor finish is called afterwards. Does nothing when it is
     * not running.
     */
    public synchronized void cancel() {
        mCancelled = true;
        mRunId++;
        mHandler.removeCallbacks(mTickRunnable);
    }

    public interface TickDelegate {
        void onTick(long millisUntilFinished);
    }

    public interface FinishDelegate {
        void onFinish();
    }
}
