/*
 * Turns sleep data into display results. One method picks a quality label from the total and
 * deep-sleep minutes. The other totals minutes per stage from a time-ordered list of sleep
 * records, where each record's type covers the time until the next record.
 */
package xfkj.fitpro.utils;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.util.List;

import xfkj.fitpro.R;
import xfkj.fitpro.model.SleepDetailsModel;

public class SleepUtils {


    /**
     * 根据深睡在总睡眠中的比例 给出睡眠质量描述
     *
     * @param totalLight 睡眠总时长(min)
     * @param deepSleep  深睡时长
     * @return
     */
    public static String getSleepQuality(float totalLight, float deepSleep) {
        float rateDeepSleep = 0;
        if (deepSleep > 0) {
            //深睡眠 在 总睡眠中的占比
            rateDeepSleep = deepSleep / totalLight;
        } else {
            rateDeepSleep = 0;
        }
        // This check runs after the ratio is computed, so a zero or negative total returns the
        // "none" string even when deepSleep is positive.
        if (totalLight <= 0) {
            return UIHelper.getString(R.string.none);
        } else {
            //按总时长(小时)及深睡占比 25% 判定
            float totalHour = totalLight / 60.f;
            // Both positive labels need at least a quarter deep sleep. For example, 420 min total
            // with 120 deep gives 7 h and 0.286, which is good. Exactly 6 h, or a 0.2 ratio, falls
            // through to the common label.
            if (totalHour > 6 && totalHour < 8 && rateDeepSleep >= 0.25) {
                return UIHelper.getString(R.string.good_txt);
            } else if (totalHour >= 8 && rateDeepSleep >= 0.25) {
                return UIHelper.getString(R.string.excellent_txt);
            } else {
                return UIHelper.getString(R.string.commonly_txt);
            }
        }
    }

    /**
     * 计算 深睡、浅睡、清醒 时长 分别在返回值的下标为 0，1，2 ，时长单位为分钟
     *
     * @param sleepDetailsModelList
     * @return
     */
    public static int[] calSleepStatus(List<SleepDetailsModel> sleepDetailsModelList) {
        int[] minutes = new int[3];
        if (CollectionUtils.isEmpty(sleepDetailsModelList)) return minutes;
        SleepDetailsModel preModels = null;
        for (SleepDetailsModel detailsModels : sleepDetailsModelList) {
            if (null != preModels) {
                // Each record's type is charged with the minutes up to the following record, so
                // the last record adds nothing and types other than 1 to 3 are skipped. For
                // example, type 1 at 23:00, type 2 at 23:30 and type 3 at 00:10 give {30, 40, 0}.
                if (preModels.getSleepType() == 1) {//深睡
                    // The 60000 unit turns the millisecond span into whole minutes. Math.abs keeps
                    // the value positive whichever record's date is earlier.
                    minutes[0] += Math.abs(TimeUtils.getTimeSpan(preModels.getDate(), detailsModels.getDate(), 60000));
                } else if (preModels.getSleepType() == 2) {//浅睡
                    minutes[1] += Math.abs(TimeUtils.getTimeSpan(preModels.getDate(), detailsModels.getDate(), 60000));
                } else if (preModels.getSleepType() == 3) {//清醒
                    minutes[2] += Math.abs(TimeUtils.getTimeSpan(preModels.getDate(), detailsModels.getDate(), 60000));
                }
            }
            preModels = detailsModels;
        }
        return minutes;
    }

}
