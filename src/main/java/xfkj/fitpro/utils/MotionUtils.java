/*
 * Estimates calories from distance, sport type and the weight stored by MySPUtils.
 */
package xfkj.fitpro.utils;

/**
 * Figures of the GPS sports.
 */
public class MotionUtils {
    /**
     * Kilocalories burnt per kilogram of body weight and kilometre, for walking, running and riding.
     */
    private static final double WALK_FACTOR = 0.8214;
    private static final double RUN_FACTOR = 1.036;
    private static final double BIKE_FACTOR = 0.6142;

    /**
     * Kilocalories of a sport: the user's weight (kg) times the distance (km) times the factor of
     * the sport type (1 walk, 2 run, 3 bike). E.g. 65 kg running 5 km burns about 337 kcal.
     */
    public static double calculationCalorie(double km, int sportType) {
        // Any type other than 2 or 3, e.g. 0 or 4, counts as walking. A 65 kg ride of 10 km gives
        // 65 × 10 × 0.6142 ≈ 399 kcal.
        double factor;
        switch (sportType) {
            case 2:
                factor = RUN_FACTOR;
                break;
            case 3:
                factor = BIKE_FACTOR;
                break;
            case 1:
            default:
                factor = WALK_FACTOR;
                break;
        }
        // Reads the stored weight on each call, which is 65 kg when none has been saved.
        return MySPUtils.getWeight() * km * factor;
    }
}
