/*
 * start shows the first number at once and posts one Runnable that counts its own mNumber down
 * each second, posting itself again until it reaches zero. show sets the text and replays the
 * grow-and-fade animation for each number.
 */
package xfkj.fitpro.utils;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

/**
 * The 3-2-1 countdown before a sport starts: the text view shows 3, 2 and 1, one a second, each
 * growing in and fading out, and the listener hears of the start, of each new number and of the
 * end. The countdown stops when the view leaves the window.
 */
public class CountTimerUtil {
    private static final int FROM = 3;
    private static final long STEP_MS = 1000;

    public interface AnimationState {
        /**
         * The countdown began, showing the first number.
         */
        void start();

        /**
         * The countdown is over; the sport may begin.
         */
        void end();

        /**
         * The next number is shown.
         */
        void repeat();
    }

    public static void start(TextView view, AnimationState state) {
        view.setVisibility(View.VISIBLE);
        show(view, FROM);
        state.start();
        // With FROM at 3: 3 shows at 0 s with start(), 2 at 1 s and 1 at 2 s, each with repeat(),
        // then end() at 3 s. repeat therefore runs twice.
        view.postDelayed(new Runnable() {
            private int mNumber = FROM;

            @Override
            public void run() {
                // A detached view ends the chain silently, so end() is never called in that case.
                if (!ViewCompat.isAttachedToWindow(view)) {
                    return;
                }
                mNumber--;
                if (mNumber > 0) {
                    show(view, mNumber);
                    state.repeat();
                    view.postDelayed(this, STEP_MS);
                } else {
                    view.clearAnimation();
                    state.end();
                }
            }
        }, STEP_MS);
    }

    private static void show(TextView view, int number) {
        view.setText(String.valueOf(number));
        AnimationSet set = new AnimationSet(true);
        ScaleAnimation scale = new ScaleAnimation(0.3f, 1.2f, 0.3f, 1.2f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        AlphaAnimation alpha = new AlphaAnimation(1f, 0.2f);
        set.addAnimation(scale);
        set.addAnimation(alpha);
        set.setDuration(STEP_MS);
        // fillAfter keeps the enlarged, faded last frame in place until the next number or the end
        // clears it.
        set.setFillAfter(true);
        view.clearAnimation();
        view.startAnimation(set);
    }
}
