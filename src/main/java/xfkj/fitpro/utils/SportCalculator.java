/*
 * Estimates body and exercise figures from the profile stored through MySPUtils: BMI, body-fat
 * rate, a health score from 0 to 99 with text labels, and step-based values scaled by body weight.
 * Height, weight, gender and age are copied into static fields when the class loads. They are
 * reloaded at the start of the BMI, fat-rate, health and label methods. calculateBaseCal and the
 * getCalOf methods use whatever was loaded last. calculateHealthScore chains BMI into fat rate
 * into the health index.
 */
package xfkj.fitpro.utils;

import android.util.Log;

import xfkj.fitpro.R;

/**
 * 运动数据 估算工具类
 */
public class SportCalculator {

    private static final String TAG = SportCalculator.class.getSimpleName();
    /**
     * 体重(kg)
     */
    private static float weight = 0.f;
    /**
     * 身高(cm)
     */
    private static float height = 0.f;
    /**
     * 性别
     */
    private static int sex;
    /**
     * 年龄
     */
    private static int age;

    /**
     * Each index is multiplied by the weight in calculateBaseCal to give the per-step factor for
     * walking, running and cycling respectively.
     */
    public static final float SPORT_INDEX_WALK = 0.8214f;
    public static final float SPORT_INDEX_RUN = 1.0360f;
    public static final float SPORT_INDEX_BIKE = 0.6142f;

    static {
        initBodyParms();
    }

    private static void initBodyParms() {
        height = Float.valueOf(MySPUtils.getHeight());
        weight = Float.valueOf(MySPUtils.getWeight());
        sex = MySPUtils.getGender();
        age = MySPUtils.getAge();
        Log.i(TAG, "height:" + height);
        Log.i(TAG, "weight:" + weight);
        Log.i(TAG, "sex:" + sex);
        Log.i(TAG, "age:" + age);
    }

    /**
     * 计算体质量指数
     * BMI =(体重kg)/[身高(m)]的平方
     */
    public static float calculateBMI() {
        initBodyParms();
        // Height is divided by 100 to get metres. For example, 70 kg and 175 cm give 70 / 1.75² ≈
        // 22.86, returned as 22.9.
        float bmiIndex = (float) (weight / Math.pow(height / 100, 2));
        Log.i(TAG, "BMI指数:" + bmiIndex);
        return NumberUtils.keepPrecision(bmiIndex, 1);
    }

    /**
     * 计算体脂率
     * <p>体脂率男=1.20×BMI+0.23×年龄-10.8×性别-5.4</p>
     * <p>体脂率女=1.20×BMI+0.23×年龄-5.4</p>
     * <p>性别 0 按女性计算，其它按男性计算</p>
     *
     * @param bmi 体质量指数
     */
    public static float calculateFatRate(float bmi) {
        initBodyParms();
        float fatRate = 0.f;
        // Sex 0 uses the shorter formula; any other value subtracts a further 10.8. For example,
        // BMI 22.9 at age 30 gives 28.98 for sex 0 and 18.18 otherwise.
        if (sex == 0) {
            fatRate = 1.2f * bmi + 0.23f * age - 5.4f;
        } else {
            fatRate = 1.2f * bmi + 0.23f * age - 5.4f - 10.8f;
        }
        Log.i(TAG, "体脂率:" + fatRate);
        return NumberUtils.keepPrecision(fatRate, 1);
    }

    /**
     * 计算健康指数(0~100)
     * <p>计算的健康指数会超过100，需要将超过的部分 减掉 【健康指数 % 100】</p>
     */
    public static int calculateHealthIndex(float bmi, float fatRate) {
        initBodyParms();
        int healthIndex = 0;
        if (sex == 0) {
            // Each part scores closeness to a target, measured relative to that target: up to 35
            // points for BMI near 24, and up to 65 for fat rate near 29 (sex 0) or 19 (other
            // values).
            float healthIndex1 = (float) ((1 - Math.abs((bmi - 24.f) / 24.f)) * 35.f);
            Log.i(TAG, "healthIndex wman 1:" + healthIndex1);
            float healthIndex2 = (float) ((1 - Math.abs((fatRate - 29.f) / 29.f)) * 65.f);
            Log.i(TAG, "healthIndex wman 2:" + healthIndex2);
            healthIndex = (int) (healthIndex1 + healthIndex2);
            Log.i(TAG, "healthIndex wman 3:" + healthIndex);
        } else {
            float healthIndex1 = (float) ((1 - Math.abs((bmi - 24.f) / 24.f)) * 35.f);
            Log.i(TAG, "healthIndex man 1:" + healthIndex1);
            float healthIndex2 = (float) ((1 - Math.abs((fatRate - 19.f) / 19.f)) * 65.f);
            Log.i(TAG, "healthIndex man 2:" + healthIndex2);
            // For example, BMI 22.9 and fat rate 18.18 give 33.40 + 62.19 = 95.59, and the int
            // cast truncates that to 95.
            healthIndex = (int) (healthIndex1 + healthIndex2);
            Log.i(TAG, "healthIndex man 3:" + healthIndex);
        }
        // The two parts total at most 100, reached only when both values sit exactly on target,
        // and that 100 wraps to 0 here. A negative sum stays negative under Java's %, and the
        // return clamps it to 0.
        healthIndex = healthIndex % 100;
        Log.i(TAG, "健康指数:" + healthIndex);
        return healthIndex >= 0 ? healthIndex : 0;
    }

    public static String getBMIDesp(float bmi) {
        initBodyParms();
        // The bands are: below 19, 19 up to 25, 25 up to 29, and 29 or more.
        if (bmi < 19f) {
            return UIHelper.getString(R.string.light);
        } else if (bmi >= 19 && bmi < 25) {
            return UIHelper.getString(R.string.health);
        } else if (bmi >= 25 && bmi < 29) {
            return UIHelper.getString(R.string.more_weight);
        } else {
            return UIHelper.getString(R.string.fat);
        }
    }

    public static String getFatRateDesp(float fatRate) {
        initBodyParms();
        // Each band is 5 points wide. Sex 0 uses the cut-offs 21, 26, 31 and 36; any other value
        // uses 11, 16, 21 and 26.
        if (sex == 0) {//女
            if (fatRate < 21) {
                return UIHelper.getString(R.string.thin);
            } else if (fatRate >= 21 && fatRate < 26) {
                return UIHelper.getString(R.string.a_thin);
            } else if (fatRate >= 26 && fatRate < 31) {
                return UIHelper.getString(R.string.stantard);
            } else if (fatRate >= 31 && fatRate < 36) {
                return UIHelper.getString(R.string.a_fat);
            } else {
                return UIHelper.getString(R.string.fat);
            }
        } else {//男
            if (fatRate < 11) {
                return UIHelper.getString(R.string.thin);
            } else if (fatRate >= 11 && fatRate < 16) {
                return UIHelper.getString(R.string.a_thin);
            } else if (fatRate >= 16 && fatRate < 21) {
                return UIHelper.getString(R.string.stantard);
            } else if (fatRate >= 21 && fatRate < 26) {
                return UIHelper.getString(R.string.a_fat);
            } else {
                return UIHelper.getString(R.string.fat);
            }
        }
    }

    public static int calculateHealthScore() {
        // Each of the three calls reloads the profile before computing.
        float bmi = calculateBMI();
        float fatRate = calculateFatRate(bmi);
        int healthScore = calculateHealthIndex(bmi, fatRate);
        Log.i(TAG, "健康得分:" + healthScore);
        return healthScore;
    }

    public static float getCalOfWalk(int steps) {
        // The result is steps × weight × index. For example, 1000 walking steps at 70 kg give 1000
        // × 57.498 = 57498.
        return steps * calculateBaseCal(SPORT_INDEX_WALK);
    }

    public static float getCalOfRun(int steps) {
        return steps * calculateBaseCal(SPORT_INDEX_RUN);
    }

    public static float getCalOfBike(int steps) {
        return steps * calculateBaseCal(SPORT_INDEX_BIKE);
    }

    /**
     * 计算基准运动有效值
     */
    public static float calculateBaseCal(float baseIndex) {
        // Uses the weight cached by the most recent initBodyParms call without reloading it.
        return weight * baseIndex;
    }

}
