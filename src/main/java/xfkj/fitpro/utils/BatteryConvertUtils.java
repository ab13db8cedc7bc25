/*
 * Maps a battery percentage to a level from 0 to 4 in quarter steps.
 */
package xfkj.fitpro.utils;

public class BatteryConvertUtils {
    /**
     * Zero or negative gives 0, e.g. 26 gives 2, and anything above 75, including over 100, gives
     * 4.
     */
    public static int convertBattery(int battery) {
        int f = battery;
        int lv = 0;
        if (f >= 1 && f <= 25) {
            lv = 1;
        } else if (f > 25 && f <= 50) {
            lv = 2;
        } else if (f > 50 && f <= 75) {
            lv = 3;
        } else if (f > 75) {
            lv = 4;
        }
        return lv;
    }
}
