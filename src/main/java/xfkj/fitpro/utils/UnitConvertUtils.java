/*
 * Turns the stored metric weight, height and distance into the unit the user picked, reading both
 * the values and the unit choice from MySPUtils and formatting through UIHelper string resources.
 * Integer conversions cut off the fraction with a plain cast.
 */
package xfkj.fitpro.utils;

import xfkj.fitpro.R;

public class UnitConvertUtils {
    public static String getConvertWeight() {
        return getConvertWeight(MySPUtils.getWeight());
    }

    public static String getConvertWeight(int weight) {
        return MySPUtils.getWeightUnit()== Constant.WEIGHT_UNIT_KG ? UIHelper.getString(R.string._n_kg, weight) : UIHelper.getString(R.string._n_pound, kg2Pound(weight));
    }

    public static String getConvertHeight() {
        return getConvertHeight(MySPUtils.getHeight());
    }

    public static String getConvertHeight(int cm) {
        return MySPUtils.getHeightUnit()== Constant.HEIGHT_UNIT_CM ? UIHelper.getString(R.string._n_cm, cm) :
                UIHelper.getString(R.string._n_inch, metrictoIntch(cm));
    }

    public static double getConvertDist(double dist) {
        return MySPUtils.getDistanceUnit()== Constant.DISTANCE_UNIT_KM ? dist : km2Mi(dist);
    }

    public static String getConvertMileUnite() {
        return UIHelper.getString(MySPUtils.getDistanceUnit() == Constant.DISTANCE_UNIT_KM ? R.string.km : R.string.mi);
    }

    public static int sheshiConvertHuashi(int c) {
        return ((int) NumberUtils.keepPrecision(32+1.8f*c,0));
    }

    public static float sheshiConvertHuashiFloat(float c) {
        return NumberUtils.keepPrecision(32+1.8f*c,1);
    }

    public static int intchtoMetric(double inch) {
        // Inches divided by 12 give feet, then by 3.2808399 feet per metre give metres, times 100
        // gives centimetres; 70 inches gives 177.8, cast to 177.
        return (int) (inch / 12D / 3.2808399D * 100D);
    }

    public static int kg2Pound(int kg) {
        return (int) (kg * 2.2046226);
    }

    public static double km2Mi(double km) {
        return km * 0.62137;
    }

    public static int metrictoIntch(double cm) {
        return (int) (cm / 100D * 3.2808399D * 12D);
    }

    public static int pound2Kg(int pound) {
        // Truncation means a round trip can lose a unit: 70 kg becomes 154 pounds, which comes
        // back as 69.85, cast to 69.
        return (int) (pound / 2.2046226);
    }
}
