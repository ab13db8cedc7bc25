/*
 * Maps a blood pressure reading's low and high values to a level from 0 to 6, or to -1 when no
 * range fits.
 */
package xfkj.fitpro.utils;

import android.util.Log;

import xfkj.fitpro.model.MeasureBloodModel;

public class BloodPressureTools {
    private final static String TAG = "BloodPressureTools";

    public static int getBloodPresureLevel(MeasureBloodModel model) {
        int level = -1;
        int lRate = model.getLBlood();
        int hRate = model.getHBlood();

        // Branches are tested in order and the first match wins: 60/90 is level 0, while 70/150
        // matches none and gives -1.
        if (lRate <= 60 && hRate <= 90){
            level = 0;
        } else if (lRate >= 60 && lRate <= 89  && hRate >= 90 && hRate <= 139){
            level = 1;
        } else if (lRate >= 90 && lRate <= 94 && hRate >= 140 && hRate <= 149){
            level = 2;
        } else if (lRate >= 95 && lRate <= 99 && hRate >= 150 && hRate <= 159){
            level = 3;
        } else if (lRate >= 100 && lRate <= 109 && hRate >= 160 && hRate <= 179){
            level = 4;
        } else if (lRate >= 110 && hRate >= 180){
            level = 5;
        } else if (lRate > 100 && hRate > 100) {
            level = 6;
        }

        Log.e(TAG, "blood level:" + level);
        return level;
    }
}
