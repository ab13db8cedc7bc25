/*
 * Lets a screen redraw its data for a chosen date.
 */
package xfkj.fitpro.activity.measure;

import java.util.Date;

public interface DataControl {
    /**
     *
     * @param calendar 根据日期显示对应数据
     */
    void showDataByDate(Date calendar);
}
