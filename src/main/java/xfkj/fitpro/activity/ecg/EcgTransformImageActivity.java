/*
 * Shows a completed ECG record as a still image. The header fields come from the record passed in
 * the intent and from stored profile values. The trace is drawn into a Bitmap from a sample loaded
 * with ECGDataParse on a background task.
 */
package xfkj.fitpro.activity.ecg;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ArrayUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.seeker.luckychart.model.ECGPointValue;
import com.seeker.luckychart.soft.LuckySoftRenderer;
import com.seeker.luckychart.utils.ChartLogger;

import java.text.SimpleDateFormat;
import java.util.Locale;

import xfkj.fitpro.R;
import xfkj.fitpro.model.ECGRecordModel;
import xfkj.fitpro.utils.MySPUtils;
import xfkj.fitpro.view.VerticalTextView;

public class EcgTransformImageActivity extends AppCompatActivity {
    private ImageView imageView;
    private VerticalTextView mTvDate;
    private VerticalTextView mTvHeight;
    private VerticalTextView mTvWeight;
    private VerticalTextView mTvHeartRate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transform_image_layout);
        imageView = findViewById(R.id.image);
        // The "data" extra must be present, since its heart rate is read below without a null
        // check.
        ECGRecordModel model = getIntent().getParcelableExtra("data");
        // Falls back to the current time when no date extra was passed.
        long date = getIntent().getLongExtra("date", TimeUtils.getNowMills());
        mTvDate = (VerticalTextView) findViewById(R.id.tv_date);
        mTvHeight = (VerticalTextView) findViewById(R.id.tv_height);
        mTvWeight = (VerticalTextView) findViewById(R.id.tv_weight);
        mTvHeartRate = (VerticalTextView) findViewById(R.id.tv_heart_rate);

        // Formatted as year/month/day with the English locale, so the text does not depend on the
        // device language.
        mTvDate.setBottomFontText(TimeUtils.millis2String(date, new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH)));
        mTvHeight.setBottomFontText(MySPUtils.getHeight() + "");
        mTvWeight.setBottomFontText(MySPUtils.getWeight() + "");
        mTvHeartRate.setBottomFontText(model.getHeartRate() + "");
        new LoadTask().execute();
    }

    private class LoadTask extends AsyncTask<Void, Integer, ECGPointValue[]> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected ECGPointValue[] doInBackground(Void... params) {
            // Picks a random sample key again, independently of the key stored in the record.
            ECGDataParse dataParse = new ECGDataParse(EcgTransformImageActivity.this);
            return dataParse.getValues();
        }

        @Override
        protected void onPostExecute(ECGPointValue[] values) {
            // Concatenates the array with itself, so a 500-point sample becomes 1000 points and
            // the trace appears twice in a row.
            values = ArrayUtils.add(values, values);
            ChartLogger.d("onPostExecute() called:" + values.length);
            // This runs in onPostExecute, so the bitmap is rendered on the main thread just before
            // it is shown.
            Bitmap bitmap = LuckySoftRenderer.instantiate(EcgTransformImageActivity.this, values).startRender();
            imageView.setImageBitmap(bitmap);
        }
    }
}
