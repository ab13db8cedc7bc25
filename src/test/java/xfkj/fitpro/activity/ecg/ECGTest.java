/*
 * Checks the ECG flow from the measure screen through the stored record, its image report and the
 * history list, with a FakeWatch set to report a heart rate of 78. The first test follows one
 * path: the watch reports that it is measuring, samples are drawn, a finish frame stores the
 * record and starts the image screen, and the history opens the same record again. The second test
 * runs ECGDataParse repeatedly until it has seen all seven recordings it can pick.
 */
package xfkj.fitpro.activity.ecg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seeker.luckychart.charts.ECGChartView;
import com.seeker.luckychart.model.ECGPointValue;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import watch.FakeWatch;
import xfkj.fitpro.R;
import xfkj.fitpro.TestBackend;
import xfkj.fitpro.db.DBHelper;
import xfkj.fitpro.model.ECGRecordModel;
import xfkj.fitpro.service.LeService;
import xfkj.fitpro.utils.Constant;
import xfkj.fitpro.utils.MySPUtils;

/** ECG: a recording on the watch drawn as it comes, its image, and the history that opens it again. */
@RunWith(RobolectricTestRunner.class)
public class ECGTest {

    /**
     * Returns the text of the second child, taken as a TextView, of the ViewGroup with this id.
     */
    private static String bottomText(Activity screen, int id) {
        return ((TextView) ((ViewGroup) screen.findViewById(id)).getChildAt(1)).getText().toString();
    }

    @Test
    public void aRecordingIsStoredDrawnAsAnImageAndListedInTheHistory() throws Exception {
        TestBackend.freshMainThread();
        Constant.BleState = -1;
        FakeWatch watch = new FakeWatch("C0:11:22:33:44:88", "FitWatch").setEcgHeartRate(78);
        watch.attach();
        MySPUtils.setBluetoothAddress(watch.getAddress());
        Robolectric.buildService(LeService.class).create();
        watch.idle();
        Activity measure = Robolectric.buildActivity(ECGMeasureActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ECGMeasureActivity.class).putExtra("isTouch", true)).setup().get();

        // The watch reports that it is measuring, and only later that it is done.
        watch.onCommand(18, 26, (w, data) -> w.sendFrame(18, 26, new byte[]{1, 78}));
        measure.findViewById(R.id.btn_start_measure).performClick();
        watch.idle();
        ECGChartView chart = measure.findViewById(R.id.ecgChart);
        // Each pass steps the main looper by 16 ms and also sleeps 10 ms of real time, so work
        // outside the looper can progress; after 500 passes, about five seconds of sleep, the
        // assertion below decides.
        for (int i = 0; i < 500 && chart.getChartData().getCount(0) == 0; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertTrue("the recording is drawn while measuring", chart.getChartData().getCount(0) > 0);
        assertEquals(measure.getString(R.string.stop_test_hb), ((TextView) measure.findViewById(R.id.btn_start_measure)).getText().toString());
        // The finish frame; the record is stored and the image screen started only after it.
        watch.sendFrame(18, 26, new byte[]{2, 78});
        watch.idle();

        List<ECGRecordModel> records = DBHelper.queryECGDatas();
        assertEquals(1, records.size());
        assertEquals(78, records.get(0).getHeartRate());
        assertEquals(watch.getAddress(), records.get(0).getDeviceId());
        // The report screen is taken from the measure screen's own start queue.
        Intent report = shadowOf(measure).getNextStartedActivity();
        assertEquals(EcgTransformImageActivity.class.getName(), report.getComponent().getClassName());
        Activity image = Robolectric.buildActivity(EcgTransformImageActivity.class, report).setup().get();
        ImageView view = image.findViewById(R.id.image);
        // The image shows up only after some time, so the test polls until the view has a
        // drawable.
        TestBackend.waitFor(() -> view.getDrawable() != null);
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        assertTrue(bitmap.getWidth() > 0 && bitmap.getHeight() > 0);
        assertEquals("78", bottomText(image, R.id.tv_heart_rate));

        measure.findViewById(R.id.img_right).performClick();
        Activity history = Robolectric.buildActivity(ECGHistoryActivity.class, shadowOf(measure).getNextStartedActivity()).setup().get();
        RecyclerView list = history.findViewById(R.id.recycleView);
        assertEquals(1, list.getAdapter().getItemCount());
        // MeasureSpec 0 means unspecified with size 0; the layout call then gives the list room to
        // create its first row.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        TextView row = list.getChildAt(0).findViewById(R.id.tv_avg_hrate);
        assertEquals("78bpm", row.getText().toString());
        // Opening the report again must pass the stored record under the "data" extra.
        list.getChildAt(0).findViewById(R.id.tv_report).performClick();
        Intent again = shadowOf(history).getNextStartedActivity();
        assertEquals(78, ((ECGRecordModel) again.getParcelableExtra("data")).getHeartRate());
    }

    @Test
    public void everyOneOfTheSevenRecordingsParses() {
        java.util.Set<Integer> seen = new java.util.HashSet<>();
        // A parse picks one of seven at random; 150 parses miss one with a chance below 1e-9.
        for (int i = 0; i < 150 && seen.size() < 7; i++) {
            // getmCurData is static and holds the pick of the parse just made, so it is read
            // before the next parse replaces it.
            ECGPointValue[] values = new ECGDataParse(RuntimeEnvironment.getApplication()).getValues();
            assertTrue("recording " + ECGDataParse.getmCurData(), values != null && values.length > 1000 && values[500] != null);
            seen.add(ECGDataParse.getmCurData());
        }
        assertEquals(7, seen.size());
        assertTrue(seen.contains(1001) && seen.contains(1007));
    }
}
