/*
 * Limits uploads of live step, activity-time and calorie figures to one HttpHelper request per
 * 60-second window, using one static timestamp shared by every caller.
 */
package xfkj.fitpro.utils;

import android.util.Log;

import xfkj.fitpro.api.HttpHelper;

public class UploadRealStepsHelper {
    private static long lastClickTime = 0;
    private static int spaceTime = 60 * 1000;//时间间隔

    private static boolean isFastUpload() {
        long currentTime = System.currentTimeMillis();
        boolean isFastUpload;
        // The timestamp moves only when a call is let through, so refused calls don't extend the
        // wait; the first call always passes because the timestamp starts at 0.
        if (currentTime - lastClickTime > spaceTime) {
            lastClickTime = currentTime;
            isFastUpload = false;
        } else {
            isFastUpload = true;
        }
        return isFastUpload;
    }

    /**
     * 上传实时数据
     *
     * @param client_steps
     */
    public static void uploadRealSteps(int client_steps,int activity_time,int calories) {
        if (!isFastUpload()){
            // 超过1分钟才执行
            Log.i("uploadSteps","xxxxxxxxx=======>>上传一次实时步数");
            HttpHelper.getInstance().uploadRealSteps(client_steps,activity_time,calories);
        }else{
            Log.i("uploadSteps","xxxxxxxxx=======>>速度太快了");
        }
    }
}
