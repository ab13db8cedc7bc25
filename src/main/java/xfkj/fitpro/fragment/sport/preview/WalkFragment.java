/*
 * Builds the walking preview card: today's weather and a running total distance, both read through
 * DBHelper. initData fills both once the layout is bound. After that, setData refreshes only the
 * weather when a WeatherResponse is pushed in, and onMessageEvent recomputes the total when a
 * SportUpdateEvent for mode 1 arrives. Taps on the total, the title or the container open the
 * parent SportFragment's history page for the same mode. The record query, the event filter and
 * the history call all use mode 1, so they must change together.
 */
package xfkj.fitpro.fragment.sport.preview;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import xfkj.fitpro.R;
import xfkj.fitpro.base.NewBaseFragment;
import xfkj.fitpro.db.DBHelper;
import xfkj.fitpro.event.SportUpdateEvent;
import xfkj.fitpro.fragment.SportFragment;
import xfkj.fitpro.model.motion.PathRecord;
import xfkj.fitpro.model.sever.reponse.WeatherResponse;
import xfkj.fitpro.utils.NumberUtils;
import xfkj.fitpro.utils.UnitConvertUtils;
import xfkj.fitpro.utils.glide.GlideUitls;

public class WalkFragment extends NewBaseFragment implements PreviewDataContrl {
    @BindView(R.id.tv_total_km)
    TextView mTvTotalKm;
    @BindView(R.id.tv_sport_title)
    TextView mTvSportTitle;
    @BindView(R.id.img_weather)
    ImageView mImgWeather;
    @BindView(R.id.temp)
    TextView mTemp;
    @BindView(R.id.rl_weather)
    LinearLayout mRlWeather;

    public static NewBaseFragment newInstance() {
        return new WalkFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.sport_preview_walk_fragment;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The stored weather may be null, for example when none was saved today; showWeather then
        // leaves the defaults from the layout in place.
        WeatherResponse weatherResponse = DBHelper.getTodayWeather();
        showWeather(weatherResponse);
        showTotalKm();

    }

    @Override
    public void setData(Object data) {
        super.setData(data);
        // Weather pushed before the view is created is dropped here, and initData later reads
        // today's weather from the database instead.
        if (isCreate() && data instanceof WeatherResponse) {
            WeatherResponse weatherResponse = (WeatherResponse) data;
            showWeather(weatherResponse);
        }
    }

    private void showWeather(WeatherResponse weatherResponse) {
        // A null response leaves the last shown icon and temperature unchanged. A detached
        // fragment is skipped so its views are not written.
        if (weatherResponse == null || isDetached())
            return;


        String cond_code = weatherResponse.getCond_code();
        String url = String.format("https://cdn.heweather.com/cond_icon/%1$s.png", cond_code);
        // Glide shows this local image if the icon built from the condition code cannot be loaded.
        int errId = R.mipmap.movement_weather_icon;
        GlideUitls.loadLocal(mContext, url, errId, mImgWeather);
        String temp = weatherResponse.getTmp();
        // The temperature string gets a degree sign appended, so "23" is shown as "23°".
        temp = String.format("%1$s°", temp);
        mTemp.setText(temp);
    }

    @Override
    public float getTotalKm() {
        List<PathRecord> allSportRecordForMode = DBHelper.getAllSportRecordForMode(1);
        if (allSportRecordForMode != null && allSportRecordForMode.size() > 0) {
            // The sum is an int, so each addition truncates toward zero. Distances of 1200.7 and
            // 800.6 give 1200 after the first step and 2000 after the second.
            int totalMeters = 0;
            for (PathRecord pathRecord : allSportRecordForMode) {
                totalMeters = (int) (totalMeters + pathRecord.getDistance());
            }

            // Continuing the example, 2000 becomes 2.0f before getConvertDist, and keepPrecision
            // is then asked for 2 decimal places.
            float distance = (float) UnitConvertUtils.getConvertDist(totalMeters / 1000f);
            return NumberUtils.keepPrecision(distance, 2);
        } else {
            // A null or empty record list reports 0 rather than touching the converters.
            return 0f;
        }
    }

    private void showTotalKm() {
        // Concatenating with "" prints the float as Java formats it, so 2.0 shows as "2.0".
        mTvTotalKm.setText(getTotalKm() + "");
    }

    @OnClick({R.id.tv_total_km, R.id.tv_sport_title, R.id.rl_container})
    public void onMTvTotalKmClicked() {
        // This fragment must be a child of a SportFragment; any other parent makes the cast throw,
        // and no parent gives a NullPointerException on the next line.
        SportFragment parentFragment = (SportFragment) getParentFragment();
        parentFragment.startHistoryPage(1);
    }

    @Override
    public void onMessageEvent(Object o) {
        if (o instanceof SportUpdateEvent) {
            SportUpdateEvent event = (SportUpdateEvent) o;
            // Updates for other modes are ignored, so only walking records trigger the extra
            // database sum.
            if (event.getMode() == 1)
                showTotalKm();
        }
    }
}
