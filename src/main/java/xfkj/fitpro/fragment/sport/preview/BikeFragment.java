/*
 * Preview card for bike workouts that shows today's weather and the summed distance of the records
 * DBHelper returns for mode 3, and opens the history page for that mode when tapped. initData
 * draws both values from the database. setData redraws only the weather, when a WeatherResponse
 * arrives. onMessageEvent redraws only the distance, when a SportUpdateEvent for mode 3 arrives.
 * The database query, the history page and the event filter all use the number 3, so all three
 * must change together.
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

public class BikeFragment extends NewBaseFragment implements PreviewDataContrl {

    @BindView(R.id.tv_sport_title)
    TextView mTvSportTitle;
    @BindView(R.id.tv_total_km)
    TextView mTvTotalKm;
    @BindView(R.id.img_weather)
    ImageView mImgWeather;
    @BindView(R.id.temp)
    TextView mTemp;
    @BindView(R.id.rl_weather)
    LinearLayout mRlWeather;

    public static NewBaseFragment newInstance() {
        return new BikeFragment();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        WeatherResponse weacherResponse = DBHelper.getTodayWeather();
        showWeather(weacherResponse);
        showTotalKm();
    }

    @Override
    public void setData(Object data) {
        super.setData(data);
        // Other data types are ignored here, though the base class still receives every value
        // through super.setData first.
        if (isCreate() && data instanceof WeatherResponse) {
            WeatherResponse weacherResponse = (WeatherResponse) data;
            showWeather(weacherResponse);
        }
    }

    private void showWeather(WeatherResponse weacherResponse) {
        // Nothing is drawn without weather data or once the fragment has been detached.
        if (weacherResponse == null || isDetached()) {
            return;
        }
        String url = String.format("https://cdn.heweather.com/cond_icon/%1$s.png", weacherResponse.getCond_code());
        GlideUitls.loadLocal(mContext, url, R.mipmap.movement_weather_icon, mImgWeather);
        // For example, a getTmp() of 23 is shown as "23°".
        String s = String.format("%1$s°", weacherResponse.getTmp());
        mTemp.setText(s);
    }

    @Override
    public float getTotalKm() {
        List<PathRecord> recordForMode = DBHelper.getAllSportRecordForMode(3);
        if (null != recordForMode && recordForMode.size() > 0) {
            // Example: records of 1200 and 3300 give sum 4500, so 4.5 goes to getConvertDist, and
            // that result goes through keepPrecision with 2; a null or empty list returns 0.
            int sum = 0;
            for (PathRecord pathRecord : recordForMode) {
                sum += pathRecord.getDistance();
            }
            return (float) NumberUtils.keepPrecision(UnitConvertUtils.getConvertDist(sum / 1000f), 2);
        }
        return 0;
    }

    private void showTotalKm() {
        // Concatenating the float into a string shows the empty case as "0.0".
        mTvTotalKm.setText("" + getTotalKm());
    }

    @OnClick({R.id.tv_total_km, R.id.tv_sport_title, R.id.rl_container})
    public void onMTvTotalKmClicked() {
        ((SportFragment) getParentFragment()).startHistoryPage(3);
    }

    @Override
    public void onMessageEvent(Object event) {
        if (event instanceof SportUpdateEvent) {
            SportUpdateEvent sportUpdateEvent = (SportUpdateEvent) event;
            if (sportUpdateEvent.getMode() == 3) {
                showTotalKm();
            }
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.sport_preview_bike_fragment;
    }

    @Override
    public void initListener() {

    }
}
