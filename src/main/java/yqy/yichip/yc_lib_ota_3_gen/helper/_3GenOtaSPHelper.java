/*
 * Keeps one test start time string in a private SharedPreferences file separate from the band
 * helper's; a save blocks until committed and returns whether it succeeded.
 */
package yqy.yichip.yc_lib_ota_3_gen.helper;

import android.content.Context;
import android.content.SharedPreferences;

import yqy.yichip.lib_common.util.TimeUtil;

public class _3GenOtaSPHelper {
  private static final String SHP_NAME = "_3_gen_ota_test";
  private static final String SHP_TEST_START_TIME = "test_start_time";

  private SharedPreferences sharedPreferences;
  private SharedPreferences.Editor editor;

  public _3GenOtaSPHelper(Context context) {
    sharedPreferences = context.getSharedPreferences(SHP_NAME, Context.MODE_PRIVATE);
  }

  /**
   * With nothing saved, each call returns a freshly formatted current time that is not stored.
   */
  public String getTestStartTime() {
    return sharedPreferences.getString(SHP_TEST_START_TIME, TimeUtil.getCurTimeWithYear());
  }

  public boolean saveTestStartTime(String testStartTime) {
    editor = sharedPreferences.edit();
    editor.putString(SHP_TEST_START_TIME, testStartTime);
    return editor.commit();
  }
}
