/*
 * Loads one ECG trace from a JSON asset, picking the asset at random from a fixed set of numeric
 * keys, and parses it with Gson into chart points. The key picked last goes into a static field
 * shared by all instances, so callers read it through getmCurData right after constructing.
 */
package xfkj.fitpro.activity.ecg;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.seeker.luckychart.model.ECGPointValue;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Random;

public class ECGDataParse {
  /**
   * Overwritten by every constructor call; this initial value is what getmCurData returns before
   * any instance exists.
   */
  private static int mCurData = 1001;
  private static Integer[] datas = new Integer[]{1001, 1002, 1003, 1004, 1005, 1006, 1007};
  private ECGPointValue[] values;

  public ECGDataParse(Context context) {
    // nextInt(7) yields 0 to 6, matching the seven entries; picking 1003 makes the asset name
    // "1003.json".
    ECGDataParse.mCurData = datas[new Random().nextInt(7)];
    String json = parseJson(context, mCurData + ".json");
    values = new Gson().fromJson(json, new TypeToken<ECGPointValue[]>() {
    }.getType());
  }

  private static String parseJson(Context context, String jsonName) {
    AssetManager mAssetManager = context.getAssets();
    BufferedReader mBufferedReader;
    StringBuilder stringBuilder = new StringBuilder();
    try {
      // Lines are appended without separators, which does not change JSON content; on an
      // IOException the text read so far, possibly none, is returned.
      mBufferedReader = new BufferedReader(new InputStreamReader(mAssetManager.open(jsonName)));
      String stringLine;
      while ((stringLine = mBufferedReader.readLine()) != null) {
        stringBuilder.append(stringLine);
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
    return stringBuilder.toString();
  }

  public ECGPointValue[] getValues() {
    return values;
  }

  public static int getmCurData() {
    return mCurData;
  }

  /**
   * Returns a random key without storing it in mCurData or loading any data.
   */
  public static int random() {
    return datas[new Random().nextInt(7)];
  }
}
