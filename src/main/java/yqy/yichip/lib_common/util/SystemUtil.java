/*
 * Reports whether external storage is mounted; any other state, including read-only, returns
 * false.
 */
package yqy.yichip.lib_common.util;

import android.os.Environment;

public class SystemUtil {
    public static boolean isExistSD(){
        boolean isExistSD = true;
        if(!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
            isExistSD = false;
        }
        return isExistSD;
    }
}
