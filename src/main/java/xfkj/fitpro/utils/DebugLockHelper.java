/*
 * Counts rapid taps and runs a callback once a full run of taps lands inside a time window. It
 * also remembers when a password was accepted, so debug can be entered directly for a while
 * afterwards. Each click first drops a stale run via checkTimeout, then starts, extends or
 * completes the count. startDate and curClickNums carry the run between calls.
 */
package xfkj.fitpro.utils;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.TimeUtils;

import java.util.Date;

public class DebugLockHelper {
    private final String TAG = "RandomClickHelper";

    /**
     * Lazily created shared instance; getInstance is synchronized so concurrent first calls get
     * one object.
     */
    private static DebugLockHelper mInstance;

    public DebugLockHelper() {
    }

    public static synchronized DebugLockHelper getInstance() {
        if (mInstance == null) {
            mInstance = new DebugLockHelper();
        }
        return mInstance;
    }

    private Date startDate;

    /**
     * Setters store the absolute value, so setClickNums(-5) behaves like 5.
     */
    private int clickNums = 8;
    private int limitTime = 3 * 1000;
    private int curClickNums = 0;

    public void setClickNums(int clickNums) {
        this.clickNums = Math.abs(clickNums);
    }

    public void setLimitTime(int limitTime) {
        this.limitTime = Math.abs(limitTime);
    }


    public interface ClickCallBack {
        void onCallBack();
    }


    /**
     * With defaults, clicks one to eight raise the count from 0 to 8, and the ninth click fires
     * the callback if it comes within 3000 ms of the first, so the callback needs clickNums + 1
     * clicks.
     */
    public void click(ClickCallBack clickCallBack) {
        // 检查超时，超时则重置计数
        if (checkTimeout()) {
            // Resetting here makes this click fall into the branch below and start a fresh run.
            curClickNums = 0;
        }

        if (curClickNums == 0) {
            // 记录开始时间
            startDate = TimeUtils.getNowDate();
            // 开始计算，重要！
            curClickNums++;
        } else if (curClickNums < clickNums) {
            curClickNums++;
        } else if (curClickNums == clickNums) {
            // 是否超时
            if (!checkTimeout()) {
                // 未超时，回调
                if (clickCallBack != null) {
                    clickCallBack.onCallBack();
                }
            }
            // 无论是否回调，都清0
            curClickNums = 0;
        } else {
            curClickNums = 0;
            // 逻辑不应该走到这里，但是为了保险，还是加一个
        }

    }

    /**
     * 是否超时了，limitTime 毫秒内必须点击完 clickNums 次，不然就超时
     *
     * @return
     */
    private boolean checkTimeout() {
        if (startDate == null) {
            startDate = TimeUtils.getNowDate();
        }

        long milliseconds = TimeUtils.getTimeSpan(startDate, TimeUtils.getNowDate(), TimeConstants.MSEC);
        // 2999 ms since the run started is still in time, while 3000 ms or more is a timeout; a
        // start in the future is judged by its magnitude.
        if (Math.abs(milliseconds) < limitTime) {
            return false;
        }

        return true;
    }


    // 密码输入成功的时间，在有效期内可直接进入debug
    private Date enterDebugDate;
    /**
     * Measured in seconds, so 600 keeps direct entry open for ten minutes after passPwd.
     */
    private final int EFFECT_DURATION_MIN = 600;

    public void passPwd() {
        enterDebugDate = TimeUtils.getNowDate();
    }

    public boolean isDirectEnterDebug() {
        if (enterDebugDate == null) {
            return false;
        }

        long seconds = TimeUtils.getTimeSpan(enterDebugDate, TimeUtils.getNowDate(), TimeConstants.SEC);
        if (Math.abs(seconds) < EFFECT_DURATION_MIN) {
            // 仍在有效期内
            return true;
        }

        return false;
    }
}
