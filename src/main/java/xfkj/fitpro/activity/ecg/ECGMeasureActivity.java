/*
 * Runs an ECG measurement against the connected band. Device messages delivered through LeReceiver
 * start and stop a measurement, and a 62-second countdown drives the progress display. While
 * measuring, the chart is fed points from randomly chosen sample traces loaded on a background
 * task. Finishing with a non-zero heart rate saves an ECGRecordModel and opens the image screen
 * for it. The isMeasure flag guards both measuring and measureComplete, so each acts only on a
 * real change of state.
 */
package xfkj.fitpro.activity.ecg;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.seeker.luckychart.charts.ECGChartView;
import com.seeker.luckychart.model.ECGPointValue;
import com.seeker.luckychart.utils.ChartLogger;

import java.util.Arrays;
import java.util.Map;

import xfkj.fitpro.R;
import xfkj.fitpro.base.NewBaseActivity;
import xfkj.fitpro.bluetooth.SDKCmdMannager;
import xfkj.fitpro.bluetooth.SendData;
import xfkj.fitpro.db.DBHelper;
import xfkj.fitpro.model.ECGRecordModel;
import xfkj.fitpro.receiver.LeReceiver;
import xfkj.fitpro.utils.Constant;
import xfkj.fitpro.utils.CountDownTimerUtils;
import xfkj.fitpro.utils.MySPUtils;

public class ECGMeasureActivity extends NewBaseActivity {
    private ECGChartView ecgChartView;
    private ProgressBar mProgressbar;
    private TextView mTvProgress;
    private Button mBtnStartMeasure;
    /**
     * Start of the next four-point window within each line of mValues; reset to 0 when a line runs
     * out.
     */
    private int index = 0;
    private ECGPointValue[][] mValues;
    /**
     * False until the first LoadTask has delivered mValues; the frame callback does nothing before
     * that.
     */
    private boolean ready = false;
    private boolean isMeasure = false;
    private CountDownTimerUtils mCountDownTimerUtils = CountDownTimerUtils.getCountDownTimer();
    private final int MEASURE_DURATION = 62 * 1000;
    private LeReceiver leReceiver;
    private boolean isTouch = true;
    private ImageView mImgRight;
    /**
     * Key of the sample file parsed last, stored as the record's key when a measurement completes.
     */
    private int mCurDataKey;

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        // Device values arrive as a map of named bytes in the bundle. Message 26 starts measuring,
        // 27 ends it with the reported heart rate, and 61 ends it with 0, which saves nothing.
        Map<String, Byte> datas = (Map<String, Byte>) msg.getData().getSerializable(LeReceiver.EXTRA_DATAS);
        if (msg.what == 26) {
            byte heartRate = datas.get("heartRateSX");
            Log.e(TAG, "byteswhat26:" + heartRate);
            measuring();
        } else if (msg.what == 27) {
            byte heartRate = datas.get("heartRate");
            Log.e(TAG, "bytes what27:" + heartRate);
            measureComplete(heartRate);
        } else if (msg.what == 61) {
            Log.e(TAG, "bytes what61 exite");
            measureComplete(0);
        }
        // Runs after every message, so the button text follows isMeasure even after
        // measureComplete has just set its own text.
        mBtnStartMeasure.setText(isMeasure ? R.string.stop_test_hb : R.string.start_test_hb);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ecgmeasure;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle(getString(R.string.xin_dian));
        // Without the extra, isTouch is false and measuring starts right below, without waiting
        // for a device message.
        isTouch = getIntent().getBooleanExtra("isTouch", false);
        leReceiver = new LeReceiver(mContext, mHandler);
        ecgChartView = (ECGChartView) findViewById(R.id.ecgChart);
        mProgressbar = (ProgressBar) findViewById(R.id.progress);
        mTvProgress = (TextView) findViewById(R.id.tv_progress);
        mBtnStartMeasure = (Button) findViewById(R.id.btn_start_measure);
        mImgRight = (ImageView) findViewById(R.id.img_right);
        mImgRight.setVisibility(View.VISIBLE);
        mImgRight.setImageResource(R.mipmap.ic_history_xin_dian);
        ecgChartView.initDefaultChartData(true, true);
        // Feeds the next four points of each line to the chart on every frame while measuring.
        ecgChartView.setFrameRenderCallback(chart -> {
            if (!ready || ecgChartView.getChartData() == null) {
                return;
            }
            if (!isMeasure) {
                return;
            }
            // With 1000 points, windows start at 0, 4, ..., 992; at index 996 the test 1000 < 1000
            // fails. The index then resets and a new LoadTask is started, and the old arrays keep
            // feeding frames until it replaces mValues.
            if (index + 4 < mValues[0].length) {
                // LoadTask builds mValues with this same line count, so every i below has an
                // array.
                int ecgLineCount = ecgChartView.getECGRenderStrategy().getEcgLineCount();
                ECGPointValue[][] update = new ECGPointValue[ecgLineCount][];
                for (int i = 0; i < ecgLineCount; i++) {
                    ECGPointValue[] points = mValues[i];
                    update[i] = Arrays.copyOfRange(points, index, index + 4);
                }
                ecgChartView.updatePointsToRender(update);
                index += 4;
            } else {
                index = 0;
                new LoadTask().execute();
            }
        });
        // A 620 ms interval over 62000 ms gives 100 ticks, about one percent each.
        mCountDownTimerUtils.setCountDownInterval(620);
        mCountDownTimerUtils.setMillisInFuture(MEASURE_DURATION);
        mCountDownTimerUtils.setTickDelegate(millisUntilFinished -> {
            // Elapsed share of the duration as a percentage: with 31000 ms left, (62000 - 31000) /
            // 62000 * 100 = 50.
            int progress = (int) ((float) (MEASURE_DURATION - millisUntilFinished) / (float) MEASURE_DURATION * 100);
            mTvProgress.setText(progress + "%");
            mProgressbar.setProgress(progress);

        });
        // When the countdown runs out, completion uses heart rate 0, so a timed-out measurement is
        // not saved.
        mCountDownTimerUtils.setFinishDelegate(() -> {
            measureComplete(0);
        });
        if (!isTouch) {
            measuring();
        }
        if (leReceiver != null) {
            leReceiver.registerLeReceiver();
        }
    }

    @Override
    public void initListener() {
        mImgRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(ECGHistoryActivity.class);
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        ecgChartView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        ecgChartView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sends the stop command on every exit, whether or not a measurement is running.
        Constant.mService.commandPoolWrite(SendData.getSportECGRecive(false), "测试心电:false");
        if (leReceiver != null) {
            leReceiver.unregisterLeReceiver();
        }
    }


    public void onClickStartMeasure(View view) {
        if (SDKCmdMannager.isConnected()) {
            // Sends the command for the opposite of the current state. Starting takes effect
            // locally only when the device answers with message 26. Stopping completes locally at
            // once with 0, so no record is saved.
            Constant.mService.commandPoolWrite(SendData.getSportECGRecive(!isMeasure), "测试心电:" + isMeasure);
            if (isMeasure) {
                measureComplete(0);
            }
        } else {
            ToastUtils.showShort(R.string.unconnected);
        }
    }

    private void measuring() {
        // Repeated start messages are harmless: the timer and data loading start only on the
        // first.
        if (!isMeasure) {
            isMeasure = true;
            mCountDownTimerUtils.start();
            new LoadTask().execute();
        }
    }

    private void measureComplete(int heartRate) {
        if (isMeasure) {
            isMeasure = false;
            mCountDownTimerUtils.cancel();
            mBtnStartMeasure.setText(R.string.start_measure);
            mTvProgress.setText("0%");
            mProgressbar.setProgress(0);
            // A zero rate means stopped by the user, timed out or ended by message 61; only a
            // non-zero rate saves a record and opens the image screen.
            if (heartRate != 0) {
                mTvProgress.setText("100%");
                mProgressbar.setProgress(100);
                ECGRecordModel model = new ECGRecordModel();
                model.setDeviceId(MySPUtils.getBluetoothAddress());
                model.setDate(TimeUtils.getNowDate());
                model.setHeartRate(heartRate);
                model.setKey(mCurDataKey);
                DBHelper.saveECGData(model);
                Intent intent = new Intent(ECGMeasureActivity.this, EcgTransformImageActivity.class);
                intent.putExtra("data", model);
                // The date is also passed as epoch milliseconds for formatting on the next screen.
                intent.putExtra("date", TimeUtils.date2Millis(model.getDate()));
                ActivityUtils.startActivity(intent);
            }
        }
    }

    private class LoadTask extends AsyncTask<Void, Integer, ECGPointValue[][]> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected ECGPointValue[][] doInBackground(Void... params) {
            int ecgLineCount = ecgChartView.getECGRenderStrategy().getEcgLineCount();
            ECGPointValue[][] result = new ECGPointValue[ecgLineCount][];
            for (int i = 0; i < ecgLineCount; i++) {
                // Each line gets its own ECGDataParse, so each may load a different random sample;
                // mCurDataKey ends up holding the key of the last line parsed.
                ECGDataParse dataParse = new ECGDataParse(ECGMeasureActivity.this);
                mCurDataKey = ECGDataParse.getmCurData();
                result[i] = dataParse.getValues();
            }
            return result;
        }

        @Override
        protected void onPostExecute(ECGPointValue[][] values) {
            // Publishing mValues and setting ready lets the frame callback begin feeding windows
            // from index 0.
            mValues = values;
            ready = true;
            ChartLogger.d("onPostExecute() called:" + mValues.length);
        }
    }
}
