/*
 * Stores one test start time string in its own private SharedPreferences file; reading before any
 * save yields the current time instead.
 */
package yqy.yichip.yc_lib_ota_3_gen.helper;

import android.content.Context;
import android.content.SharedPreferences;

import yqy.yichip.lib_common.util.TimeUtil;

public class _3GenBandOtaSPHelper {
  private static final String SHP_NAME = "_3_gen_band_ota_test";
  private static final String SHP_TEST_START_TIME = "test_start_time";

  private SharedPreferences sharedPreferences;
  private SharedPreferences.Editor editor;

  public _3GenBandOtaSPHelper(Context context) {
    sharedPreferences = context.getSharedPreferences(SHP_NAME, Context.MODE_PRIVATE);
  }

  /**
   * The fallback time is computed on each call and never written back, so reads before a save
   * change over time.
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
