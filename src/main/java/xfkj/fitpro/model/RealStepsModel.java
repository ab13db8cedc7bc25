/*
 * Holds one day's count with only the default constructor, so a field left unset stays null or 0.
 */
package xfkj.fitpro.model;

/**
 * The user's real-time step count of one day as the server keeps it: steps, calories in kcal and
 * distance in metres.
 */
public class RealStepsModel {
    /**
     * Day of the count, as yyyy-MM-dd.
     */
    private String date;
    /**
     * Steps of the day.
     */
    private int steps;
    private int calories;
    /**
     * Metres, as an int.
     */
    private int distance;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getSteps() {
        return steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public int getCalories() {
        return calories;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    @Override
    public String toString() {
        // Lists all four fields; an unset date prints as null.
        return "RealStepsModel{" +
                "date='" + date + '\'' +
                ", steps=" + steps +
                ", calories=" + calories +
                ", distance=" + distance +
                '}';
    }
}
