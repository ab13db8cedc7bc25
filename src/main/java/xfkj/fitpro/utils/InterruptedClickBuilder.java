/*
 * Throttles clicks: a click passes only if more than spaceTime ms have passed since the last
 * accepted click.
 */
package xfkj.fitpro.utils;

/**
 * @Description: 中断性点击事件 连续多次点击，第一次点击执行，后续点击全部中断
 */
public class InterruptedClickBuilder {

    private long lastClickTime = 0;

    public int spaceTime = 500; //点击间隔时间

    /**
     * 是否中断点击
     * @return
     */
    public boolean isInterruptClick() {
        boolean fastClick;
        long thisClickTime = System.currentTimeMillis();
        // lastClickTime moves only on accepted clicks. Taps at 0, 300 and 600 ms give accepted,
        // interrupted and accepted; a gap of exactly 500 is interrupted.
        if (thisClickTime - lastClickTime > spaceTime) {
            lastClickTime = thisClickTime;
            fastClick = false;
        } else {
            fastClick = true;
        }

        return fastClick;
    }

    public static InterruptedClickBuilder builder() {
        return new InterruptedClickBuilder();
    }


}
